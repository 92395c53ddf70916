/*
 * Maps consent status text to a fixed set of enum constants, with UNSELECTED as the fallback.
 */
package com.melneren.oneapp.domainoneapp.combineddataconsent

enum class DataConsentStatus(val value: String) {
    UNSELECTED(""),
    ACCEPTED("Accepted"),
    DECLINED("Declined");

    companion object {
        /**
         * Matching ignores case, so "accepted" gives ACCEPTED; null or unmatched text finds
         * nothing and yields UNSELECTED.
         */
        fun fromValue(value: String?): DataConsentStatus {
            return values().find {
                it.value.equals(
                    value,
                    ignoreCase = true
                )
            }
                ?: UNSELECTED
        }
    }
}
