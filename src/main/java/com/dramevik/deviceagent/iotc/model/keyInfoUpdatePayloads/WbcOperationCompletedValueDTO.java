package com.dramevik.deviceagent.iotc.model.keyInfoUpdatePayloads;

import com.dramevik.deviceagent.iotc.model.payloads.PayloadType;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * For use with the PayloadType of "WBC_OPERATION_COMPLETED". This reports the completion of a
 * WBC operation; the event describes the operation that was completed.
 */
@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class WbcOperationCompletedValueDTO implements KeyInfoValueDTO {

  /**
   * The event that has been completed.
   */
  private String event;

  /**
   * The event string names the completed operation; the type returned here stays the same whatever
   * that operation was.
   */
  @Override
  public PayloadType getType() {
    return PayloadType.WBC_OPERATION_COMPLETED;
  }
}
