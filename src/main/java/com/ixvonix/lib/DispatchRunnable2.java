/*
 * Runs one of thirty deferred actions chosen by kind: kinds 0 to 28 each have a branch, and every
 * other value takes the default branch. Each action casts the stored target, value and extra to
 * its own types. It then hands them to a Room query callback, an SDK helper, a player listener,
 * crash-report custom keys or an app screen. Three constructors fill the same fields: a general
 * one, one that takes the kind third with a String value, and one fixed to kind 25. Arguments of
 * the wrong types make run throw ClassCastException.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.room.QueryInterceptorDatabase;

import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.E7;
import com.inmobi.media.Gb;
import com.inmobi.media.Jb;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.my.target.nativeads.banners.NativePromoBanner;
import com.my.tracker.campaign.CampaignService;
import com.norsalix.art.activity.FeedbackActivity;
import com.norsalix.art.activity.fragment.PaintingPreviewFragment;
import com.norsalix.art.model.PaintingTaskBrief;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.show.ShowModuleDecoratorTimeout;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.vungle.ads.internal.load.MraidJsLoader$downloadJs$1$2;
import com.vungle.ads.internal.util.ImageLoader;

import io.bidmachine.media3.common.util.Util;
import io.bidmachine.media3.exoplayer.MediaSourceList;
import io.bidmachine.media3.exoplayer.source.MediaLoadData;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class DispatchRunnable2 implements Runnable {
   /**
    * Branch selector for run; values below 0 or above 28 take the default branch.
    */
   public final int kind;
   public final Object extra;
   public final Object value;
   public final Object target;

   /**
    * Each field keeps its parameter name here, unlike the order-shuffling constructors elsewhere;
    * each branch decides in which position it passes target, value and extra.
    */
   public DispatchRunnable2(int kind, Object target, Object value, Object extra) {
      this.kind = kind;
      this.target = target;
      this.value = value;
      this.extra = extra;
   }

   public final void run() {
      switch(this.kind) {
      case 0:
         QueryInterceptorDatabase queryInterceptorDatabase = (QueryInterceptorDatabase)this.target;
         String sqlQuery = (String)this.value;
         List<Object> inputArguments = (List)this.extra;
         Intrinsics.checkNotNullParameter(queryInterceptorDatabase, "this$0");
         Intrinsics.checkNotNullParameter(sqlQuery, "$sql");
         Intrinsics.checkNotNullParameter(inputArguments, "$inputArguments");
         // Reports the SQL text and its bound arguments to the callback that RoomQueryCallbacks.of
         // returns for this database; the checks above throw first if any is null.
         RoomQueryCallbacks.of(queryInterceptorDatabase).onQuery(sqlQuery, inputArguments);
         break;
      case 1:
         // Kinds 1 to 6 all pass target, value and extra in that order to static helpers.
         com.applovin.impl.be.a.c((com.applovin.impl.be.a)this.target, (com.applovin.impl.be)this.value, (com.applovin.impl.td)this.extra);
         break;
      case 2:
         com.applovin.impl.lg.f((com.applovin.impl.lg)this.target, (String)this.value, (Runnable)this.extra);
         break;
      case 3:
         com.applovin.impl.q1.a.e((com.applovin.impl.q1.a)this.target, (com.applovin.impl.e9)this.value, (com.applovin.impl.p5)this.extra);
         break;
      case 4:
         AppLovinAdServiceImpl.c((AppLovinAdServiceImpl)this.target, (AppLovinError)this.value, (AppLovinAdLoadListener)this.extra);
         break;
      case 5:
         com.applovin.impl.sdk.l.a((com.applovin.impl.sdk.l)this.target, (com.applovin.impl.sdk.ad.b)this.value, (Context)this.extra);
         break;
      case 6:
         ImageViewUtils.g((com.applovin.impl.sdk.j)this.target, (Bitmap)this.value, (ImageView)this.extra);
         break;
      // The listener receives the result of g() on the value, then the extra as the period id.
      case 7:
         ((PeriodQueue)this.target).listener.onQueueUpdated(((com.google.common.collect.e.a)this.value).g(), (MediaSourceInfo.PeriodId)this.extra);
         break;
      case 8:
         PlayerListener.Dispatcher powerAd = (PlayerListener.Dispatcher)this.target;
         PlayOperation adPlayOperation = (PlayOperation)this.value;
         ErrorInfo errorInfo = (ErrorInfo)this.extra;
         PlayerListener player = powerAd.listener;
         int sdkInt = CommonUtil.SDK_INT;
         // getClass() here only forces a NullPointerException when the dispatcher holds no
         // listener.
         player.getClass();
         powerAd.listener.onPlayError(adPlayOperation, errorInfo);
         break;
      case 9: {
         CrashReporter crashReporter = (CrashReporter)this.target;
         String key = (String)this.value;
         String attributeValue = (String)this.extra;
         ReportController controller = crashReporter.controller;
         try {
            // Only IllegalArgumentException from put is handled below; any other exception
            // propagates out of run.
            controller.metadata.customKeys.put(key, attributeValue);
         } catch (IllegalArgumentException e) {
            Context context = controller.context;
            // Debuggable builds surface the error instead of ignoring it
            if (context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
               throw e;
            }
            // Without a context, or in a non-debuggable build, the pair is dropped with only a
            // warning and run completes normally.
            AppLogger.DEFAULT.warn("Attempting to set custom attribute with null key, ignoring.", null);
         }
         break;
      }
      case 10:
         // Kinds 10, 11, 13, 14 and 15 pass target, value and extra in order.
         Gb.a((com.inmobi.media.w0)this.target, (Gb)this.value, (InMobiAdRequestStatus)this.extra);
         break;
      case 11:
         Jb.b((InMobiUnifiedIdInterface)this.target, (JSONObject)this.value, (Error)this.extra);
         break;
      case 12:
         // This helper takes the value first and the target map second, so the order differs from
         // the neighbouring branches.
         com.inmobi.media.ab.c((String)this.value, (Map)this.target, (com.inmobi.media.fb)this.extra);
         break;
      case 13:
         com.inmobi.media.q5.e((com.inmobi.media.q5)this.target, (String)this.value, (String)this.extra);
         break;
      case 14:
         com.inmobi.media.vc.a((AdConfig.WebAssetCacheConfig)this.target, (com.inmobi.media.vc)this.value, (Context)this.extra);
         break;
      case 15:
         com.inmobi.media.y7.a((com.inmobi.media.y7)this.target, (E7)this.value, (ViewGroup)this.extra);
         break;
      // Kinds 16 and 17 call a on the target itself with the value and the extra.
      case 16:
         ((com.my.target.ea)this.target).a((String)this.value, (Context)this.extra);
         break;
      case 17:
         ((com.my.target.o7)this.target).a((com.my.target.z6)this.value, (Context)this.extra);
         break;
      case 18:
         // The value comes before the target here, as in kinds 12 and 27.
         com.my.target.q6.a((String)this.value, (NativePromoBanner)this.target, (Context)this.extra);
         break;
      case 19:
         CampaignService.a((CampaignService)this.target, (String)this.value, (Runnable)this.extra);
         break;
      case 20:
         com.my.tracker.obfuscated.b.b((com.my.tracker.obfuscated.b)this.target, (Exception)this.value, (List)this.extra);
         break;
      case 21:
         com.my.tracker.obfuscated.u.b((com.my.tracker.obfuscated.u)this.target, (String)this.value, (String)this.extra);
         break;
      case 22:
         FeedbackActivity feedbackActivity = (FeedbackActivity)this.target;
         String title = (String)this.value;
         String content = (String)this.extra;
         String email = FeedbackActivity.feedbackEmail;
         // Title and content come from value and extra and must be non-null; the recipient is
         // always the static FeedbackActivity.feedbackEmail, not a stored argument.
         Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
         Intrinsics.checkNotNullParameter(title, "$title");
         Intrinsics.checkNotNullParameter(content, "$content");
         feedbackActivity.sendFeedbackEmail(FeedbackActivity.feedbackEmail, title, content);
         break;
      case 23:
         PaintingPreviewFragment paintingPreviewFragment = (PaintingPreviewFragment)this.target;
         Point targetPoint = (Point)this.value;
         PaintingTaskBrief task = (PaintingTaskBrief)this.extra;
         String tag = PaintingPreviewFragment.TAG;
         Intrinsics.checkNotNullParameter(paintingPreviewFragment, "this$0");
         Intrinsics.checkNotNullParameter(targetPoint, "$targetPoint");
         Intrinsics.checkNotNullParameter(task, "$task");
         FragmentPaintingBinding binding = paintingPreviewFragment.binding;
         if (binding != null) {
            // Posting to contentView defers kind 21 of DispatchRunnable8 to the view's message
            // queue, handing on the same fragment, point and task.
            binding.contentView.post(new DispatchRunnable8(21, paintingPreviewFragment, targetPoint, task));
         } else {
            // A binding that was never assigned throws Kotlin's
            // UninitializedPropertyAccessException instead of posting.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         break;
      case 24:
         SmaatoSdkRepository.d((SmaatoSdkRepository)this.target, (String)this.value, (Consumer)this.extra);
         break;
      case 25:
         // The order is target, extra, value, matching the fields set by the fixed kind-25
         // constructor.
         ShowModuleDecoratorTimeout.a((ShowOperationState)this.target, (UnityAds.UnityAdsShowError)this.extra, (String)this.value);
         break;
      case 26:
         MraidJsLoader$downloadJs$1$2.b((File)this.target, (File)this.value, (File)this.extra);
         break;
      case 27:
         // The value comes before the target for this loader call, with the extra as the callback.
         ImageLoader.a((String)this.value, (ImageLoader)this.target, (Function1)this.extra);
         break;
      case 28:
         Util.a((MediaTarget)this.target, (MediaEvent)this.value, (MediaEventHandler)this.extra);
         break;
      default:
         // Reached for any kind outside 0 to 28; it forwards target, value and extra in order.
         MediaSourceList.a.l((MediaSourceList.a)this.target, (Pair)this.value, (MediaLoadData)this.extra);
      }

   }

   /**
    * Alternative constructor for callers with a String value; it sets the same fields as the first
    * one but takes the kind third.
    */
   public DispatchRunnable2(Object target, String value, int kind, Object extra) {
      this.kind = kind;
      this.value = value;
      this.target = target;
      this.extra = extra;
   }

   /**
    * Always builds kind 25, so run passes this state, error and string to the show-timeout helper.
    */
   public DispatchRunnable2(ShowOperationState target, UnityAds.UnityAdsShowError extra, String value) {
      this.kind = 25;
      this.target = target;
      this.extra = extra;
      this.value = value;
   }
}
