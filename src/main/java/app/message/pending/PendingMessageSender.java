/*
 * Saves each logged message to a queue in InstalledVdpStorage and drains that queue on the
 * executor. Each head is sent through KeylessService and removed after success or after a failure
 * that is not an auth failure. A 401 or a missing auth token ends the drain and leaves the head in
 * place. A later log call or a reference token refresh broadcast starts another drain.
 */
package app.message.pending;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dramevik.deviceagent.api.MissingAuthTokenException;
import com.dramevik.deviceagent.api.internal.KeylessService;
import com.dramevik.deviceagent.api.internal.VdpInMobilePayload;
import com.dramevik.deviceagent.api.internal.VdpInstalledInMobileNotification;
import com.dramevik.deviceagent.data.broadcast.DeviceAgentIntentType;

import audit.AuditLogger;

import broadcast.LocalBroadcastReceiverManager;

import vdp.InstalledVdpStorage;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.HttpException;

import rx.observables.BlockingObservable;

/**
 * Queues pending messages and sends them one by one on the executor.
 * Sending is triggered again when the reference token has been refreshed.
 */
public final class PendingMessageSender implements AuditLogger {

    public final Executor executor;

    public final KeylessService keylessService;

    public final InstalledVdpStorage storage;

    public PendingMessageSender(
            KeylessService keylessInternalService,
            InstalledVdpStorage installedVdpStorage,
            Executor sendStoredExecutor,
            LocalBroadcastReceiverManager localBroadcastReceiverManager) {
        this.keylessService = keylessInternalService;
        this.storage = installedVdpStorage;
        this.executor = sendStoredExecutor;

        // Each token refresh broadcast starts a new drain, so messages held back by an auth
        // failure are tried again.
        localBroadcastReceiverManager.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                triggerSend();
            }
        }, DeviceAgentIntentType.REFERENCE_TOKEN_REFRESHED.getIntentName());
    }

    @Override
    public void log(String keyInfoId, String messageId, String transaction, String transactionId) {
        // The message is queued before the trigger, so the drain task finds it.
        storage.enqueue(new PendingMessage(keyInfoId, messageId, transaction, transactionId));
        triggerSend();
    }

    public void triggerSend() {
        executor.execute(this::sendStoredMessages);
    }

    private void sendStoredMessages() {
        AtomicBoolean operationInProgress = new AtomicBoolean(true);
        // The flag is local, so each drain starts active. The loop ends on an empty queue or when
        // an auth failure clears the flag.
        while (true) {
            PendingMessage message = storage.peek();
            if (message == null || !operationInProgress.get()) {
                break;
            }
            try {
                // first() blocks until the send emits, so messages go out one at a time in queue
                // order.
                BlockingObservable.from(keylessService.sendNotification(
                        new VdpInstalledInMobileNotification(new VdpInMobilePayload(message.getKeyInfoId(), message.getMessageId())),
                        message.getTransaction(),
                        message.getTransactionId()
                )).first();
                message.getKeyInfoId();

                // The head is removed only after the send returns, so a message is not lost if
                // sending is cut short.
                storage.dequeue();
            } catch (HttpException e) {
                if (e.code() == 401) {
                    // Stop sending; it resumes once the reference token is refreshed.
                    operationInProgress.set(false);
                } else {
                    // Message failed. Delete data to not try to send it forever.
                    storage.dequeue();
                }
            } catch (Exception e) {
                // A MissingAuthTokenException found as the cause stops the drain, as a 401 does.
                if (e.getCause() instanceof MissingAuthTokenException) {
                    operationInProgress.set(false);
                } else {
                    // Message failed. Delete data to not try to send it forever.
                    storage.dequeue();
                }
            }
        }
    }

}
