/*
 * Keeps the list of alerts and a cursor into it, and exposes the current alert and completion as
 * LiveData for the activity. loadAlerts stores the intent inputs and posts the first alert. Each
 * submitConsent sends a request for the stored vin and then advances the cursor. Values are sent
 * with postValue, so updates made from the network callback still reach observers on the main
 * thread.
 */
package com.melneren.oneapp.ui.dataconsent

import androidx.lifecycle.MutableLiveData

import com.melneren.oneapp.domainoneapp.base.BaseResponse
import com.melneren.oneapp.domainoneapp.subscription.VehicleSubscriptionAlert
import com.melneren.oneapp.network.api.manager.SubscriptionAPIManager
import com.melneren.oneapp.ui.BaseViewModel

import app.network.BaseCallback
import app.network.RefundResult

import oneapp.utilsnative.extensions.empty

class VehicleSubscriptionAlertViewModel(private val subscriptionManager: SubscriptionAPIManager) : BaseViewModel() {

    /**
     * This is the index of the next alert to post, not the one currently shown.
     */
    private var currentIndex: Int = 0
    private var vehicleAlerts: ArrayList<VehicleSubscriptionAlert> = arrayListOf()
    private var selectedSubscriptionNames: String = String.empty
    private var vin: String = String.empty
    val finishEvent: MutableLiveData<RefundResult> = MutableLiveData()
    val currentAlert: MutableLiveData<VehicleSubscriptionAlert> = MutableLiveData()

    fun getSelectedNames() = selectedSubscriptionNames

    // The consent is sent for the vehicle of the subscriptions (its VIN).
    fun submitConsent() {
        showEmptyState()
        subscriptionManager.sendGpsOffSetRequest(vin, object : BaseCallback<BaseResponse>() {
            override fun onStart() {
                resetState()
                // The cursor advances from the callback's onStart.
                showNextAlert()
            }
        })
    }

    // Posts the next pending alert, or signals completion once all alerts have been shown.
    private fun showNextAlert() {
        // True while currentIndex is less than the list size. For two alerts, loadAlerts posts
        // index 0, the first consent posts index 1, and the second consent posts finishEvent. An
        // empty list finishes at once.
        if (vehicleAlerts.size - 1 >= currentIndex) {
            currentAlert.postValue(vehicleAlerts[currentIndex])
            currentIndex++
        } else {
            finishEvent.postValue(RefundResult())
        }
    }

    fun loadAlerts(selectedSubscriptionNames: String?, vehicleAlerts: ArrayList<VehicleSubscriptionAlert>?, vin: String?) {
        // Null extras become an empty list and empty strings.
        this.vehicleAlerts = vehicleAlerts ?: arrayListOf()
        this.selectedSubscriptionNames = selectedSubscriptionNames ?: ""
        this.vin = vin ?: ""
        showNextAlert()
    }
}
