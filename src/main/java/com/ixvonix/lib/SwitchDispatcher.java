/*
 * One class implements many single-method callback interfaces, and the int kind fixed at
 * construction selects which target some of those methods call. apply, execute, fromBundle and get
 * switch on kind and fall to their default branch for any value they do not list. The remaining
 * methods behave the same for every kind, and the task-event and SDK-initialization callbacks do
 * nothing.
 */
package com.ixvonix.lib;

import android.os.Bundle;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.tasks.OnFailureListener;
import com.smaato.sdk.core.remoteconfig.publisher.Param;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.core.util.fi.FunctionUtils;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;
import com.smaato.sdk.video.vast.parser.StaticResourceParser;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdRequest$c;
import io.bidmachine.Executable;
import io.bidmachine.analytics.utils.Supplier;
import io.bidmachine.media3.common.AdPlaybackState;
import io.bidmachine.media3.common.Bundleable;
import io.bidmachine.media3.common.ColorInfo;
import io.bidmachine.media3.common.MediaItem;
import io.bidmachine.media3.common.PercentageRating;
import io.bidmachine.media3.common.Rating;
import io.bidmachine.media3.common.Timeline;
import io.bidmachine.media3.common.Tracks;
import io.bidmachine.media3.common.util.Consumer;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecInfo;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil;
import io.bidmachine.media3.exoplayer.source.TrackGroupArray;
import io.bidmachine.utils.lazy.LazyValue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class SwitchDispatcher implements TaskChain.Listener, OnFailureListener, PayloadTransformer, AppLovinSdk.SdkInitializationListener, Function, CheckedFunction, IInvocationCallbackInvoker, LazyValue, Executable, Supplier, Bundleable.Creator, Consumer, MediaCodecUtil.f {
    /**
     * Selector read by apply, execute, fromBundle and get; a value not listed in a switch takes
     * that switch's default branch.
     */
    public final int kind;

    public SwitchDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        // Kinds 2, 4, 5 and 6 have their own branches; any other kind, such as 0, casts the input
        // to String and passes it to StaticResourceParser.a.
        switch (kind){
            default:
                return StaticResourceParser.a((String) o);
            case 2:
                EncodablePayload predicate = (EncodablePayload) o;
                // getClass is called only as a null check, so a null payload throws
                // NullPointerException before encoding starts; the encoder gets the same check
                // below.
                predicate.getClass();
                final PayloadEncoder encoder = PayloadEncoders.encoder;
                PayloadEncoder objectEncoder = encoder;
                objectEncoder.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    // IOException is swallowed, so a failed encode returns whatever bytes were
                    // written before the failure, possibly none.
                    objectEncoder.encode(predicate, byteArrayOutputStream);
                } catch (IOException ignored) {
                }
                return byteArrayOutputStream.toByteArray();
            case 4:
                return ((Param) o).getName();
            case 5:
                return FunctionUtils.b(o);
            case 6:
                return RegistryXmlParser.b((String) o);
        }
    }

    @Override
    public final void invokeCallback(Invocation invocation) {
        // Behaves the same for every kind.
        SharedInstances.a(invocation);
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {

    }

    @Override
    public final void execute(Object o) {
        // Kind 10 reports a close; every other kind reports a click.
        switch (kind){
            default:
                ((AdProcessCallback) o).processClicked();
                return;
            case 10:
                ((AdProcessCallback) o).processClosed();
                return;
        }
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Kinds 13 to 20 each route to a specific type's bundle factory; any other kind goes to
        // TrackGroupArray.
        switch (kind){
            default:
                return TrackGroupArray.a(bundle);
            case 13:
                return AdPlaybackState.a(bundle);
            case 14:
                return ColorInfo.a(bundle);
            case 15:
                return MediaItem.a(bundle);
            case 16:
                return MediaItem.LocalConfiguration.a(bundle);
            case 17:
                return PercentageRating.b(bundle);
            case 18:
                return Rating.a(bundle);
            case 19:
                return Timeline.Period.a(bundle);
            case 20:
                return Tracks.a(bundle);
        }
    }

    @Override
    public final void accept(Object o) {
        ((DrmSessionEventListener.EventDispatcher) o).drmKeysRestored();
    }

    /**
     * Ignores kind and leaves the scoring entirely to MediaCodecUtil.
     */
    @Override
    public final int getScore(Object o) {
       return MediaCodecUtil.a((MediaCodecInfo) o);
    }

    @Override
    public final void onEvent(TaskEvent taskEvent) {

    }

    @Override
    public final Object get() {
        // Kind 9 defers to AdRequest$c; any other kind builds a new analytics object on every
        // call, so results are never shared.
        switch (kind) {
            default:
                return new io.bidmachine.analytics.service.imp.is.a();
            case 9:
                return AdRequest$c.a();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        // Every failure is reported with the same message, whatever the kind.
        AppLogger.instance.report("Error fetching settings.", e);
    }
}
