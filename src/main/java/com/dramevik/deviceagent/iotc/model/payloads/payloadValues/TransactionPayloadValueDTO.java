/*
 * Abstract timestamped base that adds a TransactionData reference. Its toString leaves out the
 * inherited timestamp because callSuper is not set.
 */
package com.dramevik.deviceagent.iotc.model.payloads.payloadValues;

import com.dramevik.deviceagent.iotc.model.payloads.TransactionData;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public abstract class TransactionPayloadValueDTO extends TimestampPayloadValueDTO {
    private TransactionData transaction;
}
