package com.dramevik.deviceagent.iotc.model.keyInfoUpdatePayloads;

import com.dramevik.deviceagent.iotc.model.payloads.PayloadType;

import java.io.Serializable;

/**
 * A key info update value; each kind names its PayloadType.
 */
public interface KeyInfoValueDTO extends Serializable {

  PayloadType getType();
}
