package com.ixvonix.lib;

import androidx.lifecycle.LiveData;

/**
 * A screen that hosts the daily calendar and publishes its badge data; each update lets the
 * calendar move its selection to the day just picked.
 */
public interface BadgeDataProvider {
    LiveData<?> getBadgeData();
}
