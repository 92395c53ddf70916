package com.zenrevo.cdblesdk.model

enum class BeldaLiaScanError(
    val code: Int,
    val message: String
) {
    //
    // Summary:
    //     Bluetooth LE scanner is unavailable on the device.
    BLE_SCANNER_UNAVAILABLE(0x1000, "Bluetooth LE scanner is unavailable on your device."),
    //
    // Summary:
    //     Fails to start scan as BLE scan with the same settings is already started by
    //     the app.
    ALREADY_STARTED(0x2000, "Fails to start scan as BLE scan with the same settings is already started by the app."),

    //
    // Summary:
    //     Fails to start scan as app cannot be registered.
    APPLICATION_REGISTRATION_FAILED(0x3000, "Fails to start scan as app cannot be registered."),

    //
    // Summary:
    //     Fails to start scan due an internal error
    INTERNAL_ERROR(0x4000, "Fails to start scan due an internal error."),

    //
    // Summary:
    //     Fails to start power optimized scan as this feature is not supported.
    FEATURE_UNSUPPORTED(0x5000, "Fails to start power optimized scan as this feature is not supported."),

    //
    // Summary:
    //     Fails to start scan as it is out of hardware resources.
    OUT_OF_HARDWARE_RESOURCES(0x6000, "Fails to start scan as it is out of hardware resources."),

    /// <summary>
    /// Fails to start scan as it is scanning too frequently.
    /// </summary>
    SCANNING_TOO_FREQUENTLY(0x7000, "Fails to start scan as application tries to scan too frequently."),

    //
    // Summary:
    //     Unknown reason.
    UNKNOWN(0x9999, "Unknown reason");

    companion object {
        fun fromCode(errorCode: Int): BeldaLiaScanError {
            return when (errorCode) {
                1 -> ALREADY_STARTED
                2 -> APPLICATION_REGISTRATION_FAILED
                3 -> INTERNAL_ERROR
                4 -> FEATURE_UNSUPPORTED
                5 -> OUT_OF_HARDWARE_RESOURCES
                6 -> SCANNING_TOO_FREQUENTLY
                else -> UNKNOWN
            }
        }
    }
}
