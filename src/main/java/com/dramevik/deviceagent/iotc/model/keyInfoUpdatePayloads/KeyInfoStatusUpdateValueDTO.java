package com.dramevik.deviceagent.iotc.model.keyInfoUpdatePayloads;

import com.dramevik.deviceagent.iotc.model.payloads.PayloadType;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Key info update payload for the PayloadType "KEYINFO_STATUS".
 */
@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class KeyInfoStatusUpdateValueDTO implements KeyInfoValueDTO {

  /**
   * The key info Id of the event.
   */
  private String keyInfoId;

  /**
   * The new status of the key info.
   */
  private String status;

  @Override
  public PayloadType getType() {
    return PayloadType.KEYINFO_STATUS;
  }
}
