/*
 * Shows a badge event screen for the event id in the launch intent. onCreate observes the
 * repository's fetch of that event, and when the fetch succeeds the callback binds the views,
 * loads the backgrounds, wires the share, download and close buttons, observes the state and task
 * view models, and fills up to six task slots from the event's resource list. updateButtons
 * chooses from the event's progress and the subscription check whether share and download are
 * enabled and which image set is shown, and it runs again on every resume. lifecycleJob is marked
 * active between resume and pause and is cancelled on destroy, while the nested helper builds
 * launch intents, renders the poster through Glide and runs sharing on the IO dispatcher.
 */
package com.norsalix.art.activity;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.AppFeatureFlags;
import com.ixvonix.lib.ImageLoader;
import com.ixvonix.lib.BadgeStateCallback;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.DownloadClickListener;
import com.ixvonix.lib.EventListViewModel;
import com.ixvonix.lib.EventListViewModelFactory;
import com.ixvonix.lib.EventLoader;
import com.ixvonix.lib.LifecycleJob;
import com.ixvonix.lib.LifecycleJobs;
import com.ixvonix.lib.Logger2;
import com.ixvonix.lib.PaintingTaskRepository;
import com.ixvonix.lib.Resource;
import com.ixvonix.lib.ShareClickListener;
import com.ixvonix.lib.StateViewModel;
import com.ixvonix.lib.TaskLauncher;
import com.ixvonix.lib.TaskStateCallback;
import com.ixvonix.lib.TaskViewModel;
import com.ixvonix.lib.ToastHelper;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.BadgeEventTaskView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BadgeEventActivity extends BaseActivity {
    public static final int STATIC_INIT;

    /**
     * Null until the fetch callback resolves the event. updateButtons returns early while it is
     * null, so a resume before the fetch finishes changes nothing on screen.
     */
    @Nullable
    public BadgeEventInfo badgeEventInfo;

    /**
     * The view fields are assigned only inside the fetch callback. Before that each is null, and
     * every read goes through Kotlin's uninitialized-property check, which throws instead of
     * returning null.
     */
    public ConstraintLayout clContainer;
    public View vBanner;
    public View vBadge;
    public View vShare;
    public View vDownload;
    public ConstraintLayout clTasks;
    /**
     * The six slots match positions 0 to 5 of the event's resource list, and any item past index 5
     * gets no view.
     */
    public BadgeEventTaskView taskView1;
    public BadgeEventTaskView taskView2;
    public BadgeEventTaskView taskView3;
    public BadgeEventTaskView taskView4;
    public BadgeEventTaskView taskView5;
    public BadgeEventTaskView taskView6;
    public View vClose;
    public View loadingView;
    /**
     * The event-list and billing view models are created in onCreate, and the task view model is
     * created in the fetch callback.
     */
    public EventListViewModel eventListViewModel;
    public BillingViewModel billingViewModel;
    public TaskViewModel taskViewModel;

    /**
     * openTask refuses any id held here and only writes a debug log. LinkedHashSet keeps the ids
     * in insertion order.
     */
    @NotNull
    public final LinkedHashSet processingTaskIds = new LinkedHashSet<>();

    @NotNull
    public List<UnlockTaskInfo> unlockTaskInfos = new ArrayList<>();

    /**
     * Its active flag follows the resume and pause cycle, and onDestroy cancels it.
     */
    @NotNull
    public LifecycleJob lifecycleJob = LifecycleJobs.create();

    /**
     * A single listener instance is shared by every filled task slot.
     */
    @NotNull
    public final ClickDispatcher2 taskClickListener = new ClickDispatcher2(this, 8);

    static {
        STATIC_INIT = 0;
        new BadgeEventHelper();
    }

    /**
     * Static so the fetch callback can call it on the activity. It must run after loadingView has
     * been bound, or the uninitialized check throws.
     */
    public static final void hideLoading(BadgeEventActivity activity) {
        View loading = activity.loadingView;
        if (loading == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }
        loading.setVisibility(View.GONE);
    }

    /**
     * There are three outcomes: an id already in processingTaskIds is logged and ignored; when the
     * feature flag reports blocked, failLaunch receives the id and the "badge_event" source tag;
     * otherwise the painting screen starts with that same tag.
     */
    public final void openTask(PaintingTaskBrief paintingTaskBrief) {
        String id = paintingTaskBrief.getId();
        if (this.processingTaskIds.contains(id)) {
            Logger2.logDebug("Task ", id, " is in processing.", "BadgeEventActivity");
            return;
        }
        if (AppFeatureFlags.isBlocked()) {
            // does not return normally
            TaskLauncher.failLaunch(this, id, "badge_event");
            throw null;
        }
        // The helper returns quietly on a null intent, so a null from createIntent starts nothing.
        startActivityWithSafeDk(this, PaintingTaskActivity.createIntent(this, paintingTaskBrief.getId(), "badge_event"));
    }

    /**
     * Unlock rule: the buttons are enabled when every task is finished or, failing that, when the
     * subscription check passes. For example, an event with 4 of 6 tasks done and no subscription
     * gets disabled buttons plus the "unable" and gray images. Each image is applied only when its
     * URL is non-null, so a missing URL leaves the current background in place.
     */
    public final void updateButtons() {
        boolean z;
        BadgeEventInfo info = this.badgeEventInfo;
        if (info == null) {
            return;
        }
        if (info.isFinishedAllTasks()) {
            z = true;
        } else {
            // The guard only asserts that onCreate created the view model, because the
            // subscription answer comes from the static call made with this activity.
            if (this.billingViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                throw null;
            }
            if (!BillingViewModel.isSubscribed(this)) {
                z = false;
            } else {
                z = true;
            }
        }
        // Share and download always get the same enabled state.
        View share = this.vShare;
        if (share == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vShare");
            throw null;
        }
        share.setEnabled(z);
        View download = this.vDownload;
        if (download == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vDownload");
            throw null;
        }
        download.setEnabled(z);
        String badgeStartButton;
        if (z) {
            badgeStartButton = info.getBadgeStartButton();
        } else {
            if (z) {
                throw new NoWhenBranchMatchedException();
            }
            badgeStartButton = info.getBadgeStartButtonUnable();
        }
        if (badgeStartButton != null) {
            View view3 = this.vShare;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vShare");
                throw null;
            }
            ImageLoader.loadBackground(view3, badgeStartButton);
        }
        String badgeDownloadButton;
        if (z) {
            badgeDownloadButton = info.getBadgeDownloadButton();
        } else {
            if (z) {
                throw new NoWhenBranchMatchedException();
            }
            badgeDownloadButton = info.getBadgeDownloadButtonUnable();
        }
        if (badgeDownloadButton != null) {
            View view4 = this.vDownload;
            if (view4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vDownload");
                throw null;
            }
            ImageLoader.loadBackground(view4, badgeDownloadButton);
        }
        // An unlocked badge shows the bright top image and a locked one shows the gray image.
        String badgeTopImgBright;
        if (z) {
            badgeTopImgBright = info.getBadgeTopImgBright();
        } else {
            if (z) {
                throw new NoWhenBranchMatchedException();
            }
            badgeTopImgBright = info.getBadgeTopImgGray();
        }
        if (badgeTopImgBright != null) {
            View view5 = this.vBadge;
            if (view5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vBadge");
                throw null;
            }
            ImageLoader.loadBackground(view5, badgeTopImgBright);
        }
    }

    /**
     * Without an "id" extra the activity finishes at once. Otherwise it creates the billing and
     * event-list view models and observes the event fetch, and all view binding waits for the
     * callback because the event data decides the backgrounds and task slots.
     */
    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        String stringExtra;
        super.onCreate(bundle);
        setContentView(R.layout.fragment_badge_event);
        Intent intent = getIntent();
        if (intent != null) {
            stringExtra = intent.getStringExtra("id");
        } else {
            stringExtra = null;
        }
        if (stringExtra != null) {
            this.billingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
            Application application = getApplication();
            EventListViewModelFactory factory = new EventListViewModelFactory(application);
            this.eventListViewModel = new ViewModelProvider(this, factory).get(EventListViewModel.class);
            // The fetch is observed with this activity as the lifecycle owner, so LiveData
            // delivers results only while the activity is started and drops the observer when it
            // is destroyed.
            LiveData data = PaintingTaskRepository.Companion.fetchEvent(stringExtra);
            // A final copy is kept so the local callback class can capture the key.
            final String eventKey = stringExtra;

            // Reacts to the result of fetching the event's data
            final class EventLoadCallback extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object o) {
                    // Ordinal 0 runs the full setup, ordinal 1 shows a toast and closes the
                    // screen, and any other ordinal is ignored, which leaves the screen as it is
                    // until the next update.
                    int ordinal = ((Resource) o).status.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            ToastHelper.Maker.makeText(BadgeEventActivity.this,
                                    R.string.toast_message_failed_to_fetch_picture, 1).show();
                            if (BadgeEventActivity.this.eventListViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("eventListViewModel");
                                throw null;
                            }
                            // Before the screen closes, the failing key's loader is flagged
                            // expired if the repository has one cached.
                            EventLoader state = PaintingTaskRepository.eventLoaders.get(eventKey);
                            if (state != null) {
                                state.setExpired(true);
                            }
                            BadgeEventActivity.this.finish();
                        }
                    } else {
                        // On success the event is read again from the companion lookup rather than
                        // from the Resource, and a null result closes the screen.
                        BadgeEventActivity.this.badgeEventInfo = BadgeEventInfo.Companion.getEvent(eventKey);
                        BadgeEventActivity activity = BadgeEventActivity.this;
                        if (activity.badgeEventInfo == null) {
                            activity.finish();
                        } else {
                            Intent launchIntent = activity.getIntent();
                            if (launchIntent != null) {
                                // The show event is logged only when the launcher supplied a
                                // source, and its parameters carry the event key and that source.
                                String from = launchIntent.getStringExtra("extra_from");
                                if (from != null) {
                                    Bundle params = BundleKt.bundleOf(new Pair<>("eventKey", eventKey), new Pair<>("from", from));
                                    Analytics.AnalyticsEvent.logEvent(params, "BadgeEvent_show");
                                }
                            }
                            BadgeEventActivity setupActivity = BadgeEventActivity.this;
                            BadgeEventInfo info = setupActivity.badgeEventInfo;
                            if (info != null) {
                                // This is recorded on every successful load, before any view is
                                // touched.
                                info.recordShownGuideDialog();
                                // The views are bound here rather than in onCreate, so every later
                                // field access depends on this block having run.
                                setupActivity.clContainer = (ConstraintLayout) setupActivity.findViewById(R.id.cl_container);
                                setupActivity.vBanner = setupActivity.findViewById(R.id.v_banner);
                                setupActivity.vBadge = setupActivity.findViewById(R.id.v_badge);
                                setupActivity.vShare = setupActivity.findViewById(R.id.v_share);
                                setupActivity.vDownload = setupActivity.findViewById(R.id.v_download);
                                setupActivity.clTasks = (ConstraintLayout) setupActivity.findViewById(R.id.cl_tasks);
                                setupActivity.taskView1 = (BadgeEventTaskView) setupActivity.findViewById(R.id.badge_event_task_1);
                                setupActivity.taskView2 = (BadgeEventTaskView) setupActivity.findViewById(R.id.badge_event_task_2);
                                setupActivity.taskView3 = (BadgeEventTaskView) setupActivity.findViewById(R.id.badge_event_task_3);
                                setupActivity.taskView4 = (BadgeEventTaskView) setupActivity.findViewById(R.id.badge_event_task_4);
                                setupActivity.taskView5 = (BadgeEventTaskView) setupActivity.findViewById(R.id.badge_event_task_5);
                                setupActivity.taskView6 = (BadgeEventTaskView) setupActivity.findViewById(R.id.badge_event_task_6);
                                setupActivity.vClose = setupActivity.findViewById(R.id.v_close);
                                setupActivity.loadingView = setupActivity.findViewById(R.id.loading);
                                // Each of the three background URLs is optional, and a null keeps
                                // the layout's own background.
                                String badgeBg = info.getBadgeBg();
                                if (badgeBg != null) {
                                    ConstraintLayout container = setupActivity.clContainer;
                                    if (container == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("clContainer");
                                        throw null;
                                    }
                                    ImageLoader.loadBackground(container, badgeBg);
                                }
                                String badgeTopBg = info.getBadgeTopBg();
                                if (badgeTopBg != null) {
                                    View banner = setupActivity.vBanner;
                                    if (banner == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("vBanner");
                                        throw null;
                                    }
                                    ImageLoader.loadBackground(banner, badgeTopBg);
                                }
                                String badgeBgArea = info.getBadgeBgArea();
                                if (badgeBgArea != null) {
                                    ConstraintLayout tasks = setupActivity.clTasks;
                                    if (tasks == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("clTasks");
                                        throw null;
                                    }
                                    ImageLoader.loadBackground(tasks, badgeBgArea);
                                }
                                View share = setupActivity.vShare;
                                if (share == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vShare");
                                    throw null;
                                }
                                // The share and download listeners capture the info resolved here,
                                // so they act on this event even if the field changes later.
                                share.setOnClickListener(new ShareClickListener(1, setupActivity, info));
                                View download = setupActivity.vDownload;
                                if (download == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vDownload");
                                    throw null;
                                }
                                download.setOnClickListener(new DownloadClickListener(5, setupActivity, info));
                                View close = setupActivity.vClose;
                                if (close == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vClose");
                                    throw null;
                                }
                                close.setOnClickListener(new CloseClickListener(setupActivity, 8));
                                // StateViewModel and TaskViewModel are scoped to this activity,
                                // and their LiveData updates go through FunctionObserver to
                                // callback classes that receive the activity.
                                LiveData stateData = new ViewModelProvider(setupActivity).get(StateViewModel.class).state;
                                BadgeStateCallback stateCallback = new BadgeStateCallback(setupActivity);
                                stateData.observe(setupActivity, new FunctionObserver(stateCallback));
                                LiveData taskData = (setupActivity.taskViewModel = new ViewModelProvider(setupActivity)
                                        .get(TaskViewModel.class)).getData();
                                TaskStateCallback taskCallback = new TaskStateCallback(setupActivity);
                                taskData.observe(setupActivity, new FunctionObserver(taskCallback));
                            }
                            // This runs after binding so that the share and download views exist.
                            // It also runs before pre-finished tasks are recorded below, which is
                            // why a second call follows the loop.
                            BadgeEventActivity.this.updateButtons();
                            // The loading view is hidden only once the setup has run, even when
                            // info was null.
                            BadgeEventActivity.hideLoading(BadgeEventActivity.this);
                            BadgeEventActivity listActivity = BadgeEventActivity.this;
                            BadgeEventInfo eventInfo = listActivity.badgeEventInfo;
                            if (eventInfo != null) {
                                Iterable resList = eventInfo.getResList();
                                int index = 0;
                                // Walks the resource list with a running index. A brief marked
                                // Done whose id is not yet in the saved finished set is recorded,
                                // so work completed elsewhere counts toward the badge. For
                                // example, a list of 8 briefs fills slots for indexes 0 to 5 and
                                // leaves 6 and 7 without a view, but those two are still recorded
                                // if done.
                                for (Object item : resList) {
                                    int nextIndex = index + 1;
                                    // The index could go negative only after int overflow, and in
                                    // that case Kotlin's collection helper throws.
                                    if (index < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    PaintingTaskBrief brief = (PaintingTaskBrief) item;
                                    if (brief.getExecuteStatus() == ExecuteStatus.Done && !eventInfo.getBadgeEventSaveInfo()
                                            .getFinishedTaskIdSet().contains(brief.getId())) {
                                        eventInfo.recordTaskDone(brief.getId());
                                    }
                                    BadgeEventTaskView taskView;
                                    // Maps positions 0 to 5 onto the six slot fields, and the
                                    // default case yields null so that later items are skipped.
                                    switch (index) {
                                        case 0:
                                            taskView = listActivity.taskView1;
                                            if (taskView == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("taskView1");
                                                throw null;
                                            }
                                            break;
                                        case 1:
                                            taskView = listActivity.taskView2;
                                            if (taskView == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("taskView2");
                                                throw null;
                                            }
                                            break;
                                        case 2:
                                            taskView = listActivity.taskView3;
                                            if (taskView == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("taskView3");
                                                throw null;
                                            }
                                            break;
                                        case 3:
                                            taskView = listActivity.taskView4;
                                            if (taskView == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("taskView4");
                                                throw null;
                                            }
                                            break;
                                        case 4:
                                            taskView = listActivity.taskView5;
                                            if (taskView == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("taskView5");
                                                throw null;
                                            }
                                            break;
                                        case 5:
                                            taskView = listActivity.taskView6;
                                            if (taskView == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("taskView6");
                                                throw null;
                                            }
                                            break;
                                        default:
                                            taskView = null;
                                            break;
                                    }
                                    // Each filled slot receives its brief, the event and the
                                    // shared click listener.
                                    if (taskView != null) {
                                        taskView.setTask(brief);
                                        taskView.setBadgeEvent(eventInfo);
                                        taskView.setOnClickListener(listActivity.taskClickListener);
                                    }
                                    index = nextIndex;
                                }
                                // Collects the id of every brief in list order and stores the ids
                                // on the event. collectionSizeOrDefault presizes the list to the
                                // collection's size, or to 10 when the iterable is not a
                                // Collection.
                                Iterable taskList = eventInfo.getResList();
                                ArrayList<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(taskList, 10));
                                for (PaintingTaskBrief brief : (Iterable<PaintingTaskBrief>) taskList) {
                                    ids.add(brief.getId());
                                }
                                eventInfo.updateTaskIdList(ids);
                                // Again, now that the tasks finished before the page opened are recorded.
                                listActivity.updateButtons();
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }

                /**
                 * An arity of 1 matches Function1, since the callback takes the single Resource
                 * value.
                 */
                public EventLoadCallback() {
                    super(1);
                }
            }

            EventLoadCallback callback = new EventLoadCallback();
            // FunctionObserver adapts the Kotlin function to LiveData's Observer interface.
            data.observe(this, new FunctionObserver(callback));
        } else {
            // A launch without an event id has nothing to show.
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling here ties the job's lifetime to the activity.
        this.lifecycleJob.cancel();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The job is marked inactive while the screen is not in the foreground.
        this.lifecycleJob.active = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The job is marked active again before the buttons are re-evaluated.
        this.lifecycleJob.active = true;
        // Button state is recomputed on every resume, picking up subscription or task progress
        // that changed while another screen was on top.
        updateButtons();
    }

    /**
     * The download button's work: draws the event's poster and saves it to the pictures
     * collection, telling the user how it went.
     */
    public final void downloadBadgeEvent(BadgeEventInfo info) {
        // A null from saveToGallery counts as failure. The file name ends in the current
        // milliseconds, so repeated downloads get distinct names. The second lambda runs on the
        // fallback path and only reports the failure.
        BadgeEventHelper.loadPoster(this, info.getBadgeTopImgBright(), bitmap -> {
            boolean saved = SharePosterTask.saveToGallery(getContentResolver(), (android.graphics.Bitmap) bitmap,
                    "badge_poster_" + System.currentTimeMillis()) != null;
            ToastHelper.makeText(this, saved ? R.string.toast_message_download_complete : R.string.toast_message_download_fail, 0).show();
            return Unit.INSTANCE;
        }, () -> {
            ToastHelper.makeText(this, R.string.toast_message_download_fail, 0).show();
            return Unit.INSTANCE;
        });
    }

    /**
     * Holds static helpers for building launch intents, rendering the poster and sharing it.
     */
    public static final class BadgeEventHelper {
        public static final void loadPoster(Activity activity, String str, Function1 callback, Function0 fallback) {
            // The poster layout is inflated without a parent. Glide loads the URL as a bitmap
            // sized to 600 by 800 into a PosterTarget that holds the view and both callbacks.
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_badge_event_poster, null, false);
            PosterTarget target = new PosterTarget(view, callback, fallback);
            ((RequestBuilder) Glide.with((Context) activity).asBitmap().load(str).override(600, 800)).into(target);
        }

        @NotNull
        public static Intent createIntent(@NotNull FragmentActivity fragmentActivity, @NotNull EventItem eventItem, @NotNull String str) {
            Intrinsics.checkNotNullParameter(fragmentActivity, "context");
            Intrinsics.checkNotNullParameter(eventItem, "event");
            Intent intent = new Intent(fragmentActivity, BadgeEventActivity.class);
            intent.putExtra("id", eventItem.getId());
            intent.putExtra("extra_from", str);
            return intent;
        }

        @Nullable
        public static Object shareBadge(@NotNull FragmentActivity fragmentActivity, @Nullable String str, @NotNull Continuation continuation) {
            if (fragmentActivity instanceof AppCompatActivity && str != null) {
                Object result = BuildersKt.withContext(Dispatchers.getIO(), new SharePosterTask(fragmentActivity, str, null), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            ToastHelper.Maker.makeText(fragmentActivity, R.string.toast_message_share_fail, 0).show();
            return Unit.INSTANCE;
        }
    }

    /**
     * Logs the call, returns on a null intent, hands the intent to ad-click detection and then
     * starts it.
     */
    public static void startActivityWithSafeDk(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Each touch is reported to the touch-detection utility before normal dispatch, and the
        // return value is left unchanged.
        DetectTouchUtils.activityOnTouch("bolts", motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }
}
