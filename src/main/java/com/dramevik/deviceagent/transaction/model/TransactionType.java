package com.dramevik.deviceagent.transaction.model;

/**
 * Transaction log transaction type.
 */
public enum TransactionType {

    /**
     * Handshake message.
     */
    HANDSHAKE,

    /**
     * Generic encrypted message.
     */
    ENCRYPTED_MESSAGE,

    /**
     * Data signature.
     */
    SIGN_DATA,

    /**
     * Custom client message.
     */
    CUSTOM;

}
