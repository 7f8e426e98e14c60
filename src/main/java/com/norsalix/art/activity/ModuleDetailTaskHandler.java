package com.norsalix.art.activity;

import android.os.Handler;
import android.os.Looper;

/** The module page's handler for work posted to the main thread. */
public final class ModuleDetailTaskHandler extends Handler {

    public ModuleDetailTaskHandler() {
        super(Looper.getMainLooper());
    }
}
