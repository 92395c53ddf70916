/*
 * Read-only pair of a transaction name and a transaction id, exposed through getters.
 */
package com.dramevik.deviceagent.iotc.model.payloads;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class TransactionData {

    private String name;
    private String transactionId;
}
