/*
 * Defines what a consent details screen binds to: a holder for the consent row adapter, a one-shot
 * event that asks the view to show more text about a consent, and the start, confirm and init
 * entry points.
 */
package com.melneren.oneapp.ui.consents.details

import app.result.DataAdapter
import app.consent.domain.ConsentDataSubject
import app.consent.domain.ConsentDomain
import app.consent.ConsentItemWrapper
import oneapp.domain.dto.subscriptions.SubscriptionActivationType
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import com.melneren.oneapp.ui.consents.details.ConsentDetailsVM.DetailsEvent

interface ConsentDetailsActions {
    val consentsAdapter: ObservableFieldKt<DataAdapter<ConsentItemWrapper>>
    val showMoreEvent: SingleLiveEvent<DetailsEvent>
    fun onStart()
    fun onConfirmClicked()
    /**
     * Receives the adapter, the consent domain and subject, the vehicle VIN, and two mode flags:
     * one for details-only display and one for a flow started from subscriptions.
     */
    fun init(
        adapter: DataAdapter<ConsentItemWrapper>,
        consentDomain: ConsentDomain?,
        consentDataSubject: ConsentDataSubject?,
        vin: String,
        showDetailsOnly: Boolean,
        initFromSubscriptions: Boolean,
        subscriptionActivationType: SubscriptionActivationType
    )
}
