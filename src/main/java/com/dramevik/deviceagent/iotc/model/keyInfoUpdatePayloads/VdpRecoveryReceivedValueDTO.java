package com.dramevik.deviceagent.iotc.model.keyInfoUpdatePayloads;

import com.dramevik.deviceagent.iotc.model.payloads.PayloadType;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Key info update payload for the PayloadType "VDP_RECOVERY_RECEIVED".
 */
@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class VdpRecoveryReceivedValueDTO implements KeyInfoValueDTO{

  /**
   * The key info Id of the event.
   */
  private String keyInfoId;

  /**
   * The recovery packages, kept in list order.
   */
  private List<String> recoveryPackages;

  /**
   * The version of the current INT MVK version / IB key version.
   */
  private int intMvkVersion;

  /**
   * Equality compares recoveryPackages by List.equals, so the same packages in another order make
   * a different payload; a null list is allowed.
   */
  @Override
  public PayloadType getType() {
    return PayloadType.VDP_RECOVERY_RECEIVED;
  }
}
