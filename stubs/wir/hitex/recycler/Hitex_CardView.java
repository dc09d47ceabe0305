// Stand-in for the B4A RecyclerView wrapper's card (wir.hitex.recycler, not served by any registry): an
// androidx CardView holding a panel; the card takes the panel's size.
package wir.hitex.recycler;

import android.content.Context;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class Hitex_CardView extends ViewWrapper<CardView> {
	@Override
	protected CardView createView(Context context) {
		CardView card = new CardView(context);
		card.addView(new BALayout(context), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		return card;
	}

	/** The panel inside the card, which the card's content goes into. */
	public PanelWrapper getPanel() {
		return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
	}

	public void setRadius(int Radius) {
		getObject().setRadius(Radius);
	}
}
