/*
 * Drives a ping or sync for a secure-engine session and reports the outcome to an EventListener.
 * Depending on session state, requestPing either syncs the engine directly or queues a one-off
 * network-constrained background job carrying the engine's ping payload. handleError turns engine
 * error codes into exceptions whose messages are ErrorCodes strings. checkNetworkAndFetch starts
 * device registration through ErrorForwarder, which SyncCallback also uses to reach this
 * requester's session and listener.
 */
package app.drarolio;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import drarolio.mac.EngineController;
import drarolio.mac.SecureEngineImpl;
import drarolio.mac.StateCallback;

import app.drarolio.ErrorCodes.SecurityCheckError;

import com.dramevik.acs.event.EventListener;
import com.dramevik.acs.exceptions.http.NoNetworkException;
import com.dramevik.acs.lifecycle.DrarolioErrorCode;
import com.dramevik.acs.token.PingWorker;

import app.util2.NetworkUtils;

import se.RegistrationCallback;
import se.StateCallbackHolder;

public final class PingRequester implements StateCallbackHolder {

    public final SecureEngineImpl session;
    public final EventListener listener;

    public PingRequester(SecureEngineImpl session, EventListener listener) {
        this.session = session;
        this.listener = listener;
    }

    public void requestPing() {
        // The sync path is taken when the session is already ready or has no cards. So after the
        // first queued ping sets ready, later calls sync instead of queueing again.
        if (session.ready || session.getACSStateInfo().getCardList().size() <= 0) {
            session.core.syncWith(new StateCallback(session));
        } else {
            // Schedule a single ping job that runs once a network connection is available
            EngineController core = session.core;
            Context context = session.context;
            Data data = new Data.Builder().putString("8500a105", core.pingPayload).build();
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(PingWorker.class)
                    .setInputData(data)
                    .setConstraints(constraints)
                    .build();
            // REPLACE means a still-pending job named "pingRequest" is swapped for this one, so at
            // most one is queued under that name.
            WorkManager.getInstance(context).enqueueUniqueWork("pingRequest", ExistingWorkPolicy.REPLACE, request);
            session.ready = true;
        }
        // Reached on both paths right away, before the sync or the queued job has finished.
        listener.onSuccess();
    }

    public void handleError(DrarolioErrorCode errorCode) {
        if (errorCode == DrarolioErrorCode.SECURITY_ERROR) {
            // joinCodes with one argument yields just "2308" as the message.
            listener.onError(new SecurityException(ErrorCodes.joinCodes(SecurityCheckError.SECURITY_ERROR)));
        } else {
            listener.onError(new Throwable(SecurityCheckError.UNKNOWN.getCode()));
        }
    }

    public void checkNetworkAndFetch() {
        if (NetworkUtils.isNetworkAvailable(session.context)) {
            session.core.registerDevice(new ErrorForwarder(this));
        } else {
            listener.onError(new NoNetworkException());
        }
    }

    /**
     * Passed to registerDevice and read by SyncCallback through its requester field.
     */
    public static final class ErrorForwarder implements RegistrationCallback {
        public final PingRequester requester;

        public ErrorForwarder(PingRequester requester) {
            this.requester = requester;
        }

        public void onError(Throwable e) {
            requester.listener.onError(e);
        }
    }
}
