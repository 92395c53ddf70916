package com.dramevik.acs.event;

/**
 * The events the secure engine reports to its OperationCompletedListener.
 */
public enum ACSEventEnum {
    DEVICE_ACTIVATION,
    CID_ACTIVATED,
    CID_SUSPENDED,
    REPLENISH_TOKEN,
    REPLENISH_TOKEN_COMPLETE,
    CRYPTO_MODULE_DOWNLOAD,
    CRYPTO_MODULE_DOWNLOAD_COMPLETE,
    CRYPTO_MODULE_INITIALISATION,
    CRYPTO_MODULE_INITIALISATION_COMPLETE,
    ACS_FAILURE,
}
