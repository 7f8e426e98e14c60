/*
 * Composable that draws a clickable privacy icon which calls onClick. Bitmask i holds per-argument
 * change state, and bitmask i2 marks arguments that were left out. Together they decide whether
 * the body can be skipped. A restart lambda is then stored on the recompose scope so the function
 * can be called again with the same arguments.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.PainterResources_androidKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PrivacyIconKt {
    @Composable
    @ComposableTarget
    public static final void PrivacyIcon(@Nullable Modifier modifier, @NotNull Function0<Unit> function0, @Nullable Composer composer, int i, int i2) {
        int i3;
        Intrinsics.checkNotNullParameter(function0, "onClick");
        ComposerImpl composerImpl = composer.t(-2024359994);
        // Bit 0 of i2 means the modifier was omitted. Its slot is then forced to 6, and the
        // modifier is replaced by Modifier.Companion.b below.
        int i4 = i2 & 1;
        if (i4 != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            // The modifier slot is bits 1 to 3 (mask 14). When the caller left it as 0, it becomes
            // 4 if l(modifier) returns true and 2 otherwise.
            i3 = (composerImpl.l(modifier) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i2 & 2) != 0) {
            // Bit 1 of i2 gives onClick slot 48. Otherwise, a zero slot (mask 112) becomes 32 if
            // l(function0) returns true and 16 otherwise.
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= composerImpl.l(function0) ? 32 : 16;
        }
        // Mask 91 includes bit 0 and the low bits of both slots. For example, a defaulted modifier
        // (6) and onClick slot 16 give i3 = 22, and 22 & 91 = 18, so the body may be skipped. If
        // the onClick slot were 32, i3 would be 38, 38 & 91 = 2, and the body would run.
        if ((i3 & 91) == 18 && composerImpl.b()) {
            composerImpl.i();
        } else {
            if (i4 != 0) {
                modifier = Modifier.Companion.b;
            }
            Function3 composerHook = ComposerKt.a;
            Modifier iconModifier = ClickModifiers.clickable(SizeKt.j(modifier, 20), function0);
            IconKt.a(PainterResources_androidKt.a(Drawables.moloco_privacy, composerImpl), "privacy", iconModifier, Color.h, composerImpl, 3128, 0);
        }
        // This runs on both the skipped path and the drawn path, so a restart block is stored
        // whenever U() returns a scope.
        RecomposeScopeImpl scope = composerImpl.U();
        if (scope != null) {
            // Copied into an effectively final local because modifier is reassigned above, and a
            // local class may only capture effectively final variables.
            Modifier finalModifier = modifier;
            // Re-runs this composable when its scope is recomposed.
            final class RecomposeBlock extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer restartedComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // i | 1 sets bit 0, which mask 91 keeps. The check above therefore can never
                    // equal 18 on a restarted call, so a restart always runs the body.
                    PrivacyIconKt.PrivacyIcon(finalModifier, function0, restartedComposer, i | 1, i2);
                    return Unit.INSTANCE;
                }

                public RecomposeBlock() {
                    super(2);
                }
            }
            scope.d = new RecomposeBlock();
        }
    }
}
