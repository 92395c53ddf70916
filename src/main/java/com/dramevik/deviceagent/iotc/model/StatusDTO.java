package com.dramevik.deviceagent.iotc.model;

/**
 * The status part of a registration success payload; no caller reads a field of it.
 */
public class StatusDTO {
}
