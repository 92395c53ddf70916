/*
 * Lists error groups, from unknown and warning up to application errors.
 */
package com.dramevik.deviceagent;

public enum ErrorGroup {
    UNKNOWN,
    WARNING,
    PROCESSING_ERROR,
    APPLICATION_ERROR,
}
