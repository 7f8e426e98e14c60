/*
 * Ad state listener for the task-finished activity. When the ad is shown, it marks the loading ad
 * visible, shows it with an activity callback and dismisses any loading dialog. Loaded and failed
 * events do nothing.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.fragment.LoadingDialogFragment;

public final class TaskFinishedListener
  implements AdStateListener {
  public final TaskFinishedWithRecommendListActivity activity;

  @Override
  public final void onLoaded() {
  }

  @Override
  public final void onShown() {
    TaskFinishedWithRecommendListActivity activity = this.activity;
    activity.setLoadingAdVisible(true);
    activity.colorC.show(activity, new ActivityAdCallback(activity));
    LoadingDialogFragment dialog = this.activity.fragmentHost;
    if (dialog != null) {
      // Allowing state loss avoids an exception if the activity has already saved its state.
      dialog.dismissAllowingStateLoss();
    }
  }

  @Override
  public final void onFailed() {
  }

  public TaskFinishedListener(TaskFinishedWithRecommendListActivity activity) {
    this.activity = activity;
  }
}
