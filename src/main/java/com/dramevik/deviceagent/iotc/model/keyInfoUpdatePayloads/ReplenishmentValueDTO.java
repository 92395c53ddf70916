package com.dramevik.deviceagent.iotc.model.keyInfoUpdatePayloads;

import com.dramevik.deviceagent.iotc.model.payloads.PayloadType;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Key info update payload for the PayloadType "TOKEN_REPLENISHMENT".
 */
@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class ReplenishmentValueDTO implements KeyInfoValueDTO{

  /**
   * The key info Id of the event.
   */
  private String keyInfoId;

  /**
   * The token count for this replenishment.
   */
  private String tokenCount;

  /**
   * The max expiry for this replenishment.
   */
  private String maxExpiry;

  /**
   * tokenCount and maxExpiry are kept as strings; nothing here parses or checks them, so equality
   * compares their exact text.
   */
  @Override
  public PayloadType getType() {
    return PayloadType.TOKEN_REPLENISHMENT;
  }
}
