package com.dramevik.deviceagent.iotc.model.keyInfoUpdatePayloads;

import com.dramevik.deviceagent.api.ErrorInfo;
import com.dramevik.deviceagent.iotc.model.payloads.PayloadType;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Key info update payload for the PayloadType "KEYINFO_ERROR".
 */
@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class KeyInfoErrorValueDTO implements KeyInfoValueDTO {

  /**
   * The key info Id of the event.
   */
  private String keyInfoId;

  /**
   * The error of the key info.
   */
  private ErrorInfo errorInfo;

  @Override
  public PayloadType getType() {
    return PayloadType.KEYINFO_ERROR;
  }
}
