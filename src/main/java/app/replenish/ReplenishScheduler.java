/*
 * Keeps an in-memory map of card records loaded from the card database and decides when to queue a
 * background replenish job for a card. loadCards rebuilds the map from database rows and drops
 * cards no longer stored. scheduleReplenish reads a card's state and retry limit from that map,
 * compares the stored token count with a threshold, and enqueues a unique WorkManager request
 * carrying the serialized device config and the card id. getCard only consults the map, so cards
 * must be loaded before scheduling.
 */
package app.replenish;

import android.content.Context;
import android.database.Cursor;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.storage.secure.CardDatabase;
import app.storage.secure.ConfigStore;
import app.util2.NetworkUtils;

import bytes.ByteString;

import com.google.gson.Gson;
import com.dramevik.acs.card.DigitalCardState;
import com.dramevik.acs.event.ACSEventEnum;
import com.dramevik.acs.event.ACSFailureEnum;
import com.dramevik.acs.exceptions.card.CardNotExistException;
import com.dramevik.acs.token.ReplenishWorker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import config.DeviceConfig;
import events.EventDispatcher;
import events.EventReporter;

public final class ReplenishScheduler implements ReplenishManager {

    /**
     * The device config is serialized to JSON once here and reused as input for every replenish
     * job.
     */
    public final String configJson;
    public final ConfigStore cardStore;

    public final Context context;
    public final EventReporter notifier;

    // Cards //
    public final ConcurrentHashMap<String, CardRecord> cards = new ConcurrentHashMap<>();

    public ReplenishScheduler(Context context, ConfigStore cardStore, EventReporter notifier, DeviceConfig deviceConfig) {
        this.cardStore = cardStore;
        this.configJson = new Gson().toJson(deviceConfig);
        this.context = context;
        this.notifier = notifier;

        // Loading happens in the constructor, so construction runs a database query and throws if
        // any stored record fails to parse.
        loadCards();
    }

    /**
     * synchronized keeps reloads from interleaving, while the concurrent map still lets readers
     * look up cards during a reload.
     */
    public final synchronized void loadCards() {
        Set<String> cardIds = new HashSet<>();
        CardDatabase cardDatabase = (CardDatabase) cardStore;
        cardDatabase.accessGuard.check();
        List<CardRecord> loaded = new ArrayList<>();
        try (Cursor cursor = cardDatabase.database.query("t6GbxaRk", new String[]{"a3kaHE5s", "l75Sr96j", "bzpfinuj"},
                null, null, null, null, null)) {
            int count = cursor.getCount();
            if (count != 0) {
                cursor.moveToFirst();
                for (int i = 0; i < count; i++) {
                    // Each record's bytes are the second column's blob combined with the third
                    // column's blob.
                    ByteString record = new ByteString(cursor.getBlob(cursor.getColumnIndex("l75Sr96j")));
                    loaded.add(new CardRecord(cursor.getString(cursor.getColumnIndex("a3kaHE5s")),
                            record.combine(new ByteString(new ByteString(cursor.getBlob(cursor.getColumnIndex("bzpfinuj")))))));
                    // The cursor advances only when not on the last row, so the loop reads exactly
                    // count rows.
                    if (!cursor.isLast()) {
                        cursor.moveToNext();
                    }
                }
            }
        }
        // Loaded cards are stored before stale ones are removed, so a card that still exists is
        // never missing from the map mid-reload.
        for (CardRecord card : loaded) {
            this.cards.put(card.cardId, card);
            cardIds.add(card.cardId);
        }
        // Any id in the map that this query did not return is dropped; for example, a map holding
        // A and B with only A in the rows ends up holding A.
        Set<String> obsolete = new HashSet<>(this.cards.keySet());
        obsolete.removeAll(cardIds);
        obsolete.forEach(this.cards::remove);
    }

    public final void scheduleReplenish(String cardId) {
        int retryLimit = 3;
        try {
            // Suspended cards and ids missing from the map return without scheduling anything.
            if (getCard(cardId).state == DigitalCardState.SUSPENDED) {
                return;
            }
            retryLimit = getCard(cardId).retryLimit;
            // A non-positive stored limit falls back to 3.
            if (retryLimit <= 0)
                retryLimit = 3;
        } catch (CardNotExistException cne) {
            return;
        }
        int tokenCount = ((CardDatabase) cardStore).countTokens(cardId);
        int limit = retryLimit - 1;
        // A replenish runs when the count equals limit, or is below it and divisible by
        // ceil(ln(count+1)+1). With retryLimit 10 the limit is 9: count 0 uses divisor 1 and
        // schedules; count 2 uses ceil(2.10)=3 and skips; count 3 uses ceil(2.39)=3 and schedules;
        // count 9 equals the limit and schedules; counts above 9 skip.
        if (tokenCount == limit || tokenCount < limit && tokenCount % (int) Math.ceil(Math.log(tokenCount + 1) + 1) == 0) {
            // No network only raises a failure event; the job is still enqueued and waits on the
            // CONNECTED constraint.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ((EventDispatcher) notifier).sendEvent(cardId, ACSEventEnum.ACS_FAILURE, ACSFailureEnum.NO_INTERNET_CONNECTION_FOR_REPLENISHMENT.toString());
            }

            Data tokenRequests = new Data.Builder()
                    .putString("8500a105", configJson).
                    putString("cid", cardId)
                    .build();
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(ReplenishWorker.class)
                    .setInputData(tokenRequests)
                    .setConstraints(constraints).build();
            WorkManager workManager = WorkManager.getInstance(context);
            // The per-card unique name with REPLACE means a pending request for the same card is
            // replaced, never duplicated.
            workManager.enqueueUniqueWork("replenish_request" + cardId,
                    ExistingWorkPolicy.REPLACE, oneTimeWorkRequest);
        }
    }

    /**
     * Throws CardNotExistException for any id the last loadCards did not put in the map.
     */
    public final CardRecord getCard(String cardId) {
        CardRecord card = cards.get(cardId);
        if (card == null) {
            throw new CardNotExistException();
        }
        return card;
    }
}
