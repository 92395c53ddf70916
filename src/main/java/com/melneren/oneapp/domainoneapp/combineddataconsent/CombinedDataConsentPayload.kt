package com.melneren.oneapp.domainoneapp.combineddataconsent

import com.melneren.oneapp.domainoneapp.vehicle.DataConsent

/**
 * Data class representing the payload for combined data consent.
 *
 * This class holds various types of consent information, including eligible, acknowledged, and privacy consents,
 * along with an associated [DataConsent] object.
 *
 * @property eligibleConsents List of consents that are eligible for the user, or null if none.
 * @property acknowledgedConsents List of consents that have been acknowledged by the user, or null if none.
 * @property privacyConsents The privacy consents, or null if none.
 * @property dataConsent The [DataConsent] object associated with the consent payload, or null if not available.
 */
data class CombinedDataConsentPayload (
    var eligibleConsents: MutableList<CombineDataConsent>?,
    var acknowledgedConsents: MutableList<CombineDataConsent>?,
    var privacyConsents: PrivacyConsents?,
    var dataConsent: DataConsent?
)
