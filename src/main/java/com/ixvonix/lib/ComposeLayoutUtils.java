/*
 * Composable helper that turns arbitrary data into a LoadRequest, returning an existing request as
 * is and otherwise building one with the Context read from the composition.
 */
package com.ixvonix.lib;

import android.content.Context;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ReadOnlyComposable;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.unit.Constraints;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ComposeLayoutUtils {

    public static final int ZERO = 0;
    public static final long ZERO_CONSTRAINTS = Constraints.Companion.c(0, 0);

    @Composable
    @ReadOnlyComposable
    @NotNull
    public static final LoadRequest ensureLayout(@Nullable Object obj,
            @Nullable Composer composer) {
        // Callers may pass either a prepared request or raw data; a prepared request is never
        // rebuilt or copied.
        if (obj instanceof LoadRequest) {
            return (LoadRequest) obj;
        }
        // build a request for the given data with the current composition context
        LoadRequest.Builder builder = new LoadRequest.Builder((Context) composer.J(AndroidCompositionLocals_androidKt.b));
        // Any other value, including null, becomes the builder's data with no check here.
        builder.data = obj;
        return builder.build();
    }
}
