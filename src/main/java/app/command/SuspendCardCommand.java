/*
 * Suspends one card and announces it through the event listener. The factory derives the card id
 * from the payload. execute refuses a card in the shared in-progress set with code 3, otherwise
 * sends CID_SUSPENDED and returns 0.
 */
package app.command;

import com.dramevik.acs.card.DigitalCardState;
import com.dramevik.acs.event.ACSEventEnum;
import com.dramevik.acs.event.OperationCompletedListener;

import app.drarolio.ErrorCodes;
import app.errors.CryptoException;
import app.events.EventDispatcher;
import app.services.ServiceContainer;
import app.util2.Base64Util;
import bytes.ByteSequence;

public final class SuspendCardCommand extends Command {
    public final String cardId;

    public SuspendCardCommand(ByteSequence commandData, String cardId) {
        super(commandData);
        this.cardId = cardId;
    }

    @Override
    public CommandResult execute(ServiceContainer services) {
        this.commandData.toUuid();
        if (services.inProgress.cardIds.contains(cardId)) {
            return new CommandResult(this.commandData, 3);
        }
        // The state is written only for ids the database lists, but the event is still sent and 0
        // returned for an unknown id.
        if (services.cardDb.getIds().contains(cardId)) {
            services.cardDb.setCardState(cardId, DigitalCardState.SUSPENDED);
        }
        OperationCompletedListener listener = EventDispatcher.listener;
        if (listener != null) {
            listener.onEvent(cardId, ACSEventEnum.CID_SUSPENDED, null, null);
        }
        return new CommandResult(this.commandData, 0);
    }

    public static final class SuspendCardCommandFactory extends CategoryKeys {
        @Override
        public Command create(ByteSequence commandData, ByteSequence payload) throws CryptoException {
            // A CryptoException keeps its message under the stage 1400 parse prefix; other
            // exceptions become 1402.
            try {
                return new SuspendCardCommand(commandData, Base64Util.normalize(extractPayload(payload).toHexString()));
            } catch (CryptoException e) {
                throw new CryptoException(ErrorCodes.prefix(ErrorCodes.Stage1400Error.PARSE, e.getMessage()));
            } catch (Exception e) {
                throw new CryptoException("1402");
            }
        }
    }
}
