package com.ixvonix.lib;

/**
 * States an ad or ad space reports to the app's ad callbacks, and whether ads are shown at all
 * (isAdEnabled: on unless the app turns ads off, e.g. after a remove-ads purchase).
 */
public enum AdState {
    LOADING, LOADED, FAILED, SHOWN, CLOSED;

    public static volatile boolean isAdEnabled = true;
}
