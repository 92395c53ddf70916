/*
 * Moves the application into the REGISTERED state. The factory only requires a payload to be
 * present and ignores its content, rejecting null with the stage 1100 NO_DATA error. execute
 * writes the state to the card database and returns code 0.
 */
package app.command;

import com.dramevik.acs.lifecycle.ApplicationState;

import app.drarolio.ErrorCodes;
import app.errors.CryptoException;
import app.services.ServiceContainer;
import bytes.ByteSequence;

public final class RegisterCommand extends Command {

    public RegisterCommand(ByteSequence data) {
        super(data);
    }

    @Override
    public CommandResult execute(ServiceContainer services) {
        this.commandData.toUuid();
        services.cardDb.updateState(ApplicationState.REGISTERED);
        return new CommandResult(this.commandData, 0);
    }

    public static final class RegisterCommandFactory implements CommandFactory {

        @Override
        public Command create(ByteSequence commandData, ByteSequence payload) throws CryptoException {
            if (payload == null) {
                throw new CryptoException(ErrorCodes.compose(ErrorCodes.Stage1100Error.PARSE, ErrorCodes.DataError.NO_DATA));
            }
            return new RegisterCommand(commandData);
        }
    }
}
