/*
 * Five fixed int constants named srl_classics_*. Only srl_classics_center is a compile-time
 * constant that other classes inline. The four set in the static initializer are read from this
 * class at run time, after it has been initialized.
 */
package com.ixvonix.lib;

public final class SrlClassicsIds {
    public static final int srl_classics_arrow;
    public static final int srl_classics_center = 2131363750;
    public static final int srl_classics_progress;
    public static final int srl_classics_title;
    public static final int srl_classics_update;

    static {
        srl_classics_arrow = 2131363749;
        srl_classics_progress = 2131363751;
        srl_classics_title = 2131363752;
        srl_classics_update = 2131363753;
    }
}
