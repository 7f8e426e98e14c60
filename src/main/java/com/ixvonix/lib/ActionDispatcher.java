/*
 * Bundles many unrelated callbacks into one class: each instance holds an integer kind and two
 * captured objects, and each callback casts those objects to the types it needs. subscribe, apply,
 * invoke, accept and get switch on kind, and their default branch takes every unlisted kind; the
 * other methods ignore kind. The jobs include opening a task from an exhibition card, copying a
 * GIF to Downloads, merging stored execution states into a task list, waiting for cached image
 * preloads, rating video formats against a viewport, reading events with their metadata, and
 * forwarding to ad and player helpers. Nothing checks the types until a callback runs.
 */
package com.ixvonix.lib;

import kotlin.collections.CollectionsKt;
import kotlin.Function;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.my.target.ads.MyTargetView;
import com.my.target.s5;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.ItemExhibitionInfo;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.norsalix.art.activity.fragment.TaskDetailFragment;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.fi.CheckedFunctionUtils;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import io.bidmachine.AdRequest;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.media3.common.PlaybackParameters;
import io.bidmachine.media3.common.TrackSelectionParameters;
import io.bidmachine.media3.common.VideoSize;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.utils.lazy.LazyValue;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.EventInternal;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import kotlin.io.FilesKt;

import java.util.Set;
import java.util.concurrent.CountDownLatch;

public final class ActionDispatcher implements ListenerSet.Event, EventDatabase.Function, PlayerListenerSet.Event,
        TrackSelectionListener.BaseTrackInfo.Factory, Continuation, PurchasesResponseListener,
        com.my.target.l.b, ItemClickListener, CompletableOnSubscribe, CheckedFunction, NonNullConsumer, ResultCallback, LazyValue,
        io.bidmachine.media3.common.util.ListenerSet.Event {
    /**
     * Selects the branch inside methods that switch on it. Methods without a switch ignore it, so
     * an instance only makes sense through the interface its kind was built for.
     */
    public final int kind;
    /**
     * Captured value whose type depends on kind and on the callback, e.g. an ExhibitionCardAdapter
     * for onItemClick, a TaskDetailFragment for kinds 12 and 13, or an EventDatabase for kind 4.
     */
    public final Object first;
    /**
     * Second captured value, cast alongside first. It may be a fragment, context, latch, key or
     * payload, and in call() it is a nullable error callback.
     */
    public final Object second;

    /**
     * Stores the arguments without checks. A mismatched type shows up as a ClassCastException only
     * when the callback fires, and a null shows up only through the Intrinsics checks.
     */
    public ActionDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Opens the task behind a tapped exhibition card. The position wraps modulo the data size, so
     * with 5 items position 7 selects index 2. getOrNull returns null for an out-of-range index
     * such as a negative remainder, and then nothing happens.
     */
    @Override
    public final void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        BaseQuickAdapter adapter = (ExhibitionCardAdapter) this.first;
        DiscoverFragment fragment = (DiscoverFragment) this.second;
        Intrinsics.checkNotNullParameter(adapter, "$this_apply");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        // Empty data is skipped before the modulo, which would otherwise divide by zero.
        if (adapter.data.size() >= 1) {
            List data = adapter.data;
            ItemExhibitionInfo info = (ItemExhibitionInfo) CollectionsKt.getOrNull(data, position % data.size());
            if (info != null) {
                PaintingTaskBrief taskInfo = info.getTaskInfo();
                if (taskInfo != null) {
                    FragmentDiscoverLayoutBinding binding = fragment.binding;
                    if (binding != null) {
                        // Opens the task with source tag "exhibition" and the binding's loading
                        // view. An unset binding throws here, so the analytics event below is then
                        // not logged.
                        fragment.openTaskDetail(taskInfo, "exhibition", binding.loading, OpenTaskCallback.INSTANCE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    // Logged once per open attempt, with the task id under cardName.
                    Analytics.AnalyticsEvent companion = Analytics.Companion;
                    Bundle bundle = new Bundle();
                    bundle.putString("cardName", taskInfo.getId());
                    companion.logEvent(bundle, "Discover_Page_Exhibition_Image_onClick");
                }

            }
        }
    }

    /**
     * Runs one of four Completable jobs by kind: 12 copies a GIF, 13 records an unlock, 14
     * refreshes a display list, and any other kind checks image preloads. Each job ends in
     * onComplete or onError on the emitter. An exception thrown inside is instead rethrown
     * unchanged through sneakyThrow, so checked exceptions such as IO errors leave without being
     * declared.
     */
    @Override
    public final void subscribe(CompletableEmitter callback) {
        try {
            switch (this.kind) {
                case 12: {
                    // Copies the task's animated GIF from the path that
                    // PaintingTask.Companion.getAnimGif gives into the public Downloads folder as
                    // <task id>.gif, then logs how many milliseconds the copy took.
                    final TaskDetailFragment fragment = (TaskDetailFragment) this.first;
                    FragmentActivity parentActivity = (FragmentActivity) this.second;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");
                    final long startTime = System.currentTimeMillis();
                    PaintingTask task = fragment.currentTask;
                    // With no current task, the emitter gets onError.
                    if (task != null) {
                        String animGifPath = PaintingTask.Companion.getAnimGif(parentActivity, task.getId());
                        File srcFile = new File(animGifPath);
                        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                        File destFile = new File(downloadsDir, task.getId() + ".gif");
                        // Overwrite is true, so an existing file with the same name is replaced. A
                        // missing source or a failed write throws, and onComplete is skipped.
                        FilesKt.copyTo(srcFile, destFile, true, 8192);
                        final long endTime = System.currentTimeMillis();
                        final long timeTaken = endTime - startTime;
                        Logger2.debug(TaskDetailFragment.TAG, "downloadGif take " + timeTaken + " ms");
                        // 调用回调方法
                        callback.onComplete();
                    } else {
                        callback.onError(new IllegalStateException("No current task"));
                    }
                    break;
                }
                case 13: {
                    TaskDetailFragment fragment = (TaskDetailFragment) this.first;
                    PaintingTaskBrief task = (PaintingTaskBrief) this.second;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(task, "$task");
                    // The view model must be initialized; if it is not, this throws and the unlock
                    // is never recorded.
                    if (fragment.unlockTaskViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("unlockTaskViewModel");
                    }

                    // Records the unlock for this task id with the "diamond" tag.
                    TaskUnlockRecorder.recordUnlock(task.getId(), "diamond");
                    // 调用回调方法
                    callback.onComplete();
                    break;
                }
                case 14: {
                    PaintingTaskBriefList list = (PaintingTaskBriefList) this.first;
                    ExhibitionHelper helper = (ExhibitionHelper) this.second;
                    Intrinsics.checkNotNullParameter(list, "$list");
                    Intrinsics.checkNotNullParameter(helper, "this$0");
                    DatabaseHolder database = DatabaseHolder.INSTANCE;
                    // Every stored execution state is loaded once and then scanned for each task,
                    // so the work grows with the number of tasks times the number of states.
                    List<ExecuteState> executeStates = DatabaseHolder.getExecuteStates();
                    ArrayList<PaintingTaskBrief> updatedList = new ArrayList();
                    Iterator iterator = list.getFullList().iterator();
                    while (iterator.hasNext()) {
                        PaintingTaskBrief task = (PaintingTaskBrief) iterator.next();
                        // These defaults apply when no stored state matches: status None and
                        // update time 0. The first state whose id matches wins. valueOf throws if
                        // the stored status text names no ExecuteStatus constant.
                        ExecuteStatus status = ExecuteStatus.None;
                        long lastUpdateTime = 0L;
                        Iterator iter = executeStates.iterator();

                        while (iter.hasNext()) {
                            ExecuteState executeStatus = (ExecuteState) iter.next();
                            if (Intrinsics.areEqual(executeStatus.id, task.getId())) {
                                status = ExecuteStatus.valueOf(executeStatus.status);
                                lastUpdateTime = executeStatus.lastUpdateTime;
                                break;
                            }
                        }

                        task.setExecuteStatus(status);
                        task.setLastUpdateTime(lastUpdateTime);
                        // Every task gets its status written, but when filterDone is set, Done
                        // tasks are left out of the display list. For example, statuses Done,
                        // None, Done give a one-item list.
                        if (!helper.filterDone || status != ExecuteStatus.Done) {
                            updatedList.add(task);
                        }
                    }

                    // Only the display list is replaced; the full list keeps every task in its
                    // original order.
                    list.setDisplayList(updatedList);
                    // 调用回调方法
                    callback.onComplete();
                    break;
                }
                // Waits until each URL has been checked against Glide's cache. The latch starts at
                // the list size, and each PreloadCallback gets the shared flag and the latch. A
                // null or empty URL reports true and an invalid context reports false. With an
                // empty list the latch starts at zero and the job completes at once.
                default: {
                    List urlList = (List) this.first;
                    Context context = (Context) this.second;
                    Intrinsics.checkNotNullParameter(urlList, "$urlList");
                    Intrinsics.checkNotNullParameter(context, "$context");
                    // 创建一个计数器
                    final CountDownLatch latch = new CountDownLatch(urlList.size());
                    // Starts true; after the wait, its value decides between onComplete and
                    // onError.
                    final BooleanHolder successfulPreload = new BooleanHolder();
                    successfulPreload.value = true;
                    for (String url : (List<String>) urlList) {
                        final PreloadCallback callback2 = new PreloadCallback(successfulPreload, latch);
                        if (url != null && !(url.length() == 0)) {
                            if (!ViewUtils.isValid(context)) {
                                callback2.invoke(false);
                            } else {
                                // 使用 Glide 加载图片
                                ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(url).onlyRetrieveFromCache(true))
                                        .addListener(new PreloadListener(callback2)).diskCacheStrategy(DiskCacheStrategy.ALL))
                                        .preload();
                            }
                        } else {
                            callback2.invoke(true);
                        }
                    }
                    try {
                        // Blocks the subscribing thread, with no timeout, until every URL has
                        // counted down.
                        latch.await();
                        if (successfulPreload.value) {
                            // 所有图片加载成功
                            callback.onComplete();
                        } else {
                            // 图片加载失败
                            final Throwable throwable = new Throwable();
                            callback.onError(throwable);
                        }
                    } catch (InterruptedException e) {
                        // 处理线程中断异常
                        Throwable throwable = e;
                        callback.onError(throwable);
                    }
                    break;
                }
            }
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves subscribe unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds one TrackInfo for each format in the group for this renderer. A first pass sets a
     * pixel ceiling from the viewport, and the second pass flags each format against that ceiling.
     * first is the selection config and second holds one mapped value per renderer.
     */
    @Override
    public final TrackInfoCollection create(int rendererIndex, FormatGroup trackGroup, int[] formatSupports) {
        TrackSelectionListener.Config config = (TrackSelectionListener.Config) this.first;
        int[] mappedTrackInfo = (int[]) this.second;
        ValueOrdering<Integer> formatOrdering = TrackSelectionListener.FORMAT_VALUE_ORDERING;
        int mappedTrackGroup = mappedTrackInfo[rendererIndex];
        int maxWidth = config.viewportWidth;
        int maxHeight = config.viewportHeight;
        boolean viewportOrientationMayChange = config.viewportOrientationMayChange;

        // Smallest pixel count among formats that still fill the viewport
        int maxVideoPixelsToRetainForViewport = Integer.MAX_VALUE;
        // An unbounded viewport width or height leaves the ceiling at Integer.MAX_VALUE, so every
        // format is flagged as within size.
        if (maxWidth != Integer.MAX_VALUE && maxHeight != Integer.MAX_VALUE) {
            for (int i = 0; i < trackGroup.length; ++i) {
                TrackFormat format = trackGroup.formats[i];
                int width = format.width;
                // A format with unknown or non-positive dimensions cannot set the ceiling.
                if (width <= 0 || format.height <= 0) {
                    continue;
                }

                int maxVideoWidth, maxVideoHeight;
                // When the orientation may change and the format's orientation differs from the
                // viewport's, the viewport is turned. A 1920x1080 format against a 1080x1920
                // viewport is measured against 1920x1080.
                if (viewportOrientationMayChange && (width > format.height) != (maxWidth > maxHeight)) {
                    maxVideoWidth = maxHeight;
                    maxVideoHeight = maxWidth;
                } else {
                    maxVideoWidth = maxWidth;
                    maxVideoHeight = maxHeight;
                }

                int scaledWidth = width * maxVideoHeight;
                int scaledHeight = format.height * maxVideoWidth;
                Point maxVideoSizeInViewport;
                // Comparing cross products avoids division. width * viewportHeight >= height *
                // viewportWidth means the format is at least as wide as the viewport, so its width
                // is pinned to the viewport and its height is derived. For 1280x720 in 1920x1080,
                // both products are 1382400, so the width is pinned at 1920.
                if (scaledWidth >= scaledHeight) {
                    int sdkLevel = DeviceInfo.SDK_LEVEL;
                    maxVideoSizeInViewport = new Point(maxVideoWidth, MathUtils.addAndDivide(scaledHeight, width, -1, width));
                } else {
                    int sdkLevel = DeviceInfo.SDK_LEVEL;
                    maxVideoSizeInViewport = new Point(MathUtils.addAndDivide(scaledWidth, format.height, -1, format.height), maxVideoHeight);
                }

                int videoWidth = format.width;
                int videoHeight = format.height;
                int videoPixels = videoWidth * videoHeight;
                // A format qualifies when both sides reach 98% of its fitted size, truncated to
                // int, so a 1920x1080 fit needs at least 1881x1058. Among the qualifying formats,
                // the smallest pixel count becomes the ceiling.
                if (videoWidth >= (int) ((float) maxVideoSizeInViewport.x * 0.98f) && videoHeight >= (int) ((float) maxVideoSizeInViewport.y * 0.98f) && videoPixels < maxVideoPixelsToRetainForViewport) {
                    maxVideoPixelsToRetainForViewport = videoPixels;
                }
            }
        } else {
            maxVideoPixelsToRetainForViewport = Integer.MAX_VALUE;
        }

        com.google.common.collect.e.b listConstant = com.google.common.collect.e.c;
        com.google.common.collect.e.a builder = new com.google.common.collect.e.a<>();
        for (int i = 0; i < trackGroup.length; ++i) {
            TrackFormat format = trackGroup.formats[i];
            int width = format.width;
            int height;
            int pixelCount;
            // A width or height of -1 gives a pixel count of -1, which counts as within size only
            // when there is no ceiling.
            if (width != -1 && (height = format.height) != -1) {
                pixelCount = width * height;
            } else {
                pixelCount = -1;
            }

            // If no format qualified in the first pass, the ceiling is still MAX_VALUE and this is
            // true for every format.
            boolean isWithinViewportSize = maxVideoPixelsToRetainForViewport == Integer.MAX_VALUE
                    || pixelCount != -1 && pixelCount <= maxVideoPixelsToRetainForViewport;
            int formatSupport = formatSupports[i];
            // Each TrackInfo gets the format's own support value, the renderer's mapped value and
            // the flag. Formats are added in index order.
            builder.c(new TrackSelectionListener.TrackInfo(rendererIndex, trackGroup, i, config, formatSupport, mappedTrackGroup, isWithinViewportSize));
        }

        return builder.g();
    }

    /**
     * Passes the first download to the success callback, or REQUEST_DOES_NOT_EXIST to the error
     * callback when the list is empty. Either callback may be null, and that outcome is then
     * dropped. A null list fails the Intrinsics check.
     */
    @Override
    public final void call(Object downloads) {
        ResultCallback onSuccess = (ResultCallback) this.first;
        ResultCallback onError = (ResultCallback) this.second;
        List downloadList = (List) downloads;
        Intrinsics.checkNotNullParameter(downloadList, "downloads");
        if (!downloadList.isEmpty()) {
            if (onSuccess != null) {
                onSuccess.call(CollectionsKt.first(downloadList));
            }
        } else if (onError != null) {
            onError.call(com.tonyodev.fetch2.Error.REQUEST_DOES_NOT_EXIST);
        }
    }

    /**
     * Each response adds its purchases to the shared set and counts the latch down once, so a
     * thread waiting on the latch resumes after the expected number of responses. The response
     * code is only logged; purchases are added whatever it is, and equal purchases collapse in the
     * set.
     */
    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List purchases) {
        HashSet results = (HashSet) this.first;
        CountDownLatch latch = (CountDownLatch) this.second;
        Log.d("BillingRepository",
                "queryPurchasesAsync SUBS results: " + purchases.size() +
                        " (" + result.getResponseCode() + '/' + result.getDebugMessage() + ')');
        results.addAll(purchases);
        latch.countDown();
    }

    // com.google.android.gms.tasks.Continuation
    @Override
    public final Object then(Task task) {
        SyncHolder storage = (SyncHolder) this.first;
        String key = (String) this.second;
        synchronized (storage) {
            storage.pendingRequests.remove(key);
            return task;
        }
    }

    /**
     * Kind 4 reads the events for one event type, up to the configured limit. Any other kind
     * passes both captured functions and the input to CheckedFunctionUtils.a.
     */
    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 4: {
                EventDatabase eventDatabase = (EventDatabase) this.first;
                EventType eventType = (EventType) this.second;
                SQLiteDatabase db = (SQLiteDatabase) input;
                // The event type's own query runs first. Each other priority, in Priority order,
                // then fills what is left of the limit. For example, a limit of 10 with 7 events
                // found leaves 3 for the next priority, and the loop stops when nothing is left.
                // The priority equal to getCategory() is skipped.
                ArrayList events = eventDatabase.queryEvents(db, eventType, eventDatabase.config.getLimit());
                Priority[] priorities = Priority.values();
                int index = 0;
                for (Priority priority : priorities) {
                    if (priority != eventType.getCategory()) {
                        int remaining = eventDatabase.config.getLimit() - events.size();
                        if (remaining <= 0) {
                            break;
                        }
                        events.addAll(eventDatabase.queryEvents(db, eventType.withPriority(priority), remaining));
                    }
                }
                HashMap metadata = new HashMap<>();
                // Builds a single selection from the collected ids, so metadata for all events is
                // read in one query. For example, ids 5, 8 and 9 give event_id IN (5,8,9).
                StringBuilder builder = new StringBuilder("event_id IN (");
                for (; index < events.size(); index++) {
                    builder.append(((EventRecord) events.get(index)).getId());
                    if (index < events.size() - 1) {
                        builder.append(',');
                    }
                }
                StringBuilder selection = builder.append(')');
                EventDatabase.readMetadata(db.query("event_metadata", new String[]{"event_id", "name", "value"},
                        selection.toString(), null, null, null, null), new MetadataCollector(metadata, 6));
                // Events without metadata stay as they are. The others are rebuilt with their
                // metadata added and swapped in through the iterator, so the list order stays the
                // same.
                ListIterator iterator = events.listIterator();
                while (iterator.hasNext()) {
                    EventRecord record = (EventRecord) iterator.next();
                    if (!metadata.containsKey(record.getId())) {
                        continue;
                    }
                    EventInternal.Builder eventBuilder = record.getBuilder().toBuilder();
                    for (EventDatabase.MetadataEntry entry : (Set<EventDatabase.MetadataEntry>) metadata.get(record.getId())) {
                        eventBuilder.addMetadata(entry.key, entry.value);
                    }
                    long id = record.getId();
                    EventType type = record.getType();
                    EventInternal event = eventBuilder.build();
                    iterator.set(new EventEntity(id, type, event));
                }
                return events;
            }
            default: {
                return CheckedFunctionUtils.a((CheckedFunction) this.first, (CheckedFunction) this.second, input);
            }
        }
    }

    /**
     * Runs the listener event chosen by kind, with first as the event time and second as the
     * payload where one is used. Kinds 27 and 28 and every unlisted kind go to static
     * DefaultAnalyticsCollector helpers, with the target cast to that library's own
     * AnalyticsListener type.
     */
    @Override
    public final void invoke(Object target) {
        switch (this.kind) {
            case 0: {
                ((AnalyticsListener) target).z((AnalyticsListener.EventTime) this.first);
                break;
            }
            case 1: {
                ((AnalyticsListener) target).getClass();
                break;
            }
            case 2: {
                ((AnalyticsListener) target).getClass();
                break;
            }
            case 3: {
                ((AnalyticsListener) target).J((AnalyticsListener.EventTime) this.first, (AudioAttributes) this.second);
                break;
            }
            case 5: {
                ((PlaybackAnalyticsListener) target).getClass();
                break;
            }
            case 6: {
                ((PlaybackAnalyticsListener) target).getClass();
                break;
            }
            case 27: {
                DefaultAnalyticsCollector.s((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.first,
                        (VideoSize) this.second, (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) target);
                break;
            }
            case 28: {
                DefaultAnalyticsCollector.i((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.first,
                        (PlaybackParameters) this.second, (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) target);
                break;
            }
            default: {
                DefaultAnalyticsCollector.e0((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.first,
                        (TrackSelectionParameters) this.second,
                        (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) target);
            }
        }
    }

    /**
     * Forwards both captured values and both arguments to MyTargetView.a, casting q to
     * com.my.target.y9.
     */
    @Override
    public final void a(com.my.target.q q, com.my.target.m m) {
        MyTargetView.a((MyTargetView) this.first, (s5.a) this.second, (com.my.target.y9) q, m);
    }

    /**
     * Routes a parse result to the static parser helper chosen by kind: 17 ad, 18 and 19
     * companion, 20 inline, 21 linear. Each gets the captured builder or list plus a list. Every
     * other kind goes to WrapperParser.a.
     */
    @Override
    public final void accept(Object result) {
        switch (this.kind) {
            case 17: {
                AdParser.d((Ad.Builder) this.first, (List) this.second, (ParseResult) result);
                break;
            }
            case 18: {
                CompanionParser.c((Companion.Builder) this.first, (List) this.second, (ParseResult) result);
                break;
            }
            case 19: {
                CompanionParser.g((List) this.first, (List) this.second, (ParseResult) result);
                break;
            }
            case 20: {
                InLineParser.e((InLine.Builder) this.first, (List) this.second, (ParseResult) result);
                break;
            }
            case 21: {
                LinearParser.b((Linear.Builder) this.first, (List) this.second, (ParseResult) result);
                break;
            }
            default: {
                WrapperParser.a((Wrapper.Builder) this.first, (List) this.second, (ParseResult) result);
            }
        }
    }

    /**
     * Kinds 24 and 25 call library helpers with both captured values. Any other kind calls
     * GAMLoader.c with the network ad unit and the ad.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 24: {
                return AdRequest.g((AdRequest) this.first, (LazyValue) this.second);
            }
            case 25: {
                return io.bidmachine.a.d.k((io.bidmachine.a.d) this.first, (io.bidmachine.a) this.second);
            }
            default: {
                return GAMLoader.c((NetworkAdUnit) this.first, (InternalGAMAd) this.second);
            }
        }
    }

    /**
     * Never returns. The cast to T is erased at run time, so the original throwable is thrown
     * unchanged. T is inferred as an unchecked type at the call site, so callers need no throws
     * clause. The RuntimeException return type lets callers write throw sneakyThrow(e) to satisfy
     * flow analysis.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
