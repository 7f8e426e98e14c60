package com.norsalix.art.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Looper;

import com.ixvonix.lib.DelegatingRunnable2;

/**
 * Uploads one kind of local data (the job's "extra_type") to saved games in the background:
 * signs in silently and, once signed in, uploads it; without sign-in nothing leaves the device.
 */
public final class SavedGamesJobService extends JobService {

    public static final int JOB_ID = 1001;

    @Override
    public boolean onStartJob(JobParameters params) {
        new Handler(Looper.getMainLooper()).post(new DelegatingRunnable2(26, params, this));
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
