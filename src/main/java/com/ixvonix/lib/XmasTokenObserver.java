/*
 * A null count shows as zero. The bar's max serves as the goal and the bar is clamped to it, while
 * the text shows the raw count, so 7 tokens with a goal of 5 fill the bar and read "7/5".
 */
package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.TaskFinishedActivity;

/** Shows the festival token count on the finished page's festival panel, as "count/goal". */
public final class XmasTokenObserver implements Observer<Integer> {
    public final TaskFinishedActivity activity;

    public XmasTokenObserver(TaskFinishedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer count) {
        int tokens = count == null ? 0 : count;
        int goal = activity.festivalProgressBar.getMax();
        activity.festivalProgressBar.setProgress(Math.min(tokens, goal));
        activity.tvFestivalProgress.setText(tokens + "/" + goal);
    }
}
