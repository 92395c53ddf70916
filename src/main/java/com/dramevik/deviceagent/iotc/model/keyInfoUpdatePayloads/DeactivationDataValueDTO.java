package com.dramevik.deviceagent.iotc.model.keyInfoUpdatePayloads;

import com.dramevik.deviceagent.iotc.model.payloads.PayloadType;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Key info update payload for the PayloadType "DEACTIVATION_DATA_PACKAGE".
 */
@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class DeactivationDataValueDTO implements KeyInfoValueDTO {

  /**
   * The key info Id of the event.
   */
  private String keyInfoId;

  /**
   * The deactivation data package apdu.
   */
  private String dataPackageApdu;

  @Override
  public PayloadType getType() {
    return PayloadType.DEACTIVATION_DATA_PACKAGE;
  }
}
