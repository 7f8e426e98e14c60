/*
 * Compose lambda that builds a close-button composable from an ad model, or returns null when the
 * button is hidden. Size, placement, padding, background, font and icon color all come from the
 * model.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;

public final class CloseButtonComposable extends Lambda implements Function2 {
    public final boolean hidden;
    public final com.moloco.sdk.internal.ortb.model.q model;

    public CloseButtonComposable(com.moloco.sdk.internal.ortb.model.q qVar, boolean z) {
        super(2);
        this.hidden = z;
        this.model = qVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        composer.A(-1175084787);
        Function3 trace = ComposerKt.a;
        ComposableLambdaImpl composableLambdaImpl;
        // Hidden short-circuits to null, so the caller gets no button content.
        if (this.hidden) {
            composableLambdaImpl = null;
        } else {
            // One model value gives both the width and the height, so the button is square, and
            // the same value becomes the text unit for the font size.
            float size = this.model.c();
            long buttonSize = DpKt.b(size, size);
            BiasAlignment alignment = CloseButtonDefaults.alignmentOf(this.model.i(), this.model.m());
            float padding = this.model.k();
            PaddingValuesImpl paddingValues = new PaddingValuesImpl(padding, padding, padding, padding);
            long background = this.model.g();
            long fontSize = TextUnitKt.b(this.model.c());
            // An unspecified text unit has no number to halve, so it fails fast instead of being
            // divided.
            if (TextUnitKt.c(fontSize)) {
                throw new IllegalArgumentException("Cannot perform operation for Unspecified type.".toString());
            }
            // half of the button size, keeping the unit type bits
            long halfFontSize = TextUnitKt.d(TextUnit.c(fontSize) / 2, 0xff00000000L & fontSize);
            Painter painter = PainterResources_androidKt.a(MolocoDrawableIds.moloco_close, composer);
            // The icon is 45 percent of the button on each side; for example, a 40 by 40 dp button
            // gets an 18 by 18 dp icon.
            long iconSize = DpSize.c(0.45F, buttonSize);
            // A null model color falls back to the default tint.
            Color color = this.model.a();
            composableLambdaImpl = CloseButtonFactory.closeButton(alignment, paddingValues, background, buttonSize, halfFontSize,
                    CloseButtonFactory.closeIcon(painter, iconSize, color != null ? color.a : CloseButtonDefaults.defaultTint, composer, 4),
                    composer, 196608, 128);
        }
        composer.I();
        return composableLambdaImpl;
    }
}
