package com.dramevik.deviceagent.iotc.model.keyInfoUpdatePayloads;

import com.dramevik.deviceagent.iotc.model.payloads.PayloadType;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Key info update payload for the PayloadType "VDP_RECOVERY_PROCESSED".
 */
@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class VdpRecoveryProcessedValueDTO implements KeyInfoValueDTO {

  /**
   * The key info Id of the event.
   */
  private String keyInfoId;

  /**
   * Only keyInfoId takes part in equality; the constant type is not a field and is never compared.
   */
  @Override
  public PayloadType getType() {
    return PayloadType.VDP_RECOVERY_PROCESSED;
  }
}
