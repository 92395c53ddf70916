package com.dramevik.deviceagent.iotc.model.keyInfoUpdatePayloads;

import com.dramevik.deviceagent.iotc.model.payloads.PayloadType;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Key info update payload for the PayloadType "RECOVERY_PROCESS_COMPLETED".
 */
@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class RecoveryProcessCompletedValueDTO implements KeyInfoValueDTO {

  /**
   * The key info Id of the event.
   */
  private String keyInfoId;

  /**
   * The version of the current INT MVK version / IB key version.
   */
  private int intMvkVersion;

  /**
   * intMvkVersion is a primitive, so the no-args constructor leaves it at 0 rather than null; the
   * type here stays constant.
   */
  @Override
  public PayloadType getType() {
    return PayloadType.RECOVERY_PROCESS_COMPLETED;
  }
}
