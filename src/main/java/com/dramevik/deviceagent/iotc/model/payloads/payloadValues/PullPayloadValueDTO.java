/*
 * Pull payload value that carries a URL and a message id, readable only through getters.
 */
package com.dramevik.deviceagent.iotc.model.payloads.payloadValues;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class PullPayloadValueDTO implements PayloadValueDTO {
    private String url;
    private String messageId;
}
