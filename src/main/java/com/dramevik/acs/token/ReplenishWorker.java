/*
 * Background worker that pings the engine for the token id given in its input data and blocks
 * until the call returns.
 */
package com.dramevik.acs.token;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

/**
 * The Replenish worker.
 */
public class ReplenishWorker extends AbstractWorker {
    private static final String TAG = "ReplenishWorker";

    public static final String RR_TASK = "replenish_request";

    public ReplenishWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        String tokenId = getInputData().getString("cid");

        // Without an id there is nothing to ping, so the work fails at once instead of calling the
        // engine.
        if (tokenId == null) {
            return Result.failure();
        }

        getEngine(getInputData()).pingBlocking(tokenId);

        return Result.success();
    }
}
