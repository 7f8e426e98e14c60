/*
 * An ad listener that does nothing when an ad loads; its other callbacks keep the interface's
 * defaults.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.AdManager;

import org.jetbrains.annotations.Nullable;

public final class NoOpAdListener implements AdManager.AdListener {
    @Override
    public final void onAdLoaded(@Nullable Object o) {
    }
}
