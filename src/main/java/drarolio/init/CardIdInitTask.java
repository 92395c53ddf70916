/*
 * Stores a card id in the marker's storage, then asks the library adapter to initialize that card
 * and reports the outcome to the callback as an InitCardIdResponse.
 * DrarolioKeylessHandler.initCardId creates this task and queues it on its two-thread pool.
 */
package drarolio.init;

import androidx.annotation.NonNull;

import com.dramevik.acs.event.EventListener;

public final class CardIdInitTask implements Runnable {
    public final String cardId;
    public final DrarolioLibraryAdapter adapter;
    public final InitCardIdCallback callback;
    public final CardIdMarker cardIdMarker;


    public CardIdInitTask(String cardId, DrarolioLibraryAdapter drarolioLibraryAdapter, InitCardIdCallback initCallback, CardIdMarker cardIdMarker) {

        this.cardId = cardId;
        this.adapter = drarolioLibraryAdapter;
        this.callback = initCallback;
        this.cardIdMarker = cardIdMarker;
    }

    @Override
    public final void run() {

        // Written before the init call, so the id is stored whether initialization later succeeds
        // or fails.
        cardIdMarker.storage.put("f", cardId);

        EventListener listener = new EventListener() {

            @Override
            public final void onSuccess() {

                callback.onResult(new InitCardIdResponse(true, null));
            }

            @Override
            public final void onError(@NonNull Throwable throwable) {
                callback.onResult(new InitCardIdResponse(false, throwable));
            }
        };
        // The listener turns success into a response with a null error and failure into one
        // carrying the throwable.
        adapter.initCardId(cardId, listener);
    }
}
