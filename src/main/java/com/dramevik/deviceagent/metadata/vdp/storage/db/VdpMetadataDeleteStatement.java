/*
 * Supplies the reusable DELETE statement that removes VdpMetadataEntity rows matching atc,
 * recovery and subjectId, bound in that order as arguments 1 to 3.
 */
package com.dramevik.deviceagent.metadata.vdp.storage.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class VdpMetadataDeleteStatement extends SharedSQLiteStatement {
    public VdpMetadataDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM VdpMetadataEntity WHERE atc=? AND recovery=? AND subjectId=?";
    }
}
