/*
 * Holds fixed integer constants, one per name, so other code can refer to each value by its name
 * instead of repeating the literal.
 */
package com.ixvonix.lib;

public final class LayoutIds  {

    /**
     * These are compile-time constants, so code that reads them gets the value copied in when it
     * is compiled; changing one means recompiling its users.
     */
    public static final int notification_template_custom_big = 2131559107;
    public static final int notification_template_icon_group = 2131559108;

    public static final int notification_action = 2131559099;
    public static final int notification_action_tombstone = 2131559100;
    public static final int custom_dialog = 2131558519;
    public static final int notification_template_part_chronometer = 2131559112;
    public static final int notification_template_part_time = 2131559113;


    public static final int brvah_quick_view_load_more = 2131558510;


}
