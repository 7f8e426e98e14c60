package com.norsalix.art.tasklist;

/**
 * Keys of the library's task lists. The bonus list shows a bonus banner as its first row.
 */
public final class LibraryTaskData {
    public static final String BONUS_LIST_KEY = "bonus";

    private LibraryTaskData() {
    }
}
