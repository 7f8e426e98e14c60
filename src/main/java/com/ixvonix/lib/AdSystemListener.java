/*
 * Bridges ad-system callbacks into the app. State changes for ads and ad spaces become log lines
 * tagged "PaintingApp". Error codes and status lookups go through PrefsHelper with the held
 * application. Invalid-argument exceptions are handed to CrashReporter. Apart from that
 * application reference, the class keeps no state of its own.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import com.norsalix.art.PaintingApplication;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdSystemListener implements AdSystemCallback {
    /**
     * Application context passed to every PrefsHelper call in this class.
     */
    public final PaintingApplication application;

    public AdSystemListener(PaintingApplication paintingApplication) {
        this.application = paintingApplication;
    }

    @Override // com.ixvonix.lib.AdSystemCallback
    public void onAdStateChanged(@NotNull String str, @NotNull AdState state, @Nullable String str2) {
        Intrinsics.checkNotNullParameter(str, "adId");
        // The builder stops at "message=" and appendAndLog receives str2 separately, with the log
        // tag as the last argument.
        FileUtils.appendAndLog(new StringBuilder().append("AdSystem adId=").append(str).append(" state=").append(state).append(" message="),
                str2, "PaintingApp");
    }

    @Override // com.ixvonix.lib.AdSystemCallback
    public void onAdError(int i, @NotNull String str) {
        PrefsHelper.saveInt(i, str, this.application);
    }

    @Override // com.ixvonix.lib.AdSystemCallback
    public void onSpaceStateChanged(@NotNull String str, @NotNull AdState state, @Nullable String str2) {
        Intrinsics.checkNotNullParameter(str, "space");
        FileUtils.appendAndLog(new StringBuilder().append("AdSystem space=").append(str).append(" state=").append(state).append(" message="),
                str2, "PaintingApp");
    }

    @Override // com.ixvonix.lib.AdSystemCallback
    public int getAdStatus(@NotNull String str) {
        // The status comes straight from PrefsHelper.readInt keyed by the given string; nothing is
        // cached here.
        return PrefsHelper.readInt(this.application, str);
    }

    @Override // com.ixvonix.lib.AdSystemCallback
    public void onInvalidArgument(@NotNull IllegalArgumentException illegalArgumentException) {
        CrashReporter.report(illegalArgumentException);
    }
}
