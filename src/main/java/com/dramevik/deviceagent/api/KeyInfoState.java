/*
 * Enumerates the four states a key info entry can report.
 */
package com.dramevik.deviceagent.api;

public enum KeyInfoState {
    REGISTERED, INACTIVE, DELETION, INSTALLED
}
