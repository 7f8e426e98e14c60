package com.ixvonix.lib;

/**
 * A layout of the search list, told apart by identity; headerCount is the number of title rows
 * before its first task.
 */
public final class SearchMode {
    public final int headerCount;

    public SearchMode(int headerCount) {
        this.headerCount = headerCount;
    }

}
