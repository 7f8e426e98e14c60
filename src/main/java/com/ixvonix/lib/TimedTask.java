/*
 * A BaseTask built with argument 1 that holds a mutable elapsedMillis value.
 */
package com.ixvonix.lib;

public final class TimedTask extends BaseTask {
    public long elapsedMillis;

    public TimedTask() {
        super(1);
    }
}
