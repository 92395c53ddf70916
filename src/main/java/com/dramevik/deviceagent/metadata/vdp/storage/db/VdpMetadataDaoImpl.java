/*
 * Implements VdpMetadataDao over a RoomDatabase by binding arguments to prepared SQL and mapping
 * rows back to VdpMetadataEntity. Insert hands binding to VdpMetadataInsertionAdapter, delete
 * reuses one VdpMetadataDeleteStatement, and find builds a pooled query on each call. Writes run
 * in a transaction that is marked successful only after the statement returns, so an exception
 * rolls the write back. Every path releases its statement or cursor in a finally block.
 */
package com.dramevik.deviceagent.metadata.vdp.storage.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class VdpMetadataDaoImpl implements VdpMetadataDao {
    /**
     * Database shared by both helpers below. Every method checks that it is not inside a
     * suspending transaction before using it.
     */
    public final RoomDatabase __db;

    public final VdpMetadataInsertionAdapter __insertionAdapterOfVdpMetadataEntity;

    /**
     * Created once and reused. Delete acquires its compiled statement and must release it
     * afterwards so the next call can get it again.
     */
    public final VdpMetadataDeleteStatement __preparedStmtOfDelete;

    public VdpMetadataDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfVdpMetadataEntity = new VdpMetadataInsertionAdapter(__db);
        this.__preparedStmtOfDelete = new VdpMetadataDeleteStatement(__db);
    }

    @Override
    public Long insert(final VdpMetadataEntity vdpMetadataEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the row id the insert produced. Under the REPLACE conflict rule, an existing
            // row with the same key is removed and the new row is written.
            final Long _result = this.__insertionAdapterOfVdpMetadataEntity.insertAndReturnId(vdpMetadataEntity);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            // Ends the transaction on every path. If setTransactionSuccessful has not run, the
            // insert is rolled back.
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(final String atc, final boolean recovery, final String subjectId) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // SQL '=' never holds against NULL, so a null atc or subjectId binds NULL and matches no
        // row.
        if (atc == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, atc);
        }
        _argIndex = 2;
        // Stored as an integer: true binds 1 and false binds 0.
        _stmt.bindLong(_argIndex, recovery ? 1L : 0L);
        _argIndex = 3;
        if (subjectId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, subjectId);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released after the transaction ends, even if the update throws, so the shared
            // statement is not left held.
            this.__preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public VdpMetadataEntity find(final String atc, final boolean recovery, final String subjectId) {
        final String _sql = "SELECT * FROM VdpMetadataEntity WHERE atc=? AND recovery=? AND subjectId=?";
        // Borrows a query object sized for three arguments. It goes back to the pool in the
        // finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (atc == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, atc);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, recovery ? 1L : 0L);
        _argIndex = 3;
        if (subjectId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, subjectId);
        }
        this.__db.assertNotSuspendingTransaction();
        // Runs without copying the cursor and without a cancellation signal. The cursor is closed
        // in the finally block.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are looked up by name, and a missing column throws instead of
            // reading the wrong field.
            final int _cursorIndexOfAtc = CursorUtil.getColumnIndexOrThrow(_cursor, "atc");
            final int _cursorIndexOfRecovery = CursorUtil.getColumnIndexOrThrow(_cursor, "recovery");
            final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
            final int _cursorIndexOfIntMvkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "intMvkVersion");
            final int _cursorIndexOfTraceId = CursorUtil.getColumnIndexOrThrow(_cursor, "traceId");
            final int _cursorIndexOfTransaction = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction");
            final VdpMetadataEntity _result;
            // Only the first row is read. When no row matches, the result is null.
            if (_cursor.moveToFirst()) {
                _result = new VdpMetadataEntity();
                final String _tmpAtc;
                if (_cursor.isNull(_cursorIndexOfAtc)) {
                    _tmpAtc = null;
                } else {
                    _tmpAtc = _cursor.getString(_cursorIndexOfAtc);
                }
                _result.setAtc(_tmpAtc);
                final boolean _tmpRecovery;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfRecovery);
                // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
                _tmpRecovery = _tmp != 0;
                _result.setRecovery(_tmpRecovery);
                final String _tmpSubjectId;
                if (_cursor.isNull(_cursorIndexOfSubjectId)) {
                    _tmpSubjectId = null;
                } else {
                    _tmpSubjectId = _cursor.getString(_cursorIndexOfSubjectId);
                }
                _result.setSubjectId(_tmpSubjectId);
                final int _tmpIntMvkVersion;
                _tmpIntMvkVersion = _cursor.getInt(_cursorIndexOfIntMvkVersion);
                _result.setIntMvkVersion(_tmpIntMvkVersion);
                final String _tmpTraceId;
                if (_cursor.isNull(_cursorIndexOfTraceId)) {
                    _tmpTraceId = null;
                } else {
                    _tmpTraceId = _cursor.getString(_cursorIndexOfTraceId);
                }
                _result.setTraceId(_tmpTraceId);
                final String _tmpTransaction;
                if (_cursor.isNull(_cursorIndexOfTransaction)) {
                    _tmpTransaction = null;
                } else {
                    _tmpTransaction = _cursor.getString(_cursorIndexOfTransaction);
                }
                _result.setTransaction(_tmpTransaction);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
