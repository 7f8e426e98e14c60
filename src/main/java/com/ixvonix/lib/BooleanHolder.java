package com.ixvonix.lib;

/**
 * A boolean that a method and the callbacks it creates share and change (for example whether a
 * reward was earned before the ad closed).
 */
public final class BooleanHolder {

    public boolean value;
}
