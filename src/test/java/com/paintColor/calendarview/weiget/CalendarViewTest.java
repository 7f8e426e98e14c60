/*
 * Drives the calendar as dialog_bottom_calendar inflates it inside a real Activity.
 * calendarFrom2024May assigns g and h, passes three day drawables to a, then measures, lays out
 * and idles the main looper. Tests then reach the month pages through calendar.l.i and click their
 * day cells. They check the selected state, getSingleDate and the order of listener callbacks.
 * Fields are set before the first measure, and a page change needs another measure, layout and
 * idle before its cells are used.
 */
package com.paintColor.calendarview.weiget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.ixvonix.lib.CalendarDay;
import com.ixvonix.lib.MonthView;
import com.ixvonix.lib.SingleChooseListener;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The calendar stand-in as the daily calendar sheet's layout holds it: month grids and one chosen day. */
@RunWith(RobolectricTestRunner.class)
public class CalendarViewTest {
    /**
     * A set-up Activity gives the calendar a window to attach to. The tests only read pages and
     * click cells after the fixed 700 × 600 measure and layout at the end.
     */
    private static CalendarView calendarFrom2024May() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContextThemeWrapper themed = new ContextThemeWrapper(activity, R.style.AppTheme);
        View root = LayoutInflater.from(themed).inflate(R.layout.dialog_bottom_calendar, new FrameLayout(themed), false);
        activity.setContentView(root);
        CalendarView calendar = root.findViewById(R.id.calendar);
        // Dates here are year, month and day arrays with 1-based months, so 5 is May. With these
        // values the tests expect exactly two pages, May and June 2024.
        calendar.g = new int[]{2024, 5};
        calendar.h = new int[]{2024, 6, 15};
        calendar.a(Arrays.asList(R.drawable.ic_no_finished, R.drawable.ic_finished, R.drawable.ic_future));
        calendar.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 700, 600);
        // Robolectric's main looper holds posted work until it is idled. Idling runs that work
        // before the tests touch the pages.
        shadowOf(Looper.getMainLooper()).idle();
        return calendar;
    }

    @Test
    public void pagesRunFromTheStartMonthToTheEndDatesMonthAsSundayFirstSixWeekGrids() {
        CalendarView calendar = calendarFrom2024May();
        assertEquals(2, calendar.getPageCount());
        MonthView may = calendar.l.i.get(0);
        // 42 cells is six weeks of seven days, starting on a Sunday.
        assertEquals(42, may.dayItems.size());
        // 1 May 2024 is a Wednesday: the grid opens on Sunday 28 April.
        assertEquals(Arrays.asList(2024, 4, 28), asList(may.dayItems.get(0).date));
        // The tests expect monthType 0 for leading April cells and 2 for trailing June cells.
        // getDateList counts only May's own 31 days.
        assertEquals(0, may.dayItems.get(0).monthType);
        assertEquals(Arrays.asList(2024, 5, 1), asList(may.dayItems.get(3).date));
        assertEquals(31, may.getDateList().size());
        assertEquals(2, may.dayItems.get(41).monthType);
        assertTrue(calendar.b(new int[]{2024, 6, 15}));
        assertFalse(calendar.b(new int[]{2024, 6, 16}));
        assertFalse(calendar.b(new int[]{2024, 4, 30}));
    }

    @Test
    public void oneDayAtATimeIsChosenAndTappingItAgainClearsIt() {
        CalendarView calendar = calendarFrom2024May();
        List<String> heard = new ArrayList<>();
        // The listener records callbacks in the order they arrive, so the final assertion checks
        // their sequence as well as their content.
        calendar.setOnSingleChooseListener(new SingleChooseListener() {
            @Override
            public void onClear() {
                heard.add("clear");
            }

            @Override
            public void onDateSelected(CalendarDay day) {
                heard.add(day.date[1] + "/" + day.date[2]);
            }
        });
        MonthView may = calendar.l.i.get(0);
        // Child views follow grid order. May 2024 opens at index 3 (Wednesday), so 10 May is 3 + 9
        // = 12 and 12 May is 3 + 11 = 14.
        View may10 = may.getChildAt(3 + 9);
        View may12 = may.getChildAt(3 + 11);
        may10.performClick();
        may12.performClick();
        assertFalse(may10.isSelected());
        assertTrue(may12.isSelected());
        assertEquals(Arrays.asList(2024, 5, 12), asList(calendar.getSingleDate()));
        // A second tap on the chosen day clears it. getSingleDate then gives null, and the
        // listener hears onClear rather than another date.
        may12.performClick();
        assertFalse(may12.isSelected());
        assertNull(calendar.getSingleDate());
        assertEquals(Arrays.asList("5/10", "5/12", "clear"), heard);
    }

    @Test
    public void daysAfterTheEndDateCannotBeChosen() {
        CalendarView calendar = calendarFrom2024May();
        // Switching to page 1 (June) without animation still needs a fresh measure, layout and
        // looper idle before June's cells can be clicked.
        calendar.setCurrentItem(1, false);
        calendar.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 700, 600);
        shadowOf(Looper.getMainLooper()).idle();
        MonthView june = calendar.l.i.get(1);
        // 1 June 2024 is a Saturday: index 6; 20 June is index 25.
        View june20 = june.getChildAt(25);
        // 20 June lies past h's 15 June, so the tap leaves no selection and no chosen date.
        june20.performClick();
        assertFalse(june20.isSelected());
        assertNull(calendar.getSingleDate());
    }

    /**
     * Boxes the ints into a List so assertEquals compares contents. Comparing int arrays through
     * assertEquals(Object, Object) would compare references.
     */
    private static List<Integer> asList(int[] values) {
        List<Integer> list = new ArrayList<>();
        for (int v : values) {
            list.add(v);
        }
        return list;
    }
}
