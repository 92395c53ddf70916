/*
 * Registration payload value that holds only the application URI, readable through its getter.
 */
package com.dramevik.deviceagent.iotc.model.payloads.payloadValues;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class RegistrationPayloadValueDTO implements PayloadValueDTO {
    private String applicationURI;
}
