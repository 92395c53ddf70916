/*
 * Drives vehicle removal. On creation it asks the subscription service for a refund preview for
 * the stored vehicle and its subscriptions. If any credit memo item is refund-eligible, it keeps
 * the payment record and pushes a prefilled billing address to the screen. The remove button calls
 * submitOrFinish, which either finishes or asks the screen for the edited address.
 * updatePaymentAddress then sends an update only when that address differs from the record.
 * paymentRecord is assigned before refundEligible becomes true, and the address paths are reached
 * only through SubmitAddress, which needs that flag.
 */
package com.melneren.oneapp.ui.garage.unlink

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.network.BaseCallback
import app.resources.AppDefaults
import app.resources3.StringResourceIds
import com.melneren.oneapp.domainoneapp.base.BaseResponse
import com.melneren.oneapp.domainoneapp.subscription.CancellationDataRequest
import com.melneren.oneapp.domainoneapp.subscription.CancellationDataResponse
import com.melneren.oneapp.domainoneapp.subscription.PaymentRecord
import com.melneren.oneapp.domainoneapp.subscription.UpdatePaymentRequest
import com.melneren.oneapp.network.api.manager.SubscriptionAPIManager
import com.melneren.oneapp.ui.BaseViewModel
import com.melneren.oneapp.ui.widget.AddressView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utilsnative.api.errors.OneAppNetworkError
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.orEmpty

class RemoveVehicleViewModel(
    private val sharePreferenceManager: PreferenceHolder,
    private val subscriptionApiManager: SubscriptionAPIManager
) : BaseViewModel() {

    val events = SingleLiveEvent<RemoveVehicleEvent>()
    private val subscriptionIds = MutableLiveData<List<String>>()
    /**
     * Set only by a refund preview that returns records; every reader runs after that point.
     */
    lateinit var paymentRecord: PaymentRecord
    /**
     * Becomes true only when the preview finds a refundable item, and nothing here sets it back to
     * false.
     */
    var refundEligible = ObservableBoolean(false)
        private set
    val addressEvents = MutableLiveData<AddressView.AddressModel>()
    val is21MMVehicle = sharePreferenceManager.getVehicleInfo()?.is21MMVehicle()
    val modelName = sharePreferenceManager.getVehicleInfo()?.modelName.orEmpty()
    val displayName = AppDefaults.DEFAULT_BRAND.displayName

    init {
        // A missing vehicle or image gives an empty string as the image path.
        events.postValue(RemoveVehicleEvent.LoadVehicleImage(sharePreferenceManager.getVehicleInfo()?.image.orEmpty()))
        fetchRefundPreview()
    }

    // Prefills the address form with the billing address stored on the payment record
    private inner class AddressSnapshot : AddressView.AddressModel {

        private var address1: String? = paymentRecord.creditCardAddress1
        private var address2: String? = null
        override var city: String? = paymentRecord.creditCardCity
        override val state: String? = paymentRecord.creditCardState
        private var postalCode: String? = paymentRecord.creditCardPostalCode
        override var country: String? = paymentRecord.creditCardCountry

        override var line1: String?
            get() = address1
            set(line1) {
                address1 = line1
            }

        override var line2: String?
            get() = address2
            set(line2) {
                address2 = line2
            }

        override var zipCode: String?
            get() = postalCode
            set(zipCode) {
                postalCode = zipCode
            }
    }

    private fun fetchRefundPreview() {
        // Locale.ENGLISH keeps the yyyy-MM-dd digits plain ASCII whatever the device language is.
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        val guid = sharePreferenceManager.idsPreferenceModel.guid
        val vin = sharePreferenceManager.getVehicleInfo()?.vin.orEmpty()
        // Null ids become empty strings; no vehicle or no subscriptions gives an empty list.
        val subscriptions = sharePreferenceManager.getVehicleInfo()?.subscriptions?.map { it.subscriptionID.orEmpty() }.orEmpty()
        val request = CancellationDataRequest(date, guid, vin, subscriptions)
        showEmptyState()
        subscriptionApiManager.sendGetRefundPreview(request, object : BaseCallback<CancellationDataResponse>() {
            override fun onStart() {
                resetState()
            }

            override fun onSuccess(response: CancellationDataResponse) {
                super.onSuccess(response)
                val records = response.payload.records
                // Without records the response is ignored, and refundEligible stays false, so the
                // screen stays on the finish-only path.
                if (records != null) {
                    paymentRecord = records
                    val result = response.payload.previewResult
                    // True when any credit memo has any item whose status is exactly true; null
                    // lists count as empty and a null status as not eligible. Example: items
                    // [false] and [null, true] give true, while [false] and [null] give false.
                    val refundable = result?.creditMemos.orEmpty().any { creditMemo ->
                        creditMemo.creditMemoItems.orEmpty().any { creditMemoItems ->
                            creditMemoItems.refundEligibilityStatus == true
                        }
                    }
                    if (refundable) {
                        // Set first, so the validity listener already gates the remove button by
                        // the time the address form is shown.
                        refundEligible.set(true)
                        addressEvents.postValue(AddressSnapshot())
                    }
                }
            }
        })
    }

    fun submitOrFinish() {
        // With a refund possible the screen must first hand back the edited address; otherwise the
        // screen simply closes.
        if (refundEligible.get()) {
            events.postValue(RemoveVehicleEvent.SubmitAddress)
        } else {
            events.postValue(RemoveVehicleEvent.Finished)
        }
    }

    private fun isAddressChanged(updatedAddress: AddressView.AddressModel): Boolean {
        // Compares line1, city, state, country and zip code against the record without regard to
        // case. For example, "Main St" against "MAIN ST", with everything else equal, counts as
        // unchanged and skips the update.
        return !updatedAddress.line1.equalsIgnoreCase(paymentRecord.creditCardAddress1)
            || !updatedAddress.city.equalsIgnoreCase(paymentRecord.creditCardCity)
            || !updatedAddress.state.equalsIgnoreCase(paymentRecord.creditCardState)
            || !updatedAddress.country.equalsIgnoreCase(paymentRecord.creditCardCountry)
            || !updatedAddress.zipCode.equalsIgnoreCase(paymentRecord.creditCardPostalCode)
    }

    fun updatePaymentAddress(updatedAddress: AddressView.AddressModel) {
        if (!isAddressChanged(updatedAddress)) {
            events.postValue(RemoveVehicleEvent.Finished)
            return
        }
        showEmptyState()
        subscriptionApiManager.updatePayment(
            paymentRecord,
            UpdatePaymentRequest(
                addressLine1 = updatedAddress.line1,
                addressLine2 = updatedAddress.line2,
                city = updatedAddress.city,
                state = updatedAddress.state,
                zipCode = updatedAddress.zipCode,
                country = updatedAddress.country
            ),
            object : BaseCallback<BaseResponse>() {
                override fun onStart() {
                    resetState()
                }

                override fun onSuccess(response: BaseResponse) {
                    // The confirmation is shown before the screen closes with success.
                    showMessage(DialogTextModel(StringResourceIds.payment_method_updated))
                    events.postValue(RemoveVehicleEvent.Finished)
                }

                override fun onServerError(httpCode: Int, errorResponse: OneAppNetworkError.ErrorResponse) {
                    notifyLoading()
                }
            }
        )
    }
}
