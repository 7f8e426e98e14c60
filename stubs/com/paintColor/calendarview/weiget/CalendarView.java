/*
 * Stand-in for the calendarview library's CalendarView (outside code no registry serves): a small
 * working replacement with only the members the code calls, under the short names the app was
 * built against. It pages sideways through month grids (com.ixvonix.lib.MonthView) from the start
 * month g to the end date h, keeps one chosen day, and calls back on page change, on choice and for
 * every day cell it shows.
 */
package com.paintColor.calendarview.weiget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvonix.lib.CalendarDay;
import com.ixvonix.lib.MonthView;
import com.ixvonix.lib.SingleChooseListener;

import java.util.List;

public class CalendarView extends ViewPager {
    /** Told the {year, month} of the page that comes into view. */
    public interface OnPagerChangeListener {
        void onPagerChanged(int[] date);
    }

    /** Told of each day cell as a month page binds it, to decorate it. */
    public interface ItemViewLoadListener {
        void onItemViewLoad(View view, CalendarDay day);
    }

    /** Settings: a the start date, b the chosen date {y, m, d} or null, d true to keep the last-click page when paging. */
    public static final class Config {
        public int[] a;
        public int[] b;
        public boolean d;
    }

    /** The month pages: j of them, the ones made so far in i by page. */
    public final class MonthAdapter extends PagerAdapter {
        public int j;
        public final SparseArray<MonthView> i = new SparseArray<>();

        void recount() {
            j = (g == null || h == null) ? 0 : Math.max(0, (h[0] - g[0]) * 12 + h[1] - g[1] + 1);
            i.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return j;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int months = g[0] * 12 + (g[1] - 1) + position;
            MonthView view = new MonthView(container.getContext(), CalendarView.this, months / 12, months % 12 + 1);
            view.chooseListener = singleChooseListener;
            view.bindState(itemViewLoadListener);
            i.put(position, view);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            i.remove(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /** The current page. */
    public int b;
    /** Today's {year, month}: the month shown when the pages are laid out. */
    public int[] f;
    /** The first month shown {year, month}. */
    public int[] g;
    /** The last day that can be chosen {year, month, day}; its month is the last page. */
    public int[] h;
    /** The last click: {page, day}. */
    public final int[] j = new int[2];
    public final MonthAdapter l = new MonthAdapter();
    public final Config m = new Config();
    private List<Integer> dayBackgrounds;
    private SingleChooseListener singleChooseListener;
    private OnPagerChangeListener pagerChangeListener;
    private ItemViewLoadListener itemViewLoadListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(l);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                b = position;
                if (!m.d) {
                    j[0] = position;
                }
                if (pagerChangeListener != null && g != null) {
                    int months = g[0] * 12 + (g[1] - 1) + position;
                    pagerChangeListener.onPagerChanged(new int[]{months / 12, months % 12 + 1});
                }
            }
        });
    }

    /** Sets the day backgrounds [day up to the end date, chosen day, later day] and lays the pages out afresh. */
    public void a(List<Integer> drawables) {
        dayBackgrounds = drawables;
        l.recount();
        if (f != null && g != null) {
            // The first page shown is today's month.
            b = (f[0] - g[0]) * 12 + f[1] - g[1];
        }
        if (b >= l.j) {
            b = Math.max(0, l.j - 1);
        }
        super.setCurrentItem(b, false);
    }

    /** Whether date {year, month, day} lies between the first day of g and the end date h. */
    public boolean b(int[] date) {
        if (g == null || h == null || date == null || date.length < 3) {
            return false;
        }
        long d = key(date[0], date[1], date[2]);
        return d >= key(g[0], g[1], 1) && d <= key(h[0], h[1], h.length > 2 ? h[2] : 31);
    }

    private static long key(int y, int m, int d) {
        return y * 10000L + m * 100L + d;
    }

    /** Binds the page again (e.g. after the chosen date moved onto it). */
    public void c(int page) {
        MonthView view = l.i.get(page);
        if (view != null) {
            view.bindState(itemViewLoadListener);
        }
    }

    /** The background for a day state (0 up to the end date, 1 chosen, 2 later), or null when none was set. */
    public Drawable dayBackground(int state) {
        if (dayBackgrounds == null || state >= dayBackgrounds.size()) {
            return null;
        }
        return ContextCompat.getDrawable(getContext(), dayBackgrounds.get(state));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (item < 0 || item >= l.j) {
            return;
        }
        b = item;
        super.setCurrentItem(item, smoothScroll);
    }

    public int getCurrentPosition() {
        return b;
    }

    public void setCurrentPosition(int page) {
        b = page;
    }

    public int getPageCount() {
        return l.j;
    }

    public void setLastClickDay(int day) {
        j[0] = b;
        j[1] = day;
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        pagerChangeListener = listener;
    }

    public void setOnSingleChooseListener(SingleChooseListener listener) {
        singleChooseListener = listener;
        for (int p = 0; p < l.i.size(); p++) {
            l.i.valueAt(p).chooseListener = listener;
        }
    }

    public SingleChooseListener getSingleChooseListener() {
        return singleChooseListener;
    }

    public void setItemViewLoadListener(ItemViewLoadListener listener) {
        itemViewLoadListener = listener;
        for (int p = 0; p < l.i.size(); p++) {
            l.i.valueAt(p).bindState(listener);
        }
    }

    /** The chosen date {year, month, day}, or null. */
    public int[] getSingleDate() {
        return m.b;
    }
}
