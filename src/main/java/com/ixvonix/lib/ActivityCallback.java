package com.ixvonix.lib;

/**
 * The rating dialog's listener on the main screen: target is the PaintingTaskListActivity that is
 * told a rating was submitted.
 */
public final class ActivityCallback implements RatingDialog.Listener {
    public final Object target;

    public ActivityCallback(Object target) {
        this.target = target;
    }
}
