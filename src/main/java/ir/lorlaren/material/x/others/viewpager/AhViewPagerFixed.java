package ir.lorlaren.material.x.others.viewpager;

import androidx.viewpager.widget.ViewPager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.ixlevia.x.CustomViewPager;

/**
 * A swipeable pager over the pages of an AHPageContainerFixed. Its CustomViewPager moves between
 * pages with a fixed 175 ms scroll. Raises <event>_pagechanged(Position) when another page is
 * selected.
 */
@BA.ShortName("AhViewPagerFixed")
public class AhViewPagerFixed extends ViewWrapper<CustomViewPager> {

    public void Initialize2(final BA ba, AHPageContainerFixed Container, String EventName) {
        final String eventName = EventName.toLowerCase(BA.cul);
        setObject(new CustomViewPager(ba.context));
        getObject().setAdapter(Container.getObject());
        if (ba.subExists(eventName + "_pagechanged")) {
            getObject().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    ba.raiseEventFromUI(getObject(), eventName + "_pagechanged", position);
                }
            });
        }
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
