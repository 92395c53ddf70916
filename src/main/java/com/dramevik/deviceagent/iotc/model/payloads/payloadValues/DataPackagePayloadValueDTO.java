/*
 * Abstract base that adds a data package APDU, vehicle and subject ids and an intMvkVersion to
 * transaction payload values.
 */
package com.dramevik.deviceagent.iotc.model.payloads.payloadValues;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public abstract class DataPackagePayloadValueDTO extends TransactionPayloadValueDTO {
    private String dataPackageApdu;
    private String vehicleId;
    private String subjectId;
    /**
     * This is a primitive, so it reads 0 when never set.
     */
    private int intMvkVersion;
}
