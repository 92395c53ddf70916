package com.dramevik.deviceagent.push.sync;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import tasks.SyncTask;

/**
 * Running scheduled synchronization {@code Worker}.
 */
public class SyncWorker extends Worker {

    /**
     * External sync task
     */
    public static SyncTask syncTask;

    /**
     * Creates sync worker
     *
     * @param context application context
     * @param params worker parameters
     */
    public SyncWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @Override
    @NonNull
    public final Result doWork() {
        // Read the static field once, so another thread clearing it cannot cause a null call after
        // the check.
        SyncTask task = SyncWorker.syncTask;
        if (task != null) {
            task.sync();
            return ListenableWorker.Result.success();
        } else {
            // No task registered yet; retry asks WorkManager to run this work again later.
            return ListenableWorker.Result.retry();
        }
    }
}
