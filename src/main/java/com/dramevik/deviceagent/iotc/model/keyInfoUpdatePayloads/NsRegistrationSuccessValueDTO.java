package com.dramevik.deviceagent.iotc.model.keyInfoUpdatePayloads;

import com.dramevik.deviceagent.iotc.model.payloads.PayloadType;

import lombok.Data;

/**
 * For use with the PayloadType of "NS_REGISTRATION_SUCCESS". This update reports the completed
 * registration of the device.
 */
@Data
public class NsRegistrationSuccessValueDTO implements KeyInfoValueDTO {

  /**
   * With no fields, the generated equals treats any two instances of this class as equal.
   */
  @Override
  public PayloadType getType() {
    return PayloadType.NS_REGISTRATION_SUCCESS;
  }
}
