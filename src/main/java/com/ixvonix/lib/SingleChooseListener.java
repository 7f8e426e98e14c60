/* Told when a calendar day is chosen, or when the chosen day is tapped again and the choice cleared. */
package com.ixvonix.lib;

public interface SingleChooseListener {
    void onClear();

    void onDateSelected(CalendarDay day);
}
