/*
 * One object implements many callback interfaces from media, ad and task libraries, so a single
 * class can be passed wherever any of them is expected. The int type, fixed at construction, picks
 * the branch taken in fromBundle, apply and fromBundleAlternate. Every other method ignores type
 * and does one fixed job: it tests ad markup, decodes and rotates an image, releases a tracked
 * resource, reads the target SDK version, or forwards an ad or player event. Nothing changes after
 * construction, so one instance can be reused for repeated calls. Every input is cast to the type
 * the branch expects, and a mismatched input fails with ClassCastException.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;

import androidx.core.util.Predicate;
import androidx.exifinterface.media.ExifInterface;
import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.Bundleable;
import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.StreamKey;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.BundleableUtil;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.exoplayer.image.BitmapFactoryImageDecoder;
import androidx.media3.exoplayer.image.ImageDecoderException;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.norsalix.art.PaintingApplication;
import com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo;
import com.smaato.sdk.core.errorreport.Report;
import com.smaato.sdk.core.remoteconfig.publisher.Param;
import com.smaato.sdk.core.ub.AdMarkup;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.fi.CheckedFunctionUtils;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Shared callback implementation; the behaviour of several methods is selected by {@link #type}.
 */
public final class MultiTypeHandler implements
        Predicate,
        Bundleable.Creator,
        DebugViewProvider,
        CacheKeyFactory,
        BitmapFactoryImageDecoder.BitmapDecoder,
        EventStore.Operation,
        VersionExtractors.Extractor,
        BundleableItem.Creator,
        ItemConsumer,
        ListenerEvents.Event,
        Continuation,
        AppLovinSdk.SdkInitializationListener,
        Function,
        com.smaato.sdk.core.util.fi.Predicate,
        CheckedFunction,
        Executable {

    /**
     * Branch selector for the three switch methods. In fromBundle, codes other than 1, 3 and 4 (0
     * and 2 included) build a CueGroup. In apply, codes other than 11, 12, 25 and 26 go to
     * CheckedFunctionUtils.c. In fromBundleAlternate, codes other than 14, 15, 16, 17 and 20 build
     * a Caption.
     */
    public final int type;

    public MultiTypeHandler(int type) {
        this.type = type;
    }

    @Override
    public final boolean test(Object input) {
        // The type code plays no part here; the input must be an AdMarkup, and the result comes
        // entirely from UbCommonInterface.c.
        return UbCommonInterface.c((AdMarkup) input);
    }

    /**
     * Decodes only the first length bytes of data, then reads EXIF metadata from the same byte
     * range and rotates the bitmap when that metadata asks for it. Both failure paths surface as
     * ImageDecoderException, so callers handle a single exception type.
     */
    @Override
    public final Bitmap a(int length, byte[] data) throws ImageDecoderException {
        int factoryFlag = BitmapFactoryImageDecoder.Factory.a;
        Bitmap bitmap =
                BitmapFactory.decodeByteArray(data, 0, length);
        // A null result means BitmapFactory could not decode the bytes. The message reports both
        // the array size and the requested length, which shows when length exceeds or falls short
        // of the real data.
        if (bitmap == null) {
            throw new ImageDecoderException(
                    "Could not decode image data with BitmapFactory. (data.length = "
                            + data.length
                            + ", input length = "
                            + length
                            + ")");
        }

        ExifInterface exifInterface;
        // A second stream over the same byte range feeds ExifInterface, because the decode above
        // does not expose the metadata. Try-with-resources closes the stream, and an IOException
        // is wrapped so it never escapes unchecked by callers.
        try (InputStream stream = new ByteArrayInputStream(data, 0, length)) {
            exifInterface = new ExifInterface(stream);
        } catch (IOException e) {
            throw new ImageDecoderException(e);
        }

        // A zero value leaves the decoded bitmap untouched. Any other value is applied in degrees
        // through Matrix.postRotate before the pixels are copied.
        int rotation = exifInterface.l();
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            // createBitmap with the full width and height plus the matrix returns a new rotated
            // bitmap. For example, a 400x300 image rotated by 90 comes back as 300x400. The false
            // argument turns off filtering during the transform.
            bitmap =
                    Bitmap.createBitmap(
                            bitmap, /* x= */ 0, /* y= */ 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }

        return bitmap;
    }

    @Override
    public final void accept(Object input) {
        ((ResourceTracker.Entry) input).resource.release();
    }

    /**
     * Returns the app's target SDK level as text, so a target of 33 gives "33". When no
     * ApplicationInfo is available, the result is the empty string rather than null.
     */
    @Override
    public final String targetSdkVersion(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (applicationInfo != null) {
            return String.valueOf(applicationInfo.targetSdkVersion);
        }
        return "";
    }

    @Override
    public final Object then(Task task) {
        // Static read kept for its class initialization side effect.
        Object value = RequestStatus.DEFAULT;
        // The task's result and status are never inspected, so every call yields the Integer 403.
        return 403;
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Only codes 1, 3 and 4 have their own branch. Every other code, including 0 and 2, falls
        // to the default branch, which rebuilds a CueGroup.
        switch (type) {
            default: {
                // A missing cue list becomes ReadOnlyList.EMPTY, so CueGroup never receives a null
                // list. A missing presentation time reads as 0 through Bundle.getLong.
                ArrayList<Bundle> cueArrayList = bundle.getParcelableArrayList(CueGroup.d);
                ReadOnlyList cues =
                        cueArrayList == null
                                ? ReadOnlyList.EMPTY
                                : BundleableUtil.a(Cue.K, cueArrayList);
                long presentationTimeUs = bundle.getLong(CueGroup.f);
                return new CueGroup(cues, presentationTimeUs);
            }
            case 1: {
                // Missing primitive keys read as 0 or false through Bundle's defaults. The three
                // array values are replaced with empty arrays below, so the constructor never
                // receives null.
                long timeUs = bundle.getLong(AdPlaybackState.AdGroup.k);
                int count = bundle.getInt(AdPlaybackState.AdGroup.l);
                int state = bundle.getInt(AdPlaybackState.AdGroup.r);
                ArrayList<Uri> uriArrayList =
                        bundle.getParcelableArrayList(AdPlaybackState.AdGroup.m);
                int[] states = bundle.getIntArray(AdPlaybackState.AdGroup.n);
                long[] durationsUs = bundle.getLongArray(AdPlaybackState.AdGroup.o);
                long contentResumeOffsetUs = bundle.getLong(AdPlaybackState.AdGroup.p);
                boolean isServerSideInserted = bundle.getBoolean(AdPlaybackState.AdGroup.q);
                return new AdPlaybackState.AdGroup(
                        timeUs,
                        count,
                        state,
                        states == null ? new int[0] : states,
                        uriArrayList == null ? new Uri[0] : uriArrayList.toArray(new Uri[0]),
                        durationsUs == null ? new long[0] : durationsUs,
                        contentResumeOffsetUs,
                        isServerSideInserted);
            }
            case 3: {
                // The URI is required: when the key is absent, requireNonNull throws
                // NullPointerException before any builder is made. The builder is given nothing
                // but the URI.
                Uri uri = bundle.getParcelable(MediaItem.AdsConfiguration.c);
                Objects.requireNonNull(uri);
                MediaItem.AdsConfiguration.Builder builder = new MediaItem.AdsConfiguration.Builder(uri);
                return new MediaItem.AdsConfiguration(builder);
            }
            case 4:
                // Each of the three ints defaults to 0 when its key is missing, so an empty bundle
                // yields StreamKey(0, 0, 0).
                return new StreamKey(
                        bundle.getInt(StreamKey.f, 0),
                        bundle.getInt(StreamKey.g, 0),
                        bundle.getInt(StreamKey.h, 0));
        }
    }

    @Override
    public final Object apply(Object input) {
        // Codes 11, 12, 25 and 26 have their own branch; all other codes, including 0, take the
        // CheckedFunctionUtils.c path.
        switch (type) {
            case 11: {
                SQLiteDatabase db = (SQLiteDatabase) input;
                DataEncoding encoding = EventStore.ENCODING;
                // The join keeps only transport contexts that have at least one row in events
                // pointing to them, and distinct drops repeats when a context has several events.
                // The cursor and a MultiPurposeAdapter of type 17 go to EventStore.withCursor,
                // whose result is returned.
                return EventStore.withCursor(db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new MultiPurposeAdapter(17));
            }
            case 12: {
                Throwable ex = (Throwable) input;
                DataEncoding encoding = EventStore.ENCODING;
                // This branch never returns a value. It always throws, with the incoming Throwable
                // kept as the cause, so the original failure stays visible in the stack trace.
                throw new WrappedRuntimeException("Timed out while trying to acquire the lock.", ex);
            }
            case 25: {
                GoogleAdvertisingClientInfo clientInfo = (GoogleAdvertisingClientInfo) input;
                // The boolean is boxed to Boolean to fit the Object return type.
                return clientInfo.isLimitAdTrackingEnabled();
            }
            case 26: {
                return Report.b((Param) input);
            }
            default: {
                return CheckedFunctionUtils.c(input);
            }
        }
    }

    @Override
    public final BundleableItem fromBundleAlternate(Bundle bundle) {
        // Codes 14, 15, 16, 17 and 20 have their own branch; all other codes, including 0, rebuild
        // a Caption in the default branch.
        switch (type) {
            case 14: {
                String key = LikeRating.FIELD_RATED;
                // Whether the stored rating type equals 0 is passed to
                // CoroutineLauncher.checkArgument. A missing type key reads as -1, so in that case
                // the value passed is false.
                CoroutineLauncher.checkArgument(
                        bundle.getInt(RatingValue.FIELD_RATING_TYPE, -1) == 0);
                boolean isStarred = bundle.getBoolean(LikeRating.FIELD_RATED, false);
                // The liked flag is read only when FIELD_RATED is true. Otherwise the no-argument
                // constructor is used, and any stored liked value is ignored.
                if (isStarred) {
                    return new LikeRating(bundle.getBoolean(LikeRating.FIELD_IS_LIKED, false));
                } else {
                    return new LikeRating();
                }
            }
            case 15: {
                // All three fields are optional. Absent keys leave the corresponding builder field
                // null.
                MediaEntry.RequestInfo.Builder builder = new MediaEntry.RequestInfo.Builder();
                builder.mediaUri = bundle.getParcelable(MediaEntry.RequestInfo.FIELD_MEDIA_URI);
                builder.searchQuery = bundle.getString(MediaEntry.RequestInfo.FIELD_SEARCH_QUERY);
                builder.extras = bundle.getBundle(MediaEntry.RequestInfo.FIELD_EXTRAS);
                return new MediaEntry.RequestInfo(builder);
            }
            case 16: {
                String key = PercentRating.FIELD_PERCENT;
                CoroutineLauncher.checkArgument(
                        bundle.getInt(RatingValue.FIELD_RATING_TYPE, -1) == 1);
                float rating = bundle.getFloat(PercentRating.FIELD_PERCENT, -1f);
                // -1f serves both as the default for a missing key and as the marker for no
                // rating, so either case builds an unset PercentRating. A stored 0.5f builds
                // PercentRating(0.5f).
                if (rating == -1f) {
                    return new PercentRating();
                } else {
                    return new PercentRating(rating);
                }
            }
            case 17: {
                int ratingType = bundle.getInt(RatingValue.FIELD_RATING_TYPE, -1);
                RatingValue rating;
                // The stored rating type picks which class's CREATOR decodes the same bundle: 0
                // for like, 1 for percent, 2 for stars and 3 for thumbs. A missing key (-1) or any
                // other value throws IllegalArgumentException, so a stored 7 gives a message of
                // "Unknown RatingType: " followed by 7.
                switch (ratingType) {
                    case 0:
                        rating = (RatingValue) LikeRating.CREATOR.fromBundleAlternate(bundle);
                        break;
                    case 1:
                        rating = (RatingValue) PercentRating.CREATOR.fromBundleAlternate(bundle);
                        break;
                    case 2:
                        rating = (RatingValue) StarsRating.CREATOR.fromBundleAlternate(bundle);
                        break;
                    case 3:
                        rating = (RatingValue) ThumbsRating.CREATOR.fromBundleAlternate(bundle);
                        break;
                    default:
                        throw new IllegalArgumentException(BufferPool.concat("Unknown RatingType: ", ratingType));
                }
                return rating;
            }
            case 20: {
                long timeUs = bundle.getLong(AdPlayback.Group.FIELD_TIME_US);
                int count = bundle.getInt(AdPlayback.Group.FIELD_COUNT);
                // This branch mirrors case 1 with AdPlayback.Group keys. The value stored under
                // FIELD_ORIGINAL_COUNT fills the third constructor argument, and null arrays are
                // again replaced with empty ones.
                int state = bundle.getInt(AdPlayback.Group.FIELD_ORIGINAL_COUNT);
                ArrayList<Uri> uriArrayList =
                        bundle.getParcelableArrayList(AdPlayback.Group.FIELD_URIS);
                int[] states = bundle.getIntArray(AdPlayback.Group.FIELD_STATES);
                long[] durationsUs = bundle.getLongArray(AdPlayback.Group.FIELD_DURATIONS_US);
                long contentResumeOffsetUs = bundle.getLong(AdPlayback.Group.FIELD_CONTENT_RESUME_OFFSET_US);
                boolean isServerSideInserted = bundle.getBoolean(AdPlayback.Group.FIELD_IS_SERVER_SIDE_INSERTED);
                return new AdPlayback.Group(
                        timeUs,
                        count,
                        state,
                        states == null ? new int[0] : states,
                        uriArrayList == null ? new Uri[0] : uriArrayList.toArray(new Uri[0]),
                        durationsUs == null ? new long[0] : durationsUs,
                        contentResumeOffsetUs,
                        isServerSideInserted);
            }
            default: {
                Caption empty = Caption.EMPTY;
                Caption.Builder builder = new Caption.Builder();
                CharSequence text = bundle.getCharSequence(Caption.FIELD_TEXT);
                // Each Caption field is set only when its key is present, so fields that were
                // never stored keep the builder's defaults.
                if (text != null) {
                    builder.text = text;
                }
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(Caption.FIELD_TEXT_ALIGNMENT);
                if (alignment != null) {
                    builder.textAlignment = alignment;
                }
                Layout.Alignment multiRowAlignment = (Layout.Alignment) bundle.getSerializable(Caption.FIELD_MULTI_ROW_ALIGNMENT);
                if (multiRowAlignment != null) {
                    builder.multiRowAlignment = multiRowAlignment;
                }
                Bitmap bitmap = bundle.getParcelable(Caption.FIELD_BITMAP);
                if (bitmap != null) {
                    builder.bitmap = bitmap;
                }
                // Line and line type are applied together, and only when both keys exist; a bundle
                // holding just one of them leaves both at their defaults. Text size below follows
                // the same rule.
                if (bundle.containsKey(Caption.FIELD_LINE) && bundle.containsKey(Caption.FIELD_LINE_TYPE)) {
                    builder.line = bundle.getFloat(Caption.FIELD_LINE);
                    builder.lineType = bundle.getInt(Caption.FIELD_LINE_TYPE);
                }
                if (bundle.containsKey(Caption.FIELD_LINE_ANCHOR)) {
                    builder.lineAnchor = bundle.getInt(Caption.FIELD_LINE_ANCHOR);
                }
                if (bundle.containsKey(Caption.FIELD_POSITION)) {
                    builder.position = bundle.getFloat(Caption.FIELD_POSITION);
                }
                if (bundle.containsKey(Caption.FIELD_POSITION_ANCHOR)) {
                    builder.positionAnchor = bundle.getInt(Caption.FIELD_POSITION_ANCHOR);
                }
                if (bundle.containsKey(Caption.FIELD_TEXT_SIZE) && bundle.containsKey(Caption.FIELD_TEXT_SIZE_TYPE)) {
                    builder.textSize = bundle.getFloat(Caption.FIELD_TEXT_SIZE);
                    builder.textSizeType = bundle.getInt(Caption.FIELD_TEXT_SIZE_TYPE);
                }
                if (bundle.containsKey(Caption.FIELD_SIZE)) {
                    builder.size = bundle.getFloat(Caption.FIELD_SIZE);
                }
                if (bundle.containsKey(Caption.FIELD_BITMAP_HEIGHT)) {
                    builder.bitmapHeight = bundle.getFloat(Caption.FIELD_BITMAP_HEIGHT);
                }
                if (bundle.containsKey(Caption.FIELD_WINDOW_COLOR)) {
                    // Stores the color and marks it as set; the check after this block can still
                    // clear that mark.
                    builder.windowColor = bundle.getInt(Caption.FIELD_WINDOW_COLOR);
                    builder.windowColorSet = true;
                }
                // This check must follow the color block. A missing or false set flag clears
                // windowColorSet even when a color value is present, so a bundle with a window
                // color but no set flag ends with windowColorSet false.
                boolean windowColorSet = bundle.getBoolean(Caption.FIELD_WINDOW_COLOR_SET, false);
                if (!windowColorSet) {
                    builder.windowColorSet = false;
                }
                if (bundle.containsKey(Caption.FIELD_VERTICAL_TYPE)) {
                    builder.verticalType = bundle.getInt(Caption.FIELD_VERTICAL_TYPE);
                }
                if (bundle.containsKey(Caption.FIELD_SHEAR_DEGREES)) {
                    builder.shearDegrees = bundle.getFloat(Caption.FIELD_SHEAR_DEGREES);
                }
                return builder.build();
            }
        }
    }

    @Override
    public final void execute(Object input) {
        ((AdProcessCallback) input).processShown();
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        PaintingApplication.Companion holder = PaintingApplication.Companion;
    }

    @Override
    public final void invoke(Object input) {
        // Every call reports the same error to the listener: a PlaybackFailure built from the
        // fixed codes 2 and 1003, with a PlayerTimeoutException(1) as its cause. The input must be
        // a PlaybackEvents.Listener.
        PlaybackEvents.Listener listener = (PlaybackEvents.Listener) input;
        int constant = PlayerImplementation.DEFAULT_FLAGS;
        PlayerTimeoutException cause = new PlayerTimeoutException(1);
        listener.onPlayerError(new PlaybackFailure(2, cause, 1003));
    }
}
