/*
 * Stores VdpMetadata through the VdpMetadataDao of a MetadataDatabase, building VdpMetadata from
 * entities on find and entities from VdpMetadata on save. Save first reads the row with the same
 * atc, recovery and subjectId. It writes only when that row's intMvkVersion is not higher than the
 * incoming one.
 */
package com.dramevik.deviceagent.metadata.vdp.storage.db;

import messaging.MessageDispatcher;
import mapping.VdpMetadataConverter;
import vdp.VdpMetadata;

public final class VdpMetadataStorage implements MessageDispatcher {

    public final MetadataDatabase database;

    public final VdpMetadataConverter converter;

    public VdpMetadataStorage(MetadataDatabase database) {
        this.database = database;
        this.converter = new VdpMetadataConverter();
    }

    @Override
    public VdpMetadata find(String expectedVpcAtc, boolean isRecovery, String subjectId) {
        // Returns null when no row matches. The stored traceId becomes the transaction id of the
        // result.
        VdpMetadataEntity vdpMetadataEntity = database.getVdpMetadataDao().find(expectedVpcAtc,isRecovery,subjectId);
        if (vdpMetadataEntity != null){
            return VdpMetadata.builder().setExpectedVpcAtc(vdpMetadataEntity.getAtc()).setRecovery(vdpMetadataEntity.isRecovery())
                    .setSubjectId(vdpMetadataEntity.getSubjectId()).setTransactionId(vdpMetadataEntity.getTraceId())
                    .setTransaction(vdpMetadataEntity.getTransaction()).setIntMvkVersion(vdpMetadataEntity.getIntMvkVersion()).build();
        }
        return null;
    }

    @Override
    public void delete(VdpMetadata metadata) {
        database.getVdpMetadataDao().delete(metadata.getExpectedVpcAtc(), metadata.isRecovery(), metadata.getSubjectId());
    }

    @Override
    public void save(VdpMetadata vdpMetadata) {
        // Example: with stored version 5, an incoming 4 keeps the stored row, while an incoming 5
        // or 6 replaces it.
        VdpMetadataEntity existingEntity = database.getVdpMetadataDao().find(vdpMetadata.getExpectedVpcAtc(), vdpMetadata.isRecovery(), vdpMetadata.getSubjectId());
        // Only overwrite when the stored entry is not newer than the given one
        if (existingEntity == null || existingEntity.getIntMvkVersion() <= vdpMetadata.getIntMvkVersion())
            database.getVdpMetadataDao().insert(new VdpMetadataEntity(vdpMetadata));
    }
}
