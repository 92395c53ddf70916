package com.dramevik.acs.push.data;

/**
 * Marker type with no methods for the value held in PayloadDTO.value.
 */
public interface ACSPayloadValueDTO {
}
