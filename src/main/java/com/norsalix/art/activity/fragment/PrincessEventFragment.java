/*
 * Shows an event dialog with a date line, six task tiles plus a hidden seventh, and three floating
 * buttons whose state follows PrincessEventInfo's heart count and unlock status. newInstance packs
 * the dates and source into arguments. onCreate wires the billing LiveData, onViewCreated binds
 * views, formats the dates, sets click handlers and observes the task list, state and event data,
 * and onResume refreshes buttons and tile locks. Tiles are reached by index 0–6 through
 * getPrincessTaskView, which showUnlockDialog, highlightTask and onResume all loop over.
 * showUnlockDialog opens a PrincessUnlockDialog whose callback opens the task through startTask.
 * View fields stay null until onViewCreated, and each use of an unbound one throws.
 */
package com.norsalix.art.activity.fragment;

import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.ActivityClickHandler;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.AnimatorUpdateHandler;
import com.ixvonix.lib.AppFeatureFlags;
import com.ixvonix.lib.BillingResultObserver;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.ClickHandler4;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.ContextClickHandler;
import com.ixvonix.lib.EventCountDownTimer;
import com.ixvonix.lib.EventDataObserver;
import com.ixvonix.lib.EventViewModel;
import com.ixvonix.lib.FragmentActionHandler;
import com.ixvonix.lib.FragmentObserver;
import com.ixvonix.lib.HashUtils;
import com.ixvonix.lib.PrincessTaskLockUpdater;
import com.ixvonix.lib.ScreenHelper;
import com.ixvonix.lib.ScreenHelpers;
import com.ixvonix.lib.StateObserver;
import com.ixvonix.lib.StateViewModel;
import com.ixvonix.lib.TaskListPagingViewModel;
import com.ixvonix.lib.TaskListViewModelFactory;
import com.ixvonix.lib.TaskNavigator;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PrincessEventInfo;
import com.norsalix.art.view.ConstellationsRewardTaskAnimationView;
import com.norsalix.art.view.PrincessEventTaskView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PrincessEventFragment extends BaseDialogFragment {

    /**
     * Log tag built from the simple class name; startTask passes it to the logger when it skips a
     * task.
     */
    public static final String TAG = PrincessEventFragment.class.getSimpleName();

    /**
     * Holds the static factory; the values it puts in the arguments Bundle are read back in
     * onCreate and onViewCreated.
     */
    public static final class EventFragmentFactory {

        /**
         * Builds a non-cancelable instance. It stores the event's start and end date strings and
         * the caller's source label under the EXTRA_ keys. onViewCreated falls back to fixed dates
         * when these are absent, and onCreate logs the source only when it is present.
         */
        @NotNull
        public static PrincessEventFragment newInstance(@NotNull EventItem event, @NotNull String from) {
            Intrinsics.checkNotNullParameter(event, "event");
            Intrinsics.checkNotNullParameter(from, "from");
            PrincessEventFragment fragment = new PrincessEventFragment();
            fragment.setCancelable(false);
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_START_DATE, event.getStartDate());
            bundle.putString(EXTRA_END_DATE, event.getEndDate());
            bundle.putString(EXTRA_FROM, from);
            fragment.setArguments(bundle);
            return fragment;
        }

    }

    /**
     * onCreate reads the source with the literal key rather than this constant, so the two
     * spellings must stay identical.
     */
    private static final String EXTRA_FROM = "extra_from";
    private static final String EXTRA_START_DATE = "extra_start_date";
    private static final String EXTRA_END_DATE = "extra_end_date";

    /**
     * Task ids that startTask refuses to open; an id found here makes startTask log and return
     * without navigating or hiding the reward view.
     */
    @NotNull
    public final LinkedHashSet<String> processingTaskIds = new LinkedHashSet<>();

    @NotNull
    public List<UnlockTaskInfo> unlockTasks = new ArrayList<>();

    /**
     * Attached to the activity in onCreate and detached in onDestroyView; onResume sets its
     * foreground flag and onPause clears it.
     */
    @NotNull
    public ScreenHelper helper = ScreenHelpers.create();

    /**
     * True from onResume until the next onPause.
     */
    public boolean resumed;

    /**
     * Cancelled in onPause when present; the reference is kept after cancelling.
     */
    public @Nullable
    EventCountDownTimer countDownTimer;

    /**
     * onPause resets this to false together with resumed.
     */
    public boolean active;

    /**
     * Activity-scoped model assigned in onViewCreated; it stays null when the fragment had no
     * activity at that point.
     */
    public EventViewModel eventViewModel;

    /**
     * Fragment-scoped model created in onCreate; its billingData and billingState streams feed the
     * billing observer and the task-lock updater.
     */
    public BillingViewModel billingViewModel;

    /**
     * Bound by findViewById in onViewCreated; each use in this class throws an
     * uninitialized-property exception while the field is still null.
     */
    public AppCompatTextView tvDate;
    /**
     * taskView1 to taskView6 are indexes 1–6 of getPrincessTaskView, and taskViewHidden is index
     * 0.
     */
    public PrincessEventTaskView taskView1;
    public PrincessEventTaskView taskView2;
    public PrincessEventTaskView taskView3;
    public PrincessEventTaskView taskView4;
    public PrincessEventTaskView taskView5;
    public PrincessEventTaskView taskView6;
    public PrincessEventTaskView taskViewHidden;
    public AppCompatImageView ivClose;
    public ViewGroup vgGetMore;
    public AppCompatTextView tvGetMore;
    public ViewGroup vgStart;
    public AppCompatTextView tvStart;
    public AppCompatTextView tvX;
    public AppCompatTextView tvStartCount;
    public ViewGroup vgPurchase;
    public AppCompatTextView tvPrice;
    /**
     * Set to GONE by startTask once a task has been opened.
     */
    public ConstellationsRewardTaskAnimationView rewardTaskAnimationView;
    public View loadingView;

    /**
     * Start-button pulse. AnimatorFactory creates it on first access, and later updateButtons
     * calls reuse the same ValueAnimator.
     */
    @NotNull
    public final Lazy startButtonAnimator;

    @NotNull
    public final FragmentActionHandler callback;

    /**
     * Only sets up the lazy animator and the action handler; views and view models are bound later
     * in onCreate and onViewCreated.
     */
    public PrincessEventFragment() {
        this.startButtonAnimator = LazyKt.lazy(new AnimatorFactory());
        this.callback = new FragmentActionHandler(this, 4);
    }

    /**
     * Lambda behind the lazy animator; it builds one ValueAnimator wired to this fragment's update
     * handler and start-button listener.
     */
    private final class AnimatorFactory extends Lambda implements Function0 {

        @Override
        public final Object invoke() {
            // The seven keyframes give three dips to 0.9. Over 1000 ms that is six segments of
            // about 167 ms each.
            ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.9f, 1.0f, 0.9f, 1.0f, 0.9f, 1.0f);
            final PrincessEventFragment fragment = PrincessEventFragment.this;
            animator.addUpdateListener(new AnimatorUpdateHandler(fragment, 5));
            animator.addListener(new StartButtonAnimatorListener(fragment));
            // Zero repeats means one play per start(). updateButtons calls start() again on each
            // refresh that allows unlocking, and the 500 ms delay applies each time.
            animator.setRepeatCount(0);
            animator.setStartDelay(500L);
            animator.setDuration(1000L);
            return animator;
        }

        private AnimatorFactory() {
            // Arity 0 matches Function0.
            super(0);
        }

    }

    /**
     * Maps a slot index to a tile view: 0 is the hidden tile, 1–6 are the visible tiles in order,
     * and any other index returns null. Every caller loops 0 to 6, so each loop visits all seven
     * tiles and throws if they are not bound yet.
     */
    public final PrincessEventTaskView getPrincessTaskView(int index) {
        switch (index) {
            case 0:
                PrincessEventTaskView princessEventTaskView = this.taskViewHidden;
                if (princessEventTaskView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("princessTaskViewHidden");
                    throw null;
                }
                return princessEventTaskView;
            case 1:
                PrincessEventTaskView princessEventTaskView2 = this.taskView1;
                if (princessEventTaskView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("princessTaskView1");
                    throw null;
                }
                return princessEventTaskView2;
            case 2:
                PrincessEventTaskView princessEventTaskView3 = this.taskView2;
                if (princessEventTaskView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("princessTaskView2");
                    throw null;
                }
                return princessEventTaskView3;
            case 3:
                PrincessEventTaskView princessEventTaskView4 = this.taskView3;
                if (princessEventTaskView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("princessTaskView3");
                    throw null;
                }
                return princessEventTaskView4;
            case 4:
                PrincessEventTaskView princessEventTaskView5 = this.taskView4;
                if (princessEventTaskView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("princessTaskView4");
                    throw null;
                }
                return princessEventTaskView5;
            case 5:
                PrincessEventTaskView princessEventTaskView6 = this.taskView5;
                if (princessEventTaskView6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("princessTaskView5");
                    throw null;
                }
                return princessEventTaskView6;
            case 6:
                PrincessEventTaskView princessEventTaskView7 = this.taskView6;
                if (princessEventTaskView7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("princessTaskView6");
                    throw null;
                }
                return princessEventTaskView7;
            default:
                return null;
        }
    }

    /**
     * Opens the task described by brief, unless the fragment has no activity or the id is already
     * in processingTaskIds. Both navigation paths pass the source label princess_event.
     */
    public final void startTask(PaintingTaskBrief brief) {
        final FragmentActivity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        final String id = brief.getId();
        if (this.processingTaskIds.contains(id)) {
            com.ixvonix.lib.Logger2.logConcat("Task ", id, " is in processing.", TAG);
            return;
        }
        // With the flag on, TaskNavigator opens the task by id. Otherwise a PaintingTaskActivity
        // intent built from the whole brief is launched through the wrapper at the end of this
        // class.
        if (AppFeatureFlags.isFeatureEnabled()) {
            TaskNavigator.openTask(activity, id, "princess_event");
        } else {
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity,
                    PaintingTaskActivity.Companion.startWithBrief(activity, brief, "princess_event"));
        }
        // The reward animation view is hidden only after navigation has started, and this throws
        // if onViewCreated has not bound it.
        final ConstellationsRewardTaskAnimationView rewardTaskAnimationView = this.rewardTaskAnimationView;
        if (rewardTaskAnimationView != null) {
            rewardTaskAnimationView.setVisibility(8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rewardTaskAnimationView");
            throw null;
        }
    }

    /**
     * Sets the loading view to GONE; it throws if onViewCreated has not bound the view yet.
     */
    public final void hideLoading() {
        View view = this.loadingView;
        if (view != null) {
            view.setVisibility(8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }
    }

    /**
     * Looks up the tile whose brief carries taskId and takes its preview URL and task type. If no
     * tile matches, or the matching brief gives no preview, no dialog is shown and the highlight
     * is left as it is.
     */
    public final void showUnlockDialog(final String taskId) {
        String url = null;
        // 1 is the type sent when the matching tile's brief yields none.
        int taskType = 1;
        // The loop does not stop at the first match. If two tiles share taskId, the higher index
        // wins, so a visible tile overrides the hidden one at index 0.
        for (int index = 0; index < 7; ++index) {
            PrincessEventTaskView view = getPrincessTaskView(index);
            if (view != null) {
                PaintingTaskBrief taskBrief = view.getTaskBrief();
                if (Intrinsics.areEqual(taskBrief != null ? taskBrief.getId() : null, taskId)) {
                    PaintingTaskBrief taskBrief2 = view.getTaskBrief();
                    url = taskBrief2 != null ? taskBrief2.getPreview(false, false) : null;
                    PaintingTaskBrief taskBrief3 = view.getTaskBrief();
                    taskType = taskBrief3 != null ? taskBrief3.getTaskType() : 1;
                }
            }
        }
        // A null url here means either no tile matched or getPreview returned null.
        if (url != null) {
            final PrincessUnlockDialog dialog = new PrincessUnlockDialog();
            dialog.setCancelable(false);
            // The dialog receives preview_url and task_id as strings and task_type as an int.
            final Bundle bundle = BundleKt.bundleOf(new Pair<>("preview_url", url), new Pair<>("task_id", taskId));
            bundle.putInt("task_type", taskType);
            dialog.setArguments(bundle);
            // The callback searches the tiles again instead of keeping a brief. It starts whatever
            // brief carries taskId when the callback fires, and calls startTask once for each
            // matching tile.
            final class UnlockCallback extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object value) {
                    // The string passed in is only null-checked; the task is matched on the taskId
                    // captured from showUnlockDialog.
                    Intrinsics.checkNotNullParameter((String) value, "it");
                    for (int index = 0; index < 7; ++index) {
                        String TAG = PrincessEventFragment.TAG;
                        PrincessEventTaskView view = getPrincessTaskView(index);
                        if (view != null) {
                            String str = taskId;
                            PrincessEventFragment fragment = PrincessEventFragment.this;
                            PaintingTaskBrief taskBrief3 = view.getTaskBrief();
                            if (Intrinsics.areEqual(taskBrief3 != null ? taskBrief3.getId() : null, str)) {
                                fragment.startTask(taskBrief3);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }

                private UnlockCallback() {
                    super(1);
                }

            }
            dialog.onUnlockListener = new UnlockCallback();
            // The dialog goes into the child fragment manager under tag princess_event_unlock, so
            // it is tied to this fragment rather than to the activity.
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            dialog.show(childFragmentManager, "princess_event_unlock");
            // Passing null clears the highlight on every tile once the dialog has been shown.
            highlightTask(null);
        }
    }

    /**
     * Recomputes the three floating buttons from PrincessEventInfo. Get-more and purchase are
     * enabled only while some task is still locked. The start button is activated and pulsed when
     * the heart threshold is met and tasks remain.
     */
    public final void updateButtons() {
        boolean getMoreEnable = !PrincessEventInfo.Companion.getPrincessEventInfo().isAllUnlocked();
        View vgGetMore = this.vgGetMore;
        if (vgGetMore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vgGetMore");
            throw null;
        }
        vgGetMore.setEnabled(getMoreEnable);
        View tvGetMore = this.tvGetMore;
        if (tvGetMore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvGetMore");
            throw null;
        }
        tvGetMore.setEnabled(getMoreEnable);
        // Worked example: 299 hearts with tasks left makes unlockEnable false, 300 makes it true,
        // and any count with all tasks unlocked makes it false.
        boolean allUnlocked = PrincessEventInfo.Companion.getPrincessEventInfo().isAllUnlocked();
        // 300 hearts are needed to unlock a task
        boolean unlockEnable = !(PrincessEventInfo.Companion.getPrincessEventInfo().getHeartCount() < 300) && !allUnlocked;
        View vgStart = this.vgStart;
        if (vgStart != null) {
            vgStart.setActivated(unlockEnable);
            // The lazy animator is started on every refresh that allows unlocking, including each
            // onResume.
            if (unlockEnable) {
                Object value = startButtonAnimator.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "<get-startButtonAnimator>(...)");
                ((ValueAnimator) value).start();
            }
            // When everything is unlocked, the start label and counter are hidden and tvX shows
            // the all-unlocked text.
            if (allUnlocked) {
                View tvStart = this.tvStart;
                if (tvStart == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvStart");
                    throw null;
                }
                tvStart.setVisibility(8);
                View tvStartCount = this.tvStartCount;
                if (tvStartCount == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvStartCount");
                    throw null;
                }
                tvStartCount.setVisibility(8);
                AppCompatTextView tvX = this.tvX;
                if (tvX == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvX");
                    throw null;
                }
                tvX.setText(getString(R.string.princess_event_unlocked_all));
            } else {
                // Otherwise the counter is enabled only when unlocking is possible and shows the
                // raw heart count, for example "120".
                View tvStartCount = this.tvStartCount;
                if (tvStartCount == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvStartCount");
                    throw null;
                }
                tvStartCount.setEnabled(unlockEnable);
                TextView countText = this.tvStartCount;
                if (countText != null) {
                    countText.setText(String.valueOf(PrincessEventInfo.Companion.getPrincessEventInfo().getHeartCount()));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvStartCount");
                    throw null;
                }
            }
            // Same condition as getMoreEnable, read again from PrincessEventInfo.
            boolean bundlePrincessEnable = !PrincessEventInfo.Companion.getPrincessEventInfo().isAllUnlocked();
            ViewGroup vgPurchase = this.vgPurchase;
            if (vgPurchase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vgPurchase");
                throw null;
            }
            vgPurchase.setEnabled(bundlePrincessEnable);
            View tvPrice = this.tvPrice;
            if (tvPrice != null) {
                tvPrice.setEnabled(bundlePrincessEnable);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tvPrice");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vgStart");
            throw null;
        }
    }

    /**
     * Highlights the tile whose brief id equals taskId and clears all others. A null taskId clears
     * every tile, and a tile without a brief is never highlighted because its null id cannot equal
     * a non-null taskId.
     */
    public final void highlightTask(String taskId) {
        for (int index = 0; index < 7; ++index) {
            PrincessEventTaskView view = getPrincessTaskView(index);
            if (view != null) {
                PaintingTaskBrief taskBrief = view.getTaskBrief();
                String taskBriefId = taskBrief != null ? taskBrief.getId() : null;
                view.setHighlight(taskId != null && Intrinsics.areEqual(taskBriefId, taskId));
            }
        }
    }

    /**
     * Applies the frameless transparent style, runs initDialog and attaches the helper when an
     * activity exists. It then creates the fragment-scoped BillingViewModel and observes it.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        FragmentActivity parentActivity;
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which onCreate guarantees for a
        // DialogFragment.
        setStyle(STYLE_NO_FRAME, R.style.TransparentTheme);
        initDialog();
        parentActivity = getActivity();
        if (parentActivity != null) {
            helper.attach(parentActivity, null);
        }
        // Scoped to this fragment, so each instance of the dialog gets its own billing model.
        billingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        LiveData billingLiveData = billingViewModel.billingData;
        final BillingResultObserver billingListener = new BillingResultObserver(this);
        // Observed with the fragment as lifecycle owner, so this observer and the lock updater
        // below stay registered across view re-creation.
        billingLiveData.observe(this, new ObserverWrapper(billingListener));
        BillingViewModel billing = billingViewModel;
        if (billing == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
            throw null;
        }
        LiveData billingState = billing.billingState;
        PrincessTaskLockUpdater lockUpdater = new PrincessTaskLockUpdater(this);
        billingState.observe(this, new ObserverWrapper(lockUpdater));
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            String from = arguments.getString("extra_from");
            if (from != null) {
                // The show event is logged only when a source string is present in the arguments.
                Analytics.Companion.logEvent(HashUtils.bundleOf("from", from), "PrincessEvent_show");
            }
        }
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_princess_event, container, false);
    }

    /**
     * Detaches the helper attached in onCreate.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        helper.detach();
    }

    /**
     * Marks the fragment as not resumed, cancels any countdown and clears the active and
     * foreground flags.
     */
    @Override
    public final void onPause() {
        super.onPause();
        resumed = false;
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        active = false;
        helper.foreground = false;
    }

    /**
     * Refreshes the buttons, then locks each of the seven tiles unless its brief id is in the
     * unlocked list, so unlocks recorded while paused show on return.
     */
    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
        updateButtons();

        for (int index = 0; index < 7; ++index) {
            PrincessEventTaskView view = this.getPrincessTaskView(index);
            if (view != null) {
                // A tile without a brief is looked up as null, which leaves it locked unless the
                // list contains null.
                boolean unlocked = CollectionsKt.contains(PrincessEventInfo.Companion.getPrincessEventInfo().getUnlockedTaskIdList(), view.getTaskBrief() != null ? view.getTaskBrief().getId() : null);
                view.setLock(!unlocked);
            }
        }
        helper.foreground = true;
    }

    /**
     * Binds every view, formats the date line, sets the four click handlers, then wires the task
     * list, state and event LiveData. Without an activity it returns before binding anything, and
     * later view accesses then throw.
     */
    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        FragmentActivity parentActivity;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        parentActivity = getActivity();
        if (parentActivity == null) {
            return;
        }
        View findViewById = view.findViewById(R.id.tv_date);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tv_date)");
        tvDate = (AppCompatTextView) findViewById;
        View findViewById2 = view.findViewById(R.id.princess_task_1);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.princess_task_1)");
        taskView1 = (PrincessEventTaskView) findViewById2;
        View findViewById3 = view.findViewById(R.id.princess_task_2);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.princess_task_2)");
        taskView2 = (PrincessEventTaskView) findViewById3;
        View findViewById4 = view.findViewById(R.id.princess_task_3);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.princess_task_3)");
        taskView3 = (PrincessEventTaskView) findViewById4;
        View findViewById5 = view.findViewById(R.id.princess_task_4);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.princess_task_4)");
        taskView4 = (PrincessEventTaskView) findViewById5;
        View findViewById6 = view.findViewById(R.id.princess_task_5);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.princess_task_5)");
        taskView5 = (PrincessEventTaskView) findViewById6;
        View findViewById7 = view.findViewById(R.id.princess_task_6);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.princess_task_6)");
        taskView6 = (PrincessEventTaskView) findViewById7;
        View findViewById8 = view.findViewById(R.id.princess_task_hidden);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.princess_task_hidden)");
        taskViewHidden = (PrincessEventTaskView) findViewById8;
        View findViewById9 = view.findViewById(R.id.cl_floating_button_left);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "view.findViewById(R.id.cl_floating_button_left)");
        vgGetMore = (ViewGroup) findViewById9;
        View findViewById10 = view.findViewById(R.id.tv_get_more);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "view.findViewById(R.id.tv_get_more)");
        tvGetMore = (AppCompatTextView) findViewById10;
        View findViewById11 = view.findViewById(R.id.cl_floating_button_center);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "view.findViewById(R.id.cl_floating_button_center)");
        vgStart = (ViewGroup) findViewById11;
        View findViewById12 = view.findViewById(R.id.tv_start);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "view.findViewById(R.id.tv_start)");
        tvStart = (AppCompatTextView) findViewById12;
        View findViewById13 = view.findViewById(R.id.tv_x);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "view.findViewById(R.id.tv_x)");
        tvX = (AppCompatTextView) findViewById13;
        View findViewById14 = view.findViewById(R.id.tv_start_count);
        Intrinsics.checkNotNullExpressionValue(findViewById14, "view.findViewById(R.id.tv_start_count)");
        tvStartCount = (AppCompatTextView) findViewById14;
        View findViewById15 = view.findViewById(R.id.ll_floating_button_right);
        Intrinsics.checkNotNullExpressionValue(findViewById15, "view.findViewById(R.id.ll_floating_button_right)");
        vgPurchase = (ViewGroup) findViewById15;
        View findViewById16 = view.findViewById(R.id.tv_price);
        Intrinsics.checkNotNullExpressionValue(findViewById16, "view.findViewById(R.id.tv_price)");
        tvPrice = (AppCompatTextView) findViewById16;
        View findViewById17 = view.findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(findViewById17, "view.findViewById(R.id.iv_close)");
        ivClose = (AppCompatImageView) findViewById17;
        View findViewById19 = view.findViewById(R.id.reward_animation_view);
        Intrinsics.checkNotNullExpressionValue(findViewById19, "view.findViewById(R.id.reward_animation_view)");
        rewardTaskAnimationView = (ConstellationsRewardTaskAnimationView) findViewById19;
        View findViewById20 = view.findViewById(R.id.loading);
        Intrinsics.checkNotNullExpressionValue(findViewById20, "view.findViewById(R.id.loading)");
        loadingView = findViewById20;
        Bundle arguments = this.getArguments();
        String startDate;
        String endDate;
        // Missing arguments or a missing date extra fall back to fixed defaults, each date on its
        // own.
        if (arguments == null || (startDate = arguments.getString(PrincessEventFragment.EXTRA_START_DATE)) == null) {
            startDate = "2023/4/28";
        }
        Bundle arguments2 = this.getArguments();
        if (arguments2 == null || (endDate = arguments2.getString(PrincessEventFragment.EXTRA_END_DATE)) == null) {
            endDate = "2023/5/5";
        }
        // dates are "year/month/day"
        Iterable startParts = StringsKt.split(startDate, new String[]{"/"}, false, 0);
        // split returns a List, so collectionSizeOrDefault gives its real size; 10 is only the
        // fallback capacity.
        int startSize = CollectionsKt.collectionSizeOrDefault(startParts, 10);
        ArrayList startNumbers = new ArrayList<>(startSize);
        // Each part must parse as an int, or this throws NumberFormatException. With fewer than
        // three parts, get(1) or get(2) below throws IndexOutOfBoundsException.
        for (final String str : (Iterable<String>) startParts) {
            startNumbers.add(Integer.valueOf(Integer.parseInt(str)));
        }
        // Only month and day reach the text; the first part is parsed but not displayed.
        int startMonth = ((Number) startNumbers.get(1)).intValue();
        int startDay = ((Number) startNumbers.get(2)).intValue();
        Iterable endParts = StringsKt.split(endDate, new String[]{"/"}, false, 0);
        int endSize = CollectionsKt.collectionSizeOrDefault(endParts, 10);
        ArrayList endNumbers = new ArrayList<>(endSize);
        for (final String str : (Iterable<String>) endParts) {
            endNumbers.add(Integer.valueOf(Integer.parseInt(str)));
        }
        int endMonth = ((Number) endNumbers.get(1)).intValue();
        int endDay = ((Number) endNumbers.get(2)).intValue();
        TextView tvDate = this.tvDate;
        if (tvDate != null) {
            // The string resource receives four ints: start month, start day, end month, end day.
            tvDate.setText(getString(R.string.easter_date, startMonth, startDay, endMonth, endDay));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tvDate");
            throw null;
        }
        // Click handlers are installed on get-more, start, purchase and close in that order.
        View vgGetMore = this.vgGetMore;
        if (vgGetMore != null) {
            vgGetMore.setOnClickListener(new ClickHandler4(10, this, parentActivity));
            View vgStart = this.vgStart;
            if (vgStart != null) {
                vgStart.setOnClickListener(new ActivityClickHandler(8, this, parentActivity));
                ViewGroup vgPurchase = this.vgPurchase;
                if (vgPurchase != null) {
                    vgPurchase.setOnClickListener(new ContextClickHandler(10, this, parentActivity));
                    AppCompatImageView ivClose = this.ivClose;
                    if (ivClose != null) {
                        ivClose.setOnClickListener(new CloseClickListener(this, 18));
                        // The activity is read again. If it is gone, the view-model wiring is
                        // skipped but the click handlers stay installed.
                        parentActivity = this.getActivity();
                        if (parentActivity != null) {
                            Application application = parentActivity.getApplication();
                            Intrinsics.checkNotNullExpressionValue(application, "parentActivity.application");
                            // The factory gets the application and a fixed string argument, and
                            // the resulting task list model is scoped to this fragment.
                            final TaskListViewModelFactory factory = new TaskListViewModelFactory(application, "5iKwYwQcOQ", null, 12);
                            final TaskListPagingViewModel taskListViewModel = new ViewModelProvider(this, factory).get(TaskListPagingViewModel.class);
                            // Task list updates go to FragmentObserver, with the fragment as
                            // lifecycle owner.
                            taskListViewModel.getTaskList().observe(this, new FragmentObserver(1, this, parentActivity));
                            // StateViewModel and EventViewModel come from the activity's provider,
                            // so they are the instances every fragment of that activity shares.
                            StateViewModel stateViewModel = new ViewModelProvider(parentActivity).get(StateViewModel.class);
                            LiveData stateLiveData = stateViewModel.liveData;
                            final StateObserver stateObserver = new StateObserver(this);
                            stateLiveData.observe(this, new ObserverWrapper(stateObserver));
                            EventViewModel eventViewModel = new ViewModelProvider(parentActivity).get(EventViewModel.class);
                            // This is the only assignment of eventViewModel in this class.
                            this.eventViewModel = eventViewModel;
                            EventViewModel eventViewModel2 = this.eventViewModel;
                            LiveData data = eventViewModel2.getData();
                            final EventDataObserver eventObserver = new EventDataObserver(this);
                            data.observe(this, new ObserverWrapper(eventObserver));
                        }
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("ivClose");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("vgPurchase");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("vgStart");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vgGetMore");
            throw null;
        }
    }

    /**
     * Launches an activity after a debug log and a brand-safety check. A null intent is ignored
     * without error; otherwise BrandSafetyUtils.detectAdClick sees the intent before
     * Context.startActivity launches it.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

}
