/*
 * Adapts an InitCardIdResponse to a RecoverySyncListener for card id initialization. A successful
 * response calls onSuccess, and a failed one passes the response's error and that error's message
 * to onError.
 */
package drarolio.init;

import agent.SessionStore;

public final class CardIdInitCallback implements InitCardIdCallback {

    public final SessionStore.RecoverySyncListener callback;

    public CardIdInitCallback(String cardId, SessionStore.RecoverySyncListener callback) {

        this.callback = callback;
    }

    @Override
    public final void onResult(InitCardIdResponse initCardIdResponse) {

        if (initCardIdResponse.success) {
            callback.onSuccess();
        } else {
            callback.onError(initCardIdResponse.error, initCardIdResponse.error.getMessage());
        }
    }
}
