package com.dramevik.deviceagent.metadata.vdp.storage.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The device agent's database of vehicle data package metadata.
 */
@Database(entities = {VdpMetadataEntity.class}, version = 1, exportSchema = false)
public abstract class MetadataDatabase extends RoomDatabase {

    public abstract VdpMetadataDao getVdpMetadataDao();
}
