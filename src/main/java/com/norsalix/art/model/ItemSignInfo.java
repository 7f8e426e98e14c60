package com.norsalix.art.model;

/**
 * One day of the sign-in calendar as the server's config gives it: its index, the hints and ad
 * tickets it rewards, and (on the device) its SignStatusEnum value.
 */
public class ItemSignInfo {
    public int dayIndex;
    public int hintCount;
    public int adCount;
    public int status;
    /** The day's background and reward icon (drawables), set on the device. */
    public int ivBgResId;
    public int iconResId;

    public int getDayIndex() {
        return dayIndex;
    }

    public int getHintCount() {
        return hintCount;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
