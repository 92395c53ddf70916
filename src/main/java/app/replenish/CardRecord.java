/*
 * Holds one card's identifier, state, retry limit and counter, filled in by parsing a TLV byte
 * sequence and written back out by encode. The constructor parses straight away and rethrows any
 * CryptoException as an IllegalArgumentException, so a record never exists half-parsed. encode
 * writes only the state and retry-limit tags, never the counter.
 */
package app.replenish;

import app.tlv.TlvParser;
import app.util2.Base64Util;
import bytes.ByteSequence;
import bytes.ByteString;
import com.dramevik.acs.card.DigitalCardState;
import app.errors.CryptoException;

import java.util.Map;
import java.util.Optional;

public final class CardRecord {

    // State //
    public String cardId;
    public DigitalCardState state;
    public int retryLimit;
    public int counter;

    public static final ByteString ZERO_BYTES = new ByteString(Base64Util.fromInt(0));

    public static final ByteString DEFAULT_PIN = new ByteString("0000");

    /**
     * The card id is set before parsing, so the id is kept even though a parse failure aborts
     * construction.
     */
    public CardRecord(String cardId, ByteSequence result) {
        this.cardId = cardId;
        try {
            parse(result);
        } catch (CryptoException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public final void parse(ByteSequence result) throws CryptoException {
        Map<Byte, ByteSequence> res = TlvParser.parseToMap(result);
        if(res.containsKey((byte)0x00_05)){ // counter
            // Only the first value byte is used, and Java sign-extends it, so a stored 0xFF yields
            // a counter of -1.
            this.counter = res.get((byte) 0x00_05).byteAt(0);
        }
        // The cast keeps only the low byte, so this looks up tag 0x22.
        if(res.containsKey((byte) 0xa1_22)){
            this.state = DigitalCardState.getState(res.get((byte) 0xa1_22).byteAt(0));
        } else {
            // With no state tag, SUSPENDED is used unless it is null, in which case ACTIVATED is
            // used.
            this.state = Optional.ofNullable(DigitalCardState.SUSPENDED).orElse(DigitalCardState.ACTIVATED);
        }
        // Tag 0x2a takes precedence over 0x29; with neither present the limit defaults to 3.
        if(res.containsKey((byte)0x00_2a)){
            this.retryLimit = res.get((byte) 0x00_2a).checksum();
        } else if (res.containsKey((byte)0x00_29)){
            this.retryLimit = res.get((byte) 0x00_29).checksum();
        } else {
            this.retryLimit = 3;
        }
    }

    public final ByteSequence encode() {
        ByteString tlv = new ByteString(0);
        // The state is written as a single byte under the low byte 0x22, followed by the retry
        // limit under 0x2A.
        tlv.appendWithPrefix((byte) 0xA1_22, new ByteString(0).appendByte((byte) state.getValue()));
        tlv.appendWithPrefix((byte) 0x00_2A, new ByteString(Base64Util.fromInt(retryLimit)));
        return tlv;
    }

}
