/*
 * Creates and upgrades a SQLCipher database whose schema is at version 9, using the open/upgrade
 * callbacks of SQLiteOpenHelper. onCreate builds the full version-9 schema at once: seven tables
 * and one index. onUpgrade instead runs every step newer than the stored version, in order. The
 * version-7 step first loads three blobs from a separate key database into the vault held in
 * mCipher. It then uses them to rewrite blob columns in two tables, so mCipher must be a
 * DeviceKeyVault and mKeyDatabase must be open for any upgrade from below 7.
 */
package app.storage.secure;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dramevik.acs.exceptions.MigrationException;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

import bytes.ByteString;
import app.crypto.CardKeys;
import app.crypto.CryptoContext;
import app.crypto.DeviceKeyVault;
import lombok.SneakyThrows;

/**
 * <p>Encrypted database helper.</p>
 * <p>The database schema (version 9) and its upgrades are defined here.</p>
 *
 * @see SQLiteOpenHelper
 */
public final class EncryptedDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Read only by the version-7 upgrade step, which casts it to DeviceKeyVault and sets its
     * cardKeys before any row is rewritten.
     */
    public CryptoContext mCipher;
    /**
     * Queried only when upgrading from a version below 7; only the first row of its IjrzjlCD table
     * is read.
     */
    public SQLiteDatabase mKeyDatabase;

    public EncryptedDatabaseHelper(Context context, String databaseName, CryptoContext cipher, SQLiteDatabase keyDatabase) {
        // The version 9 here decides which callback runs: onCreate for a new file, or onUpgrade
        // when the stored version is lower.
        super(context, databaseName, null, 9);
        mCipher = cipher;
        mKeyDatabase = keyDatabase;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // New databases get the final schema directly and skip every upgrade step, so this must
        // match what the steps produce, such as the KMsI56JSRX column that step 9 adds.
        database.execSQL("CREATE TABLE IF NOT EXISTS t6GbxaRk (a3kaHE5s TEXT NOT NULL PRIMARY KEY, l75Sr96j BLOB, bzpfinuj BLOB, GhVrgeqf BLOB ); ");
        database.execSQL("CREATE TABLE IF NOT EXISTS gC3f4rp6 (a3kaHE5s TEXT, dqkd3y7uF TEXT, Fva0dn6s BLOB, sAcxn35d BLOB );");
        database.execSQL("CREATE TABLE IF NOT EXISTS cADd45c9 (B510e949 BLOB, Dc8eC99b INTEGER  ); ");
        database.execSQL("CREATE TABLE IF NOT EXISTS aVZHHjCV (a3kaHE5s TEXT NOT NULL PRIMARY KEY, thTLHTnKYw BLOB, hSSPFtMrKT BLOB, KMsI56JSRX BLOB  );");
        database.execSQL("CREATE TABLE IF NOT EXISTS p6fGw1Aq (tyK1wvVc TEXT NOT NULL PRIMARY KEY );");
        database.execSQL("CREATE TABLE IF NOT EXISTS p0Fn6K05 (CmR8HgdH TEXT NOT NULL PRIMARY KEY, c9AR1dFW BLOB, eskBUeq7 BLOB, zBhaMM3m BLOB, VuUkpZYY BLOB  );");
        database.execSQL("CREATE TABLE IF NOT EXISTS wc2f1j8z4f (tyK1wvVc TEXT, KoSbM7vabE TEXT );");
        // The same index is recreated at the end of onUpgrade.
        database.execSQL("CREATE INDEX IF NOT EXISTS a3kaHE5s_9 ON gC3f4rp6 (a3kaHE5s,dqkd3y7uF);");
    }

    @Override
    @SneakyThrows
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Steps are cumulative; for example, a database at version 5 runs steps 6, 7, 8 and 9 in
        // that order.
        if (oldVersion < 6) {
            // Upgrade to version 6:
            //  * rebuild cADd45c9 keeping only its two columns
            database.execSQL("CREATE TEMPORARY TABLE cADd45c9_backup(B510e949,Dc8eC99b);");
            // Rows are copied to a temporary table, and the original is dropped and recreated with
            // only these two columns before the rows are copied back.
            database.execSQL("INSERT INTO cADd45c9_backup(B510e949,Dc8eC99b) SELECT B510e949,Dc8eC99b FROM cADd45c9;");
            database.execSQL("DROP TABLE cADd45c9;");
            database.execSQL("CREATE TABLE cADd45c9(B510e949,Dc8eC99b);");
            database.execSQL("INSERT INTO cADd45c9 SELECT B510e949,Dc8eC99b FROM cADd45c9_backup;");
            database.execSQL("DROP TABLE cADd45c9_backup;");
        }
        if (oldVersion < 7) {
            // Upgrade to version 7
            //  * load the card keys from the key database into the vault
            final String[] columns = {"y8v2f7zk", "ad16u3kj", "vfqw0175"};
            // If IjrzjlCD has no rows, cardKeys is not assigned here, and the rewrites below use
            // whatever the vault already holds.
            try (Cursor cursor = mKeyDatabase.query("IjrzjlCD", columns,
                    null, null, null, null, null, null)) {
                if (cursor.moveToFirst()) {
                    final CardKeys keys = new CardKeys(
                            new ByteString(cursor.getBlob(cursor.getColumnIndex("y8v2f7zk"))),
                            new ByteString(cursor.getBlob(cursor.getColumnIndex("ad16u3kj"))),
                            new ByteString(cursor.getBlob(cursor.getColumnIndex("vfqw0175"))));
                    ((DeviceKeyVault) mCipher).cardKeys = keys;
                }
            }
            // The finally block removes the temporary table on any exit, including a failed
            // decryption or a count mismatch; after success the table was already renamed, so the
            // drop does nothing.
            try {
                try (Cursor cursor = database.query("gC3f4rp6", null, null, null, null, null, null, null)) {
                    // An empty table is left untouched and no temporary table is created.
                    if (cursor.moveToFirst()) {
                        final String cNewTable = "gC3f4rp6_temp";
                        database.execSQL("CREATE TABLE gC3f4rp6_temp (a3kaHE5s TEXT, dqkd3y7uF TEXT, Fva0dn6s BLOB, sAcxn35d BLOB  );");
                        // transfer data to new table
                        while (!cursor.isAfterLast()) {
                            final String deviceID = cursor.getString(cursor.getColumnIndex("a3kaHE5s"));
                            final String keyPurpose = cursor.getString(cursor.getColumnIndex("dqkd3y7uF"));
                            byte[] cert = cursor.getBlob(cursor.getColumnIndex("Fva0dn6s"));
                            final DeviceKeyVault vault = (DeviceKeyVault) mCipher;
                            // Only the Fva0dn6s blob is passed through unwrapAndDecrypt with the
                            // secondary card key; the other three columns are copied unchanged.
                            final byte[] encryptedCert = ((ByteString) vault.unwrapAndDecrypt(new ByteString(cert), vault.cardKeys.secondaryKey)).data;
                            final byte[] certPath = cursor.getBlob(cursor.getColumnIndex("sAcxn35d"));
                            final ContentValues values = new ContentValues();
                            values.put("a3kaHE5s", deviceID);
                            values.put("dqkd3y7uF", keyPurpose);
                            values.put("Fva0dn6s", encryptedCert);
                            values.put("sAcxn35d", certPath);
                            database.insert(cNewTable, null, values);
                            cursor.moveToNext();
                        }
                        // size check
                        int nbRecords = 0;
                        // insert returns -1 instead of throwing when a row fails, so failures show
                        // up only in this count; for example, 5 source rows must give a count of
                        // 5.
                        try (Cursor verificationCursor = database.rawQuery("SELECT COUNT(*) FROM " + cNewTable + ";", null)) {
                            verificationCursor.moveToFirst();
                            nbRecords = verificationCursor.getInt(0);
                        }
                        if (cursor.getCount() != nbRecords) {
                            // Thrown before the old table is dropped, so the original data stays
                            // in place and the temporary table is removed by the finally block.
                            throw new MigrationException();
                        }
                        // remove old table and rename the new one
                        database.execSQL("DROP TABLE gC3f4rp6;");
                        // The new table takes the old name, so onCreate's schema and later code
                        // see it under the same name.
                        database.execSQL("ALTER TABLE " + cNewTable + " RENAME TO gC3f4rp6;");
                    }
                }
            } finally {
                // IF EXISTS covers both outcomes: the table was renamed on success, or was never
                // created when the source was empty.
                database.execSQL("DROP TABLE IF EXISTS gC3f4rp6_temp;");
            }
            try {
                try (Cursor cursor = database.query("t6GbxaRk", null, null, null, null, null, null, null)) {
                    if (cursor.moveToFirst()) {
                        final String cNewTable = "t6GbxaRk_temp";
                        database.execSQL("CREATE TABLE t6GbxaRk_temp (a3kaHE5s TEXT NOT NULL PRIMARY KEY, l75Sr96j BLOB, bzpfinuj BLOB, GhVrgeqf BLOB ); ");
                        // transfer data to new table
                        while (!cursor.isAfterLast()) {
                            final String deviceID = cursor.getString(cursor.getColumnIndex("a3kaHE5s"));
                            final byte[] primaryBlob = cursor.getBlob(cursor.getColumnIndex("l75Sr96j"));
                            final byte[] secondaryBlob = cursor.getBlob(cursor.getColumnIndex("bzpfinuj"));
                            final byte[] otherBlob = cursor.getBlob(cursor.getColumnIndex("GhVrgeqf"));
                            final DeviceKeyVault primaryVault = (DeviceKeyVault) mCipher;
                            // Two blobs are rewritten here: l75Sr96j is unwrapped with the primary
                            // card key and bzpfinuj with the secondary one, while GhVrgeqf is
                            // copied as stored.
                            final byte[] primaryData = ((ByteString) primaryVault.unwrapAndDecrypt(new ByteString(primaryBlob), primaryVault.cardKeys.primaryKey)).data;
                            final DeviceKeyVault secondaryVault = (DeviceKeyVault) mCipher;
                            final byte[] secondaryData = ((ByteString) secondaryVault.unwrapAndDecrypt(new ByteString(secondaryBlob), secondaryVault.cardKeys.secondaryKey)).data;
                            final ContentValues values = new ContentValues();
                            values.put("a3kaHE5s", deviceID);
                            values.put("l75Sr96j", primaryData);
                            values.put("bzpfinuj", secondaryData);
                            values.put("GhVrgeqf", otherBlob);
                            database.insert(cNewTable, null, values);
                            cursor.moveToNext();
                        }
                        // size check
                        int nbRecords = 0;
                        try (Cursor verificationCursor = database.rawQuery("SELECT COUNT(*) FROM " + cNewTable + ";", null)) {
                            verificationCursor.moveToFirst();
                            nbRecords = verificationCursor.getInt(0);
                        }
                        // This uses the same row-count check as the gC3f4rp6 rewrite above, done
                        // before anything is dropped.
                        if (cursor.getCount() != nbRecords) {
                            throw new MigrationException();
                        }
                        // remove old table and rename the new one
                        database.execSQL("DROP TABLE t6GbxaRk;");
                        database.execSQL("ALTER TABLE " + cNewTable + " RENAME TO t6GbxaRk;");
                    }
                }
            } finally {
                database.execSQL("DROP TABLE IF EXISTS t6GbxaRk_temp;");
            }
        }

        if (oldVersion < 8) {
            // IF NOT EXISTS makes this step harmless if the table is already present.
            database.execSQL("CREATE TABLE IF NOT EXISTS wc2f1j8z4f (tyK1wvVc TEXT, KoSbM7vabE TEXT );");
        }
        if (oldVersion < 9) {
            // Existing rows get NULL in the new column. ADD has no IF NOT EXISTS clause, so this
            // step depends on running only for databases below version 9.
            database.execSQL("ALTER TABLE aVZHHjCV ADD KMsI56JSRX BLOB");
        }

        // This runs on every upgrade path. It is needed because the version-7 rebuild drops
        // gC3f4rp6, and its index goes with it; IF NOT EXISTS keeps the statement repeatable.
        database.execSQL("CREATE INDEX IF NOT EXISTS a3kaHE5s_9 ON gC3f4rp6 (a3kaHE5s,dqkd3y7uF);");
    }
}
