/*
 * Backs the address verification screen. It compares an entered address with a stored
 * CustomerAddress, and it writes a new home address to the account through AccountAPIManager.
 * updateAddress reads the subscriber kept in PreferenceHolder and puts the new values into its
 * address array. It then builds a fresh AccountInfoSubscriber from selected fields and sends it.
 * The screen observes progress, which starts false and turns true through showProgress, and
 * verificationResult, which is set to true only when the request succeeds.
 */
package com.melneren.oneapp.ui.garage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melneren.oneapp.domainoneapp.account.CustomerAddress
import com.melneren.oneapp.domainoneapp.base.BaseResponse
import com.melneren.oneapp.domainoneapp.subscription.AccountInfoPayload
import com.melneren.oneapp.domainoneapp.subscription.AccountInfoSubscriber
import com.melneren.oneapp.network.api.manager.AccountAPIManager
import com.melneren.oneapp.ui.BaseViewModel
import app.network.BaseCallback
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utilsnative.api.errors.OneAppNetworkError
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.orEmpty

class AddressVerificationViewModel(
    private val accountAPIManager: AccountAPIManager,
    sharePreferenceManager: PreferenceHolder

) : BaseViewModel() {

    private val verificationResult: MutableLiveData<Boolean> = MutableLiveData()
    private val sharedPreferenceManager= sharePreferenceManager
    private val progress: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    /**
     * Handed out as read-only LiveData through getErrorEvent, so observers can watch it but cannot
     * post to it through that reference.
     */
    private val errorEvent2: SingleLiveEvent<Any?> = SingleLiveEvent<Any?>()

    fun getVerificationResult(): MutableLiveData<Boolean> {
        return verificationResult
    }

    fun getErrorEvent(): LiveData<Any?>? {
        return errorEvent2
    }


    fun getProgress(): MutableLiveData<Boolean> {
        return progress
    }

    /**
     * Returns true only when a stored address exists and all four fields match it, ignoring case.
     * A null customerAddress gives false before any field is compared. For example, "Main St" and
     * "MAIN ST" count as equal, provided city, country and zip code also match.
     */
    fun matchesAddress(
        streetAddress: String?, city: String?, country: String?,
        zipCode: String?, customerAddress: CustomerAddress?
    ): Boolean {
        return customerAddress != null &&
                streetAddress.equalsIgnoreCase(customerAddress.address) &&
                city.equalsIgnoreCase(customerAddress.city) &&
                country.equalsIgnoreCase(customerAddress.country) &&
                zipCode.equalsIgnoreCase(customerAddress.zipCode)
    }

    fun showProgress() {
        progress.setValue(true)
    }

    // Copies the stored subscriber with the new home address and sends it to the account API.
    fun updateAddress(
        address: String?, city: String?,
        zipCode: String?, country: String?
    ) {
        // With no stored subscriber, a blank one is used, so the request still carries the new
        // address and the copied fields come from that blank object.
        var subscriber = sharedPreferenceManager.getAppData2().getSubscriber()
        if (subscriber == null) {
            subscriber = AccountInfoSubscriber()
        }

        val customerAddresses = subscriber.getCustomerAddresses()
        val addresses: Array<CustomerAddress?>?
        if (customerAddresses != null && customerAddresses.isNotEmpty()) {
            addresses = subscriber.getCustomerAddresses()
            val firstAddress = addresses[0]
            if (firstAddress != null) {
                firstAddress.address = address.orEmpty()
            }
            val addressObject = addresses[0]
            if (addressObject != null) {
                addressObject.city = city
            }
            val addressObject1 = addresses[0]
            if (addressObject1 != null) {
                addressObject1.zipCode = zipCode
            }
            val addressObject2 = addresses[0]
            if (addressObject2 != null) {
                addressObject2.country = country.orEmpty()
            }

        } else {
            // With no stored addresses, a single entry of type HOME is built from the arguments.
            addresses =
                arrayOf(
                    CustomerAddress(
                        "HOME", address.orEmpty(),
                        city, zipCode, country.orEmpty()
                    )
                )
        }
        val payload = AccountInfoPayload()
        // Only the fields set below go into the request. The guid comes from the ids preference
        // model rather than from the stored subscriber.
        val newSubscriber = AccountInfoSubscriber()
        newSubscriber.setPreferredLanguage(subscriber.getPreferredLanguage())
        newSubscriber.setGuid(sharedPreferenceManager.getIdsPreferenceModel().getGuid())
        newSubscriber.setUiLanguage(subscriber.getUiLanguage())
        newSubscriber.setObjectId(subscriber.getObjectId())
        newSubscriber.setCustomerAddresses(addresses)
        newSubscriber.setFirstName(subscriber.getFirstName())
        newSubscriber.setLastName(subscriber.getLastName())
        newSubscriber.setCustomerEmails(subscriber.getCustomerEmails())
        newSubscriber.setCustomerPhoneNumbers(subscriber.getCustomerPhoneNumbers())
        payload.setPrimarySubscriber(newSubscriber)
        showEmptyState()

        // The callback decides the outcome: onStart calls resetState, onSuccess sets
        // verificationResult to true, and onServerError calls notifyLoading without touching
        // verificationResult.
        accountAPIManager.sendSetAccountInfoRequest(
            payload,
            object : BaseCallback<BaseResponse>() {
                override fun onStart() {
                    resetState()
                }

                override fun onSuccess(response: BaseResponse) {
                    getVerificationResult().setValue(true)
                }

                override fun onServerError(
                    httpCode: Int,
                    errorResponse: OneAppNetworkError.ErrorResponse
                ) {
                    notifyLoading()
                }
            })
    }

}
