/*
 * Models the rows of a trial-subscription list as one sealed hierarchy, so a Kotlin `when` over
 * EnableTrialItem can cover every row kind without an else branch. Every row supplies safeId,
 * which the interface returns as its Identifiable id. Trial rows come in an add form, which
 * carries an isChecked flag, and a manage form, which has none.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter

import app.counter.Identifiable
import oneapp.domain.dto.subscriptions.ExternalSubscription

sealed interface EnableTrialItem : Identifiable
{
    // The id is always safeId, so safeId must be unique among items shown together, or two rows
    // share one id.
    override val id: Any get() = safeId

    val safeId: String

    sealed interface TrialSubscriptionItem : EnableTrialItem
    {
        data class AddTrialSubscriptionItem(
            val productCode: String,
            val subscriptionEndDate: String,
            val termTime: Int,
            val termUnit: String,
            val isActive: Boolean,
            val isChecked: Boolean,
            val parentSubscription: String?,
            override val safeId: String,
        ) : TrialSubscriptionItem

        data class ManageTrialSubscriptionItem(
            val productCode: String,
            val subscriptionEndDate: String,
            val termTime: Int,
            val termUnit: String,
            val isActive: Boolean,
            val parentSubscription: String?,
            override val safeId: String,
        ) : TrialSubscriptionItem
    }

    // payload holds the whole ExternalSubscription next to the separate name and status strings.
    data class ExternalSubscriptionItem(
        val name: String,
        val status: String,
        override val safeId: String,
        val payload: ExternalSubscription,
    ) : EnableTrialItem

    data class Title(
        val title: String,
        override val safeId: String,
    ) : EnableTrialItem

    // safeId defaults to title, so two headers with the same title get the same id unless safeId
    // is passed explicitly.
    data class Header(
        val title: String,
        val description: String,
        val descriptionVisible: Boolean,
        val isCommercialRental: Boolean,
        val isSelectAllChecked: Boolean,
        val selectAllVisible: Boolean,
        val isCheckboxEditable: Boolean,
        val emptyScreenVisible: Boolean,
        override val safeId: String = title,
    ) : EnableTrialItem
}
