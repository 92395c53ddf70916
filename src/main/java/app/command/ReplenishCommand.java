/*
 * Stores new tokens for one card and reports the outcome through the event listener. The factory
 * walks the TLV payload: tag 33 gives the card id, tag -68 gives extra data, each tag -44 gives
 * one token, and tag 49 gives the day offset. execute refuses a busy card and sends
 * REPLENISH_TOKEN. For each token, it then decides from the counter and expiry whether to save the
 * token in full, only rewrite its native slot, or skip it. Afterwards it sends
 * REPLENISH_TOKEN_COMPLETE, schedules a check at the last token's local expiry and commits the
 * lifecycle.
 */
package app.command;

import android.content.ContentValues;

import com.google.gson.Gson;
import com.dramevik.acs.event.ACSEventEnum;
import com.dramevik.acs.event.OperationCompletedListener;
import com.dramevik.acs.event.ReplenishmentCompleteData;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import app.drarolio.ErrorCodes;
import app.codec.GlyphSet;
import app.codec.TripleBuffer;
import app.errors.CryptoException;
import app.events.EventDispatcher;
import app.modules.CryptoModuleManager;
import app.modules.NativeCryptoBridge;
import app.natives.SdkInitializer;
import app.replenish.CardRecord;
import app.services.ServiceContainer;
import app.storage.secure.CardDatabase;
import app.tlv.TlvEncoder;
import app.tlv.TlvEntry;
import app.tlv.TlvParser;
import app.util2.Base64Util;
import app.util2.DateTimeParser;
import app.util2.FileUtils;
import bytes.ByteSequence;
import bytes.ByteString;

public final class ReplenishCommand extends Command {
    public final String cardId;
    /**
     * Raw token values in payload order. If the list is empty, no token is processed, and both the
     * encoded expiry and the scheduled dates are null.
     */
    public final List<ReplenishToken> tokens;
    public final int dayOffset;  // days added to the token expiry reported on completion
    /**
     * Value of tag -68; when present, execute looks up the card's record and saves it back before
     * handling tokens.
     */
    public final ByteSequence payload;

    public ReplenishCommand(ByteSequence raw, String cardId, ByteSequence payload, List<ReplenishToken> tokens, int dayOffset) {
        super(raw);
        this.cardId = cardId;
        this.tokens = tokens;
        this.payload = payload;
        this.dayOffset = dayOffset;
    }

    @Override
    public CommandResult execute(ServiceContainer services) {
        // A card already in the shared in-progress set gets code 3 before any event is sent.
        if (services.inProgress.cardIds.contains(cardId)) {
            return new CommandResult(this.commandData, 3);
        }
        try {
            OperationCompletedListener listener = EventDispatcher.listener;
            if (listener != null) {
                listener.onEvent(cardId, ACSEventEnum.REPLENISH_TOKEN, null, null);
            }
            if (payload != null) {
                CardRecord retryData = services.cardDb.findCard(cardId);
                services.cardDb.updateCardRecord(retryData);
            }
            Iterator<ReplenishToken> it = tokens.iterator();
            // Holds the last token processed, which drives the completion event and the scheduled
            // check.
            GlyphSet token = null;
            while(it.hasNext()) {
                ReplenishToken replenishToken = it.next();
                // The card is in the in-progress set only while one token is handled; the finally
                // block removes it even if parsing or storing throws.
                services.inProgress.begin(cardId);
                try {
                    TripleBuffer currentInfo = services.cardDb.getCardInfo(cardId);
                    token = new GlyphSet(replenishToken.tokenData);
                    token.outline.toHexString();
                    // With no stored info for the card, the token is saved in full.
                    if (currentInfo == null) {
                        token.outline.toHexString();
                        saveToken(services, token);
                    } else if (isNewer(token, currentInfo)) {
                        token.outline.toHexString();
                    } else if (counterOf(token.outline) == counterOf(currentInfo.first)) {
                        token.outline.toHexString();
                        storeCounter(services, token);
                    } else if (counterOf(token.outline) == ((counterOf(currentInfo.first) + 1) % 65536)) {
                        token.outline.toHexString();
                        saveToken(services, token);
                    } else {
                        token.outline.toHexString();
                    }
                } finally {
                    services.inProgress.end(cardId);
                }
            }
            // The count is read after the loop, so it includes the tokens just saved.
            ReplenishmentCompleteData data = new ReplenishmentCompleteData(
                    Integer.valueOf(services.cardDb.countTokens(cardId)).toString(),
                    encodeExpiry(token)
            );
            String json = new Gson().toJson(data);
            listener = EventDispatcher.listener;
            if (listener != null) {
                listener.onEvent(cardId, ACSEventEnum.REPLENISH_TOKEN_COMPLETE, json, null);
            }
            Date dateTime = null;
            if (token != null) {
                // shift the token expiry into local time
                Calendar calendar = DateTimeParser.parseDateTime(token.bitmapTop.getData());
                // Field 14 is Calendar.MILLISECOND, so the default zone's current offset is added
                // in milliseconds; for example, UTC+2 adds 7,200,000.
                calendar.add(14, TimeZone.getDefault().getOffset(System.currentTimeMillis()));
                dateTime = calendar.getTime();
            }
            // The same date goes in both arguments, and it is null when no token was processed.
            scheduleCheck(dateTime, dateTime, cardId, services);
            services.lifecycle.commit();
            return new CommandResult(this.commandData, 0);
        } catch (CryptoException e) {
            throw new SecurityException(ErrorCodes.compose(ErrorCodes.Stage1000Error.EXECUTE));
        }
    }

    /**
     * Persists a token as one row holding a TLV envelope of its fields, plus a second row keyed by
     * the card id, then writes the token's left bitmap into the card's native slot. The left
     * bitmap is cloned before wipe is called on it, and the native write uses that clone.
     */
    public void saveToken(ServiceContainer services, GlyphSet tokenData) {
        ByteSequence slotData = tokenData.bitmapLeft.clone();
        tokenData.bitmapLeft.wipe();
        CardDatabase db = services.cardDb;
        String registrationId = cardId;
        db.helper.prepare();
        ContentValues cv = new ContentValues();
        cv.put("a3kaHE5s", registrationId);
        cv.put("dqkd3y7uF", tokenData.label);
        // Each non-null field is appended as one TLV entry with its own tag, and null fields are
        // omitted, so the envelope length varies per token.
        ByteString contentEnvelope = new ByteString(0);
        ByteSequence traceData = tokenData.outline;
        if (traceData != null) {
            contentEnvelope.append(TlvEncoder.wrap((byte) 67, traceData));
        }
        ByteSequence commandOutput = tokenData.metrics;
        if (commandOutput != null) {
            contentEnvelope.append(TlvEncoder.wrap((byte) 64, commandOutput));
        }
        ByteSequence slotData_ = tokenData.bitmapLeft;
        if (slotData_ != null) {
            contentEnvelope.append(TlvEncoder.wrap((byte) 69, slotData_));
        }
        String label = tokenData.label;
        if (label != null) {
            contentEnvelope.append(TlvEncoder.wrap((byte) 70, new ByteString(label)));
        }
        ByteSequence buf = tokenData.body;
        if (buf != null) {
            contentEnvelope.append(TlvEncoder.wrap((byte) 71, buf));
        }
        ByteSequence footerData = tokenData.footer;
        if (footerData != null) {
            contentEnvelope.append(TlvEncoder.wrap((byte) 74, footerData));
        }
        ByteSequence check = tokenData.bitmapTop;
        if (check != null) {
            contentEnvelope.append(TlvEncoder.wrap((byte) 75, check));
        }
        ByteSequence activationData = tokenData.bitmapRight;
        if (activationData != null) {
            contentEnvelope.append(TlvEncoder.wrap((byte) 76, activationData));
        }
        cv.put("Fva0dn6s", contentEnvelope.data);
        // A one-byte column holds the first byte of the token body.
        cv.put("sAcxn35d", new byte[]{tokenData.body.byteAt(0)});
        ContentValues senc = new ContentValues();
        senc.put("a3kaHE5s", registrationId);
        // outline and bitmapTop are read unconditionally here, while bitmapRight is optional.
        senc.put("thTLHTnKYw", tokenData.outline.getData());
        senc.put("hSSPFtMrKT", tokenData.bitmapTop.getData());
        if (tokenData.bitmapRight != null) {
            senc.put("KMsI56JSRX", tokenData.bitmapRight.getData());
        }
        try {
            // Both inserts share one transaction; conflict mode 5 is
            // SQLiteDatabase.CONFLICT_REPLACE, so an existing matching row in the second table is
            // replaced.
            db.secondaryDb.beginTransaction();
            db.secondaryDb.insert("gC3f4rp6", null, cv);
            db.secondaryDb.insertWithOnConflict("aVZHHjCV", null, senc, 5);
            db.secondaryDb.setTransactionSuccessful();
        } finally {
            // endTransaction and releaseBuffers run even if the inserts throw; in that case the
            // native slot write below is never reached.
            db.secondaryDb.endTransaction();
            tokenData.releaseBuffers();
        }
        CryptoModuleManager cryptoModules = services.cryptoModules;
        String cardId = this.cardId;
        NativeCryptoBridge bridge = cryptoModules.nativeBridge;
        // The status stored for the card id serves as the native slot number.
        int slot = cryptoModules.statusStore.getStatus(cardId);
        byte[] data = slotData.getData();
        bridge.getClass();
        SdkInitializer.writeSlot(slot, data);
    }

    /**
     * Returns true when the token's expiry is earlier than the stored one. It compares bitmapTop
     * with currentInfo.second, unless currentInfo.third is non-null and not equal to an empty
     * ByteString, in which case it compares bitmapRight with third.
     */
    public boolean isNewer(GlyphSet token, TripleBuffer currentInfo) {
        Calendar tokenExpiry;
        Calendar currentExpiry;
        if (currentInfo.third == null || currentInfo.third.equals(new ByteString(0))) {
            tokenExpiry = DateTimeParser.parseDateTime(token.bitmapTop.getData());
            currentExpiry = DateTimeParser.parseDateTime(currentInfo.second.getData());
        } else {
            tokenExpiry = DateTimeParser.parseDateTime(token.bitmapRight.getData());
            currentExpiry = DateTimeParser.parseDateTime(currentInfo.third.getData());
        }
        if (tokenExpiry.before(currentExpiry)) {
            return true;
        }
        return false;
    }

    /**
     * Rewrites the card's native slot from a clone of the token's left bitmap only when the native
     * counter differs from the stored token count, or when a fixed marker file exists in the
     * card's directory.
     */
    public void storeCounter(ServiceContainer services, GlyphSet token) {
        ByteSequence slotData = token.bitmapLeft.clone();
        token.bitmapLeft.wipe();
        CryptoModuleManager cryptoModules = services.cryptoModules;
        String cardId = this.cardId;
        int size = services.cardDb.countTokens(cardId);
        // The directory is basePath plus the card id in lower case with hyphens removed, so
        // "AB-12" becomes "ab12" followed by the separator.
        String str = cryptoModules.basePath + cardId.toLowerCase().replace("-", "") + File.separator;
        NativeCryptoBridge bridge = cryptoModules.nativeBridge;
        int slot = cryptoModules.statusStore.getStatus(cardId);
        bridge.getClass();
        if (SdkInitializer.readCounter(slot) != size || FileUtils.validatedFile(str + "c34hY2s=.rep.l").exists()) {
            NativeCryptoBridge bridge2 = cryptoModules.nativeBridge;
            int status = cryptoModules.statusStore.getStatus(cardId);
            byte[] buffer = slotData.getData();
            bridge2.getClass();
            SdkInitializer.writeSlot(status, buffer);
        }
    }

    /**
     * Shifts the token's bitmapTop date by dayOffset days (field 6 is DAY_OF_YEAR). It then passes
     * five bytes to Base64Util.encode: the year modulo 100, the day of the year as a high and a
     * low byte, the hour of day, and the minute. For example, day 300 at 14:05 gives 1 and 44 for
     * the day, then 14 and 5. A null token gives null.
     */
    public String encodeExpiry(GlyphSet tokenData) {
        if (tokenData != null) {
            Calendar cal = DateTimeParser.parseDateTime(tokenData.bitmapTop.getData());
            cal.add(6, dayOffset);
            return Base64Util.encode(new byte[]{
                (byte)(cal.get(1) % 100),
                (byte)((cal.get(6) & 0xffff) >>> 8),
                (byte)(cal.get(6) & 0xff),
                (byte)cal.get(11),
                (byte)cal.get(12)}
            );
        }
        return null;
    }

    /**
     * Masks the short to 0..65535, so -1 becomes 65535, which matches the modulo 65536 wrap used
     * when comparing counters.
     */
    public int counterOf(ByteSequence seq) {
        return seq.toShort() & 0xffff;
    }

    public static final class ReplenishCommandFactory implements CommandFactory {

        @Override
        public Command create(ByteSequence commandData, ByteSequence payload) throws CryptoException {
            try {
                List<ReplenishToken> list = new ArrayList<>();
                String cardId = null;
                int dayOffset = 0;
                ByteSequence extraData = null;
                // Tags are matched after a cast to short, and unknown tags are skipped. A repeated
                // tag 33, -68 or 49 overwrites the earlier value, while each tag -44 adds one
                // token.
                Iterator<TlvEntry> it = TlvParser.parseToList(payload).iterator();
                while (it.hasNext()) {
                    TlvEntry entry = it.next();
                    short tag = (short) entry.tag;
                    if (tag != 33) {
                        if (tag != -68) {
                            if (tag != -44) {
                                if (tag == 49) {
                                    // The day offset is taken from checksum of the tag 49 value.
                                    dayOffset = entry.value.checksum();
                                }
                            } else {
                                // Reads the first byte of tag 71 inside each token. A token
                                // without tag 71 throws here, which surfaces as the generic stage
                                // 1000 parse error.
                                TlvParser.parseToMap(entry.value).get((byte) 71).byteAt(0);
                                list.add(new ReplenishToken(entry.value));
                            }
                        } else {
                            extraData = entry.value;
                        }
                    } else {
                        cardId = entry.value.toHexString();
                    }
                }
                // A payload without tag 33 fails with MISSING_CARD_REGID, and that CryptoException
                // is rethrown unchanged.
                if (cardId != null) {
                    return new ReplenishCommand(commandData, Base64Util.normalize(cardId), extraData, list, dayOffset);
                }
                throw new CryptoException(ErrorCodes.compose(ErrorCodes.Stage1000Error.PARSE, ErrorCodes.DataError.MISSING_CARD_REGID));
            } catch (CryptoException e) {
                throw e;
            } catch (Exception e) {
                throw new CryptoException(ErrorCodes.compose(ErrorCodes.Stage1000Error.PARSE));
            }
        }
    }

    /**
     * Holds the raw value of one tag -44 entry; execute turns it into a GlyphSet.
     */
    public static final class ReplenishToken {
        public ByteSequence tokenData;

        public ReplenishToken(ByteSequence tokenData) {
            this.tokenData = tokenData;
        }
    }
}
