package com.dramevik.deviceagent.iotc.model.keyInfoUpdatePayloads;

import com.dramevik.deviceagent.iotc.model.payloads.PayloadType;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Key info update payload for the PayloadType "VDP_RECEIVED".
 */
@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class VehicleDataPackageValueDTO implements KeyInfoValueDTO{

  /**
   * The key info Id of the event.
   */
  private String keyInfoId;

  /**
   * Constant per class, so the payload type follows from which DTO is built, not from any
   * constructor argument.
   */
  @Override
  public PayloadType getType() {
    return PayloadType.VDP_RECEIVED;
  }
}
