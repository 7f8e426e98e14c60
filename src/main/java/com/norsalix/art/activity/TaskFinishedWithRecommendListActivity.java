package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.CloudSaveManager;
import com.ixvonix.lib.DatabaseHolder;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DiamondViewModelFactory;
import com.ixvonix.lib.HintRewardViewModel;
import com.ixvonix.lib.HintRewardViewModelFactory;
import com.ixvonix.lib.MultiplexCallback;
import com.ixvonix.lib.PaintingTaskRepository;
import com.ixvonix.lib.AppFeatureFlags;
import com.ixvonix.lib.Resource;
import com.ixvonix.lib.TaskFinishedClickListener;
import com.ixvonix.lib.TaskFinishedClickListener2;
import com.ixvonix.lib.TaskUnlockRecorder;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.activity.fragment.LocalTaskListFragment;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.ArrayList;

import io.reactivex.internal.operators.completable.CompletableCreate;

// The page after a finished picture (extras: its id, where it was opened from and its category):
// lists pictures to paint next, not yet finished; "continue" goes back to the main screen, the
// second button opens the first recommended picture, "restart" paints the finished one again
// (after a confirm dialog when that flag is on); share, the diamond store and the watermark's
// remove dialog sit under the title.
public final class TaskFinishedWithRecommendListActivity extends BaseActivity {
    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_CATEGORY = "extra_category";

    /** Whether a finished page is showing. */
    public static boolean isFinishFlag;
    /** What to run once the dialog over the page is dismissed (NewUserRewardObserver runs it at once when none shows). */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onDismissCallback;

    public PaintingTask currentTask;
    public String from;
    /** The category shown under the title (also sent with the page's events). */
    public String subtitleText;
    /** The event or theme module that lists the finished picture, once found. */
    public String extraId;
    public BillingViewModel mBillingViewModel;
    /** The rewarded ad of the hint button, and the hints it earns. */
    public final AdLoader bannerAd = new AdLoader("hint_reward", true);
    public HintRewardViewModel hintRewardViewModel;
    /** Whether the dialog shown over the page has been dismissed. */
    public boolean isDialogDismissed = true;
    /** The replay button over the finished picture; this page's layout has none, so it stays null. */
    public androidx.appcompat.widget.AppCompatImageView closeButton;
    /** Whether the finished picture's replay animation is running (never, without a replay button). */
    public boolean isAnimating;
    /** The icon the finished picture's slideshow shows; this page's layout has none, so it stays null. */
    public androidx.appcompat.widget.AppCompatImageView imageIcon;
    /** The unlock view model of the recommended pictures (an unlock for diamonds goes through it). */
    public com.ixvonix.lib.UnlockTaskViewModel configViewModel;
    public final LocalTaskListFragment.BriefAdapter recommendAdapter = new LocalTaskListFragment.BriefAdapter();
    /** The remove-watermark dialog last shown over the page (the close button of the watermark opens it). */
    public com.norsalix.art.activity.fragment.BaseDialogFragment removeWatermarkDialog;
    /** The loading dialog shown while the remove-watermark ad loads; null when none shows. */
    public com.norsalix.art.activity.fragment.LoadingDialogFragment fragmentHost;
    /** The rewarded ad that removes the finished picture's watermark. */
    public final AdLoader colorC = new AdLoader("remove_watermark", true);
    /** Whether the remove-watermark ad is on screen over the page. */
    public boolean loadingAdVisible;

    public static Intent createIntent(Context context, String taskId, String from, String category) {
        return new Intent(context, TaskFinishedWithRecommendListActivity.class)
                .putExtra(EXTRA_ID, taskId)
                .putExtra(EXTRA_FROM, from)
                .putExtra(EXTRA_CATEGORY, category);
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.task_finished_with_recommend_list_activity);
        hintRewardViewModel = new ViewModelProvider(this, new HintRewardViewModelFactory(getApplication())).get(HintRewardViewModel.class);
        isFinishFlag = true;
        String taskId = getIntent().getStringExtra(EXTRA_ID);
        currentTask = new PaintingTask(taskId != null ? taskId : "");
        from = getIntent().getStringExtra(EXTRA_FROM);
        subtitleText = getIntent().getStringExtra(EXTRA_CATEGORY);
        mBillingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        configViewModel = new ViewModelProvider(this).get(com.ixvonix.lib.UnlockTaskViewModel.class);
        ((TextView) findViewById(R.id.tv_subtitle)).setText(subtitleText);
        RecyclerView rvRecommend = findViewById(R.id.rv_recommend);
        rvRecommend.setLayoutManager(new GridLayoutManager(this, 2));
        rvRecommend.setAdapter(recommendAdapter);
        recommendAdapter.onItemClick = (position, brief) -> openTask(brief);
        PaintingTaskRepository.Companion.getTaskList().observe(this, resource -> showRecommendations(resource));
        findViewById(R.id.tv_continue).setOnClickListener(new TaskFinishedClickListener2(this, 0));
        findViewById(R.id.tv_secondary).setOnClickListener(new TaskFinishedClickListener2(this, 1));
        findViewById(R.id.iv_watermark).setOnClickListener(new TaskFinishedClickListener2(this, 2));
        findViewById(R.id.tv_restart).setOnClickListener(new TaskFinishedClickListener(this, 0));
        findViewById(R.id.iv_diamond_store).setOnClickListener(new TaskFinishedClickListener(this, 1));
        findViewById(R.id.iv_share).setOnClickListener(new TaskFinishedClickListener(this, 2));
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, android.app.Activity
    public void onDestroy() {
        isFinishFlag = false;
        super.onDestroy();
    }

    // The loaded pictures other than the finished one that are not finished yet.
    private void showRecommendations(Resource<PaintingTaskBriefList> resource) {
        ArrayList<PaintingTaskBrief> briefs = new ArrayList<>();
        if (resource != null && resource.data != null) {
            for (PaintingTaskBrief brief : resource.data.getFullList()) {
                if (!brief.getId().equals(currentTask.getId()) && brief.getExecuteStatus() != ExecuteStatus.Done) {
                    briefs.add(brief);
                }
            }
        }
        recommendAdapter.setTasks(briefs);
    }

    /** Marks the remove-watermark ad as shown over the page (true) or gone (false). */
    public void setLoadingAdVisible(boolean visible) {
        loadingAdVisible = visible;
    }

    /** The page name of the analytics events, by where the picture was opened from. */
    public String getAnalyticsPage() {
        return "daily".equals(from) ? "DailyFinishedPage" : "FinishedPage";
    }

    /** Ends the finished picture's slideshow (its frames stop updating the icon). */
    public void stopSlideshow() {
        isAnimating = false;
    }

    /** Back to the main screen; logs the click when asked. */
    public void onContinueClick(boolean logClick) {
        if (logClick) {
            Analytics.AnalyticsEvent.logEvent(Analytics.tracker, getAnalyticsPage() + "_Continue_onClick");
        }
        startActivity(PaintingTaskListActivity.createIntent(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    /** Opens the first recommended picture, or goes back to the main screen when there is none. */
    public void onSecondaryButtonClick() {
        if (recommendAdapter.tasks.isEmpty()) {
            onContinueClick(false);
            return;
        }
        openTask(recommendAdapter.tasks.get(0));
    }

    // A picture still locked behind its diamond price is paid for first (without enough diamonds
    // the user is told and nothing opens); the unlock is recorded and asks for a cloud upload.
    private void openTask(PaintingTaskBrief brief) {
        Analytics.AnalyticsEvent.logEvent(Analytics.tracker, getAnalyticsPage() + "_Recommend_onClick");
        if (brief.getDiamondPrice() > 0 && !TaskUnlockRecorder.isUnlocked(brief.getId())) {
            if (!new ViewModelProvider(this, new DiamondViewModelFactory(getApplication())).get(DiamondViewModel.class).consumeDiamonds(brief.getDiamondPrice())) {
                ToastHelper.makeText(this, R.string.diamond_insufficient, 0).show();
                return;
            }
            new CompletableCreate(new MultiplexCallback(23, this, brief)).subscribe(() -> CloudSaveManager.uploadIfDeviceAllowed(this, "type_unlock_task"));
        }
        startActivity(PaintingTaskActivity.createIntent(this, brief.getId(), "finished_recommend"));
        finish();
    }

    /** Clears the finished picture's progress and opens it to paint again. */
    public void restartPainting() {
        String id = currentTask.getId();
        new Thread(() -> {
            ExecuteState state = DatabaseHolder.getExecuteState(id);
            DatabaseHolder.saveExecuteState(new ExecuteState(id, ExecuteStatus.None.name(), System.currentTimeMillis(), "",
                    state != null ? state.totalCount : 0));
        }).start();
        startActivity(PaintingTaskActivity.createIntent(this, id, "restart"));
        finish();
    }

    /**
     * Counts the pictures finished today (this one included) and, when the count reaches a daily
     * quest level (1, 3, 5, 7 and 10 with four steps, else 3, 5 and 10), shows that level's reward
     * screen.
     */
    public void showDailyQuestReward(PaintingTask task) {
        java.util.Calendar start = java.util.Calendar.getInstance();
        start.set(java.util.Calendar.HOUR_OF_DAY, 0);
        start.set(java.util.Calendar.MINUTE, 0);
        start.set(java.util.Calendar.SECOND, 0);
        start.set(java.util.Calendar.MILLISECOND, 0);
        long startOfDay = start.getTimeInMillis();
        new Thread(() -> {
            java.util.HashSet<String> finishedToday = new java.util.HashSet<>();
            finishedToday.add(task.getId());
            for (ExecuteState state : DatabaseHolder.queryByStatus(ExecuteStatus.Done)) {
                if (state.lastUpdateTime >= startOfDay) {
                    finishedToday.add(state.id);
                }
            }
            int count = finishedToday.size();
            boolean level = AppFeatureFlags.isFourStepQuestEnabled()
                    ? count == 1 || count == 3 || count == 5 || count == 7 || count == 10
                    : count == 3 || count == 5 || count == 10;
            if (level) {
                // The reward screen is named by its class name.
                runOnUiThread(() -> startActivity(new Intent().setClassName(this, "com.norsalix.art.activity.DiamondRewardFinishActivity")
                        .putExtra("KEY_LEVEL", count)
                        .putExtra("KEY_FINISH_COUNT", count)
                        .putExtra("KEY_FROM", "FROM_DAILY_QUEST")));
            }
        }).start();
    }
}
