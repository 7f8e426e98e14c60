/* Told when a calendar day is chosen, or when the chosen day is tapped again and the choice cleared. */
package com.ixvonix.lib;

public interface SingleChooseListener {
    void onClear();

    void onDateSelected(CalendarDay day);

    /** A day outside the calendar's range was tapped. */
    default void onDisabledDayClick() {
    }

    /** A day was chosen by a tap (as onDateSelected). */
    default void onDayChosen(CalendarDay day) {
        onDateSelected(day);
    }
}
