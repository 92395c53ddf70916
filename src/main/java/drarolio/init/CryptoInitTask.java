/*
 * Runs crypto initialization for one card through the library adapter and turns the outcome into
 * an InitCardIdResponse for the callback. On success it also removes the card's stored expiry and
 * saves the remaining map. It then broadcasts a replenishment update holding the key info id, the
 * adapter's current token count and the formatted expiry. DrarolioKeylessHandler.initCrypto builds
 * this task and submits it to its pool.
 */
package drarolio.init;

import androidx.annotation.NonNull;

import agent.ConfigProvider;

import com.dramevik.acs.event.EventListener;
import com.dramevik.deviceagent.iotc.model.keyInfoUpdatePayloads.ReplenishmentValueDTO;
import com.dramevik.deviceagent.iotc.model.payloads.payloadValues.DaNotificationDTO;
import com.dramevik.deviceagent.iotc.model.payloads.payloadValues.KeyInfoUpdateDTO;

import domain.storage.TokenExpStorage;

import expiry.ExpFormatter;

import json.JsonMapper;

import java.util.Collections;

public final class CryptoInitTask implements Runnable {
    public final String cardId;
    public final String keyInfoId;
    public final DrarolioLibraryAdapter adapter;
    public final InitCardIdCallback callback;
    public final ConfigProvider broadcaster;
    public final TokenExpStorage tokenExpStorage;
    public final ExpFormatter expFormatter;

    public CryptoInitTask(String keyInfoId, String cardId, DrarolioLibraryAdapter drarolioLibraryAdapter, InitCardIdCallback draroLioInitCallback, ConfigProvider broadcastSender, TokenExpStorage tokenExpStorage) {

        this.keyInfoId = keyInfoId;
        this.cardId = cardId;
        this.adapter = drarolioLibraryAdapter;
        this.callback = draroLioInitCallback;
        this.broadcaster = broadcastSender;
        this.tokenExpStorage = tokenExpStorage;
        // Each task creates its own formatter rather than receiving one.
        this.expFormatter = new ExpFormatter();
    }

    @Override
    public final void run() {

        EventListener listener = new EventListener() {
            @Override
            public final void onSuccess() {

                // The callback hears of success before the bookkeeping below, so an exception
                // there cannot change the reported result.
                callback.onResult(new InitCardIdResponse(true, null));

                String tokenCount = adapter.getTokenCount(cardId);
                // The lookup uses the upper-cased card id, so an expiry is found only if it was
                // stored under that form. Removing it means a later success for the same card
                // finds none.
                String exp = tokenExpStorage.cardIdToExp.remove(cardId.toUpperCase());
                // The map left after removal is written back as JSON under "cidToExp", so the
                // stored copy matches it.
                tokenExpStorage.storage.put("cidToExp", JsonMapper.get().toJson(tokenExpStorage.cardIdToExp));
                ReplenishmentValueDTO valueToSend = new ReplenishmentValueDTO(keyInfoId, tokenCount, expFormatter.format(exp));

                DaNotificationDTO notification = new DaNotificationDTO(valueToSend);
                KeyInfoUpdateDTO keyInfoUpdate = new KeyInfoUpdateDTO(Collections.singletonList(notification));
                broadcaster.broadcastKeyInfoUpdate(keyInfoUpdate);
            }

            @Override
            public final void onError(@NonNull Throwable throwable) {

                callback.onResult(new InitCardIdResponse(false, throwable));
            }
        };
        adapter.initCardId(cardId, listener);
    }
}
