/*
 * Runs one of twelve deferred actions chosen by kind: kinds 0 to 10 each have a branch, and every
 * other value takes the default branch. Each action casts the four stored arguments to the types
 * it expects and passes them on. Most kinds forward them to a listener or a static SDK helper.
 * Kind 1 sends a string to an HTTPS endpoint and logs the reply, and kind 8 loads a local GIF into
 * an image view with Glide. A kind given arguments of the wrong types or in the wrong positions
 * makes run throw ClassCastException.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.inmobi.media.R5;
import com.inmobi.media.Y5;
import com.my.tracker.personalize.PersonalizeApiClient;
import com.my.tracker.personalize.PersonalizeRequest;
import com.norsalix.art.view.GifItemAdapter;
import com.norsalix.art.view.GifLoadListener;
import com.norsalix.art.view.ItemLoadingView;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1;

import io.bidmachine.media3.exoplayer.MediaSourceList;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public final class BackgroundTask implements Runnable {
   /**
    * The four slots are untyped, and their meaning depends entirely on kind; the constructor shows
    * which parameter lands in which field.
    */
   public final Object arg1;
   public final Object arg3;
   public final Object arg2;
   public final Object arg4;
   /**
    * Selects the branch in run; any value outside 0 to 10 falls through to the default branch
    * rather than failing.
    */
   public final int kind;

   /**
    * Parameters are stored out of name order: first goes to arg2, second to arg4, third to arg1
    * and fourth to arg3. So in every branch arg2 is the first constructor argument, arg4 the
    * second, arg1 the third and arg3 the fourth.
    */
   public BackgroundTask(Object first, Object second, Object third, Object fourth, int kind) {
      this.kind = kind;
      this.arg2 = first;
      this.arg4 = second;
      this.arg1 = third;
      this.arg3 = fourth;
   }

   public final void run() {
      switch(this.kind) {
      case 0:
         MediaSourceEventListener.EventDispatcher dispatcher = (MediaSourceEventListener.EventDispatcher)this.arg2;
         MediaSourceEventListener listener = (MediaSourceEventListener)this.arg4;
         LoadEventInfo loadInfo = (LoadEventInfo)this.arg1;
         MediaLoadData mediaLoadData = (MediaLoadData)this.arg3;
         // The dispatcher's a and b fields are passed ahead of the load info and the media load
         // data.
         listener.w(dispatcher.a, dispatcher.b, loadInfo, mediaLoadData);
         break;
      case 1: {
         EventSender sender = (EventSender)this.arg2;
         String endpoint = (String)this.arg4;
         String authHeader = (String)this.arg1;
         String eventData = (String)this.arg3;
         EventSender instance = EventSender.INSTANCE;
         // getClass() acts only as a null check, throwing NullPointerException before any network
         // work if the first argument is null.
         sender.getClass();
         BufferedInputStream inputStream = null;
         BufferedOutputStream outputStream = null;
         HttpsURLConnection connection = null;
         try {
            // An http URL yields a connection that is not an HttpsURLConnection, so this cast
            // throws ClassCastException and the RuntimeException handler logs it. A malformed URL
            // throws an IOException subclass and is logged the same way.
            connection = (HttpsURLConnection)(new URL(endpoint)).openConnection();
            // prepareConnection decides whether anything is sent; returning here still runs the
            // finally block, so the connection is closed.
            if (!EventSender.prepareConnection(connection, authHeader)) {
               return;
            }
            outputStream = new BufferedOutputStream(connection.getOutputStream());
            // getBytes() without a charset encodes with the platform default charset.
            outputStream.write(eventData.getBytes());
            outputStream.flush();
            Log.d("m", "Sending the event data: " + eventData);
            // getResponseCode waits for the server's status; only exactly 200 goes on to read the
            // body, and any other code, including other 2xx codes, ends the task after logging.
            int responseCode = connection.getResponseCode();
            Log.d("m", "Response code received : " + responseCode);
            if (responseCode != 200) {
               return;
            }
            // One read call fills at most these 1024 bytes of the body.
            byte[] response = new byte[1024];
            inputStream = new BufferedInputStream(connection.getInputStream());
            inputStream.read(response);
            Log.d("m", "Response received: " + new String(response));
         } catch (IOException | RuntimeException e) {
            Log.e("m", "Error in sendData: ", e);
         } finally {
            // Whatever was never opened is still null when passed here; for example, when
            // prepareConnection refuses, only the connection is non-null.
            EventSender.closeQuietly(inputStream, outputStream, connection);
         }

         return;
      }
      case 2:
         // Forwards the four arguments, in constructor order, to a static helper.
         com.applovin.impl.v.a((com.applovin.impl.v)this.arg2, (com.applovin.impl.v.b)this.arg4, (String)this.arg1, (String)this.arg3);
         return;
      case 3: {
         MediaSourceRegistry.EventForwarder exoPlayerBase = (MediaSourceRegistry.EventForwarder)this.arg2;
         Pair<Integer, MediaSourceInfo.PeriodId> pair = (Pair)this.arg4;
         MediaLoadRecord mediaLoadData = (MediaLoadRecord)this.arg1;
         LoadEventRecord loadEventInfo = (LoadEventRecord)this.arg3;
         // The listener is reached through the forwarder's outer object, and the pair's first and
         // second come before the third and fourth constructor arguments.
         exoPlayerBase.outer.listener.onLoadEvent(pair.first, pair.second, mediaLoadData, loadEventInfo);
         return;
      }
      case 4:
         // Like kinds 2, 7, 9 and 10, this only forwards the arguments in constructor order to a
         // static helper.
         Y5.a((Y5)this.arg2, (Context)this.arg4, (String)this.arg1, (R5)this.arg3);
         return;
      // Calls a on the first argument itself instead of on a static helper.
      case 5:
         ((com.my.target.n2)this.arg2).a((String)this.arg4, (com.my.target.f5.a)this.arg1, (Context)this.arg3);
         return;
      case 6:
         com.my.target.ra.b((com.my.target.ra)this.arg2, (String)this.arg4, (com.my.target.f5.a)this.arg1, (Context)this.arg3);
         return;
      case 7:
         PersonalizeApiClient.b((PersonalizeApiClient)this.arg2, (PersonalizeApiClient.OnCompleteListener)this.arg4, (PersonalizeRequest)this.arg1, (String)this.arg3);
         return;
      case 8: {
         GifItemAdapter.ItemHolder holder = (GifItemAdapter.ItemHolder)this.arg2;
         AppCompatImageView ivRewardGift = (AppCompatImageView)this.arg4;
         String imgPath = (String)this.arg1;
         ItemLoadingView itemLoadingView = (ItemLoadingView)this.arg3;
         int viewType = GifItemAdapter.ItemHolder.VIEW_TYPE;
         // The arguments are the holder, the image view, the file path and the loading view; each
         // check throws if its argument is null.
         Intrinsics.checkNotNullParameter(holder, "this$0");
         Intrinsics.checkNotNullParameter(ivRewardGift, "$iv");
         Intrinsics.checkNotNullParameter(imgPath, "$path");
         Intrinsics.checkNotNullParameter(itemLoadingView, "$ivLoading");
         View rootView = holder.rootView;
         // Nothing loads unless ViewUtils.isContextAlive accepts the context of the holder's root
         // view; a holder with no root view passes null.
         if (ViewUtils.isContextAlive(rootView != null ? rootView.getContext() : null)) {
            // Decodes the file at imgPath as a GIF using the image view's own context and attaches
            // a GifLoadListener built around the loading view.
            BaseRequestOptions options = Glide.with(ivRewardGift.getContext()).asGif().load(new File(imgPath))
                  .addListener(new GifLoadListener(itemLoadingView));
            // Throws if Glide returned no request builder, before any size override or load
            // starts.
            Intrinsics.checkNotNullExpressionValue(options, "ivLoading: ItemLoadingVi\u2026 }\n                    })");
            RequestBuilder builder = (RequestBuilder) options;
            // Width is 0 before layout, so an unmeasured view's request waits for its size. Size
            // caps at 512: width 800 loads 512×512, width 300 loads 300×300, since height is width × 1.0.
            if (ivRewardGift.getWidth() > 0) {
               int size = Math.min(ivRewardGift.getWidth(), 512);
               builder = (RequestBuilder) options.override(size, (int)(size * 1.0F));
            }
            // Binds the request, with or without the size override, to ivRewardGift.
            builder.into(ivRewardGift);
         }

         return;
      }
      case 9:
         // Passes the file first, then the listener, the download request and the loader.
         BaseAdLoader$assetDownloadListener$1.a((File)this.arg2, (BaseAdLoader$assetDownloadListener$1)this.arg4, (DownloadRequest)this.arg1, (BaseAdLoader)this.arg3);
         return;
      case 10:
         // Forwards the forwarder, pair, load info and media load data in constructor order.
         MediaSourceList.a.k((MediaSourceList.a)this.arg2, (Pair)this.arg4,
               (io.bidmachine.media3.exoplayer.source.LoadEventInfo)this.arg1,
               (io.bidmachine.media3.exoplayer.source.MediaLoadData)this.arg3);
         return;
      default:
         // Reached for every kind other than 0 to 10; it forwards the four arguments in
         // constructor order.
         io.bidmachine.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher.a(
               (io.bidmachine.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher)this.arg2,
               (io.bidmachine.media3.exoplayer.source.MediaSourceEventListener)this.arg4,
               (io.bidmachine.media3.exoplayer.source.LoadEventInfo)this.arg1,
               (io.bidmachine.media3.exoplayer.source.MediaLoadData)this.arg3);
      }

   }
}
