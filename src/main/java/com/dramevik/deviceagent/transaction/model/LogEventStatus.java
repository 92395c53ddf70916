package com.dramevik.deviceagent.transaction.model;

/**
 * Transaction log event status.
 */
public enum LogEventStatus {

    /**
     * Message handled fine.
     */
    OK,

    /**
     * Transaction error occurred.
     */
    ERROR;

}
