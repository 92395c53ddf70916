/*
 * Timestamped payload value that links a card id to a key info id, exposed through getters.
 */
package com.dramevik.deviceagent.iotc.model.payloads.payloadValues;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class NsCardIdInitializationPayloadValueDTO extends TimestampPayloadValueDTO {
    private String cardId;
    private String keyInfoId;
}
