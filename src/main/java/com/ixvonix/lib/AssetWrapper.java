/*
 * Wraps an ad asset, copying its kind and tracking data into final fields when it is built. Four
 * final subclasses, for image, HTML, video and VAST assets, each add one payload field. The base
 * constructor reads asset.kind before any subclass null check runs, so a null asset fails there
 * with a NullPointerException rather than at the named parameter check.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred
public abstract class AssetWrapper {

    @NotNull
    public final AdAssets.Asset asset;
    /**
     * Copied once in the constructor, so this keeps the kind the asset had at that moment.
     */
    public final int assetKind;
    /**
     * May be null when the asset carries no tracking data.
     */
    @Nullable
    public final AdAssets.Tracking tracking;

    public AssetWrapper(AdAssets.Asset asset) {
        this.asset = asset;
        this.assetKind = asset.kind;
        this.tracking = asset.tracking;
    }

    @StabilityInferred
    public static final class ImageAsset extends AssetWrapper {
        @NotNull
        public final String text;

        public ImageAsset(@NotNull AdAssets.Asset.Image originAsset) {
            super(originAsset);
            Intrinsics.checkNotNullParameter(originAsset, "originAsset");
            // The caption is read from the image asset once, at construction.
            text = originAsset.text;
        }
    }

    @StabilityInferred
    public static final class HtmlAsset extends AssetWrapper {
        @NotNull
        public final String html;

        /**
         * The markup comes in as its own argument rather than from the asset, and only originAsset
         * is null-checked here.
         */
        public HtmlAsset(
            @NotNull AdAssets.Asset.Html originAsset,
            @NotNull String html) {
            super(originAsset);
            Intrinsics.checkNotNullParameter(originAsset, "originAsset");
            this.html = html;
        }
    }

    @StabilityInferred
    public static final class VideoAsset extends AssetWrapper {
        @NotNull
        public final String url;

        public VideoAsset(@NotNull AdAssets.Asset.Video originAsset) {
            super(originAsset);
            Intrinsics.checkNotNullParameter(originAsset, "originAsset");
            // The video address is read from the asset once, at construction.
            url = originAsset.url;
        }
    }

    @StabilityInferred
    public static final class VastAsset extends AssetWrapper {
        @NotNull
        public final VastAd vastAd;

        /**
         * The parsed VAST ad is supplied by the caller, and both arguments are null-checked after
         * the base constructor has already used originAsset.
         */
        public VastAsset(@NotNull AdAssets.Asset.Vast originAsset, @NotNull VastAd vastAd) {
            super(originAsset);
            Intrinsics.checkNotNullParameter(originAsset, "originAsset");
            Intrinsics.checkNotNullParameter(vastAd, "vastAd");
            this.vastAd = vastAd;
        }
    }
}
