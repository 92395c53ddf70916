/*
 * Payload that holds a raw type string and a typed value; getPayloadType resolves the string to a
 * PayloadType constant.
 */
package com.dramevik.deviceagent.iotc.model.payloads;

import com.dramevik.deviceagent.iotc.model.payloads.payloadValues.PayloadValueDTO;

import lombok.Getter;
import lombok.ToString;

@ToString
@Getter
public class PayloadDTO {
    private String type;
    private PayloadValueDTO value;

    public PayloadDTO() {
    }

    public PayloadDTO(final String type, final PayloadValueDTO value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Matches type case-sensitively against each constant's toString label, so "Pull" matches PULL
     * but "PULL" does not, unlike PayloadType.fromString.
     */
    public PayloadType getPayloadType() {
        for (PayloadType payloadType : PayloadType.values()) {
            if (payloadType.toString().equals(type)) {
                return payloadType;
            }
        }

        // An unknown or null type gives null rather than an exception.
        return null;
    }

}
