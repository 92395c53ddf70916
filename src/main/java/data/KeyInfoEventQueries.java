/*
 * Room DAO storing key info events and listing one key info's events, oldest first.
 */
package data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/**
 * The queries on the stored key info events.
 */
@Dao
public interface KeyInfoEventQueries {

    @Insert
    Long insert(KeyInfoEventEntity keyInfoEventEntity);

    @Query("SELECT * FROM KeyInfoEventEntity WHERE keyInfoId = :keyInfoId ORDER BY id ASC")
    List<KeyInfoEventEntity> findByKeyInfoId(String keyInfoId);
}
