/*
 * Groups small static helpers for integer arithmetic, string building, merging protobuf Structs,
 * event and error reporting, and copying ad ids onto a reporting event. The class is also a
 * MediaCodecSelector whose decoder lookup forwards to MediaCodecUtil. The helpers share no state,
 * and each one works only on its arguments.
 */
package com.ixvonix.lib;

import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import com.explorestack.protobuf.Struct;
import com.maticoo.sdk.utils.event.Event;
import com.maticoo.sdk.utils.event.EventReportManager;

import java.io.File;
import java.util.List;

import net.pubnative.lite.sdk.analytics.ReportingEvent;
import net.pubnative.lite.sdk.models.Ad;

import org.json.JSONObject;

public final class MiscUtils implements MediaCodecSelector {
    /**
     * Adds the first three values and divides by i4 with integer division, which truncates toward
     * zero, e.g. (4+5+6)/4 = 3. An i4 of zero throws ArithmeticException.
     */
    public static int average(int i, int i2, int i3, int i4) {
        return (i + i2 + i3) / i4;
    }

    public static int sumLengths(String str, int i, int i2) {
        return str.length() + i + i2;
    }

    public static Struct mergeStructs(Struct struct, Struct struct2) {
        // The builder starts from struct, and mergeFrom then lays struct2 over it, so where both
        // have the same key, struct2's value wins. buildPartial skips the initialization check.
        Struct.Builder newBuilder = Struct.newBuilder(struct);
        return newBuilder.mergeFrom(struct2).buildPartial();
    }

    public static String appendFilePath(File file, StringBuilder sb, String str) {
        // Appends to the caller's builder, so sb is changed and anything already in it stays at
        // the front of the returned string.
        sb.append(file.getPath());
        sb.append(str);
        return sb.toString();
    }

    public static String concat3(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    public static String concat4(String str, String str2, String str3, String str4) {
        return str + str2 + str3 + str4;
    }

    public static StringBuilder buildString(String str, int i, String str2) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(i);
        sb.append(str2);
        return sb;
    }

    public static StringBuilder buildStringFromParts(String str, String str2, String str3) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb;
    }

    public static void reportEvent(int i, JSONObject jSONObject, EventReportManager eventReportManager) {
        eventReportManager.reportEvent(new Event(i, jSONObject));
    }

    public static void reportThrowable(String str, ErrorReporting.Callback callback) {
        // The Throwable records its stack trace here, so the callback sees this method as where it
        // came from.
        callback.onError(new Throwable(str));
    }

    public static void logMessage(String str, String str2, String str3) {
        // The argument order is swapped: str3 goes first to Logger2.write, and str joined with
        // str2 goes second.
        Logger2.write(str3, str + str2);
    }

    public static void applyAdIds(Ad ad, ReportingEvent reportingEvent) {
        reportingEvent.setImpId(ad.getSessionId());
        reportingEvent.setCampaignId(ad.getCampaignId());
        reportingEvent.setConfigId(ad.getConfigId());
    }

    public static int scaleAndOffset(int i, int i2, int i3, int i4) {
        // Divides before it multiplies, so the remainder is lost, e.g. (7/2)*3+1 = 10. An i2 of
        // zero throws ArithmeticException.
        return ((i / i2) * i3) + i4;
    }

    public static int sumOfFour(int i, int i2, int i3, int i4) {
        return i + i2 + i3 + i4;
    }

    public static int parseMappingMethod(String str) {
        // The match is case-sensitive: MANUAL gives 1 and INFERENCE gives 2. Null throws
        // NullPointerException, and any other name throws IllegalArgumentException.
        if (str == null) {
            throw new NullPointerException("Name is null");
        } else if (str.equals("MANUAL")) {
            return 1;
        } else {
            if (str.equals("INFERENCE")) {
                return 2;
            }
            throw new IllegalArgumentException("No enum constant com.facebook.appevents.codeless.internal.EventBinding.MappingMethod.".concat(str));
        }
    }

    @Override
    public List getDecoderInfos(String str, boolean z, boolean z2) throws MediaCodecUtil.DecoderQueryException {
        // Passes all three arguments unchanged to MediaCodecUtil.e and returns its list.
        return MediaCodecUtil.e(str, z, z2);
    }
}
