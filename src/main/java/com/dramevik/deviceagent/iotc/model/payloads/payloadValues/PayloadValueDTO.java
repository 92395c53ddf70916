/*
 * Marker interface with no methods that lets PayloadDTO hold any payload value class.
 */
package com.dramevik.deviceagent.iotc.model.payloads.payloadValues;

public interface PayloadValueDTO {
}
