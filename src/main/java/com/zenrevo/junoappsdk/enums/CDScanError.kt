/*
 * Translates scan failures reported by the BLE library's BeldaLiaScanError into this SDK's own
 * error type, pairing each with a numeric code and an English message for callers.
 * fromBleScanError is the path in from the library side, and it returns a constant for every
 * input.
 */
package com.zenrevo.junoappsdk.enums

import com.zenrevo.cdblesdk.model.BeldaLiaScanError

enum class CDScanError(val code: Int, val message: String) {

    /**
     * Codes 1 to 7 are the failure reasons, and no two constants share a code, so comparing code
     * is enough to tell them apart.
     */
    BLE_SCANNER_UNAVAILABLE(1, "Bluetooth LE scanner is unavailable on your device."),
    ALREADY_STARTED(
        2,
        "Fails to start scan as BLE scan with the same settings is already started by the app."
    ),
    APPLICATION_REGISTRATION_FAILED(3, "Fails to start scan as app cannot be registered."),
    INTERNAL_ERROR(4, "Fails to start scan due an internal error."),
    FEATURE_UNSUPPORTED(5, "Fails to start power optimized scan as this feature is not supported."),
    OUT_OF_HARDWARE_RESOURCES(6, "Fails to start scan as it is out of hardware resources."),
    SCANNING_TOO_FREQUENTLY(
        7,
        "Fails to start scan as application tries to scan too frequently."
    ),

    /**
     * UNKNOWN holds code 0 but is declared last, so its ordinal is 7, not 0; do not map codes to
     * constants by ordinal.
     */
    UNKNOWN(0, "Unknown reason");

    companion object {
        /**
         * Maps one-to-one by name. Any BeldaLiaScanError constant not listed here becomes UNKNOWN, so
         * a new SDK error needs its own branch to keep its reason.
         */
        fun fromBleScanError(beldaLiaScanError: BeldaLiaScanError): CDScanError {
            return when (beldaLiaScanError) {
                BeldaLiaScanError.BLE_SCANNER_UNAVAILABLE -> {
                    BLE_SCANNER_UNAVAILABLE
                }

                BeldaLiaScanError.ALREADY_STARTED -> {
                    ALREADY_STARTED
                }

                BeldaLiaScanError.APPLICATION_REGISTRATION_FAILED -> {
                    APPLICATION_REGISTRATION_FAILED
                }

                BeldaLiaScanError.INTERNAL_ERROR -> {
                    INTERNAL_ERROR
                }

                BeldaLiaScanError.FEATURE_UNSUPPORTED -> {
                    FEATURE_UNSUPPORTED
                }

                BeldaLiaScanError.OUT_OF_HARDWARE_RESOURCES -> {
                    OUT_OF_HARDWARE_RESOURCES
                }

                BeldaLiaScanError.SCANNING_TOO_FREQUENTLY -> {
                    SCANNING_TOO_FREQUENTLY
                }

                else -> {
                    UNKNOWN
                }
            }
        }
    }

}
