/*
 * Declares the database operations on VdpMetadataEntity rows keyed by the atc, recovery and
 * subjectId triple. Insert replaces a conflicting row, delete removes matching rows, and find
 * returns one match.
 */
package com.dramevik.deviceagent.metadata.vdp.storage.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface VdpMetadataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(VdpMetadataEntity vdpMetadataEntity);

    @Query("DELETE FROM VdpMetadataEntity WHERE atc=:atc AND recovery=:recovery AND subjectId=:subjectId")
    void delete(String atc, boolean recovery, String subjectId);

    @Query("SELECT * FROM VdpMetadataEntity WHERE atc=:atc AND recovery=:recovery AND subjectId=:subjectId")
    VdpMetadataEntity find(String atc, boolean recovery, String subjectId);

}
