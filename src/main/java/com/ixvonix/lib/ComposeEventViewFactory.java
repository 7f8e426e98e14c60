/*
 * Builds a Compose view for a native ad from the ad data and its asset spec, or returns null when
 * a required asset is missing. Title, main image, description and call-to-action are required and
 * looked up in that order, stopping at the first absent one. Icon and rating are optional and
 * passed through as found, even when null. destroy holds no state and does nothing.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ComposeEventViewFactory implements NativeAdViewFactory {
    @Override
    @Nullable
    public ComposeView createView(@NotNull Context context, @NotNull UserEventBuilderService customUserEventBuilderService, @NotNull NativeAdData adData, @NotNull NativeAdSpec.Assets assets, @NotNull NativeAdSpec.ClickHandler clickHandler, boolean closeEnabled, @NotNull VisibilityTracker viewVisibilityTracker, @NotNull NativeAdSpec.CloseHandler closeHandler, @NotNull NativeAdSpec.ErrorHandler errorHandler) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(customUserEventBuilderService, "customUserEventBuilderService");
        Intrinsics.checkNotNullParameter(viewVisibilityTracker, "viewVisibilityTracker");
        // Without any of the required assets no view is built.
        AdAsset.Text title = TitleAssets.findTitle(adData, assets);
        if (title == null) {
            return null;
        }
        AdAsset.Image mainImage = NativeAdAssets.findMainImage(adData, assets);
        if (mainImage == null) {
            return null;
        }
        AdAsset.Text description = NativeAdAssets.findDescription(adData, assets);
        if (description == null) {
            return null;
        }
        AdAsset.Button callToAction = NativeAdAssets.findCallToAction(adData, assets);
        if (callToAction == null) {
            return null;
        }
        // The close handler goes in only when closeEnabled is true, otherwise null takes its
        // place; asset clicks are routed through an AssetActionHandler built from the same assets.
        return ComposeViews.create(context, ComposableLambdaKt.c(-459374721, new NativeAdContent(title, mainImage, NativeAdAssets.findIcon(adData, assets), description, NativeAdAssets.findRating(adData, assets), callToAction, closeEnabled ? closeHandler : null, new AssetActionHandler(assets)), true));
    }

    @Override
    public void destroy() {
    }
}
