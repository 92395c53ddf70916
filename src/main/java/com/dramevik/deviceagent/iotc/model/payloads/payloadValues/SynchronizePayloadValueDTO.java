/*
 * Synchronization payload value that identifies a single key info by its id, with a getter only.
 */
package com.dramevik.deviceagent.iotc.model.payloads.payloadValues;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class SynchronizePayloadValueDTO implements PayloadValueDTO {
    private String keyInfoId;
}
