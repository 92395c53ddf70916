/*
 * Sets one card's state to activated and reports it to the event listener. The nested factory
 * turns the payload into a card id and builds the command; execute writes the new state, sends
 * CID_ACTIVATED and returns code 0 with the command data.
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

public final class ActivateCommand extends Command {
    public final String cardId;

    public ActivateCommand(ByteSequence commandData, String cardId) {
        super(commandData);
        this.cardId = cardId;
    }

    @Override
    public CommandResult execute(ServiceContainer services) {
        this.commandData.toUuid();
        // Cards in the shared in-progress set are being changed by another command, so this one is
        // refused with code 3 and nothing is written.
        if (services.inProgress.cardIds.contains(cardId)) {
            return new CommandResult(this.commandData, 3);
        }
        services.cardDb.setCardState(cardId, DigitalCardState.ACTIVATED);
        OperationCompletedListener listener = EventDispatcher.listener;
        if (listener != null) {
            listener.onEvent(cardId, ACSEventEnum.CID_ACTIVATED, null, null);
        }
        return new CommandResult(this.commandData, 0);
    }

    public static final class ActivateCommandFactory extends CategoryKeys {
        @Override
        public Command create(ByteSequence commandData, ByteSequence payload) throws CryptoException {
            // A CryptoException keeps its message under the stage 1200 parse prefix; any other
            // exception is reported as 1202.
            try {
                return new ActivateCommand(commandData, Base64Util.normalize(extractPayload(payload).toHexString()));
            } catch (CryptoException e) {
                throw new CryptoException(ErrorCodes.prefix(ErrorCodes.Stage1200Error.PARSE, e.getMessage()));
            } catch (Exception e) {
                throw new CryptoException("1202");
            }
        }
    }
}
