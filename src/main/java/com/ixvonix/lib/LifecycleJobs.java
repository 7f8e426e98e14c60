package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/** Makes the background-work holders pages keep. */
public final class LifecycleJobs {
    private LifecycleJobs() {
    }

    @NotNull
    public static LifecycleJob create() {
        return new LifecycleJob();
    }
}
