/*
 * Deactivation payload value that extends the data package fields with key info, service key and
 * device ids and a removesKey flag. It converts itself into the two deactivation value types.
 */
package com.dramevik.deviceagent.iotc.model.payloads.payloadValues;

import com.dramevik.deviceagent.iotc.model.keyInfoUpdatePayloads.DeactivationDataValueDTO;
import com.dramevik.deviceagent.iotc.model.keyInfoUpdatePayloads.LukDeactivationDataValueDTO;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString(callSuper = true)
public class DeactivationDataPayloadValueDTO extends DataPackagePayloadValueDTO {
    private String aboutKeyInfoId;
    private String serviceKeyId;
    private String deviceId;
    private String destinationKeyInfoId;
    private boolean removesKey;

    /**
     * Both conversions pass the same pair of fields, aboutKeyInfoId and dataPackageApdu. The
     * service key, device and destination ids, removesKey and the other inherited fields are not
     * carried over.
     */
    public DeactivationDataValueDTO toDeactivationDataValue() {
        return new DeactivationDataValueDTO(getAboutKeyInfoId(), getDataPackageApdu());
    }
    public LukDeactivationDataValueDTO toLukDeactivationDataValue() {
        return new LukDeactivationDataValueDTO(getAboutKeyInfoId(), getDataPackageApdu());
    }
}
