package ir.lorlaren.material.x.others.viewpager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.ixlevia.x.CustomViewPager;

/**
 * A swipeable pager over the pages of an AHPageContainerFixed. Its CustomViewPager moves between
 * pages with a fixed 175 ms scroll.
 */
@BA.ShortName("AhViewPagerFixed")
public class AhViewPagerFixed extends ViewWrapper<CustomViewPager> {

    public void Initialize2(BA ba, AHPageContainerFixed Container, String EventName) {
        setObject(new CustomViewPager(ba.context));
        getObject().setAdapter(Container.getObject());
    }

    /**
     * Moving to another page after the pager is laid out scrolls there; before that it jumps.
     */
    public void setCurrentPage(int Page) {
        getObject().setCurrentItem(Page);
    }

    public int getCurrentPage() {
        return getObject().getCurrentItem();
    }
}
