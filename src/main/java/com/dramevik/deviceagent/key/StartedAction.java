package com.dramevik.deviceagent.key;

/**
 * The actions a key info can start.
 */
public enum StartedAction {
    INSTALLATION,
    DEACTIVATION,
}
