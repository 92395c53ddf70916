/*
 * Serializable notification that pairs a PayloadType with a key info value; Lombok @Data adds
 * getters, setters, equals, hashCode and toString.
 */
package com.dramevik.deviceagent.iotc.model.payloads.payloadValues;

import com.dramevik.deviceagent.iotc.model.keyInfoUpdatePayloads.KeyInfoValueDTO;
import com.dramevik.deviceagent.iotc.model.payloads.PayloadType;

import java.io.Serializable;

import lombok.Data;

@Data
public class DaNotificationDTO implements Serializable {
    private PayloadType type;
    private KeyInfoValueDTO value;

    public DaNotificationDTO() {
    }

    /**
     * Takes the type from value.getType(), so a null value throws NullPointerException.
     */
    public DaNotificationDTO(KeyInfoValueDTO value) {
        this.type = value.getType();
        this.value = value;
    }
}
