/*
 * Timestamped status change for one key info id, with the status held as a free-form string.
 */
package com.dramevik.deviceagent.iotc.model.payloads.payloadValues;

import com.dramevik.deviceagent.iotc.model.keyInfoUpdatePayloads.KeyInfoStatusUpdateValueDTO;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class KeyInfoUpdateValueDTO extends TimestampPayloadValueDTO {
    private String keyInfoId;
    private String status;

    /**
     * The inherited timestamp is dropped; only keyInfoId and status are passed on.
     */
    public KeyInfoStatusUpdateValueDTO toKeyInfoStatusUpdateValue() {
        return new KeyInfoStatusUpdateValueDTO(getKeyInfoId(), getStatus());
    }
}
