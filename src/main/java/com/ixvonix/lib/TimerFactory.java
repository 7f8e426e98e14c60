package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/**
 * Makes the timed work of the card event page (the start button's pulse, the highlight's blink):
 * each runs in its own page job, active while the page is in front and cancelled with it.
 */
public final class TimerFactory {
    private TimerFactory() {
    }

    @NotNull
    public static LifecycleJob createStartAnimationTimer() {
        return LifecycleJobs.create();
    }

    @NotNull
    public static LifecycleJob createBlinkTimer() {
        return LifecycleJobs.create();
    }
}
