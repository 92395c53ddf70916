package app.acs.card;

import drarolio.init.DrarolioLibraryAdapter;
import drarolio.init.CardIdMarker;
import app.acs.error.EngineNotInitializedException;
import app.bytes.ByteUtils;
import app.util.check.CodeLabelFormatter;
import com.dramevik.acs.DrarolioSecureFactory;
import com.dramevik.acs.card.DigitalCardInfo;
import com.dramevik.acs.card.DigitalCardState;
import com.dramevik.acs.crypto.DrarolioCryptoException;
import com.dramevik.acs.event.EventListener;
import com.dramevik.deviceagent.InitializationTracker;

import java.util.List;
import java.util.Objects;

import results.DecodedAes;
import results.MacResult;
import results.TokenResult;

/**
 * Every card operation upper-cases the card id and checks that the card is activated before it
 * reaches the engine from DrarolioSecureFactory.secureMacEngine().
 */
public final class CardSecureClient implements DrarolioLibraryAdapter {

    public final CardIdMarker cardIdMarker;

    public CardSecureClient(CardIdMarker cardIdMarker) {
        this.cardIdMarker = cardIdMarker;
    }

    /**
     * Decodes AES-encrypted data for the given card, using the given MAC and ATC values.
     */
    public final DecodedAes decodeAES(final String cardIdValue, byte[] encryptedData, byte[] macValue, byte[] atcValue)
        throws DrarolioCryptoException, EngineNotInitializedException {

        // The engine always receives the upper-cased id. Null cardIdValue throws
        // NullPointerException here, before any check.
        var cardId = cardIdValue.toUpperCase();

        // This runs before the null checks, so an inactive card raises
        // EngineNotInitializedException even when the buffers are null.
        checkCardActive(cardId);

        CodeLabelFormatter.checkNotNull(encryptedData);

        CodeLabelFormatter.checkNotNull(macValue);

        CodeLabelFormatter.checkNotNull(atcValue);

        // The engine takes the ATC before the MAC, the reverse of this method's parameter order.
        return DrarolioSecureFactory.secureMacEngine().decodeAES(cardId, encryptedData, atcValue, macValue);
    }

    /**
     * Asks the SDK to find a token for the given card and device challenge.
     */
    public final TokenResult findToken2(String cardIdValue, byte[] deviceChallengeBytes, byte[] expMinsValue)
        throws DrarolioCryptoException, EngineNotInitializedException {

        var cardId = cardIdValue.toUpperCase();

        checkCardActive(cardId);

        CodeLabelFormatter.checkNotNull(deviceChallengeBytes);

        CodeLabelFormatter.checkNotNull(expMinsValue);

        return DrarolioSecureFactory.secureMacEngine().findToken(cardId, deviceChallengeBytes, expMinsValue);
    }

    /**
     * Initialises the SDK with a listener for the events from the security engine.
     */
    public final void initSecureEngine(final EventListener eventListener) {
        var engine1 = DrarolioSecureFactory.secureMacEngine();
        var value1 = engine1.getACSStateInfo().getApplicationState().name();

        var secureMacEngine = DrarolioSecureFactory.secureMacEngine();
        secureMacEngine.init(eventListener);

        var engine2 = DrarolioSecureFactory.secureMacEngine();
        var value2 = engine2.getACSStateInfo().getApplicationState().name();
    }

    /**
     * Throws if the card is not activated, after starting the engine initialisation again.
     */
    public final void checkCardActive(final String cardIdValue) throws EngineNotInitializedException {
        // The match ignores case, so upper-casing here does not change which card matches. On an
        // inactive card, initialisation is restarted and the exception is thrown at once, without
        // waiting for it; callers must retry later.
        if (!isCardActive(cardIdValue.toUpperCase())) {
            initSecureEngine(new RefreshListener());
            throw new EngineNotInitializedException();
        }
        // Every passing check marks the card id ready again.
        InitializationTracker.getInstance().markCardIdReady();
    }

    public static final class RefreshListener implements EventListener {
        @Override
        public final void onSuccess() {
            // Readiness is marked only when the restarted initialisation succeeds.
            InitializationTracker.getInstance().markCardIdReady();
        }

        @Override
        public final void onError(final Throwable throwable) {
        }
    }

    /**
     * Returns the remaining number of tokens of the given card as a string, or null if the card is not activated.
     */
    public final String getTokenCount(final String cardIdValue) {
        // The card list is read fresh on each call, so the result reflects the current engine
        // state.
        final List<DigitalCardInfo> digitalCardInfoList = DrarolioSecureFactory.secureMacEngine().getACSStateInfo().getCardList();
        for (DigitalCardInfo digitalCardInfo : digitalCardInfoList) {
            String digitalcardId = digitalCardInfo.getCardId();
            int tokencount = 0;
            // Returns the count of the first entry that matches, ignoring case, and is activated.
            // Returns null, not "0", when there is none.
            if (cardIdValue.equalsIgnoreCase(digitalcardId) && DigitalCardState.ACTIVATED.equals(digitalCardInfo.getCardState())) {
                tokencount = digitalCardInfo.getTokenCount();
                return String.valueOf(tokencount);
            }
        }
        return null;
    }



    /**
     * Computes a MAC value over the given data for the given card.
     *
     * @param cardIdValue     card Id
     * @param dataToBeMacd    data to be MAC ed
     * @param expMinsValue    "expMins" value of the card
     * @return The {@code macValue}
     */
    public final MacResult generateMac2(String cardIdValue, byte[] dataToBeMacd, byte[] expMinsValue)
        throws DrarolioCryptoException, EngineNotInitializedException {

        var cardId = cardIdValue.toUpperCase();

        checkCardActive(cardId);

        var dataToBeMacdHex = ByteUtils.b2h(dataToBeMacd);
        var expMinsHex = ByteUtils.b2h(expMinsValue);

        try {

            var beforeMacTime = System.currentTimeMillis();

            var macResult =
                DrarolioSecureFactory.secureMacEngine().generateMac(cardId, dataToBeMacd, expMinsValue);

            var afterMacTime = System.currentTimeMillis();


            return macResult;
        } catch (Exception ex) {
            ex.toString();
            throw ex;
        }
    }

    /**
     * Returns true if the card with the given id is activated.
     */
    public final boolean isCardActive(final String cardId) {
        // A card listed several times counts as active if any of its entries is activated.
        final List<DigitalCardInfo> digitalCardInfoList = DrarolioSecureFactory.secureMacEngine().getACSStateInfo().getCardList();
        for (DigitalCardInfo digitalCardInfo : digitalCardInfoList) {
            var cardState = digitalCardInfo.getCardState();
            String digitalcardId = digitalCardInfo.getCardId();
            if (cardId.equalsIgnoreCase(digitalcardId) && DigitalCardState.ACTIVATED.equals(cardState)) {
                Objects.toString(cardState);
                digitalCardInfo.getTokenCount();
                return true;
            }
        }
        return false;
    }
}
