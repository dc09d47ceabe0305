// Stand-in for the B4A runtime's BALayout (anywheresoftware.b4a, not served by any registry): the absolute
// layout behind activities and panels; each child sits at its left/top, width/height -1 fill, -2 wrap.
package anywheresoftware.b4a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class BALayout extends ViewGroup {
	private static float deviceScale = 1;

	public BALayout(Context context) {
		super(context);
	}

	public static void setDeviceScale(float scale) {
		deviceScale = scale;
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		int w = ownSize(widthSpec, true), h = ownSize(heightSpec, false);
		int right = 0, bottom = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			if (c.getVisibility() == GONE)
				continue;
			LayoutParams lp = (LayoutParams) c.getLayoutParams();
			c.measure(childSpec(lp.width, w, widthSpec), childSpec(lp.height, h, heightSpec));
			right = Math.max(right, lp.left + c.getMeasuredWidth());
			bottom = Math.max(bottom, lp.top + c.getMeasuredHeight());
		}
		setMeasuredDimension(w >= 0 ? w : resolveSize(right, widthSpec), h >= 0 ? h : resolveSize(bottom, heightSpec));
	}

	/** The size this layout takes whatever its children are, or -1 when it follows them. */
	private int ownSize(int spec, boolean width) {
		int mode = MeasureSpec.getMode(spec);
		if (mode == MeasureSpec.EXACTLY)
			return MeasureSpec.getSize(spec);
		ViewGroup.LayoutParams lp = getLayoutParams();
		int fixed = lp == null ? LayoutParams.WRAP_CONTENT : width ? lp.width : lp.height;
		// A scroll view measures its panel unbounded: the panel keeps the height it was given.
		return mode == MeasureSpec.UNSPECIFIED && fixed >= 0 ? fixed : -1;
	}

	private static int childSpec(int size, int own, int spec) {
		if (size >= 0)
			return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
		int avail = own >= 0 ? own : MeasureSpec.getSize(spec);
		if (size == LayoutParams.MATCH_PARENT)
			return MeasureSpec.makeMeasureSpec(avail, MeasureSpec.EXACTLY);
		return MeasureSpec.makeMeasureSpec(avail, avail > 0 ? MeasureSpec.AT_MOST : MeasureSpec.UNSPECIFIED);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			if (c.getVisibility() == GONE)
				continue;
			LayoutParams lp = (LayoutParams) c.getLayoutParams();
			c.layout(lp.left, lp.top, lp.left + c.getMeasuredWidth(), lp.top + c.getMeasuredHeight());
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(0, 0, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new LayoutParams(0, 0, p.width, p.height);
	}

	public static class LayoutParams extends ViewGroup.LayoutParams {
		public int left, top;

		public LayoutParams(int left, int top, int width, int height) {
			super(width, height);
			this.left = left;
			this.top = top;
		}
	}
}
