/*
 * One class serves many library callback interfaces, with the int kind chosen at construction
 * selecting which branch fromBundle, apply and createFromBundle take, while the other interface
 * methods ignore kind. fromBundle rebuilds media3 objects such as ratings, track overrides, cues,
 * ad state, color info and media items from Bundle keys, and createFromBundle does the same for
 * this package's track, live-settings, rating and ad types. apply either hands its argument to ad
 * SDK helpers or tests a Cursor for rows. Absent keys mostly fall back to defaults, required ones
 * throw, and fromBundle rethrows failures unchanged through sneakyThrow.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.content.ClipData;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;

import androidx.arch.core.util.Function;
import androidx.core.util.Predicate;
import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.Bundleable;
import androidx.media3.common.ColorInfo;
import androidx.media3.common.HeartRating;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PercentageRating;
import androidx.media3.common.Rating;
import androidx.media3.common.StarRating;
import androidx.media3.common.ThumbRating;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.BundleableUtil;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Pattern;

public final class KindHandler implements Predicate, Bundleable.Creator, Consumer, DrmSessionManager.DrmSessionReference, Id3Decoder.FramePredicate, Function, FailureListener, CursorStore.CursorFunction, BundleableItem.Creator, CodecUtil.ScoreProvider {
    // Selects which implementation the shared interface methods perform.
    public final int kind;

    /**
     * There is no range check: a kind with no matching case falls to each switch's default branch.
     */
    public KindHandler(int i) {
        this.kind = i;
    }

    /**
     * Reported failures are discarded.
     */
    @Override
    public void onError(Exception exc) {
    }

    @Override
    public boolean test(Object obj) {
        // The argument must be a ClipData or the cast throws ClassCastException; any clip that
        // passes the cast yields false.
        ClipData clipData = (ClipData) obj;
        return false;
    }

    /**
     * Nothing is held, so release does nothing.
     */
    @Override
    public void release() {
    }

    /**
     * Returns false for any five arguments.
     */
    @Override
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        return false;
    }

    /**
     * The argument must be a DrmSessionEventListener.EventDispatcher; its b method is called and
     * nothing else happens.
     */
    @Override
    public void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).b();
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Every case runs inside this try so that any Throwable, checked or not, leaves through
        // sneakyThrow as the same object rather than wrapped.
        try {
            switch (this.kind) {
                // Percentage rating: the stored rating type must be 1 or Assertions.a receives
                // false; a stored value of -1, which is also what an absent key reads as, gives
                // the unrated constructor, while e.g. 42.5 gives PercentageRating(42.5).
                case 6:
                    String percentKey = PercentageRating.f;
                    Assertions.a(bundle.getInt(Rating.b, -1) == 1);
                    float f = bundle.getFloat(PercentageRating.f, -1.0f);
                    if (f == -1.0f) {
                        return new PercentageRating();
                    }
                    return new PercentageRating(f);
                // Generic rating: the stored type picks the creator, 0 heart, 1 percentage, 2
                // star, 3 thumb; an absent key reads -1 and, like any other value, ends in
                // IllegalArgumentException with the type added to the message by BufferPool.join.
                case 7:
                    int i = bundle.getInt(Rating.b, -1);
                    if (i == 0) {
                        return (Rating) HeartRating.i.fromBundle(bundle);
                    }
                    if (i == 1) {
                        return (Rating) PercentageRating.g.fromBundle(bundle);
                    }
                    if (i == 2) {
                        return (Rating) StarRating.i.fromBundle(bundle);
                    }
                    if (i == 3) {
                        return (Rating) ThumbRating.i.fromBundle(bundle);
                    }
                    throw new IllegalArgumentException(BufferPool.join("Unknown RatingType: ", i));
                // Thumb rating: the type must be 3; the rated flag decides between the unrated
                // constructor and one carrying the thumbs-up flag, which reads false when absent.
                case 8:
                    String thumbKey = ThumbRating.g;
                    Assertions.a(bundle.getInt(Rating.b, -1) == 3);
                    return bundle.getBoolean(ThumbRating.g, false) ? new ThumbRating(bundle.getBoolean(ThumbRating.h, false)) : new ThumbRating();
                case 9:
                    // Both the nested track group bundle and the track index array are required,
                    // and requireNonNull throws NullPointerException when either key is absent;
                    // the array is wrapped as a list by Ints.asList.
                    return new TrackSelectionOverride((TrackGroup) TrackGroup.j.fromBundle(Objects.requireNonNull(bundle.getBundle(TrackSelectionOverride.d))), Ints.asList(Objects.requireNonNull(bundle.getIntArray(TrackSelectionOverride.f))));
                // Cue: every field is optional and keeps the builder's value when its key is
                // absent, so a bundle holding only text gives a cue with just that text.
                case 10:
                    String textKey = Cue.t;
                    CharSequence charSequence = bundle.getCharSequence(Cue.t);
                    Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(Cue.u);
                    Layout.Alignment alignment2 = (Layout.Alignment) bundle.getSerializable(Cue.v);
                    Bitmap bitmap = (Bitmap) bundle.getParcelable(Cue.w);
                    Cue.Builder builder = new Cue.Builder();
                    if (charSequence != null) {
                        builder.a = charSequence;
                    }
                    if (alignment != null) {
                        builder.c = alignment;
                    }
                    if (alignment2 != null) {
                        builder.d = alignment2;
                    }
                    if (bitmap != null) {
                        builder.b = bitmap;
                    }
                    String str = Cue.x;
                    // Cue.x and Cue.y are applied only as a pair: if Cue.x is present but Cue.y is
                    // not, neither builder.e nor builder.f changes.
                    if (bundle.containsKey(str)) {
                        String str2 = Cue.y;
                        if (bundle.containsKey(str2)) {
                            float f2 = bundle.getFloat(str);
                            int i2 = bundle.getInt(str2);
                            builder.e = f2;
                            builder.f = i2;
                        }
                    }
                    String str3 = Cue.z;
                    if (bundle.containsKey(str3)) {
                        builder.g = bundle.getInt(str3);
                    }
                    String str4 = Cue.A;
                    if (bundle.containsKey(str4)) {
                        builder.h = bundle.getFloat(str4);
                    }
                    String str5 = Cue.B;
                    if (bundle.containsKey(str5)) {
                        builder.i = bundle.getInt(str5);
                    }
                    String str6 = Cue.D;
                    // Same pairing for Cue.D and Cue.C, which fill builder.k and builder.j
                    // together or not at all.
                    if (bundle.containsKey(str6)) {
                        String str7 = Cue.C;
                        if (bundle.containsKey(str7)) {
                            float f3 = bundle.getFloat(str6);
                            int i3 = bundle.getInt(str7);
                            builder.k = f3;
                            builder.j = i3;
                        }
                    }
                    String str8 = Cue.E;
                    if (bundle.containsKey(str8)) {
                        builder.l = bundle.getFloat(str8);
                    }
                    String str9 = Cue.F;
                    if (bundle.containsKey(str9)) {
                        builder.m = bundle.getFloat(str9);
                    }
                    String str10 = Cue.G;
                    // Reading Cue.G stores the value in o and sets n, but the check below clears n
                    // unless Cue.H is true; e.g. G present with H absent keeps the value in o
                    // while n ends false.
                    if (bundle.containsKey(str10)) {
                        builder.o = bundle.getInt(str10);
                        builder.n = true;
                    }
                    if (!bundle.getBoolean(Cue.H, false)) {
                        builder.n = false;
                    }
                    String str11 = Cue.I;
                    if (bundle.containsKey(str11)) {
                        builder.p = bundle.getInt(str11);
                    }
                    String str12 = Cue.J;
                    if (bundle.containsKey(str12)) {
                        builder.q = bundle.getFloat(str12);
                    }
                    return builder.a();
                // Ad playback state: the group array matches the stored list's length, or is empty
                // when the list is absent, and each element is rebuilt by AdGroup.s; the resume
                // position and removed-group count read 0 when absent.
                case 2:
                    ArrayList parcelableArrayList2 = bundle.getParcelableArrayList(AdPlaybackState.k);
                    AdPlaybackState.AdGroup[] adGroupArr = parcelableArrayList2 == null ? new AdPlaybackState.AdGroup[0] : new AdPlaybackState.AdGroup[parcelableArrayList2.size()];
                    if (parcelableArrayList2 != null) {
                        for (int i5 = 0; i5 < parcelableArrayList2.size(); i5++) {
                            adGroupArr[i5] = (AdPlaybackState.AdGroup) AdPlaybackState.AdGroup.s.fromBundle((Bundle) parcelableArrayList2.get(i5));
                        }
                    }
                    return new AdPlaybackState((Object) null, adGroupArr, bundle.getLong(AdPlaybackState.l, 0), bundle.getLong(AdPlaybackState.m, -9223372036854775807L), bundle.getInt(AdPlaybackState.n, 0));
                case 3:
                    // Color info: absent int keys read -1 and an absent byte array is passed as
                    // null.
                    return new ColorInfo(bundle.getInt(ColorInfo.k, -1), bundle.getInt(ColorInfo.l, -1), bundle.getInt(ColorInfo.m, -1), bundle.getByteArray(ColorInfo.n), bundle.getInt(ColorInfo.o, -1), bundle.getInt(ColorInfo.p, -1));
                // Media item: each absent nested bundle is replaced by that type's static default
                // instance, except local configuration, which becomes null.
                case 4:
                    String str13 = Objects.requireNonNull(bundle.getString(MediaItem.j, ""));
                    Bundle bundle2 = bundle.getBundle(MediaItem.k);
                    MediaItem.LiveConfiguration liveConfiguration = bundle2 == null ? MediaItem.LiveConfiguration.h : (MediaItem.LiveConfiguration) MediaItem.LiveConfiguration.n.fromBundle(bundle2);
                    Bundle bundle3 = bundle.getBundle(MediaItem.l);
                    MediaMetadata mediaMetadata = bundle3 == null ? MediaMetadata.K : (MediaMetadata) MediaMetadata.s0.fromBundle(bundle3);
                    Bundle bundle4 = bundle.getBundle(MediaItem.m_2);
                    MediaItem.ClippingProperties clippingProperties = bundle4 == null ? MediaItem.ClippingProperties.o : (MediaItem.ClippingProperties) MediaItem.ClippingConfiguration.n.fromBundle(bundle4);
                    Bundle bundle5 = bundle.getBundle(MediaItem.n);
                    MediaItem.RequestMetadata requestMetadata = bundle5 == null ? MediaItem.RequestMetadata.f : (MediaItem.RequestMetadata) MediaItem.RequestMetadata.j.fromBundle(bundle5);
                    Bundle bundle6 = bundle.getBundle(MediaItem.o);
                    return new MediaItem(str13, clippingProperties, bundle6 == null ? null : (MediaItem.LocalConfiguration) MediaItem.LocalConfiguration.t.fromBundle(bundle6), liveConfiguration, mediaMetadata, requestMetadata);
                // Local configuration: DRM and ads settings become null when absent, and each of
                // the two lists becomes CompactList.EMPTY when absent; a present list goes through
                // BundleableUtil.a, the first with a MultiTypeHandler of kind 4.
                case 5:
                    Bundle bundle7 = bundle.getBundle(MediaItem.LocalConfiguration.n);
                    MediaItem.DrmConfiguration drmConfiguration = bundle7 == null ? null : (MediaItem.DrmConfiguration) MediaItem.DrmConfiguration.s.fromBundle(bundle7);
                    Bundle bundle8 = bundle.getBundle(MediaItem.LocalConfiguration.o);
                    MediaItem.AdsConfiguration adsConfiguration = bundle8 == null ? null : (MediaItem.AdsConfiguration) MediaItem.AdsConfiguration.d.fromBundle(bundle8);
                    ArrayList parcelableArrayList3 = bundle.getParcelableArrayList(MediaItem.LocalConfiguration.p);
                    CompactList compactList;
                    if (parcelableArrayList3 == null) {
                        com.google.common.collect.e.b emptyIterator = com.google.common.collect.e.c;
                        compactList = CompactList.EMPTY;
                    } else {
                        compactList = BundleableUtil.a(new MultiTypeHandler(4), parcelableArrayList3);
                    }
                    ArrayList parcelableArrayList4 = bundle.getParcelableArrayList(MediaItem.LocalConfiguration.r);
                    CompactList compactList2;
                    if (parcelableArrayList4 == null) {
                        com.google.common.collect.e.b emptyIterator = com.google.common.collect.e.c;
                        compactList2 = CompactList.EMPTY;
                    } else {
                        compactList2 = BundleableUtil.a(MediaItem.SubtitleConfiguration.q, parcelableArrayList4);
                    }
                    long j = bundle.getLong(MediaItem.LocalConfiguration.s, -9223372036854775807L);
                    // The URI is required and an absent key throws NullPointerException, while the
                    // two plain strings may be null.
                    return new MediaItem.LocalConfiguration(Objects.requireNonNull((Uri) bundle.getParcelable(MediaItem.LocalConfiguration.l)), bundle.getString(MediaItem.LocalConfiguration.m), drmConfiguration, adsConfiguration, compactList, bundle.getString(MediaItem.LocalConfiguration.q), compactList2, null, j);
                // Any kind outside 2 to 10 builds an ExoPlaybackException from the bundle.
                default:
                    return new ExoPlaybackException(bundle);
            }
        } catch (Throwable th) {
            // sneakyThrow always throws, so this throw statement never runs; it only lets the
            // catch block end without returning a value.
            throw sneakyThrow(th);
        }
    }

    @Override
    public int getScore(Object obj) {
        // The argument must be a CodecInfo or the cast throws ClassCastException.
        CodecInfo codecInfo = (CodecInfo) obj;
        Pattern codecPattern = CodecUtil.CODEC_PATTERN;
        // Names starting with OMX.google score 1 and all others 0, e.g. OMX.google.x scores 1 and
        // any name without that prefix scores 0.
        return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public Object apply(Object obj) {
        // Kinds 15 to 18 pass the argument, which must be a com.applovin.impl.tl, to the matching
        // static method and return its result unchanged; any other kind treats the argument as a
        // Cursor.
        switch (this.kind) {
            case 15:
                return com.applovin.impl.sdk.ad.b.B((com.applovin.impl.tl) obj);
            case 16:
                return com.applovin.impl.sdk.ad.b.x((com.applovin.impl.tl) obj);
            case 17:
                return com.applovin.impl.sdk.ad.b.U((com.applovin.impl.tl) obj);
            case 18:
                return AppLovinNativeAdImpl.x((com.applovin.impl.tl) obj);
            default:
                Cursor cursor = (Cursor) obj;
                StoreEncoding defaultEncoding = CursorStore.DEFAULT_ENCODING;
                // Returns Boolean.TRUE when the cursor reports at least one row and FALSE
                // otherwise, e.g. a count of 0 gives FALSE.
                return Boolean.valueOf(cursor.getCount() > 0);
        }
    }

    @Override
    public BundleableItem createFromBundle(Bundle bundle) {
        switch (this.kind) {
            // Track format: every field starts from TrackFormat.DEFAULT and is replaced only when
            // its key is present; string and Metadata fields use an explicit null check instead of
            // a getter default.
            case 21:
                TrackFormat defaults = TrackFormat.DEFAULT;
                TrackFormat.Builder builder = new TrackFormat.Builder();
                // The class loader is set before any getParcelable call so that the Metadata and
                // DrmInitData parcelables can be read.
                if (bundle != null) {
                    ClassLoader classLoader = BundleUtil.class.getClassLoader();
                    int sdkInt = DeviceUtil.SDK_INT;
                    bundle.setClassLoader(classLoader);
                }
                String string = bundle.getString(TrackFormat.FIELD_ID);
                String str = defaults.id;
                if (string == null) {
                    string = str;
                }
                builder.id = string;
                String string2 = bundle.getString(TrackFormat.FIELD_LABEL);
                String str2 = defaults.label;
                if (string2 == null) {
                    string2 = str2;
                }
                builder.label = string2;
                String string3 = bundle.getString(TrackFormat.FIELD_LANGUAGE);
                String str3 = defaults.language;
                if (string3 == null) {
                    string3 = str3;
                }
                builder.language = string3;
                builder.selectionFlags = bundle.getInt(TrackFormat.FIELD_SELECTION_FLAGS, defaults.selectionFlags);
                builder.roleFlags = bundle.getInt(TrackFormat.FIELD_ROLE_FLAGS, defaults.roleFlags);
                builder.averageBitrate = bundle.getInt(TrackFormat.FIELD_AVERAGE_BITRATE, defaults.averageBitrate);
                builder.peakBitrate = bundle.getInt(TrackFormat.FIELD_PEAK_BITRATE, defaults.peakBitrate);
                String string4 = bundle.getString(TrackFormat.FIELD_CODECS);
                String str4 = defaults.codecs;
                if (string4 == null) {
                    string4 = str4;
                }
                builder.codecs = string4;
                Metadata metadata = (Metadata) bundle.getParcelable(TrackFormat.FIELD_METADATA);
                Metadata metadata2 = defaults.metadata;
                if (metadata == null) {
                    metadata = metadata2;
                }
                builder.metadata = metadata;
                String string5 = bundle.getString(TrackFormat.FIELD_CONTAINER_MIME_TYPE);
                String str5 = defaults.containerMimeType;
                if (string5 == null) {
                    string5 = str5;
                }
                builder.containerMimeType = string5;
                String string6 = bundle.getString(TrackFormat.FIELD_SAMPLE_MIME_TYPE);
                String str6 = defaults.sampleMimeType;
                if (string6 == null) {
                    string6 = str6;
                }
                builder.sampleMimeType = string6;
                builder.maxInputSize = bundle.getInt(TrackFormat.FIELD_MAX_INPUT_SIZE, defaults.maxInputSize);
                ArrayList arrayList = new ArrayList();
                int i3 = 0;
                // Initialization data sits under consecutive indexed keys and reading stops at the
                // first missing index, so keys for 0 and 1 with 2 absent give a two-entry list,
                // and any entry after a gap is ignored.
                while (true) {
                    byte[] byteArray = bundle.getByteArray(TrackFormat.keyForInitializationData(i3));
                    if (byteArray != null) {
                        arrayList.add(byteArray);
                        i3++;
                    } else {
                        builder.initializationData = arrayList;
                        // DRM init data and projection data have no default and stay null when
                        // absent.
                        builder.drmInitData = (DrmInitData) bundle.getParcelable(TrackFormat.FIELD_DRM_INIT_DATA);
                        builder.subsampleOffsetUs = bundle.getLong(TrackFormat.FIELD_SUBSAMPLE_OFFSET_US, defaults.subsampleOffsetUs);
                        builder.width = bundle.getInt(TrackFormat.FIELD_WIDTH, defaults.width);
                        builder.height = bundle.getInt(TrackFormat.FIELD_HEIGHT, defaults.height);
                        builder.frameRate = bundle.getFloat(TrackFormat.FIELD_FRAME_RATE, defaults.frameRate);
                        builder.rotationDegrees = bundle.getInt(TrackFormat.FIELD_ROTATION_DEGREES, defaults.rotationDegrees);
                        builder.pixelWidthHeightRatio = bundle.getFloat(TrackFormat.FIELD_PIXEL_WIDTH_HEIGHT_RATIO, defaults.pixelWidthHeightRatio);
                        builder.projectionData = bundle.getByteArray(TrackFormat.FIELD_PROJECTION_DATA);
                        builder.stereoMode = bundle.getInt(TrackFormat.FIELD_STEREO_MODE, defaults.stereoMode);
                        // Color info is set only when its nested bundle exists; otherwise the
                        // builder keeps its own value.
                        Bundle bundle2 = bundle.getBundle(TrackFormat.FIELD_COLOR_INFO);
                        if (bundle2 != null) {
                            builder.colorInfo = (ColorSpec) ColorSpec.CREATOR.createFromBundle(bundle2);
                        }
                        builder.channelCount = bundle.getInt(TrackFormat.FIELD_CHANNEL_COUNT, defaults.channelCount);
                        builder.sampleRate = bundle.getInt(TrackFormat.FIELD_SAMPLE_RATE, defaults.sampleRate);
                        builder.pcmEncoding = bundle.getInt(TrackFormat.FIELD_PCM_ENCODING, defaults.pcmEncoding);
                        builder.encoderDelay = bundle.getInt(TrackFormat.FIELD_ENCODER_DELAY, defaults.encoderDelay);
                        builder.encoderPadding = bundle.getInt(TrackFormat.FIELD_ENCODER_PADDING, defaults.encoderPadding);
                        builder.accessibilityChannel = bundle.getInt(TrackFormat.FIELD_ACCESSIBILITY_CHANNEL, defaults.accessibilityChannel);
                        builder.tileCountHorizontal = bundle.getInt(TrackFormat.FIELD_TILE_COUNT_HORIZONTAL, defaults.tileCountHorizontal);
                        builder.tileCountVertical = bundle.getInt(TrackFormat.FIELD_TILE_COUNT_VERTICAL, defaults.tileCountVertical);
                        builder.cryptoType = bundle.getInt(TrackFormat.FIELD_CRYPTO_TYPE, defaults.cryptoType);
                        return new TrackFormat(builder);
                    }
                }
            // Live settings: each of the five values falls back to the matching field of UNSET
            // when its key is absent.
            case 22:
                PlaybackItem.LiveSettings liveSettings = PlaybackItem.LiveSettings.UNSET;
                return new PlaybackItem.LiveSettings(bundle.getLong(PlaybackItem.LiveSettings.FIELD_TARGET_OFFSET_MS, liveSettings.targetOffsetMs), bundle.getLong(PlaybackItem.LiveSettings.FIELD_MIN_OFFSET_MS, liveSettings.minOffsetMs), bundle.getLong(PlaybackItem.LiveSettings.FIELD_MAX_OFFSET_MS, liveSettings.maxOffsetMs), bundle.getFloat(PlaybackItem.LiveSettings.FIELD_MIN_PLAYBACK_SPEED, liveSettings.minPlaybackSpeed), bundle.getFloat(PlaybackItem.LiveSettings.FIELD_MAX_PLAYBACK_SPEED, liveSettings.maxPlaybackSpeed));
            // Thumb score follows the same rule as kind 8: the stored type must be 3 for
            // Intrinsics.checkArgument, and the rated flag chooses the constructor.
            case 24:
                String str7 = ThumbScore.FIELD_RATED;
                Intrinsics.checkArgument(bundle.getInt(ScoreBase.FIELD_RATING_TYPE, -1) == 3);
                return bundle.getBoolean(ThumbScore.FIELD_RATED, false) ? new ThumbScore(bundle.getBoolean(ThumbScore.FIELD_IS_THUMBS_UP, false)) : new ThumbScore();
            // Track group info: the track set bundle is required, and the support and selection
            // arrays come with zero-filled fallbacks sized to the track set's length, e.g. three
            // tracks give int[3] and boolean[3]; adaptive support reads false when absent.
            case 25:
                String groupKey = TrackInfo.Group.FIELD_TRACK_GROUP;
                BundleCreatorHandler trackSetCreator = TrackSet.CREATOR;
                Bundle bundle3 = Objects.requireNonNull(bundle.getBundle(TrackInfo.Group.FIELD_TRACK_GROUP));
                TrackSet trackSet = (TrackSet) trackSetCreator.createFromBundle(bundle3);
                int[] trackSupport = ArrayDefaults.orDefault(bundle.getIntArray(TrackInfo.Group.FIELD_TRACK_SUPPORT), new int[trackSet.length]);
                boolean[] trackSelected = ArrayDefaults.orDefault(bundle.getBooleanArray(TrackInfo.Group.FIELD_TRACK_SELECTED), new boolean[trackSet.length]);
                boolean adaptiveSupported = bundle.getBoolean(TrackInfo.Group.FIELD_ADAPTIVE_SUPPORTED, false);
                return new TrackInfo.Group(trackSet, adaptiveSupported, trackSupport, trackSelected);
            // Ad playback info: read like kind 2, but with this package's AdGroup creator and
            // field keys.
            case 28:
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(AdPlaybackInfo.FIELD_AD_GROUPS);
                AdPlaybackInfo.AdGroup[] adGroups = parcelableArrayList == null ? new AdPlaybackInfo.AdGroup[0] : new AdPlaybackInfo.AdGroup[parcelableArrayList.size()];
                if (parcelableArrayList != null) {
                    for (int i4 = 0; i4 < parcelableArrayList.size(); i4++) {
                        adGroups[i4] = (AdPlaybackInfo.AdGroup) AdPlaybackInfo.AdGroup.CREATOR.createFromBundle((Bundle) parcelableArrayList.get(i4));
                    }
                }
                return new AdPlaybackInfo((Object) null, adGroups, bundle.getLong(AdPlaybackInfo.FIELD_AD_RESUME_POSITION_US, 0), bundle.getLong(AdPlaybackInfo.FIELD_CONTENT_DURATION_US, -9223372036854775807L), bundle.getInt(AdPlaybackInfo.FIELD_REMOVED_AD_GROUP_COUNT, 0));
            default:
                TrackSelectorParams.SelectionOverride override = null;
                int i5 = bundle.getInt(override.groupIndexKey, -1);
                int[] intArray = bundle.getIntArray(override.tracksKey);
                int i6 = bundle.getInt(override.trackTypeKey, -1);
                Intrinsics.checkArgument(i5 >= 0 && i6 >= 0);
                Objects.requireNonNull(intArray);
                return new TrackSelectorParams.SelectionOverride(i5, intArray, i6);
        }
    }

    // Rethrows any throwable unchanged, without wrapping checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // declared RuntimeException return type only lets callers write throw sneakyThrow(th).
        throw (T) throwable;
    }
}
