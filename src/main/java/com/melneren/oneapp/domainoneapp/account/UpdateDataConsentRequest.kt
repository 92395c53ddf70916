/*
 * Carries a VIN, a subscriber GUID, a data consent and optional consent items; dataConsent and
 * consents can be reassigned later.
 */
package com.melneren.oneapp.domainoneapp.account

import com.melneren.oneapp.domainoneapp.combineddataconsent.ConsentRequestItem
import com.melneren.oneapp.domainoneapp.vehicle.DataConsent

class UpdateDataConsentRequest(
    val vin: String,
    val subscriberGuid: String,
    var dataConsent: DataConsent,
    var consents: List<ConsentRequestItem>? = null
)
