// Stand-in for the B4A RecyclerView wrapper (wir.hitex.recycler, not served by any registry): an
// androidx RecyclerView whose adapter asks the module through events: <EventName>_GetItemCount (returns
// the count), _onCreateViewHolder(Holder As Panel, ViewType) to fill a new holder panel,
// _onBindViewHolder(Holder As Panel, Position), and _ItemClick(Holder As Panel, Position) on a tap.
package wir.hitex.recycler;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class Hitex_LayoutView extends ViewWrapper<RecyclerView> {
	private int spanCount = 1;
	private Integer rippleColor;

	public Builder Initializer(BA ba, String EventName) {
		this.ba = ba;
		eventName = EventName.toLowerCase(BA.cul);
		return new Builder();
	}

	public class Builder {
		public Builder GridView(int SpanCount) {
			spanCount = SpanCount;
			return this;
		}

		public void Build() {
			setObject(new RecyclerView(ba.context));
			getObject().setLayoutManager(new GridLayoutManager(ba.context, spanCount));
			innerInitialize(ba, eventName);
		}
	}

	/** Sets the adapter, or tells it that the items changed. */
	public void Show() {
		if (getObject().getAdapter() == null)
			getObject().setAdapter(new Adapter());
		else
			getObject().getAdapter().notifyDataSetChanged();
	}

	public Ripple Ripple() {
		return new Ripple();
	}

	public class Ripple {
		/** Items show a touch ripple of this colour. */
		public void Color(int Color) {
			rippleColor = Color;
		}
	}

	public Divider Divider() {
		return new Divider();
	}

	public class Divider {
		/** Lines of this colour and width (pixels) after each item, on its right and at its bottom. */
		public void Add1(int Color, final int Size) {
			final Paint paint = new Paint();
			paint.setColor(Color);
			getObject().addItemDecoration(new RecyclerView.ItemDecoration() {
				@Override
				public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
					outRect.set(0, 0, Size, Size);
				}

				@Override
				public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
					for (int i = 0; i < parent.getChildCount(); i++) {
						View v = parent.getChildAt(i);
						c.drawRect(v.getRight(), v.getTop(), v.getRight() + Size, v.getBottom() + Size, paint);
						c.drawRect(v.getLeft(), v.getBottom(), v.getRight(), v.getBottom() + Size, paint);
					}
				}
			});
		}
	}

	class Holder extends RecyclerView.ViewHolder {
		final PanelWrapper panel;

		Holder(BALayout itemView) {
			super(itemView);
			panel = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), itemView);
		}
	}

	class Adapter extends RecyclerView.Adapter<Holder> {
		private int count;

		/** The module's answer; while it cannot answer (null), the last one. */
		@Override
		public int getItemCount() {
			Object r = ba.raiseEvent2(Hitex_LayoutView.this, true, eventName + "_getitemcount", false);
			if (r != null)
				count = (int) BA.ObjectToNumber(r);
			return count;
		}

		@Override
		public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
			BALayout v = new BALayout(parent.getContext());
			v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			if (rippleColor != null)
				v.setForeground(new RippleDrawable(ColorStateList.valueOf(rippleColor), null, new ColorDrawable(Color.WHITE)));
			final Holder h = new Holder(v);
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					int p = h.getAdapterPosition();
					if (p != RecyclerView.NO_POSITION)
						ba.raiseEvent(Hitex_LayoutView.this, eventName + "_itemclick", h.panel, p);
				}
			});
			ba.raiseEvent2(Hitex_LayoutView.this, true, eventName + "_oncreateviewholder", false, h.panel, viewType);
			return h;
		}

		@Override
		public void onBindViewHolder(Holder holder, int position) {
			ba.raiseEvent2(Hitex_LayoutView.this, true, eventName + "_onbindviewholder", false, holder.panel, position);
		}
	}
}
