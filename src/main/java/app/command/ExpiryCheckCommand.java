/*
 * Pushes an expiry value to each eligible card, prunes that card's tokens dated before it, and
 * then reschedules a pending expiry check from stored settings. execute walks the card ids from
 * the card database, marks each eligible card busy while it writes the expiry bytes to the card's
 * native slot, and then drops stored tokens. Once the ids run out, it compares the saved check
 * times with the expiry date and clears both settings.
 */
package app.command;

import java.util.Date;
import java.util.Iterator;

import app.drarolio.ErrorCodes;
import app.codec.GlyphSet;
import app.errors.CryptoException;
import app.modules.CryptoModuleManager;
import app.modules.NativeCryptoBridge;
import app.natives.SdkInitializer;
import app.services.ServiceContainer;
import app.util2.Base64Util;
import app.util2.DateTimeParser;
import bytes.ByteSequence;

public final class ExpiryCheckCommand extends Command {
    /**
     * Packed expiry value, written to native slots, compared byte by byte with token dates, and
     * parsed as a date for the settings check.
     */
    public ByteSequence expiryData;

    public ExpiryCheckCommand(ByteSequence commandData, ByteSequence expiryData) {
        super(commandData);
        this.expiryData = expiryData;
    }

    @Override
    public CommandResult execute(ServiceContainer services) {
        this.commandData.toUuid();
        Iterator<String> it = services.cardDb.getIds().iterator();
        // Loops until the id iterator is exhausted; the only return is in the else branch, after
        // every id has been handled.
        while (true) {
            CommandResult result;
            if (it.hasNext()) {
                String id = it.next();
                // Only ids for which exists is false and that still hold at least one stored token
                // are processed.
                if (!services.cardDb.exists(id) && services.cardDb.countTokens(id) > 0) {
                    // begin and end bracket the native write in try/finally, so the card leaves
                    // the in-progress set even if the write throws; meanwhile, card commands on it
                    // return 3.
                    services.inProgress.begin(id);
                    try {
                       expiryData.toHexString();
                       CryptoModuleManager cryptoModules = services.cryptoModules;
                       ByteSequence expiryData_ = expiryData;
                       NativeCryptoBridge bridge = cryptoModules.nativeBridge;
                       // The status stored for the card id is used as the native slot number.
                       int slot = cryptoModules.statusStore.getStatus(id);
                       bridge.getClass();
                       SdkInitializer.writeExpiry(slot, expiryData_.getData());
                    } finally {
                        services.inProgress.end(id);
                    }
                    // remove stored tokens whose date is before the expiry date
                    GlyphSet token = services.cardDb.getNextToken(id);
                    while (token != null) {
                        ByteSequence expiry = expiryData;
                        ByteSequence tokenTop = token.bitmapTop;
                        // A token without a date ends the pruning for this card.
                        if (tokenTop == null) {
                            break;
                        }
                        ByteSequence tokenDate = tokenTop.clone();
                        // compares the packed dates field by field
                        if ((tokenDate.byteAt(0) & 0xff) >= (expiry.byteAt(0) & 0xff) && ((tokenDate.byteAt(0) & 0xff) != (expiry.byteAt(0) & 0xff)
                                || Base64Util.readShort(tokenDate.getData(), 1) >= Base64Util.readShort(expiry.getData(), 1)
                                && (Base64Util.readShort(tokenDate.getData(), 1) != Base64Util.readShort(expiry.getData(), 1)
                                || tokenDate.byteAt(3) >= expiry.byteAt(3) && (tokenDate.byteAt(3) != expiry.byteAt(3) || tokenDate.byteAt(4) >= expiry.byteAt(4))))) {
                            // Stops at the first token whose date is not earlier than the expiry.
                            // It compares byte 0 unsigned, then the short at offset 1, then bytes
                            // 3 and 4. For example, a token starting with 23 against an expiry
                            // starting with 24 is removed and the next token is fetched. Tokens
                            // after the first kept one are not examined.
                            break;
                        }
                        services.cardDb.removeToken(id, token.label);
                        token = services.cardDb.getNextToken(id);
                    }
                }
            } else {
                long startTime = services.settings.getLong("expiry_start_check_time");
                long scheduledTime = services.settings.getLong("expiry_scheduled_check_time");
                if (scheduledTime != 0L && startTime != 0L) {
                    new Date(startTime);
                    new Date(scheduledTime);
                    DateTimeParser.toLocalTime(DateTimeParser.parseDateTime(expiryData.getData()).getTime());
                    long expiryDate = DateTimeParser.toLocalTime(DateTimeParser.parseDateTime(expiryData.getData()).getTime()).getTime();
                    // A shifted check is scheduled only when both stored times are at or after the
                    // expiry date in local time.
                    if (startTime >= expiryDate && scheduledTime >= expiryDate) {
                        long oldtimeUTC = services.settings.getLong("expiry_start_check_time");
                        // The new time mirrors the start time about the expiry date: a start of
                        // 1000 and an expiry of 800 give 1000 + (1000 - 800) = 1200.
                        long newDateUTC = oldtimeUTC + (services.settings.getLong("expiry_start_check_time") - DateTimeParser.toLocalTime(DateTimeParser.parseDateTime(expiryData.getData()).getTime()).getTime());
                        scheduleCheck(new Date(newDateUTC), new Date(services.settings.getLong("expiry_start_check_time")), services.settings.prefs.getString("expiry_check_cid", null), services);
                    }
                }
                // Both times are cleared whether or not a check was scheduled.
                services.settings.putLong("expiry_start_check_time", 0L);
                services.settings.putLong("expiry_scheduled_check_time", 0L);
                if (services.settings.getLong("expiry_start_check_time") == 0L && services.settings.getLong("expiry_scheduled_check_time") == 0L) {
                    result = new CommandResult(this.commandData, 3);
                } else {
                    result = new CommandResult(this.commandData, 0);
                }
                return result;
            }
        }
    }

    public static final class ExpiryCheckCommandFactory implements CommandFactory {
        @Override
        public Command create(ByteSequence commandData, ByteSequence data) throws CryptoException {
            // A null payload is rejected with the stage 1700 NO_DATA error; otherwise the payload
            // is kept as the expiry value unchecked.
            if (data != null) {
                return new ExpiryCheckCommand(commandData, data);
            }
            throw new CryptoException(ErrorCodes.compose(ErrorCodes.Stage1700Error.PARSE, ErrorCodes.DataError.NO_DATA));
        }
    }
}
