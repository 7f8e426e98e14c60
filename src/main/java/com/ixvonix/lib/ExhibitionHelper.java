package com.ixvonix.lib;

/**
 * The display rule of an exhibition task list: with filterDone set, finished tasks leave the
 * list shown (they stay in its full list).
 */
public final class ExhibitionHelper {

    public boolean filterDone;

    public ExhibitionHelper(boolean filterDone) {
        this.filterDone = filterDone;
    }
}
