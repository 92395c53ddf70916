/*
 * Declares what the consent intro screen calls on its view model: a one-shot destination event, a
 * setup call taking consent data, a VIN and an activation type, and three click handlers.
 */
package com.melneren.oneapp.ui.consents.intro

import app.consent.domain.ConsentDataSubject
import app.consent.domain.ConsentDomain
import oneapp.domain.dto.subscriptions.SubscriptionActivationType
import oneapp.utils.bases.binding.SingleLiveEvent

interface ConsentIntroContract {

    val destinationEvent: SingleLiveEvent<ConsentIntroVM.Destination>

    fun setup(
        consentDomain: ConsentDomain?,
        consentDataSubject: ConsentDataSubject?,
        vin: String,
        subscriptionActivationType: SubscriptionActivationType
    )

    fun onBackClicked()

    fun onContinueClicked()

    fun onSkipClicked()

}
