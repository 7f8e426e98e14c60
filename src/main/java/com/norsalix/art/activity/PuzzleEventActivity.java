/*
 * Drives a puzzle event screen. onCreate reads the event id from the intent and observes the
 * repository's event LiveData. On a successful fetch the callback loads PuzzleEventInfo, finds
 * every view, loads the event artwork, binds up to six task views, wires the clicks and starts
 * observing state and unlock-task data. The fields puzzleEventInfo, currentTask and unlockTasks
 * are shared: bindTasks sets currentTask, and refreshPuzzleViews and updateColorButton read it
 * again on every resume, returning early while puzzleEventInfo is still null. A task tap leads to
 * a detail dialog, an ad-gated unlock or the painting screen.
 */
package com.norsalix.art.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.AdHelper;
import com.ixvonix.lib.AdHelperFactory;
import com.ixvonix.lib.AdUnlockCallback;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.AppFeatureFlags;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.HashUtils;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.CloseButtonClickListener;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.ColorButtonClickListener;
import com.ixvonix.lib.EventListViewModel;
import com.ixvonix.lib.EventListViewModelFactory;
import com.ixvonix.lib.EventLoader;
import com.ixvonix.lib.FileUtils;
import com.ixvonix.lib.ImageLoader;
import com.ixvonix.lib.LoadPreviewPathRunnable;
import com.ixvonix.lib.LoadPreviewRunnable;
import com.ixvonix.lib.Logger2;
import kotlin.NoWhenBranchMatchedException;
import com.ixvonix.lib.PaintingTaskRepository;
import com.ixvonix.lib.PostPreviewClickListener;
import com.ixvonix.lib.PuzzleUnlockConfig;
import com.ixvonix.lib.Resource;
import com.ixvonix.lib.StateChangedCallback;
import com.ixvonix.lib.StateViewModel;
import com.ixvonix.lib.TaskLauncher;
import com.ixvonix.lib.ToastHelper;
import com.ixvonix.lib.UnlockTaskViewModel;
import com.ixvonix.lib.UnlockTasksChangedCallback;
import com.norsalix.art.activity.fragment.TaskDetailFragment;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PuzzleEventInfo;
import com.norsalix.art.view.PuzzleEventTaskView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PuzzleEventActivity extends BaseActivity {
    public static final int defaultIndex = 0;
    /**
     * Task shown in the poster area. bindTasks sets it to the last entry of the bound list, and
     * the preview, the color button and the color-button click all read it. It stays null until a
     * non-empty list is bound, and while it is null those readers skip their poster work.
     */
    @Nullable
    public PaintingTaskBrief currentTask;
    /**
     * Assigned only inside the event-loaded callback, at the moment its data starts being
     * observed; no other method in this class reads it.
     */
    public UnlockTaskViewModel puzzleViewModel;
    public BillingViewModel billingViewModel;
    public EventListViewModel eventListViewModel;
    /**
     * Event data loaded by the fetch callback. The refresh, bind and click methods all return
     * early while it is null. The callback sets it just before looking the views up, so those
     * methods never reach a view field too early.
     */
    @Nullable
    public PuzzleEventInfo puzzleEventInfo;
    /**
     * This field and the view fields after it stay null until the event-loaded callback looks them
     * up. Reading one earlier throws the uninitialized-property exception, through the null check
     * placed around each use.
     */
    public ConstraintLayout clContainer;
    public AppCompatImageView ivBanner;
    public AppCompatImageView ivTitle;
    public AppCompatImageView ivDescription;
    public ConstraintLayout clTasks;
    public PuzzleEventTaskView taskView1;
    public PuzzleEventTaskView taskView2;
    public PuzzleEventTaskView taskView3;
    public PuzzleEventTaskView taskView4;
    public PuzzleEventTaskView taskView5;
    public PuzzleEventTaskView taskView6;
    public ConstraintLayout clPoster;
    public AppCompatImageView ivPosterBorder;
    public AppCompatImageView lockIcon1;
    public AppCompatImageView lockIcon2;
    public AppCompatImageView lockIcon3;
    public AppCompatImageView lockIcon4;
    public AppCompatImageView lockIcon5;
    public AppCompatImageView lockIcon6;
    public AppCompatImageView puzzlePiece1;
    public AppCompatImageView puzzlePiece2;
    public AppCompatImageView puzzlePiece3;
    public AppCompatImageView puzzlePiece4;
    public AppCompatImageView puzzlePiece5;
    public AppCompatImageView puzzlePiece6;
    public AppCompatImageView postPreviewView;
    public AppCompatImageView colorButtonView;
    public AppCompatImageView closeButtonView;
    public View loadingView;
    /**
     * Ids of tasks that must not be opened: startTaskActivity and onTaskClicked only log when the
     * tapped id is in this set. LinkedHashSet keeps insertion order and collapses duplicates.
     */
    @NotNull
    public final LinkedHashSet processingTaskIds = new LinkedHashSet();
    /**
     * Tasks that are already unlocked. onTaskClicked compares each entry's taskId to the tapped
     * id, and a match starts the task without the first-pic or ad checks. The list starts empty,
     * so until it is updated every locked tap takes the unlock path.
     */
    @NotNull
    public List<UnlockTaskInfo> unlockTasks = new ArrayList();
    /**
     * Ad helper for unlocking tasks. onResume and onPause flip its isActive flag and onDestroy
     * releases it, so it lives exactly as long as the activity.
     */
    @NotNull
    public AdHelper adHelper = AdHelperFactory.create();

    /**
     * A single listener instance is shared by all six task views set in bindTasks.
     */
    @NotNull
    public final ClickDispatcher2 taskClickListener = new ClickDispatcher2(this, 19);

    /**
     * Maps a slot index to its lock view: 0 to 5 give lockIcon1 to lockIcon6, and any other index
     * returns null, so callers null-check the result. For example, index 6 from the seven-step
     * artwork loop in onCreate returns null. A slot whose view is not yet set throws through the
     * uninitialized-property helper instead of returning null.
     */
    public final AppCompatImageView getLockIcon(int i) {
        if (i == 0) {
            AppCompatImageView appCompatImageView = this.lockIcon1;
            if (appCompatImageView != null) {
                return appCompatImageView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ivLock1");
            throw null;
        } else if (i == 1) {
            AppCompatImageView appCompatImageView2 = this.lockIcon2;
            if (appCompatImageView2 != null) {
                return appCompatImageView2;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ivLock2");
            throw null;
        } else if (i == 2) {
            AppCompatImageView appCompatImageView3 = this.lockIcon3;
            if (appCompatImageView3 != null) {
                return appCompatImageView3;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ivLock3");
            throw null;
        } else if (i == 3) {
            AppCompatImageView appCompatImageView4 = this.lockIcon4;
            if (appCompatImageView4 != null) {
                return appCompatImageView4;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ivLock4");
            throw null;
        } else if (i == 4) {
            AppCompatImageView appCompatImageView5 = this.lockIcon5;
            if (appCompatImageView5 != null) {
                return appCompatImageView5;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ivLock5");
            throw null;
        } else if (i != 5) {
            return null;
        } else {
            AppCompatImageView appCompatImageView6 = this.lockIcon6;
            if (appCompatImageView6 != null) {
                return appCompatImageView6;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ivLock6");
            throw null;
        }
    }

    /**
     * Same mapping as getLockIcon, for the piece views: indices 0 to 5 give puzzlePiece1 to
     * puzzlePiece6, other indices return null, and an unset view throws.
     */
    public final AppCompatImageView getPuzzlePiece(int i) {
        if (i == 0) {
            AppCompatImageView appCompatImageView = this.puzzlePiece1;
            if (appCompatImageView != null) {
                return appCompatImageView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ivPuzzle1");
            throw null;
        } else if (i == 1) {
            AppCompatImageView appCompatImageView2 = this.puzzlePiece2;
            if (appCompatImageView2 != null) {
                return appCompatImageView2;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ivPuzzle2");
            throw null;
        } else if (i == 2) {
            AppCompatImageView appCompatImageView3 = this.puzzlePiece3;
            if (appCompatImageView3 != null) {
                return appCompatImageView3;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ivPuzzle3");
            throw null;
        } else if (i == 3) {
            AppCompatImageView appCompatImageView4 = this.puzzlePiece4;
            if (appCompatImageView4 != null) {
                return appCompatImageView4;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ivPuzzle4");
            throw null;
        } else if (i == 4) {
            AppCompatImageView appCompatImageView5 = this.puzzlePiece5;
            if (appCompatImageView5 != null) {
                return appCompatImageView5;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ivPuzzle5");
            throw null;
        } else if (i != 5) {
            return null;
        } else {
            AppCompatImageView appCompatImageView6 = this.puzzlePiece6;
            if (appCompatImageView6 != null) {
                return appCompatImageView6;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ivPuzzle6");
            throw null;
        }
    }

    /**
     * Opens the painting screen for a task unless its id is in processingTaskIds, in which case it
     * only logs. The feature flag selects TaskLauncher. Otherwise
     * PaintingTaskActivity.createIntent builds an intent tagged with the source puzzle_event, and
     * safeStartActivity starts it, so the ad-click check sees every launch made on this path.
     */
    public final void startTaskActivity(PaintingTaskBrief paintingTaskBrief) {
        String id = paintingTaskBrief.getId();
        // Same refusal check as in the Done branch of onTaskClicked, so a task being processed is
        // not launched from either path.
        if (this.processingTaskIds.contains(id)) {
            Logger2.logJoined("Task ", id, " is in processing.", "PuzzleEventActivity");
        } else if (AppFeatureFlags.isEnabled()) {
            TaskLauncher.launch(this, id, "puzzle_event");
            throw null;
        } else {
            safeStartActivity(this,
                    PaintingTaskActivity.createIntent(this, paintingTaskBrief.getId(), "puzzle_event"));
        }
    }

    /**
     * Handles the poster's color button. It needs both a loaded event and a currentTask, acts only
     * when every task is finished or the user is subscribed, and then passes the poster task into
     * onTaskClicked, which makes the usual status and unlock decisions. A click that gets this far
     * is logged with the event id. A null event id skips only the log, not the task handling that
     * has already run.
     */
    public final void onColorButtonClick() {
        final PaintingTaskBrief paintingTaskBrief;
        final PuzzleEventInfo puzzleEventInfo = this.puzzleEventInfo;
        // Returns silently if the event or the poster task is missing, so the button then does
        // nothing.
        if (puzzleEventInfo == null || (paintingTaskBrief = this.currentTask) == null) {
            return;
        }
        boolean z = puzzleEventInfo.isFinishedAllTasks() || BillingViewModel.isSubscribed(this);
        if (!z) {
            return;
        }
        onTaskClicked(paintingTaskBrief);
        String id = puzzleEventInfo.getId();
        if (id == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("eventKey", id);
        bundle.putString("button", "color");
        Analytics.AnalyticsEvent.logEvent(bundle, "PuzzleEvent_GiftPoster_onClick");
    }

    /**
     * Routes a tapped task. A Done task opens a non-cancelable detail dialog, unless its id is in
     * processingTaskIds. An unfinished task starts directly when the unlock config is off, when
     * unlockTasks holds its id, when it is currentTask, or when all puzzle events are being
     * debugged. In every other case the first-pic rule applies. Every path after the event null
     * check ends with the two click analytics calls, including the path that only logs a
     * processing refusal.
     */
    public final void onTaskClicked(PaintingTaskBrief paintingTaskBrief) {
        PuzzleEventInfo puzzleEventInfo = this.puzzleEventInfo;
        if (puzzleEventInfo == null) {
            return;
        }
        if (paintingTaskBrief.getExecuteStatus() == ExecuteStatus.Done) {
            final String id = paintingTaskBrief.getId();
            if (this.processingTaskIds.contains(id)) {
                Logger2.logJoined("Task ", id, " is in processing.", "PuzzleEventActivity");
            } else {
                TaskDetailFragment taskDetailDialog = TaskDetailFragment.Companion
                        .newInstanceWithDefaults(id, paintingTaskBrief, 2);
                // Non-cancelable, so back presses and taps outside do not dismiss the dialog.
                taskDetailDialog.setCancelable(false);
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                taskDetailDialog.show(supportFragmentManager, "task_detail_dialog");
            }
        } else if (PuzzleUnlockConfig.enabled) {
            boolean unlocked = false;
            // Linear scan; the first unlock record whose taskId equals the tapped id ends the
            // loop.
            for (UnlockTaskInfo unlockTaskInfo : this.unlockTasks) {
                if (Intrinsics.areEqual(unlockTaskInfo.taskId, paintingTaskBrief.getId())) {
                    unlocked = true;
                    break;
                }
            }
            PaintingTaskBrief current = this.currentTask;
            if (unlocked) {
                startTaskActivity(paintingTaskBrief);
            } else if (!Intrinsics.areEqual(paintingTaskBrief.getId(), current != null ? current.getId() : null)
                    && !EventItem.Companion.getDebuggingAllPuzzleEvent()) {
                // While getUnlockFirstPic() is false, the tap records the first unlock and starts
                // the task for free. Once it is true, subscribers still start directly, but
                // non-subscribers go through an ad first. Example: a non-subscriber taps a locked
                // non-poster task while the flag is false, so recordUnlockFirstPic runs and the
                // painting opens at once.
                if (puzzleEventInfo.getPuzzleEventSaveInfo().getUnlockFirstPic()) {
                    if (!BillingViewModel.isSubscribed(this)) {
                        View view = this.loadingView;
                        if (view != null) {
                            // Visibility 0 is VISIBLE: the loading overlay appears before the ad
                            // request, and the task to open travels inside the AdUnlockCallback.
                            view.setVisibility(0);
                            this.adHelper.showAd(this, new AdUnlockCallback(this, paintingTaskBrief));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                            throw null;
                        }
                    } else {
                        // Subscribers skip the ad but still have the first unlock recorded before
                        // the task opens.
                        puzzleEventInfo.recordUnlockFirstPic();
                        startTaskActivity(paintingTaskBrief);
                    }
                } else {
                    puzzleEventInfo.recordUnlockFirstPic();
                    startTaskActivity(paintingTaskBrief);
                }
            } else {
                // The poster task and the debugging mode bypass the first-pic and ad rules
                // entirely.
                startTaskActivity(paintingTaskBrief);
            }
        } else {
            startTaskActivity(paintingTaskBrief);
        }
        // Logged for every routed tap, whether it opened a dialog, an ad, the painting screen, or
        // only hit the processing log.
        Analytics.AnalyticsEvent.logEvent(HashUtils.bundleOf("from", "puzzle_event"), "Image_onClick");
        Analytics.AnalyticsEvent.logTaskClick(paintingTaskBrief.getId());
    }

    /**
     * Shows a preview in the poster view. Resource 0 clears the current drawable at once, so a
     * stale image does not stay on screen. The load itself is posted to the view's message queue,
     * which runs it later on the UI thread with the task type and the url or path given here.
     */
    public final void showPostPreview(int i, String str) {
        final AppCompatImageView appCompatImageView = this.postPreviewView;
        if (appCompatImageView != null) {
            appCompatImageView.setImageResource(0);
            appCompatImageView.post(new LoadPreviewRunnable(appCompatImageView, i, str));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("ivPostPreview");
            throw null;
        }
    }

    /**
     * Sets the poster color button's enabled state and its artwork from the event and currentTask.
     * It returns early when there is no event. A null currentTask counts as not Done, so once all
     * tasks are finished the button is enabled even before a poster is bound.
     */
    public final void updateColorButton() {
        boolean enabled;
        final PuzzleEventInfo puzzleEventInfo2 = this.puzzleEventInfo;
        if (puzzleEventInfo2 == null) {
            return;
        }
        PaintingTaskBrief paintingTaskBrief = this.currentTask;
        // The poster stays colorable once all tasks are done, until it is finished itself.
        if (puzzleEventInfo2.isFinishedAllTasks()
                && (paintingTaskBrief != null ? paintingTaskBrief.getExecuteStatus() : null) != ExecuteStatus.Done) {
            enabled = true;
        } else {
            // Otherwise only subscribers get an enabled button. Example: all tasks finished,
            // poster Done and no subscription gives false, so the unable artwork is loaded.
            enabled = BillingViewModel.isSubscribed(this);
        }
        AppCompatImageView appCompatImageView = colorButtonView;
        if (appCompatImageView != null) {
            appCompatImageView.setEnabled(enabled);

            // The artwork follows the enabled flag. A null url leaves the previous background in
            // place, while the enabled state still changes.
            String puzzleColorButtonUnable = null;
            if (enabled) {
                puzzleColorButtonUnable = puzzleEventInfo2.getPuzzleColorButton();
            } else if (!enabled) {
                puzzleColorButtonUnable = puzzleEventInfo2.getPuzzleColorButtonUnable();
            } else {
                throw new NoWhenBranchMatchedException();
            }
            if (puzzleColorButtonUnable != null) {
                AppCompatImageView appCompatImageView2 = colorButtonView;
                if (appCompatImageView2 != null) {
                    ImageLoader.loadBackground(appCompatImageView2, puzzleColorButtonUnable);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("ivColorButton");
                    throw null;
                }
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ivColorButton");
        throw null;
    }

    /**
     * Redraws the six puzzle slots and then the poster preview. Subscribers reveal as many slots
     * as the event has resources, other users as many as they have finished task ids. Slots below
     * that count hide the lock and show the piece; the rest show the lock and hide the piece.
     * Example: a non-subscriber with 2 finished ids sees pieces in slots 0 and 1 and locks in
     * slots 2 to 5. The preview part is skipped while currentTask is null.
     */
    public final void refreshPuzzleViews() {
        PuzzleEventInfo puzzleEventInfo = this.puzzleEventInfo;
        if (puzzleEventInfo == null) {
            return;
        }
        int size = BillingViewModel.isSubscribed(this) ? puzzleEventInfo.getResList().size() : puzzleEventInfo.getPuzzleEventSaveInfo().getFinishedTaskIdSet().size();
        // When everything is unlocked, both locks and pieces are hidden and size is not consulted.
        final boolean allUnlocked = puzzleEventInfo.isFinishedAllTasks() || BillingViewModel.isSubscribed(this);

        if (allUnlocked) {
            for (int i = 0; i < 6; i++) {
                AppCompatImageView lockIcon = getLockIcon(i);
                if (lockIcon != null) {
                    // 4 is INVISIBLE, which keeps the lock's layout space, while 8 is GONE and
                    // removes the piece from layout; 0 is VISIBLE.
                    lockIcon.setVisibility(4);
                }
                AppCompatImageView puzzlePiece = getPuzzlePiece(i);
                if (puzzlePiece != null) {
                    puzzlePiece.setVisibility(8);
                }
            }
        } else {
            for (int i2 = 0; i2 < 6; i2++) {
                // Only six slots exist, so a size above 6 behaves like 6.
                if (i2 < size) {
                    AppCompatImageView lockIcon2 = getLockIcon(i2);
                    if (lockIcon2 != null) {
                        lockIcon2.setVisibility(4);
                    }
                    AppCompatImageView puzzlePiece2 = getPuzzlePiece(i2);
                    if (puzzlePiece2 != null) {
                        puzzlePiece2.setVisibility(0);
                    }
                } else {
                    AppCompatImageView lockIcon3 = getLockIcon(i2);
                    if (lockIcon3 != null) {
                        lockIcon3.setVisibility(0);
                    }
                    AppCompatImageView puzzlePiece3 = getPuzzlePiece(i2);
                    if (puzzlePiece3 != null) {
                        puzzlePiece3.setVisibility(8);
                    }
                }
            }
        }

        // Lock and piece visibility has already been updated by this point, even when currentTask
        // is null.
        PaintingTaskBrief paintingTaskBrief = currentTask;
        if (paintingTaskBrief == null) {
            return;
        }

        // The preview depends on the poster's status only after every task is finished; before
        // that it always shows the plain preview.
        if (puzzleEventInfo.isFinishedAllTasks()) {
            ExecuteStatus executeStatus = paintingTaskBrief.getExecuteStatus();
            switch (executeStatus) {
                case None: {
                    // A None status shows the plain preview, as the not-yet-finished branch below
                    // also does.
                    String preview = paintingTaskBrief.getPreview(false, false);
                    showPostPreview(paintingTaskBrief.getTaskType(), preview);
                    break;
                }
                case Processing: {
                    // A Processing poster prefers its preview file saved on disk, loaded with the
                    // processing flag set, and falls back to the plain preview when the file is
                    // missing.
                    String previewPath = PaintingTask.Companion.getPreviewPath(this, paintingTaskBrief.getId());
                    if (FileUtils.exists(previewPath)) {
                        boolean z = paintingTaskBrief.getExecuteStatus() == ExecuteStatus.Processing;
                        int taskType = paintingTaskBrief.getTaskType();
                        AppCompatImageView appCompatImageView = postPreviewView;
                        if (appCompatImageView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ivPostPreview");
                            throw null;
                        }
                        appCompatImageView.setImageResource(0);
                        appCompatImageView.post(new LoadPreviewPathRunnable(appCompatImageView, taskType, previewPath, z, 0));
                        break;
                    }
                    // With no saved file on disk, the plain preview url is used, just as for None.
                    String preview = paintingTaskBrief.getPreview(false, false);
                    showPostPreview(paintingTaskBrief.getTaskType(), preview);
                    break;
                }
                case Done: {
                    // A Done poster shows its finished preview, falling back to the plain preview
                    // when none is stored.
                    String previewFinish = paintingTaskBrief.getPreviewFinish();
                    if (previewFinish == null) {
                        previewFinish = paintingTaskBrief.getPreview(false, false);
                    }
                    showPostPreview(paintingTaskBrief.getTaskType(), previewFinish);
                    break;
                }
                default:
                    break;
            }
        } else {
            String preview2 = paintingTaskBrief.getPreview(false, false);
            showPostPreview(paintingTaskBrief.getTaskType(), preview2);
        }
    }

    /**
     * Binds the event's task list to the task views and derives state from it. One pass records
     * newly finished tasks and gives entry i to the view in slot i, along with the shared click
     * listener. After that it stores the id list, makes the last entry currentTask and refreshes
     * the poster and the button. Finally it picks the task-area background from the first entry's
     * taskType. A null list changes nothing, and a missing event returns before any of this.
     */
    public final void bindTasks(@Nullable List<PaintingTaskBrief> list) {
        final PuzzleEventInfo puzzleEventInfo = this.puzzleEventInfo;
        if (puzzleEventInfo == null) {
            return;
        }

        if (list != null) {
            int i = 0;
            for (PaintingTaskBrief paintingTaskBrief : list) {
                int i2 = i + 1;
                // Guards the counter against int overflow; for any real list the index stays
                // non-negative.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                PaintingTaskBrief paintingTaskBrief2 = paintingTaskBrief;
                // Records a finished task only once: it must be Done, must not be the poster id,
                // and must not already be in the saved finished set. Example: with finished set
                // {a} and entries a, b and the poster all Done, only b is recorded.
                if (paintingTaskBrief2.getExecuteStatus() == ExecuteStatus.Done && !Intrinsics.areEqual(paintingTaskBrief2.getId(), puzzleEventInfo.getPosterId()) && !puzzleEventInfo.getPuzzleEventSaveInfo().getFinishedTaskIdSet().contains(paintingTaskBrief2.getId())) {
                    puzzleEventInfo.recordTaskDone(paintingTaskBrief2.getId());
                }
                PuzzleEventTaskView puzzleEventTaskView = null;
                // Entries past the sixth get no view. They are still recorded and still counted in
                // the id list, but they are not displayed.
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                if (i != 4) {
                                    if (i == 5) {
                                        PuzzleEventTaskView puzzleEventTaskView2 = taskView6;
                                        if (puzzleEventTaskView2 != null) {
                                            puzzleEventTaskView = puzzleEventTaskView2;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("taskView6");
                                            throw null;
                                        }
                                    }
                                } else {
                                    PuzzleEventTaskView puzzleEventTaskView3 = taskView5;
                                    if (puzzleEventTaskView3 != null) {
                                        puzzleEventTaskView = puzzleEventTaskView3;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("taskView5");
                                        throw null;
                                    }
                                }
                            } else {
                                PuzzleEventTaskView puzzleEventTaskView4 = taskView4;
                                if (puzzleEventTaskView4 != null) {
                                    puzzleEventTaskView = puzzleEventTaskView4;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("taskView4");
                                    throw null;
                                }
                            }
                        } else {
                            PuzzleEventTaskView puzzleEventTaskView5 = taskView3;
                            if (puzzleEventTaskView5 != null) {
                                puzzleEventTaskView = puzzleEventTaskView5;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("taskView3");
                                throw null;
                            }
                        }
                    } else {
                        PuzzleEventTaskView puzzleEventTaskView6 = taskView2;
                        if (puzzleEventTaskView6 != null) {
                            puzzleEventTaskView = puzzleEventTaskView6;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("taskView2");
                            throw null;
                        }
                    }
                } else {
                    PuzzleEventTaskView puzzleEventTaskView7 = taskView1;
                    if (puzzleEventTaskView7 != null) {
                        puzzleEventTaskView = puzzleEventTaskView7;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("taskView1");
                        throw null;
                    }
                }
                if (puzzleEventTaskView != null) {
                    puzzleEventTaskView.setTask(paintingTaskBrief);
                    puzzleEventTaskView.setPuzzleEvent(puzzleEventInfo);
                    puzzleEventTaskView.setOnClickListener(this.taskClickListener);
                }
                i = i2;
            }
        }

        if (list != null) {
            // Sized to the list's own size; 10 applies only to iterables that are not collections.
            // The ids keep list order.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<PaintingTaskBrief> it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(((PaintingTaskBrief) it.next()).getId());
            }
            puzzleEventInfo.updateTaskIdList(arrayList);
        }

        // An empty list stops here: with no last entry, currentTask keeps its old value and no
        // refresh runs.
        if (list != null) {
            PaintingTaskBrief paintingTaskBrief3 = CollectionsKt.lastOrNull(list);
            if (paintingTaskBrief3 != null) {
                // This last entry is what refreshPuzzleViews, updateColorButton and the click
                // handlers treat as the poster task.
                currentTask = paintingTaskBrief3;
                refreshPuzzleViews();
                updateColorButton();
            }
        }

        if (list != null) {
            PaintingTaskBrief paintingTaskBrief4 = CollectionsKt.firstOrNull(list);
            if (paintingTaskBrief4 != null) {
                int taskType = paintingTaskBrief4.getTaskType();
                String puzzleBgAreaWallpaper = null;
                // taskType 0 picks the square area background and 1 the wallpaper one. Any other
                // type, or a null url, leaves clTasks unchanged.
                if (taskType != 0) {
                    if (taskType == 1) {
                        puzzleBgAreaWallpaper = puzzleEventInfo.getPuzzleBgAreaWallpaper();
                    }
                } else {
                    puzzleBgAreaWallpaper = puzzleEventInfo.getPuzzleBgAreaSquare();
                }
                if (puzzleBgAreaWallpaper != null) {
                    ConstraintLayout constraintLayout = clTasks;
                    if (constraintLayout != null) {
                        ImageLoader.loadBackground(constraintLayout, puzzleBgAreaWallpaper);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("clTasks");
                        throw null;
                    }
                }
            }
        }
    }

    /**
     * Without an id extra the activity finishes at once. The view models are created here, but
     * every view is looked up later, inside the event-loaded callback, so no code may touch a view
     * field before that callback succeeds. The callback is attached to the fetch LiveData as the
     * last step.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.paint.by.number.pixel.art.coloring.pages.R.layout.activity_puzzle_event);
        Intent intent = getIntent();
        // A null intent is treated like a missing id.
        String stringExtra = intent != null ? intent.getStringExtra("id") : null;
        final String str = stringExtra;
        if (str == null) {
            // finish() followed by return skips all view model and observer setup.
            finish();
            return;
        }
        Application application = getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "application");
        EventListViewModelFactory eventListViewModelFactory = new EventListViewModelFactory(application);
        // The event list model uses a factory that needs the Application; the billing model uses
        // the default factory.
        this.eventListViewModel = new ViewModelProvider(this, eventListViewModelFactory).get(EventListViewModel.class);
        this.billingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        // Always passes, because the assignment above has just run.
        if (this.eventListViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventListViewModel");
            throw null;
        }
        // Fetches the event by id as LiveData; the callback below is attached to it at the end of
        // onCreate.
        LiveData eventData = PaintingTaskRepository.Companion.fetchEvent(str);

        // Function1 adapter handed to the fetch LiveData. It receives each Resource update and
        // captures the id str. Any status other than the first two does nothing.
        final class EventLoadedCallback extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                // Status ordinal 0 builds the page, 1 reports a failed fetch.
                int ordinal = ((Resource) o).status.ordinal();
                List list = null;
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        ToastHelper.Companion.makeText(PuzzleEventActivity.this,
                                com.paint.by.number.pixel.art.coloring.pages.R.string.toast_message_failed_to_fetch_picture,
                                1).show();
                        if (PuzzleEventActivity.this.eventListViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("eventListViewModel");
                            throw null;
                        }
                        // Marks the loader stored under this id as expired, if one exists, before
                        // the activity closes.
                        EventLoader eventLoader = (EventLoader) PaintingTaskRepository.eventLoaders.get(str);
                        if (eventLoader != null) {
                            eventLoader.setExpired(true);
                        }
                        // The screen closes after a failed fetch, so no view lookups happen on
                        // that path.
                        PuzzleEventActivity.this.finish();
                    }
                } else {
                    // Looks the event up by id; a null result closes the screen instead of
                    // building it.
                    PuzzleEventActivity.this.puzzleEventInfo = PuzzleEventInfo.Companion.getEvent(str);
                    PuzzleEventActivity puzzleEventActivity = PuzzleEventActivity.this;
                    if (puzzleEventActivity.puzzleEventInfo == null) {
                        puzzleEventActivity.finish();
                    } else {
                        // Logs the show event only when the opener passed a source;
                        // IntentFactory.createIntent always puts one.
                        String stringExtra2 = puzzleEventActivity.getIntent().getStringExtra("extra_from");
                        if (stringExtra2 != null) {
                            Bundle showBundle = new Bundle();
                            showBundle.putString("eventKey", str);
                            showBundle.putString("from", stringExtra2);
                            Analytics.AnalyticsEvent.logEvent(showBundle, "PuzzleEvent_show");
                        }
                        PuzzleEventActivity puzzleEventActivity2 = PuzzleEventActivity.this;
                        PuzzleEventInfo puzzleEventInfo = puzzleEventActivity2.puzzleEventInfo;
                        if (puzzleEventInfo != null) {
                            // Recorded on every successful load, before any view is bound.
                            puzzleEventInfo.recordShownGuideDialog();
                            // Every view field is looked up here, one per id, and each cast
                            // assumes the layout declares the matching type.
                            View findViewById = puzzleEventActivity2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.cl_container);
                            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.cl_container)");
                            puzzleEventActivity2.clContainer = (ConstraintLayout) findViewById;
                            View findViewById2 = puzzleEventActivity2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.iv_banner);
                            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.iv_banner)");
                            puzzleEventActivity2.ivBanner = (AppCompatImageView) findViewById2;
                            View findViewById3 = puzzleEventActivity2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.iv_title);
                            Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.iv_title)");
                            puzzleEventActivity2.ivTitle = (AppCompatImageView) findViewById3;
                            View findViewById4 = puzzleEventActivity2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.iv_description);
                            Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.iv_description)");
                            puzzleEventActivity2.ivDescription = (AppCompatImageView) findViewById4;
                            View findViewById5 = puzzleEventActivity2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.cl_tasks);
                            Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.cl_tasks)");
                            puzzleEventActivity2.clTasks = (ConstraintLayout) findViewById5;
                            View findViewById6 = puzzleEventActivity2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.puzzle_event_task_1);
                            Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.puzzle_event_task_1)");
                            puzzleEventActivity2.taskView1 = (PuzzleEventTaskView) findViewById6;
                            View findViewById7 = puzzleEventActivity2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.puzzle_event_task_2);
                            Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.puzzle_event_task_2)");
                            puzzleEventActivity2.taskView2 = (PuzzleEventTaskView) findViewById7;
                            View findViewById8 = puzzleEventActivity2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.puzzle_event_task_3);
                            Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.puzzle_event_task_3)");
                            puzzleEventActivity2.taskView3 = (PuzzleEventTaskView) findViewById8;
                            View findViewById9 = puzzleEventActivity2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.puzzle_event_task_4);
                            Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(R.id.puzzle_event_task_4)");
                            puzzleEventActivity2.taskView4 = (PuzzleEventTaskView) findViewById9;
                            View findViewById10 = puzzleEventActivity2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.puzzle_event_task_5);
                            Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(R.id.puzzle_event_task_5)");
                            puzzleEventActivity2.taskView5 = (PuzzleEventTaskView) findViewById10;
                            View findViewById11 = puzzleEventActivity2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.puzzle_event_task_6);
                            Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(R.id.puzzle_event_task_6)");
                            puzzleEventActivity2.taskView6 = (PuzzleEventTaskView) findViewById11;
                            View findViewById12 = puzzleEventActivity2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.cl_poster);
                            Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById(R.id.cl_poster)");
                            puzzleEventActivity2.clPoster = (ConstraintLayout) findViewById12;
                            View findViewById13 = puzzleEventActivity2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.iv_poster_border);
                            Intrinsics.checkNotNullExpressionValue(findViewById13, "findViewById(R.id.iv_poster_border)");
                            puzzleEventActivity2.ivPosterBorder = (AppCompatImageView) findViewById13;
                            View findViewById14 = puzzleEventActivity2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.iv_lock_1);
                            Intrinsics.checkNotNullExpressionValue(findViewById14, "findViewById(R.id.iv_lock_1)");
                            puzzleEventActivity2.lockIcon1 = (AppCompatImageView) findViewById14;
                            View findViewById15 = puzzleEventActivity2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.iv_lock_2);
                            Intrinsics.checkNotNullExpressionValue(findViewById15, "findViewById(R.id.iv_lock_2)");
                            puzzleEventActivity2.lockIcon2 = (AppCompatImageView) findViewById15;
                            View findViewById16 = puzzleEventActivity2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.iv_lock_3);
                            Intrinsics.checkNotNullExpressionValue(findViewById16, "findViewById(R.id.iv_lock_3)");
                            puzzleEventActivity2.lockIcon3 = (AppCompatImageView) findViewById16;
                            View findViewById17 = puzzleEventActivity2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.iv_lock_4);
                            Intrinsics.checkNotNullExpressionValue(findViewById17, "findViewById(R.id.iv_lock_4)");
                            puzzleEventActivity2.lockIcon4 = (AppCompatImageView) findViewById17;
                            View findViewById18 = puzzleEventActivity2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.iv_lock_5);
                            Intrinsics.checkNotNullExpressionValue(findViewById18, "findViewById(R.id.iv_lock_5)");
                            puzzleEventActivity2.lockIcon5 = (AppCompatImageView) findViewById18;
                            View findViewById19 = puzzleEventActivity2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.iv_lock_6);
                            Intrinsics.checkNotNullExpressionValue(findViewById19, "findViewById(R.id.iv_lock_6)");
                            puzzleEventActivity2.lockIcon6 = (AppCompatImageView) findViewById19;
                            View findViewById20 = puzzleEventActivity2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.iv_puzzle_1);
                            Intrinsics.checkNotNullExpressionValue(findViewById20, "findViewById(R.id.iv_puzzle_1)");
                            puzzleEventActivity2.puzzlePiece1 = (AppCompatImageView) findViewById20;
                            View findViewById21 = puzzleEventActivity2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.iv_puzzle_2);
                            Intrinsics.checkNotNullExpressionValue(findViewById21, "findViewById(R.id.iv_puzzle_2)");
                            puzzleEventActivity2.puzzlePiece2 = (AppCompatImageView) findViewById21;
                            View findViewById22 = puzzleEventActivity2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.iv_puzzle_3);
                            Intrinsics.checkNotNullExpressionValue(findViewById22, "findViewById(R.id.iv_puzzle_3)");
                            puzzleEventActivity2.puzzlePiece3 = (AppCompatImageView) findViewById22;
                            View findViewById23 = puzzleEventActivity2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.iv_puzzle_4);
                            Intrinsics.checkNotNullExpressionValue(findViewById23, "findViewById(R.id.iv_puzzle_4)");
                            puzzleEventActivity2.puzzlePiece4 = (AppCompatImageView) findViewById23;
                            View findViewById24 = puzzleEventActivity2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.iv_puzzle_5);
                            Intrinsics.checkNotNullExpressionValue(findViewById24, "findViewById(R.id.iv_puzzle_5)");
                            puzzleEventActivity2.puzzlePiece5 = (AppCompatImageView) findViewById24;
                            View findViewById25 = puzzleEventActivity2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.iv_puzzle_6);
                            Intrinsics.checkNotNullExpressionValue(findViewById25, "findViewById(R.id.iv_puzzle_6)");
                            puzzleEventActivity2.puzzlePiece6 = (AppCompatImageView) findViewById25;
                            View findViewById26 = puzzleEventActivity2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.iv_post_preview);
                            Intrinsics.checkNotNullExpressionValue(findViewById26, "findViewById(R.id.iv_post_preview)");
                            puzzleEventActivity2.postPreviewView = (AppCompatImageView) findViewById26;
                            View findViewById27 = puzzleEventActivity2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.iv_button);
                            Intrinsics.checkNotNullExpressionValue(findViewById27, "findViewById(R.id.iv_button)");
                            puzzleEventActivity2.colorButtonView = (AppCompatImageView) findViewById27;
                            View findViewById28 = puzzleEventActivity2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.iv_close);
                            Intrinsics.checkNotNullExpressionValue(findViewById28, "findViewById(R.id.iv_close)");
                            puzzleEventActivity2.closeButtonView = (AppCompatImageView) findViewById28;
                            View findViewById29 = puzzleEventActivity2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.loading);
                            Intrinsics.checkNotNullExpressionValue(findViewById29, "findViewById(R.id.loading)");
                            puzzleEventActivity2.loadingView = findViewById29;
                            // Each optional artwork url is loaded into its view only when present;
                            // a null url leaves the layout's default.
                            String puzzleBg = puzzleEventInfo.getPuzzleBg();
                            if (puzzleBg != null) {
                                ConstraintLayout constraintLayout = puzzleEventActivity2.clContainer;
                                if (constraintLayout != null) {
                                    ImageLoader.loadBackground(constraintLayout, puzzleBg);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("clContainer");
                                    throw null;
                                }
                            }
                            String puzzleTopBg = puzzleEventInfo.getPuzzleTopBg();
                            if (puzzleTopBg != null) {
                                AppCompatImageView appCompatImageView = puzzleEventActivity2.ivBanner;
                                if (appCompatImageView != null) {
                                    ImageLoader.loadImage(appCompatImageView, puzzleTopBg, null);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("ivBanner");
                                    throw null;
                                }
                            }
                            String puzzleImgTitleDate = puzzleEventInfo.getPuzzleImgTitleDate();
                            if (puzzleImgTitleDate != null) {
                                AppCompatImageView appCompatImageView2 = puzzleEventActivity2.ivTitle;
                                if (appCompatImageView2 != null) {
                                    ImageLoader.loadImage(appCompatImageView2, puzzleImgTitleDate, null);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("ivTitle");
                                    throw null;
                                }
                            }
                            String puzzleImgDesc = puzzleEventInfo.getPuzzleImgDesc();
                            if (puzzleImgDesc != null) {
                                AppCompatImageView appCompatImageView3 = puzzleEventActivity2.ivDescription;
                                if (appCompatImageView3 != null) {
                                    ImageLoader.loadImage(appCompatImageView3, puzzleImgDesc, null);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("ivDescription");
                                    throw null;
                                }
                            }
                            String puzzleBgArea = puzzleEventInfo.getPuzzleBgArea();
                            if (puzzleBgArea != null) {
                                ConstraintLayout constraintLayout2 = puzzleEventActivity2.clPoster;
                                if (constraintLayout2 != null) {
                                    ImageLoader.loadBackground(constraintLayout2, puzzleBgArea);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("clPoster");
                                    throw null;
                                }
                            }
                            String puzzleImgBorderOverall = puzzleEventInfo.getPuzzleImgBorderOverall();
                            if (puzzleImgBorderOverall != null) {
                                AppCompatImageView appCompatImageView4 = puzzleEventActivity2.ivPosterBorder;
                                if (appCompatImageView4 != null) {
                                    ImageLoader.loadImage(appCompatImageView4, puzzleImgBorderOverall, null);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("ivPosterBorder");
                                    throw null;
                                }
                            }
                            // Walks indices 0 to 6. Mask art alternates left and right for rows 1
                            // to 3 on indices 0 to 5 and goes to the lock views. Unlock art, in
                            // the same left and right order, covers indices 0 to 4 and goes to the
                            // piece views. Index 6 finds no art and no view, since the getters
                            // return null there.
                            for (int i = 0; i < 7; i++) {
                                String puzzleMaskLeft1 = null;
                                if (i == 0) {
                                    puzzleMaskLeft1 = puzzleEventInfo.getPuzzleMaskLeft1();
                                } else if (i == 1) {
                                    puzzleMaskLeft1 = puzzleEventInfo.getPuzzleMaskRight1();
                                } else if (i == 2) {
                                    puzzleMaskLeft1 = puzzleEventInfo.getPuzzleMaskLeft2();
                                } else if (i == 3) {
                                    puzzleMaskLeft1 = puzzleEventInfo.getPuzzleMaskRight2();
                                } else if (i == 4) {
                                    puzzleMaskLeft1 = puzzleEventInfo.getPuzzleMaskLeft3();
                                } else if (i == 5) {
                                    puzzleMaskLeft1 = puzzleEventInfo.getPuzzleMaskRight3();
                                }
                                if (puzzleMaskLeft1 != null) {
                                    AppCompatImageView lockIcon = puzzleEventActivity2.getLockIcon(i);
                                    if (lockIcon != null) {
                                        ImageLoader.loadImage(lockIcon, puzzleMaskLeft1, null);
                                    }
                                }

                                String puzzleUnlockLeft1 = null;
                                if (i == 0) {
                                    puzzleUnlockLeft1 = puzzleEventInfo.getPuzzleUnlockLeft1();
                                } else if (i == 1) {
                                    puzzleUnlockLeft1 = puzzleEventInfo.getPuzzleUnlockRight1();
                                } else if (i == 2) {
                                    puzzleUnlockLeft1 = puzzleEventInfo.getPuzzleUnlockLeft2();
                                } else if (i == 3) {
                                    puzzleUnlockLeft1 = puzzleEventInfo.getPuzzleUnlockRight2();
                                } else if (i == 4) {
                                    puzzleUnlockLeft1 = puzzleEventInfo.getPuzzleUnlockLeft3();
                                }
                                if (puzzleUnlockLeft1 != null) {
                                    AppCompatImageView puzzlePiece = puzzleEventActivity2.getPuzzlePiece(i);
                                    if (puzzlePiece != null) {
                                        ImageLoader.loadImage(puzzlePiece, puzzleUnlockLeft1, null);
                                    }
                                }
                            }
                            PuzzleEventInfo puzzleEventInfo2 = puzzleEventActivity2.puzzleEventInfo;
                            // Binds the resource list once all views exist, which also sets
                            // currentTask and refreshes the puzzle slots and the button.
                            puzzleEventActivity2.bindTasks(puzzleEventInfo2 != null ? puzzleEventInfo2.getResList() : null);
                            AppCompatImageView appCompatImageView5 = puzzleEventActivity2.closeButtonView;
                            if (appCompatImageView5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("ivClose");
                                throw null;
                            }
                            // The close, color and preview click listeners are attached only after
                            // the views are found.
                            appCompatImageView5.setOnClickListener(new CloseButtonClickListener(puzzleEventActivity2, 16));
                            AppCompatImageView appCompatImageView6 = puzzleEventActivity2.colorButtonView;
                            if (appCompatImageView6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("ivColorButton");
                                throw null;
                            }
                            appCompatImageView6.setOnClickListener(new ColorButtonClickListener(puzzleEventActivity2, 18));
                            AppCompatImageView appCompatImageView7 = puzzleEventActivity2.postPreviewView;
                            if (appCompatImageView7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("ivPostPreview");
                                throw null;
                            }
                            appCompatImageView7.setOnClickListener(new PostPreviewClickListener(puzzleEventActivity2, 16));
                            // From here the activity observes shared state and unlock-task data,
                            // with each callback wrapped in CallbackObserver; both observers
                            // follow the activity's lifecycle.
                            LiveData stateData = new ViewModelProvider(puzzleEventActivity2).get(StateViewModel.class).liveData;
                            stateData.observe(puzzleEventActivity2, new CallbackObserver(new StateChangedCallback(puzzleEventActivity2)));
                            // puzzleViewModel is assigned inline, and its data feeds
                            // UnlockTasksChangedCallback.
                            LiveData unlockTaskData = (puzzleEventActivity2.puzzleViewModel = new ViewModelProvider(puzzleEventActivity2).get(UnlockTaskViewModel.class)).getData();
                            unlockTaskData.observe(puzzleEventActivity2, new CallbackObserver(new UnlockTasksChangedCallback(puzzleEventActivity2)));
                        }
                        PuzzleEventActivity puzzleEventActivity3 = PuzzleEventActivity.this;
                        PuzzleEventInfo puzzleEventInfo3 = puzzleEventActivity3.puzzleEventInfo;
                        puzzleEventActivity3.bindTasks(puzzleEventInfo3 != null ? puzzleEventInfo3.getResList() : list);
                    }
                }
                // Kotlin function types return Unit, so the callback returns the singleton.
                return Unit.INSTANCE;
            }

            public EventLoadedCallback() {
                super(1);
            }
        }

        EventLoadedCallback eventLoadedCallback = new EventLoadedCallback();
        // Observing with the activity as lifecycle owner delivers updates only while the activity
        // is started, and removes the observer when it is destroyed.
        eventData.observe(this, new CallbackObserver(eventLoadedCallback));
    }

    /**
     * Releases the ad helper together with the activity.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        adHelper.destroy();
    }

    /**
     * Marks the ad helper inactive while the screen is not in the foreground.
     */
    @Override
    public final void onPause() {
        super.onPause();
        adHelper.isActive = false;
    }

    /**
     * Reactivates the ad helper and redraws the puzzle slots, poster and button from the current
     * fields each time the screen returns. Before the event loads, both redraws return at once.
     */
    @Override
    public final void onResume() {
        super.onResume();
        adHelper.isActive = true;
        refreshPuzzleViews();
        updateColorButton();
    }

    /**
     * Starts an activity through the ad SDK's tracking. It logs a fixed marker, ignores a null
     * intent, reports the intent to the ad-click detector under the tag bolts, and then starts it
     * from the given context.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    /**
     * Every touch is first reported to the ad SDK's touch detector and then dispatched normally;
     * the return value is the normal dispatch result.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        DetectTouchUtils.activityOnTouch("bolts", me);
        return super.dispatchTouchEvent(me);
    }

    /**
     * Builds the launch intent. The event id goes under id, without which onCreate finishes at
     * once, and the source goes under extra_from, which drives the show analytics.
     */
    public static final class IntentFactory {
        @NotNull
        public static Intent createIntent(@NotNull FragmentActivity context, @NotNull EventItem event, @NotNull String from) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(event, "event");
            Intent intent = new Intent(context, PuzzleEventActivity.class);
            intent.putExtra("id", event.getId());
            intent.putExtra("extra_from", from);
            return intent;
        }
    }
}
