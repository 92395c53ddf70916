package app.storage.secure;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * <p>Encrypted helper for the key database.</p>
 * <p>The database schema and its version (9) are defined here; there are no upgrade steps.</p>
 *
 * @see SQLiteOpenHelper
 */
public final class KeyStoreHelper extends SQLiteOpenHelper {

    public KeyStoreHelper(Context context, String databaseName) {
        // Version 9 with an empty onUpgrade means an older key database file keeps its schema
        // unchanged.
        super(context, databaseName, null, 9);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // EncryptedDatabaseHelper's version 7 upgrade reads y8v2f7zk, ad16u3kj and vfqw0175 from
        // this table.
        database.execSQL("CREATE TABLE IF NOT EXISTS IjrzjlCD (ADhaad52 INTEGER, aRribscr TEXT NOT NULL, dD2jc0rs TEXT, y8v2f7zk BLOB, ad16u3kj BLOB, vfqw0175 BLOB, Zxa4Dg85 TEXT, bAq0fEzs BLOB, ndl2e3ys BLOB, bxih3Zy1 BLOB  ); ");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

}
