/*
 * Registration success payload value that pairs a correlation id with a StatusDTO; both fields are
 * read-only through getters.
 */
package com.dramevik.deviceagent.iotc.model.payloads.payloadValues;

import com.dramevik.deviceagent.iotc.model.StatusDTO;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class RegistrationSuccessPayloadValueDTO implements PayloadValueDTO {
    private String correlationId;
    private StatusDTO status;
}
