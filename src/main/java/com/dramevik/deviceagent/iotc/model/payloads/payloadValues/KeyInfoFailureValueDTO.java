/*
 * Failure payload value that names a key info id and its ErrorInfo.
 */
package com.dramevik.deviceagent.iotc.model.payloads.payloadValues;

import com.dramevik.deviceagent.api.ErrorInfo;
import com.dramevik.deviceagent.iotc.model.keyInfoUpdatePayloads.KeyInfoErrorValueDTO;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class KeyInfoFailureValueDTO implements PayloadValueDTO {
    private String keyInfoId;
    private ErrorInfo errorInfo;

    /**
     * Passes both fields, in the same order, into the keyInfoUpdatePayloads error value type.
     */
    public KeyInfoErrorValueDTO toKeyInfoErrorValue() {
        return new KeyInfoErrorValueDTO(getKeyInfoId(), getErrorInfo());
    }
}
