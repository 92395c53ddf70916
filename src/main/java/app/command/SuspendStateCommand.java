/*
 * Moves the application into the SUSPENDED state. The factory only checks that a payload exists
 * and ignores its content, rejecting null with the stage 1300 NO_DATA error. execute writes the
 * state to the card database and returns code 0.
 */
package app.command;

import com.dramevik.acs.lifecycle.ApplicationState;

import java.util.Objects;

import app.drarolio.ErrorCodes;
import app.errors.CryptoException;
import app.services.ServiceContainer;
import bytes.ByteSequence;

public final class SuspendStateCommand extends Command {
    public SuspendStateCommand(ByteSequence data) {
        super(data);
    }

    @Override
    public CommandResult execute(ServiceContainer services) {
        Objects.toString(this.commandData.toUuid());
        services.cardDb.updateState(ApplicationState.SUSPENDED);
        return new CommandResult(this.commandData, 0);
    }

    public static final class SuspendStateCommandFactory implements CommandFactory {

        @Override
        public Command create(ByteSequence commandData, ByteSequence data) throws CryptoException {
            if (data == null) {
                throw new CryptoException(ErrorCodes.compose(ErrorCodes.Stage1300Error.PARSE, ErrorCodes.DataError.NO_DATA));
            }
            return new SuspendStateCommand(commandData);
        }
    }
}
