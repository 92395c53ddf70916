/*
 * Handles SYNCHRONIZE broadcasts that carry a card ID. If the key registry already holds keys for
 * that card, it synchronises notifications for it at once; otherwise it queues the ID.
 */
package com.dramevik.deviceagent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dramevik.deviceagent.data.broadcast.DeviceAgentIntentType;

import app.keyinfo.KeyInfoRegistry;
import app.keyinfo.sync.PendingSyncIds;

import app.auth.KeyManager;

public final class SynchronizeReceiver extends BroadcastReceiver {

    public final KeyInfoRegistry keyInfoRegistry;
    public final KeyManager keyManager;
    public final PendingSyncIds pendingSyncIds;

    public SynchronizeReceiver(KeyInfoRegistry keyInfoRegistry, KeyManager keyManager, PendingSyncIds syncTasks) {
        this.keyInfoRegistry = keyInfoRegistry;
        this.keyManager = keyManager;
        this.pendingSyncIds = syncTasks;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        // The card ID is read under the same name the receiver is registered for.
        String cardId = intent.getStringExtra(DeviceAgentIntentType.SYNCHRONIZE.getIntentName());

        // Synchronize right away when the card is known, otherwise queue it
        if (keyInfoRegistry.keysByCardId.containsKey(cardId)) {
            OTDeviceAgent.getTag();
            keyManager.synchronizeNotifications(cardId);
        } else {
            OTDeviceAgent.getTag();
            // Unknown card IDs go into PendingSyncIds, the same instance KeyManager and
            // KeyApiClient were given.
            pendingSyncIds.add(cardId);
        }
    }
}
