/*
 * One class implements many single-method callback interfaces from the app and several ad and
 * media libraries, so one instance can be passed wherever any of them is expected. The int given
 * to the constructor picks the behaviour inside the methods that serve several cases: accept,
 * apply, execute, fromBundle, get and invoke. In those methods, a mode with no matching case takes
 * a default path rather than failing. The other methods ignore mode entirely, so its value matters
 * only where a switch reads it.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.UrlQuerySanitizer;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.maticoo.sdk.ad.utils.GpUtil;
import com.maticoo.sdk.ad.utils.webview.GPWebViewClient;
import com.norsalix.art.activity.DeveloperActivity;
import com.norsalix.art.activity.SplashActivity;
import com.smaato.sdk.core.dnsbasedresource.ExpirationBasedDnsResourceCache;
import com.smaato.sdk.core.util.TextUtils;
import com.smaato.sdk.core.util.UIUtils;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.core.util.fi.Predicate;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.tracking.VastBeaconTrackerCreator;
import com.smartcross.app.pushmsg.IdlePushMsgManager;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdRequest;
import io.bidmachine.Executable;
import io.bidmachine.analytics.utils.Consumer;
import io.bidmachine.media3.common.Bundleable;
import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.common.MediaItem;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.ThumbRating;
import io.bidmachine.media3.common.TrackSelectionOverride;
import io.bidmachine.media3.common.text.Cue;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.media3.exoplayer.source.SampleQueue;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.Map;

public final class CompositeCallback implements BundleState.Factory, DeviceInfoComponent.Provider, Continuation, SuccessContinuation, GPWebViewClient.FinishListener, IdlePushMsgManager.OnGetItemListener, ResultCallback, Predicate, Function, CheckedFunction, INativeTokenGeneratorListener, LazyValue, Executable, Consumer, io.bidmachine.Function, Bundleable.Creator, ListenerSet.Event, io.bidmachine.media3.common.util.Consumer {
    // Selects which callback behaviour this instance provides
    public final int mode;

    public CompositeCallback(int id) {
        this.mode = id;
    }

    @Override // com.ixvonix.lib.DeviceInfoComponent.Provider
    public final String getDeviceType(Context obj) {
        int i = Build.VERSION.SDK_INT;
        // The checks run in order: television, watch, automotive, then embedded, so a device
        // reporting several features gets the first match. Embedded is only tested from API 26 up.
        // A device with none of these features yields an empty string.
        return obj.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : obj.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : obj.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : (i < 26 || !obj.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded";
    }

    @Override // com.ixvonix.lib.ResultCallback
    public final void call(Object obj) {
        EnqueueResult result = (EnqueueResult) obj;
        TaskQueue queue = TaskQueue.INSTANCE;
        Intrinsics.checkNotNullParameter(result, "it");
        String str = TaskQueue.TAG;
        StringBuilder builder = LogText.newBuilder("enqueue error ");
        Throwable th = result.error;
        // When result.error is null, null is passed to appendAndLog as the message.
        FileUtils.appendAndLog(builder, th != null ? th.getMessage() : null, str);
    }

    @Override // com.ixvonix.lib.BundleState.Factory
    public final BundleState createFromBundle(Bundle extras) {
        // Missing keys fall back to 0 for width, height and rotation, and to 1.0 for the ratio.
        return new MediaSizeInfo(extras.getInt(MediaSizeInfo.KEY_WIDTH, 0), extras.getInt(MediaSizeInfo.KEY_HEIGHT, 0), extras.getInt(MediaSizeInfo.KEY_ROTATION, 0), extras.getFloat(MediaSizeInfo.KEY_RATIO, 1.0f));
    }

    @Override // com.smartcross.app.pushmsg.IdlePushMsgManager.OnGetItemListener
    public final IdlePushMsgManager.ItemData onGetItem(int i) {
        boolean z = DeveloperActivity.debugMode;
        // The returned item does not depend on the index i: it always targets SplashActivity with
        // the same extra key and value.
        IdlePushMsgManager.ItemData data = new IdlePushMsgManager.ItemData("Local push test\ufe0f", "", "", "");
        data.activityToLaunch = SplashActivity.class.getName();
        data.activityIntentExtraKey = "EXTRA_LOCAL_PUSH_INFO";
        data.activityIntentExtraValue = "5 PushTypeAllUserTest";
        return data;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        Object state;
        state = ConfigFetchState.current;
        // Returns -1 as the continuation result whatever the task's outcome.
        return -1;
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.b fetched = (com.google.firebase.remoteconfig.internal.b) obj;
        // Completes with a null result once the previous step has succeeded.
        return Tasks.forResult(null);
    }

    @Override // io.bidmachine.analytics.utils.Consumer
    public final void accept(Object obj) {
        // Modes 17 and 28 return early. Every other mode reaches the SampleQueue call after the
        // switch, so in those modes the argument must be a SampleQueue.c.
        switch (mode) {
            case 17:
                io.bidmachine.analytics.service.imp.is.a.f((io.bidmachine.analytics.service.imp.is.a.b) obj);
                return;
            case 28:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
                return;
        }
        SampleQueue.a((SampleQueue.c) obj);
    }

    @Override
    public final Object apply(Object obj) {
        switch (mode) {
            case 8:
                return TextUtils.a((UrlQuerySanitizer.ParameterValuePair) obj);
            case 9:
                return UIUtils.b((DisplayMetrics) obj);
            case 10:
                // Mode 10 turns "42" into 42 and throws NumberFormatException for text such as
                // "12a".
                return Integer.parseInt((String) obj);
            case 11:
                return VastBeaconTrackerCreator.a((VastBeacon) obj);
        }
        // Modes outside 8 to 11 return the argument's string form.
        return obj.toString();
    }

    @Override // io.bidmachine.Executable
    public final void execute(Object obj) {
        switch (mode) {
            case 15:
                ((AdProcessCallback) obj).processFinished();
                return;
            default:
                ((AdProcessCallback) obj).processFillAd();
                return;
        }
    }

    @Override // com.maticoo.sdk.ad.utils.webview.GPWebViewClient.FinishListener
    public final void finish(boolean z) {
        GpUtil.c(z);
    }

    @Override // io.bidmachine.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        switch (mode) {
            case 19:
                return Format.a(bundle);
            case 20:
                return MediaItem.DrmConfiguration.a(bundle);
            case 21:
                return MediaItem.SubtitleConfiguration.a(bundle);
            case 22:
                return Player.Commands.a(bundle);
            case 24:
                return ThumbRating.b(bundle);
            case 25:
                return TrackSelectionOverride.a(bundle);
            default:
                // Any mode not listed above decodes a Cue.
                return Cue.a(bundle);
        }
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 13:
                return AdRequest.d();
            default:
                // Only mode 13 takes AdRequest.d; every other mode gets AdRequest.e.
                return AdRequest.e();
        }
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (mode) {
            default:
                ((Player.Listener) obj).onRenderedFirstFrame();
                return;
        }
    }

    @Override // com.unity3d.services.ads.token.INativeTokenGeneratorListener
    public final void onReady(String str) {
        // The token is stored in memory as soon as the generator reports it.
        InMemoryTokenStorage.a(str);
    }

    @Override // com.smaato.sdk.core.util.fi.Predicate
    public final boolean test(Object obj) {
        return ExpirationBasedDnsResourceCache.c((Map) obj);
    }
}
