/*
 * Holds a success flag and a message; neither field has an accessor, so only toString exposes
 * them.
 */
package com.dramevik.deviceagent.iotc.model.payloads;

@SuppressWarnings("java:S116")
public class NsExecutionStatus {
    private boolean success;
    private String message;

    @Override
    public String toString() {
        return "NsExecutionStatus{success=" + this.success + ", message='" + this.message + "'}";
    }
}
