/*
 * Updates the stored key and the application state from a TLV payload. The factory reads tag 24 as
 * optional key data and tag 18 as a one-byte index into ApplicationState, checking its range.
 * execute stores the key if given, then applies the state. Moving to VOID removes all crypto
 * modules, resets the database, clears the session and records the state, then throws a
 * SecurityException instead of returning a result.
 */
package app.command;

import com.dramevik.acs.lifecycle.ApplicationState;

import java.util.Map;
import java.util.Objects;

import app.drarolio.ErrorCodes;
import app.errors.CryptoException;
import app.services.ServiceContainer;
import app.storage.secure.CardDatabase;
import app.tlv.TlvParser;
import bytes.ByteSequence;

public final class SetStateCommand extends Command {
    public final ByteSequence data;
    public final byte stateCode;

    public SetStateCommand(ByteSequence commandData, ByteSequence data, byte stateCode) {
        super(commandData);
        this.data = data;
        this.stateCode = stateCode;
    }

    @Override
    public CommandResult execute(ServiceContainer services) {
        Objects.toString(this.commandData.toUuid());
        CardDatabase db = services.cardDb;
        if (data != null) {
            db.updateKey(data);
        }
        // Index 0 passes the factory's range check but leaves the state unchanged here.
        if (stateCode != 0) {
            ApplicationState state = ApplicationState.values()[stateCode];
            // Every reset step and the state write run before the throw, so the voided state is
            // stored even though the caller only sees the exception.
            if (state == ApplicationState.VOID) {
                services.cryptoModules.removeAllModules();
                db.resetDatabase(state, services.settings.prefs.getString("skdjlasi", ""));
                services.session.clear();
                db.updateState(state);
                ErrorCodes.Stage1500Error errorStage = ErrorCodes.Stage1500Error.EXECUTE;
                ErrorCodes.VoidedError detailError = ErrorCodes.VoidedError.VOIDED;
                throw new SecurityException(ErrorCodes.compose(errorStage, detailError));
            }
            db.updateState(state);
        }
        return new CommandResult(this.commandData, 0);
    }

    public static final class SetStateCommandFactory implements CommandFactory {
        @Override
        public Command create(ByteSequence commandData, ByteSequence data) throws CryptoException {
            try {
                if (data == null) {
                    throw new CryptoException("2401");
                }
                Map<Byte, ByteSequence> set = TlvParser.parseToMap(data);
                // Neither tag present gives the combined MIDLET_VERSION and APPLICATION_STATE
                // code. Tag 24 alone, or a tag 18 value that is not exactly one byte, gives 1504.
                if (set.get((byte) 24) == null && set.get((byte) 18) == null) {
                    throw new CryptoException(ErrorCodes.compose(ErrorCodes.Stage1500Error.MIDLET_VERSION, ErrorCodes.Stage1500Error.APPLICATION_STATE));
                } else if (set.get((byte) 18) == null || set.get((byte) 18).size() != 1) {
                    throw new CryptoException("1504");
                } else {
                    byte stateCode = set.get((byte) 18).byteAt(0);
                    // The byte is signed, so raw values 128 to 255 arrive negative and fail with
                    // 1504, as do indexes at or beyond the enum size.
                    if (stateCode < 0 || stateCode >= ApplicationState.values().length) {
                        throw new CryptoException("1504");
                    }
                    return new SetStateCommand(commandData, set.get((byte) 24), stateCode);
                }
            } catch (CryptoException e) {
                throw new CryptoException(ErrorCodes.prefix(ErrorCodes.Stage1500Error.PARSE, e.getMessage()));
            } catch (Exception e) {
                throw new CryptoException(ErrorCodes.compose(ErrorCodes.Stage1500Error.PARSE));
            }
        }
    }
}
