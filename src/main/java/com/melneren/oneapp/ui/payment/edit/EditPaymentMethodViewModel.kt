/*
 * Holds editable card and address form state for one payment record and sends it to the
 * subscription API. Both forms start from the record's stored values and are mutable, so bound
 * views can write user input back into them. updatePayment builds an UpdatePaymentRequest from the
 * current form values and passes it, together with the original record, to SubscriptionAPIManager.
 * On success it shows a confirmation message and clears the single event that the fragment
 * observes.
 */
package com.melneren.oneapp.ui.payment.edit

import androidx.lifecycle.LiveData
import com.melneren.oneapp.domainoneapp.base.BaseResponse
import com.melneren.oneapp.domainoneapp.subscription.PaymentRecord
import com.melneren.oneapp.domainoneapp.subscription.UpdatePaymentRequest
import com.melneren.oneapp.network.api.manager.SubscriptionAPIManager
import com.melneren.oneapp.ui.BaseViewModel
import com.melneren.oneapp.ui.widget.AddressView
import com.melneren.oneapp.ui.widget.CreditCardView
import app.network.BaseCallback
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utilsnative.api.errors.OneAppNetworkError
import app.resources3.StringResourceIds

class EditPaymentMethodViewModel(
    private val paymentRecord: PaymentRecord,
    private val subscriptionAPIManager: SubscriptionAPIManager
) : BaseViewModel() {

    val creditCardForm = object : CreditCardView.CreditCardModel {
        override var month: Int? = paymentRecord.creditCardExpirationMonth
        // The cvv is never loaded from the record, so the request carries only what the user
        // types, or null.
        override var cvv: String? = null
        override var name: String? = paymentRecord.creditCardHolderName
        override var number: String? = paymentRecord.creditCardMaskNumber
        override var year: Int? = paymentRecord.creditCardExpirationYear
    }

    val addressForm = object : AddressView.AddressModel {
        override var city: String? = paymentRecord.creditCardCity
        override var country: String? = paymentRecord.creditCardCountry
        override var line1: String? = paymentRecord.creditCardAddress1
        override var line2: String? = null
        override var state: String? = paymentRecord.creditCardState
        override var zipCode: String? = paymentRecord.creditCardPostalCode
    }

    private val updateEvent = SingleLiveEvent<Unit>()
    /**
     * The event is exposed only as LiveData, so observers can watch it but only this class can
     * change it.
     */
    val closeEvent = updateEvent as LiveData<Unit>

    fun updatePayment() {
        showEmptyState()
        subscriptionAPIManager.updatePayment(
            paymentRecord,
            creditCardForm.run {
                // The arguments are positional, so their order must match UpdatePaymentRequest's
                // constructor. The form's number field is not among them, so the masked number
                // shown to the user is never sent.
                UpdatePaymentRequest(
                    name,
                    month,
                    year,
                    null,
                    cvv,
                    addressForm.line1,
                    addressForm.line2,
                    addressForm.city,
                    addressForm.state,
                    addressForm.zipCode,
                    addressForm.country
                )
            },
            object : BaseCallback<BaseResponse>() {
                override fun onStart() {
                    resetState()
                }
                override fun onServerError(
                    httpCode: Int, errorResponse: OneAppNetworkError.ErrorResponse
                ) {
                    notifyLoading()
                }

                override fun onSuccess(response: BaseResponse) {
                    showMessage(DialogTextModel(StringResourceIds.payment_method_updated))
                    updateEvent.clear()
                }
            }
        )
    }
}
