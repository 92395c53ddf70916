/*
 * Adapts an InitCardIdResponse to a RecoverySyncListener for crypto initialization started by
 * DrarolioKeylessHandler.initCrypto. Success calls onSuccess, and failure passes the response's
 * error and its message to onError.
 */
package drarolio.init;

import agent.SessionStore;

public final class CryptoInitCallback implements InitCardIdCallback {
    public final SessionStore.RecoverySyncListener callback;
    
    public CryptoInitCallback(String cardId, SessionStore.RecoverySyncListener callback) {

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
