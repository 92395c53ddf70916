/*
 * Timestamped value that names a key info id and intMvkVersion; the primitive version reads 0 when
 * never set.
 */
package com.dramevik.deviceagent.iotc.model.payloads.payloadValues;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class RecoveryProcessCompletedPayloadValueDTO extends TimestampPayloadValueDTO {
    private String keyInfoId;
    private int intMvkVersion;
}
