/*
 * Holds the state of one payment method's detail screen and turns user actions into one-shot
 * events or subscription API calls. Display values come from a PaymentOption built once from the
 * record at construction. deletePayment and setDefault call the API manager, and its callbacks
 * drive the base view model's state methods. requestEdit and emitEditState only post events for
 * the screen to observe. The full record array is read only to count methods before a delete.
 */
package com.melneren.oneapp.ui.payment.view

import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.network.BaseCallback
import com.melneren.oneapp.domainoneapp.base.BaseResponse
import com.melneren.oneapp.domainoneapp.subscription.PaymentRecord
import com.melneren.oneapp.network.api.manager.SubscriptionAPIManager
import com.melneren.oneapp.ui.BaseViewModel
import com.melneren.oneapp.ui.garage.paymentoptions.CreditCardPaymentOption
import com.melneren.oneapp.ui.garage.paymentoptions.PaymentOption
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utilsnative.api.errors.OneAppNetworkError

class PaymentMethodViewModel(
    private val paymentRecord: PaymentRecord,
    private val paymentRecords: Array<PaymentRecord>,
    private val subscriptionAPIManager: SubscriptionAPIManager
) : BaseViewModel() {

    /**
     * Created once. isCreditCard, cardLabel, iconRes and the starting default flag are all read
     * from it during construction and are never recomputed.
     */
    private val paymentOption = PaymentOption.create(paymentRecord)

    val isCreditCard = paymentOption is CreditCardPaymentOption
    val cardLabel = paymentOption.getLabel()

    @DrawableRes val iconRes = paymentOption.getIconResId()

    /**
     * Starts from the option's default flag. Its only later write sets it to true after setDefault
     * succeeds.
     */
    val defaultLiveData = MutableLiveData(paymentOption.defaultPayment)

    val creditCardExpirationMonth: Int? = paymentRecord.creditCardExpirationMonth
    val creditCardExpirationYear: Int? = paymentRecord.creditCardExpirationYear

    // Credit cards stay true; other methods follow the inverse of the default flag.
    private val defaultToggle = MediatorLiveData<Boolean>().apply {
        if (!isCreditCard) {
            addSource(defaultLiveData) { isDefaultPayment -> value = !isDefaultPayment }
        }
        value = isCreditCard
    }

    private val editRecordEvent = SingleLiveEvent<PaymentRecord>()

    val editRecordLiveData: LiveData<PaymentRecord> = editRecordEvent

    private val editStateEvent = SingleLiveEvent<EditState>()
    val editStateLiveData: SingleLiveEvent<EditState> = editStateEvent

    fun emitEditState() {
        // A null flag counts as not default, so the event always carries two plain booleans.
        editStateEvent.value = EditState(isCreditCard, defaultLiveData.value ?: false)
    }

    private val setDefaultEvent = SingleLiveEvent<Unit>()
    val setDefaultEventLiveData: LiveData<Unit> = setDefaultEvent

    private val deleteEvent = SingleLiveEvent<Unit>()
    val deleteEventLiveData: LiveData<Unit> = deleteEvent

    private val deleteWarningEvent = SingleLiveEvent<Unit>()
    val deleteWarningLiveData: LiveData<Unit> = deleteWarningEvent

    fun deletePayment() {
        // The default method is not deleted while other methods remain; a warning is shown instead.
        if (defaultLiveData.value == true && paymentRecords.size >= 2) {
            // Example: with this record marked default and 3 records in the array, this branch
            // runs and no API call is made.
            deleteWarningEvent.clear()
        } else {
            // Reached when the record is not default or the array holds fewer than two records, so
            // a lone default method is still deleted.
            showEmptyState()
            subscriptionAPIManager.deletePaymentMethod(paymentRecord, object : BaseCallback<BaseResponse>() {
                override fun onStart() {
                    resetState()
                }

                override fun onSuccess(baseResponse: BaseResponse) {
                    deleteEvent.clear()
                }

                override fun onServerError(httpCode: Int, errorResponse: OneAppNetworkError.ErrorResponse) {
                    notifyLoading()
                }
            })
        }
    }

    fun requestEdit() {
        editRecordEvent.value = paymentRecord
    }

    fun setDefault() {
        showEmptyState()
        subscriptionAPIManager.setDefaultPayment(paymentRecord, object : BaseCallback<BaseResponse>() {
            override fun onStart() {
                resetState()
            }

            override fun onSuccess(baseResponse: BaseResponse) {
                // Only a successful response updates the flag. A server error leaves it unchanged.
                defaultLiveData.value = true
                setDefaultEvent.clear()
            }

            override fun onServerError(httpCode: Int, errorResponse: OneAppNetworkError.ErrorResponse) {
                notifyLoading()
            }
        })
    }

    /**
     * A snapshot of both flags taken when emitEditState runs. It does not follow later changes.
     */
    data class EditState(val isCreditCard: Boolean, val isDefaultPayment: Boolean)
}
