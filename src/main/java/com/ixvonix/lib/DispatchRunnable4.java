/*
 * Packs four untyped arguments and an integer selector into one Runnable, so that a chosen static
 * or instance call can be handed over and run later. The constructor only stores the values. On
 * each run, run switches on kind, casts each field to the type that branch expects and forwards
 * them in position order. A caller must therefore pair a kind with arguments of matching types, or
 * run throws ClassCastException. Kinds 0 through 13 have their own branches, and any other value
 * falls to the default branch.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.B4;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.maticoo.sdk.ad.utils.GpUtil;
import com.maticoo.sdk.ad.utils.webview.GPWebViewClient;
import com.maticoo.sdk.bean.AdBean;
import com.my.tracker.personalize.PersonalizeApiClient;
import com.my.tracker.personalize.PersonalizeRequest;
import com.my.tracker.personalize.PersonalizeResponse;

import io.bidmachine.media3.exoplayer.MediaSourceList;
import io.bidmachine.media3.exoplayer.source.MediaSource;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class DispatchRunnable4 implements Runnable
{
    // Selects which of the bundled four-argument tasks this instance runs.
    public final int kind;
    /**
     * first through fourth hold the selected branch's arguments in positional order. Their real
     * types depend on kind, and nothing checks them until run casts them.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public final void run() {
        // The cases are listed from 13 down to 0 with default first, but only the value of kind
        // decides which branch runs. For example, a kind of 14 or -1 takes the default branch.
        switch (kind) {
            default: {
                // Default branch: passes all four fields unchanged to the static EventDispatcher.d
                // of the bidmachine media3 package, with the dispatcher itself as the first
                // argument.
                io.bidmachine.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher.d((io.bidmachine.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher)first, (io.bidmachine.media3.exoplayer.source.MediaSourceEventListener)second, (MediaSource.MediaPeriodId)third, (io.bidmachine.media3.exoplayer.source.MediaLoadData)fourth);
                break;
            }
            case 13: {
                // Kind 13: the Pair in second is passed through as-is, together with the
                // bidmachine LoadEventInfo and MediaLoadData.
                MediaSourceList.a.i((MediaSourceList.a)first, (Pair)second, (io.bidmachine.media3.exoplayer.source.LoadEventInfo)third, (io.bidmachine.media3.exoplayer.source.MediaLoadData)fourth);
                break;
            }
            case 12: {
                // Kind 12: gives the client, its completion listener, the request and the response
                // to the static PersonalizeApiClient.c.
                PersonalizeApiClient.c((PersonalizeApiClient)first, (PersonalizeApiClient.OnCompleteListener)second, (PersonalizeRequest)third, (PersonalizeResponse)fourth);
                break;
            }
            case 11: {
                // Kind 11: passes a list, a string, a t.b value and a Context to the static t.f,
                // in that order.
                com.my.tracker.obfuscated.t.f((List)first, (String)second, (com.my.tracker.obfuscated.t.b)third, (Context)fourth);
                break;
            }
            // Kind 10: first must be an ea instance, because its own method a is called with the
            // list, map and Context.
            case 10: {
                ((com.my.target.ea)first).a((List)second, (Map)third, (Context)fourth);
                break;
            }
            case 9: {
                // Kind 9: GpUtil.a receives the context, a string, a finish listener and the ad
                // bean.
                GpUtil.a((Context)first, (String)second, (GPWebViewClient.FinishListener)third, (AdBean)fourth);
                break;
            }
            case 8: {
                // Kind 8: InMobiSdk.a gets the context, the initialization listener, a string and
                // a JSONObject, in the order the constructor stored them.
                InMobiSdk.a((Context)first, (SdkInitializationListener)second, (String)third, (JSONObject)fourth);
                break;
            }
            case 7: {
                com.inmobi.media.bc.b((com.inmobi.media.h)first, (AdConfig)second, (com.inmobi.media.cc)third, (B4)fourth);
                break;
            }
            case 6: {
                // Kind 6 persists user metadata under the key s. The user id is written only when
                // its held reference is non-null. The key map is written only when non-empty, and
                // so is the list. An empty map or list therefore leaves that part of the store
                // untouched.
                final UserMetadataHolder metadata = (UserMetadataHolder)first;
                final String s = (String)second;
                final Map map = (Map)third;
                final List list = (List)fourth;
                if (metadata.userId.getReference() != null) {
                    metadata.store.writeUserId(s, metadata.userId.getReference());
                }
                if (!map.isEmpty()) {
                    metadata.store.writeKeys(s, map, false);
                }
                if (!list.isEmpty()) {
                    metadata.store.writeList(s, list);
                    // The break inside the if and the break after it end the case the same way, so
                    // both paths leave run.
                    break;
                }
                break;
            }
            case 5: {
                final SourceEventListener.Dispatcher dispatcher = (SourceEventListener.Dispatcher)first;
                final SourceEventListener listener = (SourceEventListener)second;
                final LoadInfo loadInfo = (LoadInfo)third;
                final LoadData loadData = (LoadData)fourth;
                // Kind 5: the dispatcher contributes its stored windowIndex and periodId. The
                // listener therefore receives the load event tagged with the window and period
                // held by that dispatcher.
                listener.onLoadEvent(dispatcher.windowIndex, dispatcher.periodId, loadInfo, loadData);
                break;
            }
            case 4: {
                final SourceList.ForwardingListener forwardingListener = (SourceList.ForwardingListener)first;
                final Pair pair = (Pair)second;
                final LoadInfo loadInfo2 = (LoadInfo)third;
                final LoadData loadData2 = (LoadData)fourth;
                // Kind 4: the Pair must hold an Integer in first and a PlayableSource.PeriodId in
                // second. Both are cast and forwarded with the load info and data to the outer
                // object's event listener. A Pair holding other types throws ClassCastException
                // here.
                forwardingListener.outer.eventListener.onLoadEvent((Integer)pair.first, (PlayableSource.PeriodId)pair.second, loadInfo2, loadData2);
                break;
            }
            case 3: {
                // Kind 3: the impl.d instance comes last, after the ad, the callback and the
                // string.
                com.chartboost.sdk.impl.d.b((Ad)first, (AdCallback)second, (String)third, (com.chartboost.sdk.impl.d)fourth);
                break;
            }
            case 2: {
                // Kind 2: the impl.c instance is second, followed by two strings.
                com.chartboost.sdk.impl.c.a((Ad)first, (com.chartboost.sdk.impl.c)second, (String)third, (String)fourth);
                break;
            }
            case 1: {
                // Kind 1: g.m takes the g instance, a ViewGroup, a Lifecycle and an Activity.
                com.applovin.impl.mediation.g.m((com.applovin.impl.mediation.g)first, (ViewGroup)second, (Lifecycle)third, (Activity)fourth);
                break;
            }
            case 0: {
                final MediaSourceEventListener.EventDispatcher eventDispatcher = (MediaSourceEventListener.EventDispatcher)first;
                final MediaSourceEventListener mediaSourceEventListener = (MediaSourceEventListener)second;
                final LoadEventInfo loadEventInfo = (LoadEventInfo)third;
                final MediaLoadData mediaLoadData = (MediaLoadData)fourth;
                // Kind 0: passes the dispatcher's a and b fields ahead of the load info and data
                // to the androidx media3 listener's H method.
                mediaSourceEventListener.H(eventDispatcher.a, eventDispatcher.b, loadEventInfo, mediaLoadData);
                break;
            }
        }
    }

    /**
     * Arguments come first, second, third, fourth, and kind comes last, although kind is the value
     * the switch reads. A call site that swaps them builds a runnable that fails only when it
     * runs.
     */
    public DispatchRunnable4(final Object first, final Object second, final Object third, final Object fourth, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
