/*
 * Abstract base that adds a nullable Long timestamp to payload values, and subclasses inherit its
 * getter.
 */
package com.dramevik.deviceagent.iotc.model.payloads.payloadValues;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public abstract class TimestampPayloadValueDTO implements PayloadValueDTO {
    private Long timestamp;
}
