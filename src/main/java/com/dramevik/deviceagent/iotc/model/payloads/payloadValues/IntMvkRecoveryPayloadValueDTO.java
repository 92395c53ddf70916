/*
 * Subtype that adds no fields to the data package ones; its toString also prints the parent's
 * fields.
 */
package com.dramevik.deviceagent.iotc.model.payloads.payloadValues;

import lombok.ToString;

@ToString(callSuper = true)
public class IntMvkRecoveryPayloadValueDTO extends DataPackagePayloadValueDTO {
}
