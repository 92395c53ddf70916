/*
 * Persists the app's lifecycle state, device keys, a signed safety report and per-card data in two
 * SQLCipher databases: primaryDb keeps one app info row, and secondaryDb keeps the card, token,
 * key, card list and other card tables. Apart from resetDatabase and the small byte helpers, each
 * method first calls integrity.verifySchema(), so an unexpected table or any trigger aborts it
 * with a SecurityException before data is touched. The constructor runs initState(), which creates
 * the app info row on first run or loads device keys into the DeviceKeyVault that the safety
 * report methods use. resetDatabase wipes one database's files and swaps in a freshly opened
 * helper and database.
 */
package app.storage.secure;

import app.drarolio.ErrorCodes;
import appstate.AppStateHolder;
import bytes.ByteSequence;
import bytes.ByteString;
import app.codec.GlyphSet;
import app.codec.TripleBuffer;
import app.command.CommandResult;
import app.crypto.CardKeys;
import app.crypto.CryptoContext;
import app.crypto.DeviceKeyVault;
import app.errors.CryptoException;
import integrity.Wrapper;
import app.modules.CardKeyset;
import app.replenish.CardRecord;
import app.util2.Base64Util;
import app.util2.FileUtils;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;

import com.dramevik.acs.card.DigitalCardState;
import com.dramevik.acs.lifecycle.ApplicationState;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Encrypted storage for the application state, device keys, cards and tokens,
 * kept in a primary and a secondary SQLCipher database.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public final class CardDatabase implements ConfigStore {

    // Schema metadata.
    private final static String CARD_TNAME = "t6GbxaRk";
    /**
     * Table and column names are stored as opaque literals; TableIntegrityChecker's allowedTables
     * repeats six of these table names, so a renamed or added table must also be listed there or
     * verifySchema will reject it.
     */
    private final static String TKN_TNAME = "gC3f4rp6";
    private final static String CST_TNAME = "p6fGw1Aq";
    private final static String KEYS_TNAME = "p0Fn6K05";
    private final static String TRPL_TNAME = "aVZHHjCV";
    /**
     * Every query and update on this table passes no where clause, so all methods treat it as
     * holding a single row.
     */
    private final static String AP_INFO = "IjrzjlCD"; // App info table in the primary database.
    private final static String CARD_LIST = "cADd45c9";

    // Keys table columns.
    private final static String KEY_GR_ID = "CmR8HgdH";
    /**
     * getCardKeys maps PUB_KEY, PRV_KEY, AUTH_KEY and KEY_CHECKSUM_COL to CardKeyset.first through
     * fourth, in that order.
     */
    private final static String PUB_KEY = "c9AR1dFW";
    private final static String PRV_KEY = "eskBUeq7";
    private final static String AUTH_KEY = "zBhaMM3m";
    private final static String KEY_CHECKSUM_COL = "VuUkpZYY";

    /**
     * Holds the ApplicationState name as text; initState and getSafetyReport parse it with
     * ApplicationState.valueOf, so it must match an enum constant exactly.
     */
    private final static String PRV_KEY_TK = "aRribscr"; // Field in the app info table.
    /**
     * Holds the detail string that initState copies into AppStateHolder.detail.
     */
    private final static String PRV_KEY_RS = "dD2jc0rs"; // Field in the app info table.

    // Device key columns of the app info table.
    private final static String AP_PUB_KEY = "y8v2f7zk";
    /**
     * These key blobs become a CardKeys on the DeviceKeyVault when initState sees REGISTERED,
     * SUSPENDED, or VOID with a non-null detail.
     */
    private final static String AP_AUTH_KEY = "ad16u3kj";
    private final static String AP_PRV_KEY = "vfqw0175";
    /**
     * Written as an empty string when the first app info row is created.
     */
    private final static String AP_EXTRA_INFO = "Zxa4Dg85";

    // Token table columns.
    private final static String TKN_CARD_ID = "a3kaHE5s";
    /**
     * Blob decoded into a GlyphSet by getNextToken and getToken.
     */
    private final static String TKN_CODE = "Fva0dn6s";
    /**
     * Ticket id matched by getToken and removeToken and returned by getTokenId.
     */
    private final static String TKN_ID_COL = "dqkd3y7uF";

    // Card table columns.
    private final static String CARD_ID_COL = "a3kaHE5s";
    /**
     * findCard joins CARD_RECORD followed by CARD_INFO to build a CardRecord, while
     * updateCardRecord and setCardState rewrite only CARD_INFO.
     */
    private final static String CARD_RECORD = "l75Sr96j";
    private final static String CARD_INFO = "bzpfinuj";

    /**
     * Set to 1 when initState inserts the first app info row.
     */
    private final static String AP_CONFIG = "ADhaad52";
    /**
     * Seeded with the Base64Util encoding of alias on first run and replaced by updateKey;
     * package-private, unlike the other names.
     */
    final static String AP_KEY_VERSION = "bAq0fEzs";
    /**
     * Written by storeSafetyReport and set to NULL by clearSafetyReport.
     */
    private final static String SFT_REPORT = "bxih3Zy1"; // Safety report column.

    // Card list columns.
    private final static String CARD_CODE = "B510e949";
    /**
     * Read as an int and paired with the CARD_CODE blob in each CommandResult.
     */
    private final static String CARD_STATUS = "Dc8eC99b";

    // Custom info table column.
    private final static String CST_CD_ID_COL = "tyK1wvVc";

    /**
     * Holds the same column name as CARD_ID_COL and TKN_CARD_ID, which is why deleteToken can
     * filter the token table with CARD_ID_COL.
     */
    private final static String TRPL_CARD_ID = "a3kaHE5s";
    /**
     * getCardInfo reads TRPL_COL_TWO, TRPL_COL_THR and TRPL_COL_ONE, in that order, into the
     * first, second and third TripleBuffer slots, so the name suffixes do not follow slot order.
     */
    private final static String TRPL_COL_THR = "hSSPFtMrKT";
    private final static String TRPL_COL_TWO = "thTLHTnKYw";
    private final static String TRPL_COL_ONE = "KMsI56JSRX";

    /**
     * Public and mutable: resetDatabase replaces either primaryHelper and primaryDb or
     * secondaryHelper and secondaryDb, so anyone holding the old objects keeps references to the
     * closed ones.
     */
    public KeyStoreHelper primaryHelper;
    public SQLiteDatabase primaryDb;
    public EncryptedDatabaseHelper secondaryHelper;
    public SQLiteDatabase secondaryDb;
    public Context context;
    /**
     * Cast to DeviceKeyVault wherever keys are loaded, signed or verified, so it must be that type
     * at runtime; in initState a failed cast surfaces as the DRAROLIO_INFO SecurityException.
     */
    public final CryptoContext cryptoContext;
    public final String alias;
    /**
     * The checker inspects the database it was constructed with; its listener is set through
     * setListener.
     */
    public TableIntegrityChecker integrity;

    public CardDatabase(Context context, CryptoContext cryptoContext, KeyStoreHelper keyStoreHelper,
                        EncryptedDatabaseHelper encryptedDatabaseHelper, SQLiteDatabase primaryDb,
                        SQLiteDatabase secondaryDb, String alias, TableIntegrityChecker integrityChecker) {
        this.primaryHelper = keyStoreHelper;
        this.primaryDb = primaryDb;
        this.secondaryHelper = encryptedDatabaseHelper;
        this.secondaryDb = secondaryDb;
        this.context = context;
        this.cryptoContext = cryptoContext;
        this.alias = alias;
        this.integrity = integrityChecker;

        // Runs during construction, so a schema violation or an unreadable state makes the
        // constructor throw; the returned holder is discarded and only the side effects (first-run
        // row or loaded device keys) remain.
        initState();
    }

    @Override
    public final void updateState(ApplicationState state) {
        integrity.verifySchema();

        ContentValues cv = new ContentValues();

        cv.put(PRV_KEY_TK, state.name());

        // A null where clause updates every row; with no app info row nothing is written, which is
        // why the constructor's initState call creating the row matters.
        primaryDb.update(AP_INFO, cv, null, null);
    }

    @Override
    public final AppStateHolder initState() {
        integrity.verifySchema();

        AppStateHolder appStateHolder = new AppStateHolder();

        // verifySchema sits before this try, so its SecurityException keeps its own code instead
        // of becoming DRAROLIO_INFO.
        try {
            Cursor c = primaryDb.query(AP_INFO, new String[]{
                    AP_CONFIG, PRV_KEY_TK, AP_PUB_KEY, AP_AUTH_KEY, AP_PRV_KEY, PRV_KEY_RS, AP_EXTRA_INFO, AP_KEY_VERSION}, null, null, null, null, null, null);
            try {
                // First run: an empty table gets one row in the INSTALLED state and the method
                // returns without touching the vault, leaving detail unset.
                if (c == null || c.getCount() == 0) {
                    byte[] raw = Base64Util.encode(alias);
                    ContentValues cv = new ContentValues();
                    cv.put(AP_CONFIG, 1);
                    var bootstrapState = ApplicationState.INSTALLED;
                    cv.put(PRV_KEY_TK, bootstrapState.name());
                    cv.put(AP_EXTRA_INFO, "");
                    cv.put(AP_KEY_VERSION, raw);
                    primaryDb.insert(AP_INFO, null, cv);
                    appStateHolder.state = bootstrapState;
                    return appStateHolder;
                }

                c.moveToFirst();
                String state = c.getString(c.getColumnIndex(PRV_KEY_TK));
                // An unknown state name throws here. The catch below turns it into the
                // DRAROLIO_INFO SecurityException.
                var resolvedState = ApplicationState.valueOf(state);
                // The first cases fall through on purpose.
                switch (resolvedState) {
                    // Trace: REGISTERED or SUSPENDED loads the device keys, then runs the
                    // COMPROMISED detail read and the RNS_REGISTERED step before break;
                    // COMPROMISED alone reads only the detail; RNS_REGISTERED stores nothing in
                    // the holder beyond the state.
                    case REGISTERED:
                    case SUSPENDED:
                        DeviceKeyVault activityContext = ((DeviceKeyVault) cryptoContext);
                        activityContext.keyHolder = new CardKeys(
                                new ByteString(c.getBlob(c.getColumnIndex(AP_PUB_KEY))),
                                new ByteString(c.getBlob(c.getColumnIndex(AP_AUTH_KEY))),
                                new ByteString(c.getBlob(c.getColumnIndex(AP_PRV_KEY)))
                        );

                    case COMPROMISED:
                        // The detail is null when the PRV_KEY_RS column holds NULL.
                        appStateHolder.detail = c.getString(c.getColumnIndex(PRV_KEY_RS));

                    case RNS_REGISTERED:
                        new ByteString(c.getBlob(c.getColumnIndex(AP_KEY_VERSION)));
                        break;

                    // VOID loads the detail and keys only when PRV_KEY_RS is non-null; with a NULL
                    // detail the state is returned with no keys loaded.
                    case VOID:
                        String value = c.getString(c.getColumnIndex(PRV_KEY_RS));
                        if (value != null) {
                            appStateHolder.detail = c.getString(c.getColumnIndex(PRV_KEY_RS));
                            ByteString keyVersionBytes = new ByteString(c.getBlob(c.getColumnIndex(AP_KEY_VERSION)));
                            DeviceKeyVault keyVault = ((DeviceKeyVault) cryptoContext);

                            keyVault.keyHolder = new CardKeys(
                                    new ByteString(c.getBlob(c.getColumnIndex(AP_PUB_KEY))),
                                    new ByteString(c.getBlob(c.getColumnIndex(AP_AUTH_KEY))),
                                    new ByteString(c.getBlob(c.getColumnIndex(AP_PRV_KEY))));
                        }
                        break;
                    // Any other state, INSTALLED included, yields a holder with only the state
                    // set.
                    default:
                        break;
                }
                appStateHolder.state = resolvedState;
                return appStateHolder;
            } finally {
                if (c != null) c.close();
            }
        } catch (Exception e) {
            throw new SecurityException(ErrorCodes.joinCodes(ErrorCodes.CardOperationError.DRAROLIO_INFO));
        }
    }


    public final void updateKey(ByteSequence encoded) {
        integrity.verifySchema();

        ContentValues cv = new ContentValues();

        try {
            primaryDb.beginTransaction();

            int numRecords;

            try (Cursor c = primaryDb.query(AP_INFO, new String[]{AP_KEY_VERSION}, null, null, null, null, null)) {
                numRecords = c.getCount();
            }

            // Without an app info row the transaction still commits with no change, so updateKey
            // silently does nothing until initState has created the row.
            if (numRecords > 0) {
                cv.put(AP_KEY_VERSION, encoded.getData());
                primaryDb.update(AP_INFO, cv, null, null);
            }

            primaryDb.setTransactionSuccessful();
        } finally {
            primaryDb.endTransaction();
        }
    }

    public final void storeSafetyReport(Wrapper wrapper) {
        integrity.verifySchema();

        ContentValues cv = new ContentValues();

        try {
            primaryDb.beginTransaction();

            try (Cursor c = primaryDb.query(AP_INFO, new String[]{SFT_REPORT}, null, null, null, null, null)) {
                int numRecords = c.getCount();

                // The report is signed with the device key before storage; getSafetyReport passes
                // the stored blob to verifySignedData, so both methods must agree on this stored
                // layout.
                ByteString sftRprtBytes = new ByteString(wrapper.value.getBytes());
                DeviceKeyVault activityContext = ((DeviceKeyVault) cryptoContext);
                ByteSequence encSftRprt = activityContext.signWithDeviceKey(sftRprtBytes);
                sftRprtBytes.append(encSftRprt);

                // Exactly one app info row is required; zero or several throw UPDATE_SAFETY_REPORT
                // before any update runs, and endTransaction then rolls back.
                if (numRecords == 1) {
                    cv.put(SFT_REPORT, sftRprtBytes.data);
                } else {
                    throw new SecurityException(ErrorCodes.joinCodes(ErrorCodes.CardOperationError.UPDATE_SAFETY_REPORT));
                }
            }

            primaryDb.update(AP_INFO, cv, null, null);
            primaryDb.setTransactionSuccessful();
        } finally {
            primaryDb.endTransaction();
        }
    }

    public final Wrapper getSafetyReport() {
        integrity.verifySchema();

        try (Cursor c = primaryDb.query(AP_INFO, new String[]{PRV_KEY_TK, SFT_REPORT},
                null, null, null, null, null)) {
            // Zero or several app info rows raise GET_SAFETY_REPORT rather than returning null.
            if (c.getCount() != 1) {
                throw new SecurityException(ErrorCodes.joinCodes(ErrorCodes.CardOperationError.GET_SAFETY_REPORT));
            }

            c.moveToFirst();

            String keyHolderBytes = c.getString(c.getColumnIndex(PRV_KEY_TK));
            // Nothing catches here, so an unknown or NULL state name escapes as the exception
            // thrown by ApplicationState.valueOf itself.
            var fetchedState = ApplicationState.valueOf(keyHolderBytes);
            // These three states return null without reading the report; they are the states for
            // which initState loads no device keys.
            if (fetchedState == ApplicationState.INSTALLED || fetchedState == ApplicationState.RNS_REGISTERED ||
                    fetchedState == ApplicationState.COMPROMISED) {
                return null;
            }

            byte[] sftRprtBytes = c.getBlob(c.getColumnIndex(SFT_REPORT));

            // A NULL column, as left by clearSafetyReport or when nothing was stored, falls
            // through to return null.
            if (sftRprtBytes != null) {
                ByteString securityBytes = new ByteString(sftRprtBytes);
                DeviceKeyVault deviceKeyVault = ((DeviceKeyVault) cryptoContext);
                // The bytes returned by verifySignedData, not the raw blob, are decoded with the
                // platform default charset into the Wrapper.
                ByteSequence verified = deviceKeyVault.verifySignedData(securityBytes);
                return new Wrapper(new String(verified.getData()));
            }
        }

        return null;
    }

    public final void clearSafetyReport() {
        integrity.verifySchema();

        ContentValues cv = new ContentValues();

        try {
            primaryDb.beginTransaction();

            try (Cursor c = primaryDb.query(AP_INFO, new String[]{SFT_REPORT}, null, null, null, null, null)) {
                int numRecords = c.getCount();

                // Same one-row rule as storeSafetyReport, but the failure carries the literal code
                // 110 instead of a joined ErrorCodes value.
                if (numRecords == 1) {
                    // Writing NULL makes later getSafetyReport calls return null.
                    cv.putNull(SFT_REPORT);
                } else {
                    throw new SecurityException("110");
                }
            }

            primaryDb.update(AP_INFO, cv, null, null);
            primaryDb.setTransactionSuccessful();
        } finally {
            primaryDb.endTransaction();
        }
    }

    // Overwrites and deletes the database file with its journals, then reopens a fresh database.
    public final void resetDatabase(ApplicationState applicationState, String databasePassword) {
        SQLiteOpenHelper sqLiteOpenHelper;
        String filename;
        boolean result = false;
        SQLiteDatabase sqLiteDatabase;

        // COMPROMISED and VOID wipe the secondary database; every other state, and also a null
        // state since only == is used, wipes the primary one.
        if (applicationState == ApplicationState.COMPROMISED || applicationState == ApplicationState.VOID) {
            sqLiteDatabase = secondaryDb;
            sqLiteOpenHelper = secondaryHelper;
            // The filename is used only to build the replacement helper after deletion.
            filename = "hsz1t5i6.db";
        } else {
            sqLiteDatabase = primaryDb;
            sqLiteOpenHelper = primaryHelper;
            filename = "b2fwtqci.db";
        }

        String path;
        try {
            // The canonical path is the base for the side-file names below; an IOException becomes
            // IllegalStateException before any file is touched.
            path = new File(sqLiteDatabase.getPath()).getCanonicalPath();
        } catch (IOException ex) {
            ex.getMessage();
            throw new IllegalStateException(ex);
        }

        File databaseFile = FileUtils.validatedFile(path);

        try {
            // A transaction is held on the database while its files are overwritten, and
            // endTransaction in finally releases it whether or not overwriting succeeds.
            sqLiteDatabase.beginTransaction();

            FileUtils.overwriteFile(databaseFile);

            // SQLite keeps rollback journal, shared memory and write-ahead log data in files named
            // with these suffixes, so each is overwritten too.
            FileUtils.overwriteFile(FileUtils.validatedFile(path + "-journal"));
            FileUtils.overwriteFile(FileUtils.validatedFile(path + "-shm"));
            FileUtils.overwriteFile(FileUtils.validatedFile(path + "-wal"));

            File dbDir = databaseFile.getParentFile();
            if (dbDir != null) {
                // SQLite names master journal files after the database file plus -mj and a random
                // suffix, hence the prefix match within the same directory.
                String baseName = databaseFile.getName() + "-mj";
                File[] multiJournalFiles = dbDir.listFiles(f -> f.getName().startsWith(baseName));

                // listFiles returns null when the directory cannot be listed, and these files are
                // then skipped.
                if (multiJournalFiles != null) {
                    for (File file : multiJournalFiles) {
                        FileUtils.overwriteFile(file);
                    }
                }
            }

            // Only the main file is deleted, the side files are overwritten but left in place; a
            // false result skips the reopen below.
            result = databaseFile.delete();

            sqLiteDatabase.setTransactionSuccessful();
        } finally {
            sqLiteDatabase.endTransaction();
            // After a failed delete or an exception, the old database and helper stay open and
            // assigned.
            if (result) {
                sqLiteDatabase.close();
                sqLiteOpenHelper.close();
                // The helper's type decides which field pair is replaced; a new secondary helper
                // is built with the current primaryDb, and either replacement is opened with
                // databasePassword.
                if (sqLiteOpenHelper instanceof EncryptedDatabaseHelper) {
                    this.secondaryHelper = new EncryptedDatabaseHelper(context, filename, cryptoContext, primaryDb);
                    this.secondaryDb = this.secondaryHelper.getWritableDatabase(databasePassword);
                } else {
                    this.primaryHelper = new KeyStoreHelper(context, filename);
                    this.primaryDb = this.primaryHelper.getWritableDatabase(databasePassword);
                }
            }
        }
    }

    public final void updateCardRecord(CardRecord cardRecord) {
        integrity.verifySchema();

        ContentValues cv = new ContentValues();

        // The cast assumes encode returns a ByteString; any other ByteSequence type fails with
        // ClassCastException.
        var encoded = (ByteString) cardRecord.encode();
        cv.put(CARD_INFO, encoded.data);

        // Only CARD_INFO changes; an unknown cardId matches no row and raises nothing.
        secondaryDb.update(CARD_TNAME, cv,
                CARD_ID_COL + " = ?", new String[]{cardRecord.cardId});
    }

    public final void setCardState(String cardId, DigitalCardState cardState) {
        integrity.verifySchema();

        // Precondition: the card must exist, since findCard returns null for an unknown id and the
        // next line would then throw NullPointerException.
        CardRecord stored = findCard(cardId);
        stored.state = cardState;
        ContentValues cv = new ContentValues();

        // The full encoded record is written back to CARD_INFO only, as in updateCardRecord.
        ByteString encoded = (ByteString) stored.encode();
        cv.put(CARD_INFO, encoded.data);

        secondaryDb.update(CARD_TNAME, cv, CARD_ID_COL + " = ?", new String[]{cardId});
    }

    public final byte[] toBytes(ByteSequence bytes) {
        return bytes == null ? null : bytes.getData();
    }

    /**
     * Null maps to null in both helpers, so NULL key columns in getCardKeys stay null instead of
     * becoming empty buffers.
     */
    public final ByteSequence wrapBytes(byte[] bytes) {
        return bytes == null ? null : new ByteString(bytes);
    }

    public final void setListener(IntegrityListener listener) {
        TableIntegrityChecker checker = this.integrity;
        // The listener applies to every later verifySchema call on this checker.
        checker.listener = listener;
    }

    @Override
    public final int countTokens(String entityId) {
        // COUNT(*) always yields exactly one row, so moveToFirst succeeds and an entity without
        // tokens gives 0.
        String sql = "SELECT COUNT(*) FROM " + TKN_TNAME + " WHERE " + TKN_CARD_ID + "=?;";

        integrity.verifySchema();

        try (Cursor cursorCount = secondaryDb.rawQuery(sql, new String[]{entityId})) {
            cursorCount.moveToFirst();
            return cursorCount.getInt(0);
        }
    }

    @Override
    public final String getTokenId(String entityId) {
        integrity.verifySchema();

        // LIMIT 1 without ORDER BY: when an entity has several tokens, which one SQLite returns is
        // unspecified; null means the entity has none.
        try (Cursor cursor = secondaryDb.query(TKN_TNAME, new String[]{TKN_ID_COL},
                TKN_CARD_ID + "=?", new String[]{entityId}, null, null, null, "1")) {

            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndex(TKN_ID_COL));
            }
        }
        return null;
    }

    @Override
    public final GlyphSet getNextToken(String entityId) {
        integrity.verifySchema();

        // Same single unordered row as getTokenId; the stored blob is decoded into a GlyphSet.
        try (Cursor c = secondaryDb.query(TKN_TNAME, new String[]{TKN_CODE}, TKN_CARD_ID + "=?",
                new String[]{entityId}, null, null, null, "1")) {
            if (c.moveToFirst()) {
                return new GlyphSet(new ByteString(c.getBlob(c.getColumnIndex(TKN_CODE))));
            }
        } catch (CryptoException e) {
            throw new SecurityException(ErrorCodes.joinCodes(ErrorCodes.CardOperationError.GET_NEXT_TOKEN));
        }

        return null;
    }

    @Override
    public final GlyphSet getToken(String entityId, String ticketId) {
        integrity.verifySchema();

        String[] args = {entityId, ticketId};

        try {
            // Matches on both ids; if duplicates exist, the first row returned is used, and no
            // match gives null.
            try (Cursor c = secondaryDb.query(TKN_TNAME, new String[]{TKN_CODE},
                    TKN_CARD_ID + "=? AND " + TKN_ID_COL + "=?",
                    args, null, null, null, null)) {
                if (c.moveToFirst()) {
                    return new GlyphSet(new ByteString(c.getBlob(c.getColumnIndex(TKN_CODE))));
                }
            }
        } catch (CryptoException e) {
            throw new SecurityException(ErrorCodes.joinCodes(ErrorCodes.CardOperationError.GET_TOKEN));
        }

        return null;
    }

    @Override
    public final void removeToken(String entityId, String ticketId) {
        integrity.verifySchema();

        // Matching rows are deleted outside any transaction; zero matches pass silently, and when
        // several matched they are already gone by the time the REMOVE_TOKEN exception is thrown.
        int rowsAffected = secondaryDb.delete(TKN_TNAME, TKN_CARD_ID + "=? AND " + TKN_ID_COL + "=?",
                new String[]{entityId, ticketId});

        if (rowsAffected > 1) {
            String join = ErrorCodes.joinCodes(ErrorCodes.CardOperationError.REMOVE_TOKEN);

            throw new SecurityException(join);
        }
    }

    @Override
    public final void deleteToken(String entityId) {
        integrity.verifySchema();

        // CARD_ID_COL holds the same name as TKN_CARD_ID, so this removes every token of the
        // entity.
        secondaryDb.delete(TKN_TNAME, CARD_ID_COL + " = ?", new String[]{entityId});
    }

    @Override
    public final boolean exists(String entityId) {
        String text = entityId;
        integrity.verifySchema();

        // Looks in the custom info table, not the card table, so a card present only in CARD_TNAME
        // gives false; String.valueOf turns a null id into the string "null", which is then
        // matched literally.
        try (Cursor cursor = secondaryDb.query(CST_TNAME, new String[]{CST_CD_ID_COL},
                CST_CD_ID_COL + "=?", new String[]{String.valueOf(text)}, null, null, null)) {
            return cursor.getCount() > 0;
        }
    }

    @Override
    public final CardRecord findCard(String entityId) {
        String appConfig = CARD_ID_COL + "=?";
        integrity.verifySchema();

        // No ORDER BY, so with duplicate ids the first row returned is used; a null id is matched
        // as the string "null".
        try (Cursor cursor = secondaryDb.query(CARD_TNAME, new String[]{CARD_ID_COL, CARD_RECORD, CARD_INFO}, appConfig,
                new String[]{String.valueOf(entityId)}, null, null, null)) {

            if (cursor.getCount() == 0) {
                return null;
            }

            cursor.moveToFirst();

            ByteString recordBytes = new ByteString(cursor.getBlob(cursor.getColumnIndex(CARD_RECORD)));
            ByteString infoBytes = new ByteString(cursor.getBlob(cursor.getColumnIndex(CARD_INFO)));

            // The card's bytes are CARD_RECORD followed by CARD_INFO, joined with append before
            // the CardRecord is built.
            return new CardRecord(cursor.getString(cursor.getColumnIndex(CARD_ID_COL)), recordBytes.append(infoBytes));
        }
    }

    @Override
    public final List<String> getIds() {
        integrity.verifySchema();

        List<String> result = new ArrayList<>();

        try (Cursor c = secondaryDb.query(CARD_TNAME, new String[]{CARD_ID_COL},
                null, null, null, null, null)) {
            int total = c.getCount();
            if (total == 0) {
                return result;
            }

            // Counts down from getCount instead of testing moveToNext, and the isLast check keeps
            // the cursor on the final row. Example with 3 rows: total goes 3, 2, 1, rows 0, 1 and
            // 2 are read and the cursor moves twice.
            for (c.moveToFirst(), total = total; total != 0; --total) {
                result.add(c.getString(c.getColumnIndex(CARD_ID_COL)));
                if (!c.isLast()) {
                    c.moveToNext();
                }
            }

            return result;
        }
    }

    @Override
    public final TripleBuffer getCardInfo(String cardId) {
        integrity.verifySchema();

        String[] columns = {TRPL_CARD_ID, TRPL_COL_TWO, TRPL_COL_THR, TRPL_COL_ONE};
        // Closed by hand in the finally block; null is returned when the card has no row.
        Cursor cursor = secondaryDb.query(TRPL_TNAME, columns, TRPL_CARD_ID + "=?",
                new String[]{cardId}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                ByteString first = new ByteString(cursor.getBlob(cursor.getColumnIndex(TRPL_COL_TWO)));
                ByteString second = new ByteString(cursor.getBlob(cursor.getColumnIndex(TRPL_COL_THR)));
                ByteString third = new ByteString(cursor.getBlob(cursor.getColumnIndex(TRPL_COL_ONE)));
                return new TripleBuffer(first, second, third);
            }
        } finally {
            cursor.close();
        }

        return null;
    }

    public final List<CommandResult> getCardList() {
        integrity.verifySchema();

        List<CommandResult> result = new ArrayList<>();

        try (Cursor cursor = secondaryDb.query(CARD_LIST, new String[]{CARD_CODE, CARD_STATUS},
                null, null, null, null, null, null)) {
            int totalRecords = cursor.getCount();
            if (!(totalRecords <= 0)) {
                // Same count-down loop as getIds: one CommandResult per row from the CARD_CODE
                // blob and CARD_STATUS int, in the order SQLite returns rows; an empty table gives
                // an empty list.
                for (cursor.moveToFirst(); totalRecords != 0; --totalRecords) {
                    byte[] code = cursor.getBlob(cursor.getColumnIndex(CARD_CODE));
                    int status = cursor.getInt(cursor.getColumnIndex(CARD_STATUS));
                    result.add(new CommandResult(new ByteString(code), status));
                    if (!cursor.isLast()) {
                        cursor.moveToNext();
                    }
                }
            }
        }

        return result;
    }

    @Override
    public CardKeyset getCardKeys(String cardId) {
        integrity.verifySchema();

        String cardIdCondition = KEY_GR_ID + "=?";

        int recordCount;
        // String.valueOf makes a null cardId match the string "null".
        Cursor cursor = secondaryDb.query(KEYS_TNAME, new String[]{PUB_KEY, PRV_KEY, AUTH_KEY, KEY_CHECKSUM_COL},
                cardIdCondition, new String[]{String.valueOf(cardId)}, null, null, null);

        try {
            recordCount = cursor.getCount();

            // No matching row returns null; with several matches only the first row is read.
            if (recordCount == 0) {
                return null;
            } else if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                CardKeyset keys = new CardKeyset();

                // Each column goes through wrapBytes, so a NULL column leaves the matching
                // CardKeyset slot null.
                ByteSequence pubK =
                        wrapBytes(cursor.getBlob(cursor.getColumnIndex(PUB_KEY)));
                keys.first = pubK;

                ByteSequence prvKeyBuffer =
                        wrapBytes(cursor.getBlob(cursor.getColumnIndex(PRV_KEY)));
                keys.second = prvKeyBuffer;

                ByteSequence authK =
                        wrapBytes(cursor.getBlob(cursor.getColumnIndex(AUTH_KEY)));
                keys.third = authK;

                ByteSequence keyChecksum =
                        wrapBytes(cursor.getBlob(cursor.getColumnIndex(KEY_CHECKSUM_COL)));
                keys.fourth = keyChecksum;

                return keys;
            }
        } finally {
            cursor.close();
        }

        return null;
    }
}
