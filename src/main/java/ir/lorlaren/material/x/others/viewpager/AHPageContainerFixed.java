package ir.lorlaren.material.x.others.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the pages of an AhViewPagerFixed: each page is a view with a title. The pager shows the
 * pages in the order they were added.
 */
@BA.ShortName("AHPageContainerFixed")
public class AHPageContainerFixed extends AbsObjectWrapper<AHPageContainerFixed.PageAdapter> {

    public void Initialize(BA ba) {
        setObject(new PageAdapter());
    }

    /**
     * Adds a page at the end. Title is the page title that a tab strip shows.
     */
    public void AddPage(View Page, String Title) {
        getObject().pages.add(Page);
        getObject().titles.add(Title);
        getObject().notifyDataSetChanged();
    }

    public static class PageAdapter extends PagerAdapter {
        private final List<View> pages = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = pages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
