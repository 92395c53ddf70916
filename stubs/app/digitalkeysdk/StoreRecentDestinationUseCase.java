package app.digitalkeysdk;

/**
 * Stand-in for the digital-key vendor SDK's push entry point (not served anywhere), written from
 * its one caller, evreza.DKPushHandler: a per-application instance that takes the SDK's push
 * payloads and the new push token. The device library it would hand them to is itself a stand-in
 * that finds no device (jp.co.brivovik.dklib.DKLib), so there is no key to sync: payloads and
 * tokens are accepted and dropped.
 */
public final class StoreRecentDestinationUseCase {

    private static StoreRecentDestinationUseCase instance;

    private StoreRecentDestinationUseCase() {
    }

    public static synchronized StoreRecentDestinationUseCase getInstance(android.content.Context context) {
        if (instance == null) {
            instance = new StoreRecentDestinationUseCase();
        }
        return instance;
    }

    /** Accepts a push payload for the SDK; with no device library nothing follows. */
    public void handlePushPayload(String pushPayload) {
    }

    /** Accepts the new push token for the SDK; with no device library nothing follows. */
    public void handleNewToken(String token) {
    }
}
