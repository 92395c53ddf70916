/*
 * Background worker that gets the engine, setting up the library if needed, and starts its init.
 * The worker ignores the outcome and always reports success.
 */
package com.dramevik.acs.token;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

/**
 * The Ping worker.
 */
public class PingWorker extends AbstractWorker {
    public PingWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public final Result doWork() {
        getEngine(getInputData()).init(new PingEventListener());

        return Result.success();
    }
}
