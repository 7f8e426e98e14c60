package com.ixvonix.lib;

/**
 * One prize of the lucky-draw wheel: its slot on the wheel (each slot is 45 degrees) and the
 * prize it gives, as "kind:count" (for example "hint:2").
 */
public final class LuckyDrawItem {
    public final int slot;
    public final String value;

    public LuckyDrawItem(int slot, String value) {
        this.slot = slot;
        this.value = value;
    }
}
