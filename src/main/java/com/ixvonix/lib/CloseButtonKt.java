/*
 * Composable helpers build close-button styling for ad UI. closeIcon produces an icon config.
 * closeButton resolves each omitted argument from the $default bit mask, falling back to closeIcon
 * for the icon, then delegates to CloseButtonFactory.create with the CLOSE button type. Each
 * helper opens a composer group with composer.A and ends it with composer.I, and these calls must
 * stay balanced.
 */
package com.ixvonix.lib;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CloseButtonKt {
    @Composable
    @NotNull
    public static final CloseButtonStyle.Config closeIcon(@Nullable Painter icon, long tint, long backgroundGroundTint, @Nullable Composer composer, int $default) {
        composer.A(571957227);
        // Bit 1 set means no icon was passed, so the ic_round_close_24 drawable is loaded through
        // the composer.
        Painter icon2 = (1 & $default) != 0 ? PainterResources_androidKt.a(DrawableIds.ic_round_close_24, composer) : icon;
        long tint2 = (2 & $default) != 0 ? CloseButtonDefaults.accentColor : tint;
        RoundedCornerShape shape = (4 & $default) != 0 ? CloseButtonDefaults.iconShape : null;
        long backgroundGroundTint2 = (8 & $default) != 0 ? CloseButtonDefaults.iconBackground : backgroundGroundTint;
        ComposerHook localVar = ComposerKt.a;
        // The content description is fixed to "Close" whichever icon is used.
        CloseButtonStyle.Config config = new CloseButtonStyle.Config(icon2, "Close", tint2, shape, backgroundGroundTint2);
        composer.I();
        return config;
    }

    @Composable
    @NotNull
    public static final ComposableLambdaImpl closeButton(@Nullable BiasAlignment position, @Nullable PaddingValuesImpl padding, long tint, long backgroundColor, long outlineColor, @Nullable CloseButtonStyle.Config config, @Nullable Composer composer, int $changed, int $default) {
        composer.A(-1613324928);
        // Each set bit of $default means the matching argument was omitted and takes its default
        BiasAlignment position2 = (1 & $default) != 0 ? Alignment.Companion.c : position;
        PaddingValuesImpl padding2;
        if ((2 & $default) != 0) {
            float defaultPadding = CloseButtonDefaults.padding;
            // When padding is omitted, one default value is applied to all four sides.
            padding2 = new PaddingValuesImpl(defaultPadding, defaultPadding, defaultPadding, defaultPadding);
        } else {
            padding2 = padding;
        }
        long tint2 = (4 & $default) != 0 ? MaterialTheme.a(composer).f() : tint;
        long backgroundColor2 = (8 & $default) != 0 ? CloseButtonDefaults.accentColor : backgroundColor;
        long outlineColor2 = (16 & $default) != 0 ? CloseButtonDefaults.outlineColor : outlineColor;
        boolean outlineEnable2 = (32 & $default) != 0;
        // Passing 15 sets bits 1, 2, 4 and 8. closeIcon therefore takes its defaults for icon,
        // tint, shape and background, and the zero arguments are not used.
        CloseButtonStyle.Config config2 = (64 & $default) != 0 ? closeIcon(null, 0L, 0L, composer, 15) : config;
        ComposerHook localVar = ComposerKt.a;
        // The change mask is repacked for the factory. The masks 14 through 3670016 keep the bits
        // for the seven leading arguments in place. The constant 0xC00000 fills the next slot.
        // Bits 0x1C00000 of $changed shift up three places into 0xE000000.
        ComposableLambdaImpl closeButton = CloseButtonFactory.create(position2, padding2, tint2, backgroundColor2, outlineColor2, outlineEnable2, config2, AdUi.Controls.Button.Type.CLOSE, null, composer, ($changed << 3 & 234881024) | 0xC00000 | ($changed & 14) | ($changed & 112) | ($changed & 896) | ($changed & 7168) | ($changed & 57344) | ($changed & 458752) | ($changed & 3670016));
        composer.I();
        return closeButton;
    }
}
