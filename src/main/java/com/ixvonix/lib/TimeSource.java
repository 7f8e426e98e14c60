package com.ixvonix.lib;

/**
 * A clock: getTime gives its time in milliseconds; currentTimeMillis is the wall clock the lists
 * compare dates with.
 */
public interface TimeSource {

    long getTime();

    static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
