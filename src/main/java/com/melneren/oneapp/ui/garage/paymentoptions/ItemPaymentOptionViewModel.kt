/*
 * Backs one row of the payment option list. updateState stores the record and posts a State built
 * from PaymentOption.create(record). onClick and emitEdit then re-post that same stored record on
 * separate streams, so updateState must run before either of them.
 */
package com.melneren.oneapp.ui.garage.paymentoptions

import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melneren.oneapp.domainoneapp.subscription.PaymentRecord

class ItemPaymentOptionViewModel : ViewModel() {
    val stateLiveData: MutableLiveData<State> = MutableLiveData()
    val clickLiveData = MutableLiveData<PaymentRecord>()
    val editLiveData = MutableLiveData<PaymentRecord>()

    /**
     * Set only by updateState, so calling onClick or emitEdit before the first update throws an
     * uninitialized-property error.
     */
    private lateinit var paymentRecord: PaymentRecord

    data class State(
        val isDefaultPaymentOptionVisible: Boolean,
        val accountNumber: String,
        @DrawableRes val logoImageSrc: Int,
        val deleteEnabled: Boolean,
        val editEnabled: Boolean,
    )

    fun updateState(record: PaymentRecord, isInEditMode: Boolean, areSubscriptionsPresent: Boolean) {
        paymentRecord = record
        val recordOption = PaymentOption.create(record)

        /**
         * postValue delivers the State on the main thread later. Deleting needs edit mode and no
         * subscriptions: in edit mode with subscriptions present, edit is enabled but delete is
         * not.
         */
        stateLiveData.postValue(
            State(
                isDefaultPaymentOptionVisible = recordOption.defaultPayment,
                accountNumber = recordOption.getLabel() ?: "",
                logoImageSrc = recordOption.getIconResId(),
                deleteEnabled = isInEditMode && !areSubscriptionsPresent,
                editEnabled = isInEditMode,
            ),
        )
    }

    fun onClick() {
        clickLiveData.postValue(paymentRecord)
    }

    fun emitEdit() {
        editLiveData.postValue(paymentRecord)
    }
}
