package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils

/**
 * The state the verification screen opens in. An enum, so MVVerificationFragmentArgs passes it
 * as a Serializable.
 */
enum class VerificationConfig {
    Loading,
    Success,
    NoMoreTries,
    WarningTimeOut,
    BlockingTimeOut,
}
