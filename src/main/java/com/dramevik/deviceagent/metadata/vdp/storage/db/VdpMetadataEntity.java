/*
 * A Room row holding the metadata of one vehicle data package, copied from a VdpMetadata by the
 * constructor. Lombok supplies the getters, the setters and the no-argument constructor Room can
 * use.
 */
package com.dramevik.deviceagent.metadata.vdp.storage.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import vdp.VdpMetadata;

/**
 * One row of VdpMetadataEntity: the metadata of a vehicle data package, found by atc, recovery and subjectId.
 */
@Entity(primaryKeys = {"atc", "recovery", "subjectId"})
@Getter
@Setter
@NoArgsConstructor
public class VdpMetadataEntity {

    @NonNull
    private String atc;

    private boolean recovery;

    @NonNull
    private String subjectId;

    private int intMvkVersion;

    private String traceId;

    private String transaction;

    public VdpMetadataEntity(VdpMetadata vdpMetadata) {
        // The field names differ from the source getters: atc stores the expected VPC ATC, and
        // traceId stores the transaction id.
        this.atc = vdpMetadata.getExpectedVpcAtc();
        this.recovery = vdpMetadata.isRecovery();
        this.subjectId = vdpMetadata.getSubjectId();
        this.intMvkVersion = vdpMetadata.getIntMvkVersion();
        this.traceId = vdpMetadata.getTransactionId();
        this.transaction = vdpMetadata.getTransaction();
    }
}
