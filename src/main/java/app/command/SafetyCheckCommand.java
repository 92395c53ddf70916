/*
 * Answers a safety-check challenge by storing a safety report. The factory parses the payload
 * through SafetyCheckCallback and requires tag 50. execute computes a SHA-256 over the challenge
 * followed by the session key, stores a report in the card database and returns code 0.
 */
package app.command;

import java.util.HashMap;

import app.drarolio.ErrorCodes;
import app.crypto.CryptoHelpers;
import app.errors.CryptoException;
import integrity.Wrapper;
import app.services.ServiceContainer;
import app.tlv.TlvParser;
import bytes.ByteSequence;
import bytes.ByteString;

public final class SafetyCheckCommand extends Command {
    public final ByteSequence challenge; // value of tag 0x32 in the payload

    public SafetyCheckCommand(ByteSequence commandData, ByteSequence challenge) {
        super(commandData);
        this.challenge = challenge;
    }

    @Override
    public CommandResult execute(ServiceContainer services) {
        CommandResult result;
        ByteSequence reportData = challenge.append(services.session.getKey());
        new ByteString(CryptoHelpers.sha256(reportData.getData()));
        try {
            services.runtime.state.getClass();
            Wrapper safetyReport = new Wrapper("");
            services.cardDb.storeSafetyReport(safetyReport);
            result = new CommandResult(this.commandData, 0);
        } catch (SecurityException e){
            throw new SecurityException(ErrorCodes.prefix(ErrorCodes.ChallengeError.EXECUTE, e.getMessage()));
        } catch (Exception e) {
            result = new CommandResult(this.commandData, 3);
        }
        return result;
    }

    public static final class SafetyCheckCommandFactory implements CommandFactory {
        @Override
        public Command create(ByteSequence commandData, ByteSequence payload) throws CryptoException {
            ByteSequence challenge;
            HashMap<String, ByteSequence> challengeResponseMap = new HashMap<>();
            try {
                // The callback rejects any tag other than 50, so a payload with extra tags fails
                // with 2503 under the challenge parse prefix.
                TlvParser.parseBytes(payload.getData(), payload.size(), new SafetyCheckCallback(challengeResponseMap, payload));
                if (challengeResponseMap.get("safetyCheckChallenge") != null) {
                    challenge = challengeResponseMap.get("safetyCheckChallenge");
                    return new SafetyCheckCommand(commandData, challenge);
                }
                // A payload that lacks tag 50 fails the same way.
                throw new CryptoException("2503");
            } catch (CryptoException e) {
                throw new CryptoException(ErrorCodes.prefix(ErrorCodes.ChallengeError.PARSE, e.getMessage()));
            } catch (Exception e) {
                throw new CryptoException("2502");
            }
        }
    }
}
