/*
 * Applies field updates from a TLV payload to one card's stored record. The factory keeps the
 * whole payload and also derives the card id from it. execute refuses a busy card with code 3;
 * otherwise it parses the payload, updates the retry limit when tag 42 is present, commits the
 * lifecycle and returns 0.
 */
package app.command;

import java.util.Map;

import app.drarolio.ErrorCodes;
import app.errors.CryptoException;
import app.replenish.CardRecord;
import app.services.ServiceContainer;
import app.tlv.TlvParser;
import app.util2.Base64Util;
import bytes.ByteSequence;

public final class DataUpdateCommand extends Command {
    public final String cardId;
    public final ByteSequence payload;

    public DataUpdateCommand(ByteSequence commandData, String cardId, ByteSequence payload) {
        super(commandData);
        this.cardId = cardId;
        this.payload = payload;
    }

    @Override
    public CommandResult execute(ServiceContainer services) {
        CommandResult result;
        this.commandData.toUuid();
        if (services.inProgress.cardIds.contains(cardId)) {
            return new CommandResult(this.commandData, 3);
        }
        try {
            Map<Byte, ByteSequence> fields = TlvParser.parseToMap(payload);
            // Only tag 42 is applied: its value is read as a short into the record's retry limit,
            // and every other tag is ignored.
            if (fields.containsKey((byte) 42)) {
                CardRecord digitalCardData = services.cardDb.findCard(cardId);
                digitalCardData.retryLimit = fields.get((byte) 42).toShort();
                services.cardDb.updateCardRecord(digitalCardData);
            }
            // The commit runs even when tag 42 is absent, so a payload with no known tag still
            // returns 0.
            services.lifecycle.commit();
            result = new CommandResult(this.commandData, 0);
        } catch (CryptoException e) {
            result = new CommandResult(this.commandData, 1);
        }
        return result;
    }

    public static final class DataUpdateCommandFactory extends CategoryKeys {
        @Override
        public Command create(ByteSequence commandData, ByteSequence payload) throws CryptoException {
            try {
                return new DataUpdateCommand(commandData, Base64Util.normalize(extractPayload(payload).toHexString()), payload);
            } catch (CryptoException e) {
                throw new CryptoException(ErrorCodes.prefix(ErrorCodes.Stage1600Error.PARSE, e.getMessage()));
            } catch (Exception e) {
                throw new CryptoException("1602");
            }
        }
    }
}
