/*
 * Enrolment payload value that extends the data package fields with card, service key, about and
 * destination key info ids; toString includes the parent's fields.
 */
package com.dramevik.deviceagent.iotc.model.payloads.payloadValues;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString(callSuper = true)
public class UserEnrolmentPayloadValueDTO extends DataPackagePayloadValueDTO {
    private String cardId;
    private String serviceKeyId;
    private String aboutKeyInfoId;
    private String destinationKeyInfoId;

}
