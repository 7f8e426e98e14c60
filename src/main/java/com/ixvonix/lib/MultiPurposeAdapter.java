/*
 * Packs many small callback roles into one class. The mode fixed at construction picks the branch
 * in each method that switches on it. apply turns a database Cursor into a Long, a list of event
 * contexts or one joined byte array. fromBundle and restoreFromBundle rebuild media objects from
 * Bundle keys. getConstructor loads an extractor class by name, and accept and invoke fire one
 * callback on a listener. The methods that never read mode act the same for every instance, and a
 * mode that no case names falls to that switch's default branch.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import androidx.arch.core.util.Function;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.core.util.Predicate;
import androidx.media3.common.Bundleable;
import androidx.media3.common.Format;
import androidx.media3.common.HeartRating;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Rating;
import androidx.media3.common.StarRating;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.BundleableUtil;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

public final class MultiPurposeAdapter implements VisualTransformation, Predicate, Bundleable.Creator, Consumer,
        HlsPlaylistTracker.Factory, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
        Id3Decoder.FramePredicate, Function, CursorEventStore.CursorFunction, BundleRestorable.Factory,
        ListenerRegistry.Event, ListenerRegistry.FinishedEvent, ItemConsumer,
        ExtractorsProvider.PluginLoader.ConstructorProvider, Id3TagDecoder.FrameFilter, CodecLookup.CodecScorer {
    /**
     * Set once in the constructor. Each switching method reads it to pick its branch, so one
     * instance has one role per method, e.g. new MultiPurposeAdapter(16) makes apply read a single
     * Long from a cursor.
     */
    public final int mode;

    public MultiPurposeAdapter(int i) {
        this.mode = i;
    }

    @Override
    public TransformedText a(AnnotatedString annotatedString) {
        // A null text throws here, before any TransformedText is built. Otherwise the text is
        // returned unchanged, paired with OffsetMapping.Companion.a.
        Intrinsics.checkNotNullParameter(annotatedString, "text");
        return new TransformedText(annotatedString, OffsetMapping.Companion.a);
    }

    @Override
    public Object apply(Object obj) {
        // Besides cases 14, 16 and 17, every mode lands on the default, which joins blobs.
        switch (this.mode) {
            case 14:
                return com.applovin.impl.sdk.ad.b.F((com.applovin.impl.tl) obj);
            case 16:
                Cursor cursor = (Cursor) obj;
                PayloadEncoding encoding = CursorEventStore.DEFAULT_ENCODING;
                // Reads only column 0 of the first row. An empty cursor gives 0L instead of null,
                // so the caller always gets a Long.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : 0L;
            case 17:
                Cursor cursor2 = (Cursor) obj;
                PayloadEncoding encoding2 = CursorEventStore.DEFAULT_ENCODING;
                ArrayList arrayList = new ArrayList();
                // Columns are read by index, so the query must return the name in column 1, the
                // priority code in column 2 and the Base64 extras in column 3.
                while (cursor2.moveToNext()) {
                    EventContext.Builder builder = EventContextFactory.newBuilder();
                    builder.setName(cursor2.getString(1));
                    builder.setPriority(PriorityCodes.fromCode(cursor2.getInt(2)));
                    String encodedExtras = cursor2.getString(3);
                    // A null column leaves extras null rather than an empty array. Flag 0 is
                    // Base64.DEFAULT, and malformed text makes decode throw
                    // IllegalArgumentException.
                    builder.extras = encodedExtras == null ? null : Base64.decode(encodedExtras, 0);
                    arrayList.add(builder.build());
                }
                return arrayList;
            default:
                // Joins the blobs of all rows into one array.
                Cursor cursor3 = (Cursor) obj;
                PayloadEncoding encoding3 = CursorEventStore.DEFAULT_ENCODING;
                ArrayList arrayList2 = new ArrayList();
                // The first pass collects the blobs and sums their lengths, so the result is
                // allocated once. A null blob throws NullPointerException at blob.length. A total
                // past Integer.MAX_VALUE wraps negative, and the allocation then throws.
                int totalLength = 0;
                while (cursor3.moveToNext()) {
                    byte[] blob = cursor3.getBlob(0);
                    arrayList2.add(blob);
                    totalLength += blob.length;
                }
                // An empty cursor yields a zero-length array.
                byte[] result = new byte[totalLength];
                int offset = 0;
                // Copies each chunk at the running offset, e.g. blobs of 3 and 5 bytes fill bytes
                // 0 to 2 and then 3 to 7 of an 8-byte array.
                for (int index = 0; index < arrayList2.size(); index++) {
                    byte[] chunk = (byte[]) arrayList2.get(index);
                    System.arraycopy(chunk, 0, result, offset, chunk.length);
                    offset += chunk.length;
                }
                return result;
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Only the rating-type checks of cases 3 and 7 set this, and each passes it to
        // Assertions.a before building.
        boolean valid = false;
        switch (this.mode) {
            case 3:
                // The check passes only when the stored type is 0. A missing key reads as -1 and
                // leaves valid false.
                if (bundle.getInt(Rating.b, -1) == 0) {
                    valid = true;
                }
                Assertions.a(valid);
                // The boolean under HeartRating.h is read only when the flag under HeartRating.g
                // is true. Otherwise the no-argument constructor runs.
                if (bundle.getBoolean(HeartRating.g, false)) {
                    return new HeartRating(bundle.getBoolean(HeartRating.h, false));
                }
                return new HeartRating();
            case 4:
                MediaItem.LiveConfiguration liveConfiguration = MediaItem.LiveConfiguration.h;
                // Each of the five values falls back to the matching field of LiveConfiguration.h
                // when its key is absent, so a sparse bundle keeps those defaults.
                return new MediaItem.LiveConfiguration(bundle.getLong(MediaItem.LiveConfiguration.i, liveConfiguration.b), bundle.getLong(MediaItem.LiveConfiguration.j, liveConfiguration.c), bundle.getLong(MediaItem.LiveConfiguration.k, liveConfiguration.d), bundle.getFloat(MediaItem.LiveConfiguration.l, liveConfiguration.f), bundle.getFloat(MediaItem.LiveConfiguration.m, liveConfiguration.g));
            case 5:
                MediaMetadata.Builder builder = new MediaMetadata.Builder();
                // getCharSequence returns null for an absent key, so missing text fields stay
                // unset on the builder.
                builder.a = bundle.getCharSequence(MediaMetadata.L);
                builder.b = bundle.getCharSequence(MediaMetadata.M);
                builder.c = bundle.getCharSequence(MediaMetadata.N);
                builder.d = bundle.getCharSequence(MediaMetadata.O);
                builder.e = bundle.getCharSequence(MediaMetadata.P);
                builder.f = bundle.getCharSequence(MediaMetadata.Q);
                builder.g = bundle.getCharSequence(MediaMetadata.R);
                byte[] byteArray = bundle.getByteArray(MediaMetadata.U);
                String key = MediaMetadata.n0;
                // Null, not 0, when the key is absent, so a missing type stays apart from a stored
                // 0.
                Integer byteArrayType = bundle.containsKey(key) ? Integer.valueOf(bundle.getInt(key)) : null;
                // The clone keeps the builder from sharing the array held in the Bundle.
                builder.j = byteArray == null ? null : (byte[]) byteArray.clone();
                builder.k = byteArrayType;
                builder.l = (Uri) bundle.getParcelable(MediaMetadata.V);
                builder.x = bundle.getCharSequence(MediaMetadata.g0);
                builder.y = bundle.getCharSequence(MediaMetadata.h0);
                builder.z = bundle.getCharSequence(MediaMetadata.i0);
                builder.C = bundle.getCharSequence(MediaMetadata.l0);
                builder.D = bundle.getCharSequence(MediaMetadata.m0);
                builder.E = bundle.getCharSequence(MediaMetadata.o0);
                builder.G = bundle.getBundle(MediaMetadata.r0);
                // The key variable is reused for each lookup. The containsKey guards leave absent
                // ints and Booleans null instead of reading them as 0 or false.
                key = MediaMetadata.S;
                if (bundle.containsKey(key)) {
                    Bundle ratingBundle = bundle.getBundle(key);
                    // A present key mapped to null is skipped, and the rating stays unset.
                    // Otherwise the nested Bundle is rebuilt through Rating.c.fromBundle.
                    if (ratingBundle != null) {
                        builder.h = (Rating) Rating.c.fromBundle(ratingBundle);
                    }
                }
                key = MediaMetadata.T;
                if (bundle.containsKey(key)) {
                    Bundle ratingBundle = bundle.getBundle(key);
                    if (ratingBundle != null) {
                        builder.i = (Rating) Rating.c.fromBundle(ratingBundle);
                    }
                }
                key = MediaMetadata.W;
                if (bundle.containsKey(key)) {
                    builder.m = Integer.valueOf(bundle.getInt(key));
                }
                key = MediaMetadata.X;
                if (bundle.containsKey(key)) {
                    builder.n = Integer.valueOf(bundle.getInt(key));
                }
                key = MediaMetadata.Y;
                if (bundle.containsKey(key)) {
                    builder.o = Integer.valueOf(bundle.getInt(key));
                }
                key = MediaMetadata.q0;
                if (bundle.containsKey(key)) {
                    builder.p = Boolean.valueOf(bundle.getBoolean(key));
                }
                key = MediaMetadata.Z;
                if (bundle.containsKey(key)) {
                    builder.q = bundle.getBoolean(key);
                }
                key = MediaMetadata.a0;
                if (bundle.containsKey(key)) {
                    builder.r = Integer.valueOf(bundle.getInt(key));
                }
                key = MediaMetadata.b0;
                if (bundle.containsKey(key)) {
                    builder.s = Integer.valueOf(bundle.getInt(key));
                }
                key = MediaMetadata.c0;
                if (bundle.containsKey(key)) {
                    builder.t = Integer.valueOf(bundle.getInt(key));
                }
                key = MediaMetadata.d0;
                if (bundle.containsKey(key)) {
                    builder.u = Integer.valueOf(bundle.getInt(key));
                }
                key = MediaMetadata.e0;
                if (bundle.containsKey(key)) {
                    builder.v = Integer.valueOf(bundle.getInt(key));
                }
                key = MediaMetadata.f0;
                if (bundle.containsKey(key)) {
                    builder.w = Integer.valueOf(bundle.getInt(key));
                }
                key = MediaMetadata.j0;
                if (bundle.containsKey(key)) {
                    builder.A = Integer.valueOf(bundle.getInt(key));
                }
                key = MediaMetadata.k0;
                if (bundle.containsKey(key)) {
                    builder.B = Integer.valueOf(bundle.getInt(key));
                }
                key = MediaMetadata.p0;
                if (bundle.containsKey(key)) {
                    builder.F = Integer.valueOf(bundle.getInt(key));
                }
                return new MediaMetadata(builder);
            case 7:
                // Same guard as case 3, but the expected stored type is 2.
                if (bundle.getInt(Rating.b, -1) == 2) {
                    valid = true;
                }
                Assertions.a(valid);
                // The int defaults to 5 and the float to -1.0f. A float of -1.0f, stored or
                // defaulted, picks the one-argument constructor, e.g. 5 with 3.5f builds
                // StarRating(5, 3.5f).
                int i = bundle.getInt(StarRating.g, 5);
                float f = bundle.getFloat(StarRating.h, -1.0f);
                if (f == -1.0f) {
                    return new StarRating(i);
                }
                return new StarRating(i, f);
            case 8:
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(TrackGroup.h);
                // An absent list becomes FixedList.EMPTY, so the TrackGroup gets a zero-length
                // Format array instead of failing on null.
                com.google.common.collect.d formats = parcelableArrayList == null ? FixedList.EMPTY : BundleableUtil.a(Format.s0, parcelableArrayList);
                return new TrackGroup(bundle.getString(TrackGroup.i, ""), (Format[]) formats.toArray(new Format[0]));
            default:
                // Covers every mode other than 3, 4, 5, 7 and 8. Absent ints read as 0 and the
                // absent float as 1.0f.
                return new VideoSize(bundle.getInt(VideoSize.h, 0), bundle.getInt(VideoSize.i, 0), bundle.getInt(VideoSize.j, 0), bundle.getFloat(VideoSize.k, 1.0f));
        }
    }

    @Override
    public int getScore(Object obj) {
        String str = ((CodecDescriptor) obj).name;
        int i = DeviceInfo.SDK_LEVEL;
        // Scores codecs by name: the two prefixes score 1. OMX.MTK.AUDIO.DECODER.RAW scores -1
        // only below SDK level 26, e.g. -1 at level 25 and 0 at level 26. Every other name scores
        // 0.
        if (str.startsWith("OMX.google") || str.startsWith("c2.android")) {
            return 1;
        }
        if (i >= 26 || !str.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
            return 0;
        }
        return -1;
    }

    @Override
    public Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        // Mode 12 loads the androidx.media3 class, and any other mode loads the
        // com.google.android.exoplayer2 one. A missing class throws ClassNotFoundException, a
        // class that is not of the expected type makes asSubclass throw ClassCastException, and
        // having no public no-argument constructor throws NoSuchMethodException.
        switch (this.mode) {
            case 12:
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
            default:
                return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(StreamExtractor.class).getConstructor(new Class[0]);
        }
    }

    @Override
    public BundleRestorable restoreFromBundle(Bundle bundle) {
        switch (this.mode) {
            case 22:
                MediaEntry.ClipSettings.Builder builder = new MediaEntry.ClipSettings.Builder();
                MediaEntry.ClipSettings defaults = MediaEntry.ClipSettings.UNSET;
                // An absent key falls back to the UNSET default. The result of the non-negative
                // test goes to CoroutineLauncher.checkArgument before the value is stored.
                long startPositionMs = bundle.getLong(MediaEntry.ClipSettings.KEY_START_POSITION, defaults.startPositionMs);
                CoroutineLauncher.checkArgument(startPositionMs >= 0);
                builder.startPositionMs = startPositionMs;
                long endPositionMs = bundle.getLong(MediaEntry.ClipSettings.KEY_END_POSITION, defaults.endPositionMs);
                boolean endValid = true;
                // The end must be non-negative or exactly Long.MIN_VALUE, e.g. -1 leaves endValid
                // false, while Long.MIN_VALUE keeps it true.
                if (!(endPositionMs == Long.MIN_VALUE || endPositionMs >= 0)) {
                    endValid = false;
                }
                CoroutineLauncher.checkArgument(endValid);
                builder.endPositionMs = endPositionMs;
                // Each absent flag falls back to the matching UNSET field.
                builder.relativeToLiveWindow = bundle.getBoolean(MediaEntry.ClipSettings.KEY_RELATIVE_TO_LIVE_WINDOW, defaults.relativeToLiveWindow);
                builder.relativeToDefaultPosition = bundle.getBoolean(MediaEntry.ClipSettings.KEY_RELATIVE_TO_DEFAULT_POSITION, defaults.relativeToDefaultPosition);
                builder.startsAtKeyFrame = bundle.getBoolean(MediaEntry.ClipSettings.KEY_STARTS_AT_KEY_FRAME, defaults.startsAtKeyFrame);
                return new MediaEntry.ClipProperties(builder);
            default:
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(TrackListing.KEY_GROUPS);
                // An absent list gives FixedList.EMPTY. Otherwise each entry is rebuilt through
                // TrackListing.Group.CREATOR.
                return new TrackListing(parcelableArrayList == null ? FixedList.EMPTY : BundleLists.fromBundleList(TrackListing.Group.CREATOR, parcelableArrayList));
        }
    }

    @Override
    public void accept(Object obj) {
        // Mode 10 expects a DrmSessionEventListener.EventDispatcher, and any other mode expects
        // the default branch's type. A wrong argument type throws ClassCastException.
        switch (this.mode) {
            case 10:
                ((DrmSessionEventListener.EventDispatcher) obj).c();
                return;
            default:
                ((com.google.android.exoplayer2.drm.e.a) obj).a();
                return;
        }
    }

    @Override
    public void onIterationFinished(Object obj, EventFlags flags) {
        AnalyticsObserver observer = (AnalyticsObserver) obj;
    }

    // Accepts COMM and MLLT frames; with major version 2 the fourth id byte is not checked.
    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        int mode = this.mode;
        // Both branches test the same expression, so the result does not depend on mode.
        switch (mode) {
            case 13:
                return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2));
            default:
                return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2));
        }
    }

    @Override
    public void invoke(Object obj) {
        // Mode 20 calls onSeekProcessed and every other mode calls onRenderedFirstFrame. A
        // non-listener argument throws ClassCastException.
        switch (this.mode) {
            case 20:
                ((Playback.Listener) obj).onSeekProcessed();
                return;
            default:
                ((Playback.Listener) obj).onRenderedFirstFrame();
                return;
        }
    }

    @Override
    public boolean test(Object obj) {
        Uri uri = (Uri) obj;
        return false;
    }
}
