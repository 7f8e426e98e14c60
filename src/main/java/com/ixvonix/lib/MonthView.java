/* One month page of the calendar: a grid of 6 weeks x 7 days starting on Sunday, the days of the months before and after filling the edges. A tap on a day of the page's month chooses it (only one at a time) and tells chooseListener; a tap on the chosen day clears it; an edge day turns the pager to its month; days outside the calendar's range can't be chosen. */
package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.paintColor.calendarview.weiget.CalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class MonthView extends ViewGroup {
    public final List<CalendarDay> dayItems = new ArrayList<>();
    public SingleChooseListener chooseListener;
    /** How taps behave: whether a day of the month before or after may be chosen, and the choose mode (1: look only). */
    public final Attrs attrs = new Attrs();
    /** The day cell tapped last. */
    public View lastClickedView;

    public static final class Attrs {
        public boolean selectAdjacentMonthDay = true;
        public int chooseMode;
    }
    private final CalendarView owner;
    private int chosenIndex = -1;

    public MonthView(Context context, CalendarView owner, int year, int month) {
        super(context);
        this.owner = owner;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int lead = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        c.add(Calendar.DAY_OF_MONTH, -lead);
        for (int i = 0; i < 42; i++) {
            int y = c.get(Calendar.YEAR);
            int m = c.get(Calendar.MONTH) + 1;
            int type = (y == year && m == month) ? 1 : (y * 12 + m < year * 12 + month ? 0 : 2);
            CalendarDay day = new CalendarDay(y, m, c.get(Calendar.DAY_OF_MONTH), type);
            day.disabled = !owner.b(day.date);
            dayItems.add(day);
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setText(String.valueOf(day.date[2]));
            cell.setTextColor(type == 1 ? Color.BLACK : Color.GRAY);
            final int index = i;
            cell.setOnClickListener(v -> onDayClick(index));
            addView(cell);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    /** The days of this page's own month, in order. */
    public List<CalendarDay> getDateList() {
        List<CalendarDay> list = new ArrayList<>();
        for (CalendarDay day : dayItems) {
            if (day.monthType == 1) {
                list.add(day);
            }
        }
        return list;
    }

    private void onDayClick(int index) {
        CalendarDay day = dayItems.get(index);
        if (!owner.b(day.date)) {
            return;
        }
        if (day.monthType != 1) {
            owner.setLastClickDay(day.date[2]);
            owner.setCurrentItem(owner.getCurrentItem() + (day.monthType == 0 ? -1 : 1), true);
            return;
        }
        if (attrs.chooseMode == 1) {
            return;
        }
        if (index == chosenIndex) {
            clearChoose();
            owner.m.b = null;
            if (chooseListener != null) {
                chooseListener.onClear();
            }
            return;
        }
        clearChoose();
        chooseDay(day, getChildAt(index), 0, true);
    }

    /** Unmarks the chosen day, if any. */
    public void clearChoose() {
        if (chosenIndex >= 0) {
            getChildAt(chosenIndex).setSelected(false);
            applyBackground(chosenIndex);
            chosenIndex = -1;
        }
    }

    /** Marks day (shown by view) as chosen and records it as the calendar's date; notify tells chooseListener. */
    public void chooseDay(CalendarDay day, View view, int flags, boolean notify) {
        chosenIndex = dayItems.indexOf(day);
        if (view != null) {
            view.setSelected(true);
            Drawable chosen = owner.dayBackground(1);
            if (chosen != null) {
                view.setBackground(chosen);
            }
        }
        owner.m.b = day.date.clone();
        owner.setLastClickDay(day.date[2]);
        if (notify && chooseListener != null) {
            chooseListener.onDateSelected(day);
        }
    }

    /** Draws view (the cell of day) as chosen (state 1) or not (state 0); notify tells chooseListener of a choice. */
    public void updateDayView(CalendarDay day, View view, int state, boolean notify) {
        if (state == 1) {
            chooseDay(day, view, 0, false);
        } else {
            int index = indexOfChild(view);
            view.setSelected(false);
            if (index >= 0) {
                applyBackground(index);
            }
            if (index == chosenIndex) {
                chosenIndex = -1;
            }
        }
    }

    /** Applies the calendar's day backgrounds and chooses the calendar's date if it is on this page. */
    public void bindState(CalendarView.ItemViewLoadListener loadListener) {
        int[] single = owner.m.b;
        chosenIndex = -1;
        for (int i = 0; i < dayItems.size(); i++) {
            CalendarDay day = dayItems.get(i);
            View cell = getChildAt(i);
            cell.setSelected(false);
            applyBackground(i);
            if (day.monthType == 1 && single != null && single[0] == day.date[0] && single[1] == day.date[1]
                    && single[2] == day.date[2]) {
                chosenIndex = i;
                cell.setSelected(true);
                Drawable chosen = owner.dayBackground(1);
                if (chosen != null) {
                    cell.setBackground(chosen);
                }
            }
            if (loadListener != null) {
                loadListener.onItemViewLoad(cell, day);
            }
        }
    }

    private void applyBackground(int index) {
        CalendarDay day = dayItems.get(index);
        View cell = getChildAt(index);
        int[] end = owner.h;
        boolean future = end != null && compare(day.date, end) > 0;
        cell.setBackground(day.monthType == 1 ? owner.dayBackground(future ? 2 : 0) : null);
        cell.setAlpha(owner.b(day.date) ? 1f : 0.4f);
    }

    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < 3; i++) {
            int x = i < a.length ? a[i] : 1;
            int y = i < b.length ? b[i] : 1;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = width / 7;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        setMeasuredDimension(width, cell * 6);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = (r - l) / 7;
        for (int i = 0; i < getChildCount(); i++) {
            int x = (i % 7) * cell;
            int y = (i / 7) * cell;
            getChildAt(i).layout(x, y, x + cell, y + cell);
        }
    }
}
