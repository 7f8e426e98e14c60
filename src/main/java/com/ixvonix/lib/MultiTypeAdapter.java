/*
 * Answers many unrelated callback and factory interfaces from one class, where the int kind fixed
 * at construction chooses the branch in createFromBundle, apply and fromBundle. Those three
 * methods rebuild media or metadata objects from a Bundle, or transform a cursor, ad object or
 * crash report. The other methods ignore kind and act the same for every instance. kind is the
 * only state and never changes, so one instance can be shared and passed wherever any of these
 * interfaces is expected.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.graphics.ColorFilter;
import android.net.Uri;
import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.core.util.Predicate;
import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.Bundleable;
import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.BundleableUtil;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.source.chunk.ChunkExtractor;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.norsalix.art.view.PaintingTaskView;

import java.nio.charset.Charset;
import java.util.ArrayList;

public final class MultiTypeAdapter implements Predicate, Bundleable.Creator, ListenerSet.Event, ListenerSet.IterationFinishedEvent,
        ChunkExtractor.Factory, Function, LocalEventStore.Function, LegacyBundleable.Creator, VersionExtractor,
        com.google.android.exoplayer2.drm.f.b, Id3TagDecoder.FramePredicate, MediaLoader.ReleaseCallback, LazyValue,
        SuccessContinuation, Releasable {

    /**
     * Any value the switches do not list falls through to the default branch of that method, so
     * the same kind can give different results in each switch.
     */
    public final int kind;

    /**
     * The constructor accepts any int without checking it.
     */
    public MultiTypeAdapter(int numOfKind) {
        this.kind = numOfKind;
    }

    @Override
    public void release() {

    }

    /**
     * Rebuilds a LegacyBundleable from a bundle: kind 17 gives ItemMetadata, 19 StarRatingInfo, 20
     * PlaybackTimeline.Period, 24 MediaTrackGroup, and any other kind VideoColorInfo.
     */
    @Override
    public LegacyBundleable createFromBundle(Bundle bundle) {
        switch (kind) {
            case 17:
                ItemMetadata.Builder builder = new ItemMetadata.Builder();
                // Char sequence fields are copied as they are, so a missing key leaves the builder
                // field null.
                builder.title = bundle.getCharSequence(ItemMetadata.FIELD_TITLE);
                builder.artist = bundle.getCharSequence(ItemMetadata.FIELD_ARTIST);
                builder.albumTitle = bundle.getCharSequence(ItemMetadata.FIELD_ALBUM_TITLE);
                builder.albumArtist = bundle.getCharSequence(ItemMetadata.FIELD_ALBUM_ARTIST);
                builder.displayTitle = bundle.getCharSequence(ItemMetadata.FIELD_DISPLAY_TITLE);
                builder.subtitle = bundle.getCharSequence(ItemMetadata.FIELD_SUBTITLE);
                builder.description = bundle.getCharSequence(ItemMetadata.FIELD_DESCRIPTION);
                byte[] byteArray = bundle.getByteArray(ItemMetadata.FIELD_ARTWORK_DATA);
                String artworkTypeKey = ItemMetadata.FIELD_ARTWORK_DATA_TYPE;
                // The artwork type stays null when its key is missing instead of reading as 0.
                Integer artworkDataType = bundle.containsKey(artworkTypeKey) ? Integer.valueOf(bundle.getInt(artworkTypeKey)) : null;
                // The array is cloned so the builder does not share the bundle's byte array.
                builder.artworkData = byteArray == null ? null : (byte[]) byteArray.clone();
                builder.artworkDataType = artworkDataType;
                builder.artworkUri = (Uri) bundle.getParcelable(ItemMetadata.FIELD_ARTWORK_URI);
                builder.writer = bundle.getCharSequence(ItemMetadata.FIELD_WRITER);
                builder.composer = bundle.getCharSequence(ItemMetadata.FIELD_COMPOSER);
                builder.conductor = bundle.getCharSequence(ItemMetadata.FIELD_CONDUCTOR);
                builder.genre = bundle.getCharSequence(ItemMetadata.FIELD_GENRE);
                builder.compilation = bundle.getCharSequence(ItemMetadata.FIELD_COMPILATION);
                builder.station = bundle.getCharSequence(ItemMetadata.FIELD_STATION);
                builder.extras = bundle.getBundle(ItemMetadata.FIELD_EXTRAS);
                String userRatingKey = ItemMetadata.FIELD_USER_RATING;
                // A rating is decoded only when the key exists and holds a non-null nested bundle;
                // otherwise the builder keeps its own value.
                if (bundle.containsKey(userRatingKey)) {
                    Bundle userRatingBundle = bundle.getBundle(userRatingKey);
                    if (userRatingBundle != null) {
                        builder.userRating = (RatingInfo) RatingInfo.CREATOR.createFromBundle(userRatingBundle);
                    }
                }
                String overallRatingKey = ItemMetadata.FIELD_OVERALL_RATING;
                if (bundle.containsKey(overallRatingKey)) {
                    Bundle overallRatingBundle = bundle.getBundle(overallRatingKey);
                    if (overallRatingBundle != null) {
                        builder.overallRating = (RatingInfo) RatingInfo.CREATOR.createFromBundle(overallRatingBundle);
                    }
                }
                // Each int and boolean field is copied only when its key is present, because
                // Bundle.getInt and getBoolean would give 0 or false for a missing key and
                // overwrite the builder default.
                String trackNumberKey = ItemMetadata.FIELD_TRACK_NUMBER;
                if (bundle.containsKey(trackNumberKey)) {
                    builder.trackNumber = bundle.getInt(trackNumberKey);
                }
                String totalTrackCountKey = ItemMetadata.FIELD_TOTAL_TRACK_COUNT;
                if (bundle.containsKey(totalTrackCountKey)) {
                    builder.totalTrackCount = bundle.getInt(totalTrackCountKey);
                }
                String folderTypeKey = ItemMetadata.FIELD_FOLDER_TYPE;
                if (bundle.containsKey(folderTypeKey)) {
                    builder.folderType = bundle.getInt(folderTypeKey);
                }
                String isBrowsableKey = ItemMetadata.FIELD_IS_BROWSABLE;
                if (bundle.containsKey(isBrowsableKey)) {
                    builder.isBrowsable = bundle.getBoolean(isBrowsableKey);
                }
                String isPlayableKey = ItemMetadata.FIELD_IS_PLAYABLE;
                if (bundle.containsKey(isPlayableKey)) {
                    builder.isPlayable = bundle.getBoolean(isPlayableKey);
                }
                String recordingYearKey = ItemMetadata.FIELD_RECORDING_YEAR;
                if (bundle.containsKey(recordingYearKey)) {
                    builder.recordingYear = bundle.getInt(recordingYearKey);
                }
                String recordingMonthKey = ItemMetadata.FIELD_RECORDING_MONTH;
                if (bundle.containsKey(recordingMonthKey)) {
                    builder.recordingMonth = bundle.getInt(recordingMonthKey);
                }
                String recordingDayKey = ItemMetadata.FIELD_RECORDING_DAY;
                if (bundle.containsKey(recordingDayKey)) {
                    builder.recordingDay = bundle.getInt(recordingDayKey);
                }
                String releaseYearKey = ItemMetadata.FIELD_RELEASE_YEAR;
                if (bundle.containsKey(releaseYearKey)) {
                    builder.releaseYear = bundle.getInt(releaseYearKey);
                }
                String releaseMonthKey = ItemMetadata.FIELD_RELEASE_MONTH;
                if (bundle.containsKey(releaseMonthKey)) {
                    builder.releaseMonth = bundle.getInt(releaseMonthKey);
                }
                String releaseDayKey = ItemMetadata.FIELD_RELEASE_DAY;
                if (bundle.containsKey(releaseDayKey)) {
                    builder.releaseDay = bundle.getInt(releaseDayKey);
                }
                String discNumberKey = ItemMetadata.FIELD_DISC_NUMBER;
                if (bundle.containsKey(discNumberKey)) {
                    builder.discNumber = bundle.getInt(discNumberKey);
                }
                String totalDiscCountKey = ItemMetadata.FIELD_TOTAL_DISC_COUNT;
                if (bundle.containsKey(totalDiscCountKey)) {
                    builder.totalDiscCount = bundle.getInt(totalDiscCountKey);
                }
                String mediaTypeKey = ItemMetadata.FIELD_MEDIA_TYPE;
                if (bundle.containsKey(mediaTypeKey)) {
                    builder.mediaType = bundle.getInt(mediaTypeKey);
                }
                return new ItemMetadata(builder);

            case 19:
                String maxStarsKey = StarRatingInfo.FIELD_MAX_STARS;
                // The stored rating type must equal 2 to pass the ArgumentChecks check; a missing
                // type reads as -1.
                ArgumentChecks.checkArgument(bundle.getInt(RatingInfo.FIELD_RATING_TYPE, -1) == 2);
                int maxStars = bundle.getInt(StarRatingInfo.FIELD_MAX_STARS, 5);
                float starRating = bundle.getFloat(StarRatingInfo.FIELD_STAR_RATING, -1.0f);
                // -1.0f marks an unset rating, so a bundle with max stars 10 and no rating gives
                // new StarRatingInfo(10); without a max stars key the count is 5.
                return starRating == -1.0f ? new StarRatingInfo(maxStars) : new StarRatingInfo(maxStars, starRating);

            case 20:
                // Missing keys give window index 0, duration -9223372036854775807 (Long.MIN_VALUE
                // + 1), position 0 and placeholder false.
                int intExtra = bundle.getInt(PlaybackTimeline.Period.FIELD_WINDOW_INDEX, 0);
                long longExtra = bundle.getLong(PlaybackTimeline.Period.FIELD_DURATION_US, -9223372036854775807L);
                long longExtra2 = bundle.getLong(PlaybackTimeline.Period.FIELD_POSITION_IN_WINDOW_US, 0L);
                boolean booleanExtra = bundle.getBoolean(PlaybackTimeline.Period.FIELD_PLACEHOLDER, false);
                Bundle adsBundle = bundle.getBundle(PlaybackTimeline.Period.FIELD_AD_PLAYBACK_STATE);
                // A missing ad bundle gives AdsState.NONE; otherwise the nested bundle is decoded
                // through AdsState.CREATOR.
                AdsState adsState = adsBundle == null ? AdsState.NONE : (AdsState) AdsState.CREATOR.createFromBundle(adsBundle);
                PlaybackTimeline.Period timelinePeriod = new PlaybackTimeline.Period();
                // The two leading object arguments are set to null because the bundle does not
                // carry them.
                timelinePeriod.set(null, null, intExtra, longExtra, longExtra2, adsState, booleanExtra);
                return timelinePeriod;

            case 24:
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(MediaTrackGroup.FIELD_FORMATS);
                com.google.common.collect.d formats;
                // A missing format list gives an empty track group, and a missing id gives "".
                if (parcelableArrayList == null) {
                    com.google.common.collect.e.b emptyIterator = com.google.common.collect.e.c;
                    formats = RegularList.EMPTY;
                } else {
                    formats = BundleListHelper.fromBundleList(TrackFormat.CREATOR, parcelableArrayList);
                }
                return new MediaTrackGroup(bundle.getString(MediaTrackGroup.FIELD_ID, ""), (TrackFormat[]) formats.toArray(new TrackFormat[0]));

            default:
                // Each missing color key reads as -1, and the HDR info stays null when its key is
                // absent.
                return new VideoColorInfo(bundle.getInt(VideoColorInfo.FIELD_COLOR_SPACE, -1), bundle.getInt(VideoColorInfo.FIELD_COLOR_RANGE, -1), bundle.getInt(VideoColorInfo.FIELD_COLOR_TRANSFER, -1), bundle.getByteArray(VideoColorInfo.FIELD_HDR_STATIC_INFO));
        }
    }

    @Override
    public String getMinSdkVersion(Context context) {
        // Returns minSdkVersion as a decimal string, for example 21 gives "21", and "" when there
        // is no application info.
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    @Override
    public void a(Object listener, FlagSet flags) {
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
    }

    @Override
    public void accept(Object listener) {
        ((com.google.android.exoplayer2.drm.e.a) listener).c();
    }

    @Override
    public Object getValue() {
        // The cast means the shared delegate must hold a ColorFilter, or ClassCastException is
        // thrown.
        return (ColorFilter) PaintingTaskView.COLOR_FILTER_DELEGATE.getValue();
    }

    /**
     * kind 13, 14 and 15 pass an ad object to the P, M and O methods of the same class, 16 reads a
     * cursor, and any other kind turns a CrashlyticsReport into bytes.
     */
    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 13:
                return com.applovin.impl.sdk.ad.b.P((com.applovin.impl.tl) obj);
            case 14:
                return com.applovin.impl.sdk.ad.b.M((com.applovin.impl.tl) obj);
            case 15:
                return com.applovin.impl.sdk.ad.b.O((com.applovin.impl.tl) obj);
            case 16:
                Cursor cursor = (Cursor) obj;
                PayloadEncoding encoding = LocalEventStore.DEFAULT_ENCODING;
                // Moves the cursor one row and returns that row's first column as a Long, or null
                // when there is no row.
                return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
            default:
                CrashlyticsReport report = (CrashlyticsReport) obj;
                // The report goes to JSON through CrashReportSender.TRANSFORM and then to UTF-8
                // bytes.
                return CrashReportSender.TRANSFORM.reportToJson(report).getBytes(Charset.forName("UTF-8"));
        }
    }

    @Override
    public boolean evaluate(int version, int id0, int id1, int id2, int id3) {
        // Gives false for every combination of its five arguments.
        return false;
    }

    @Override
    public boolean test(Object obj) {
        // The cast throws ClassCastException for a non-String, and every String gives false.
        String value = (String) obj;
        return false;
    }

    @Override
    public void invoke(Object listener) {
        ((Player.Listener) listener).onRenderedFirstFrame();
    }

    /**
     * Rebuilds a Bundleable from a bundle: kind 3 gives clipping properties, 4 request metadata, 7
     * a Timeline.Period, and any other kind a TrackGroupArray.
     */
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (kind) {
            case 3:
                MediaItem.ClippingConfiguration.Builder clippingBuilder = new MediaItem.ClippingConfiguration.Builder();
                MediaItem.ClippingConfiguration clippingConfiguration = MediaItem.ClippingConfiguration.h;
                // Missing keys take their values from the default ClippingConfiguration.h, and the
                // start must be zero or more.
                long start = bundle.getLong(MediaItem.ClippingConfiguration.i, clippingConfiguration.b);
                Assertions.a(start >= 0);
                clippingBuilder.a = start;
                long end = bundle.getLong(MediaItem.ClippingConfiguration.j, clippingConfiguration.c);
                // The end must be Long.MIN_VALUE or zero or more.
                Assertions.a(end == Long.MIN_VALUE || end >= 0);
                clippingBuilder.b = end;
                clippingBuilder.c = bundle.getBoolean(MediaItem.ClippingConfiguration.k, clippingConfiguration.d);
                clippingBuilder.d = bundle.getBoolean(MediaItem.ClippingConfiguration.l, clippingConfiguration.f);
                clippingBuilder.e = bundle.getBoolean(MediaItem.ClippingConfiguration.m, clippingConfiguration.g);
                return new MediaItem.ClippingProperties(clippingBuilder);
            case 4:
                MediaItem.RequestMetadata.Builder requestBuilder = new MediaItem.RequestMetadata.Builder();
                // Each field stays null when its key is missing.
                requestBuilder.a = (Uri) bundle.getParcelable(MediaItem.RequestMetadata.g);
                requestBuilder.b = bundle.getString(MediaItem.RequestMetadata.h);
                requestBuilder.c = bundle.getBundle(MediaItem.RequestMetadata.i);
                return new MediaItem.RequestMetadata(requestBuilder);
            case 7:
                // Uses the same defaults as the kind 20 period, with AdPlaybackState.i when there
                // is no ad state bundle.
                int intExtra = bundle.getInt(Timeline.Period.j, 0);
                long longExtra = bundle.getLong(Timeline.Period.k, -9223372036854775807L);
                long longExtra2 = bundle.getLong(Timeline.Period.l, 0L);
                boolean booleanExtra = bundle.getBoolean(Timeline.Period.m, false);
                Bundle adStateBundle = bundle.getBundle(Timeline.Period.n);
                Timeline.Period period = new Timeline.Period();
                period.i(null, null, intExtra, longExtra, longExtra2, adStateBundle == null ? AdPlaybackState.i : (AdPlaybackState) AdPlaybackState.o.fromBundle(adStateBundle), booleanExtra);
                return period;
            default:
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(TrackGroupArray.g);
                // A missing list gives an empty TrackGroupArray; otherwise the list is converted
                // with BundleableUtil.a and TrackGroup.j.
                return parcelableArrayList == null ? new TrackGroupArray() : new TrackGroupArray((TrackGroup[]) BundleableUtil.a(TrackGroup.j, parcelableArrayList).toArray(new TrackGroup[0]));
        }
    }

    @Override
    public Task then(Object result) {
        // The response is only cast, and the returned task is already complete with a null result.
        com.google.firebase.remoteconfig.internal.c.a response = (com.google.firebase.remoteconfig.internal.c.a) result;
        return Tasks.forResult(null);
    }
}
