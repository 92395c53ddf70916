/*
 * Runs one scheduled expiry check for a token id taken from its input data. When a network is
 * available, it stores the scheduled time, the start time and the id through ActivationManager,
 * then calls pingBlocking on the engine. Otherwise it reports a no-internet failure to any
 * registered listener and queues a copy of itself that waits for connectivity. In both branches it
 * then calls the expiry handler of the shared service container and reports success.
 */
package com.dramevik.acs.token;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.dramevik.acs.event.ACSEventEnum;
import com.dramevik.acs.event.ACSFailureEnum;
import com.dramevik.acs.event.OperationCompletedListener;
import com.dramevik.acs.exceptions.application.LibraryContextNotInitializedException;

import activation.ActivationManager;
import activation.ActivationHandle;

import core.SecureStorage;
import core.ServiceContainer;

import java.util.Date;

import app.util2.NetworkUtils;

import events.EventDispatcher;

/**
 * The Expiry check worker.
 */
public class ExpiryCheckWorker extends AbstractWorker {

    public ExpiryCheckWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public final Result doWork() {
        long systemTimeStamp = System.currentTimeMillis();
        // May be null if the key is absent; it is passed on unchanged, so a work name built from
        // it would contain "null".
        String currentCid = getInputData().getString("expiry_check_cid");
        ACSEventEnum acsEventEnum;
        ACSFailureEnum acsFailureEnum;
        if (NetworkUtils.isNetworkAvailable(this.getApplicationContext())) {

            ActivationHandle activationHandle = ActivationManager.getInstance(this.getApplicationContext());
            // Defaults to 0 when the caller supplied no scheduled time.
            long scheduledCheckTime = getInputData().getLong("expiry_scheduled_check_time",0);
            ((ActivationManager) activationHandle).putLong("expiry_scheduled_check_time",scheduledCheckTime);
            activationHandle = ActivationManager.getInstance(this.getApplicationContext());
            ((ActivationManager) activationHandle).putLong("expiry_start_check_time",systemTimeStamp);
            activationHandle = ActivationManager.getInstance(this.getApplicationContext());
            ((ActivationManager) activationHandle).putString("expiry_check_cid",currentCid);
            getEngine(getInputData()).pingBlocking(currentCid);
        } else {
            // Offline branch: report the failure, then retry later rather than fail the work.
            acsEventEnum = ACSEventEnum.ACS_FAILURE;
            acsFailureEnum = ACSFailureEnum.NO_INTERNET_CONNECTION_SERVER_DATE;
            String errorCode = acsFailureEnum.toString();
            // The listener is a static field that may be unset, so the event is sent only when one
            // is registered.
            OperationCompletedListener operationCompletedListener = EventDispatcher.operationCompletedListener;
            if (operationCompletedListener != null) {
                operationCompletedListener.onEvent(currentCid, acsEventEnum, errorCode, null);
            }
            new Date(systemTimeStamp);
            // Carried into the retry so it records the same scheduled time.
            long scheduledCheckTime = getInputData().getLong("expiry_scheduled_check_time",0);
            // Reschedule the check once a network connection is available
            Data data = new Data.Builder()
                    .putString(AbstractWorker.CFG_ID,
                            getInputData().getString(AbstractWorker.CFG_ID))
                    .putString("expiry_check_cid", currentCid)
                    .putLong("expiry_scheduled_check_time",scheduledCheckTime)
                    .build();
            // The CONNECTED constraint keeps WorkManager from starting the copy until a network is
            // up.
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();
            OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(ExpiryCheckWorker.class)
                    .setInputData(data)
                    .setConstraints(constraints)
                    .build();
            // Ties queued work to both id and schedule; for example, cid "abc" and time 1000 give
            // "expiry_request abc 1000", so repeated offline runs for one check share a chain.
            String workName = "expiry_request " + currentCid + " " + scheduledCheckTime;
            // With APPEND, a request whose name already has pending work runs after it instead of
            // replacing it.
            WorkManager
                    .getInstance(this.getApplicationContext())
                    .enqueueUniqueWork(workName, ExistingWorkPolicy.APPEND, oneTimeWorkRequest);
        }
        // Reached from both branches; without an initialised container the worker throws instead
        // of returning a result.
        ServiceContainer serviceContainer = SecureStorage.instance;
        if (serviceContainer == null) {
            throw new LibraryContextNotInitializedException();
        }
        serviceContainer.expiryHandler.onExpiryCheck(currentCid);
        return Result.success();
    }
}
