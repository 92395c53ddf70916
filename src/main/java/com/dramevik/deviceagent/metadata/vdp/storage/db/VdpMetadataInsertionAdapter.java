/*
 * Writes one VdpMetadataEntity as a row. createQuery gives the INSERT OR REPLACE text, and bind
 * fills its six placeholders from the entity's getters.
 */
package com.dramevik.deviceagent.metadata.vdp.storage.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class VdpMetadataInsertionAdapter extends EntityInsertionAdapter<VdpMetadataEntity> {
    public VdpMetadataInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // A row that conflicts on a key constraint is deleted and replaced, so saving the same key
        // again overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `VdpMetadataEntity` (`atc`,`recovery`,`subjectId`,`intMvkVersion`,`traceId`,`transaction`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, VdpMetadataEntity value) {
        if (value.getAtc() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getAtc());
        }
        final int _tmp;
        _tmp = value.isRecovery() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getSubjectId() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getSubjectId());
        }
        stmt.bindLong(4, value.getIntMvkVersion());
        if (value.getTraceId() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getTraceId());
        }
        if (value.getTransaction() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getTransaction());
        }
    }
}
