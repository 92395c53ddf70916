/*
 * Loads the dealer for scheduled maintenance and exposes the flags and one-shot navigation events
 * the screen binds to. On construction it fetches the dealer with getSelriVex, and a successful
 * result goes through selectDealer. selectDealer stores the dealer on the manager and sends a
 * second request, keyed by the vehicle VIN and the dealer code. That response fills the manager's
 * dealer id and phone settings and sets dealerUnavailable and dealerError. dealerError then
 * decides whether a call click asks for a phone number or dials the dealer.
 */
package com.melneren.oneapp.ui.scheduledmaint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.melneren.oneapp.app.ScheduleMaintenanceManager
import com.melneren.oneapp.domainoneapp.dealer.DealerId
import com.melneren.oneapp.network.api.repository.ScheduleMaintenanceRepository
import com.melneren.oneapp.ui.BaseViewModel
import kotlinx.coroutines.launch
import oneapp.framework.network.NetworkResponse
import oneapp.framework.network.models.old.DealerItemResponseOld
import oneapp.framework.transformations.toDealerItemResponseOld
import oneapp.framework.transformations.toSelriVex
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utils.bases.binding.SingleLiveEvent
import app.util.TextFormatter

class ScheduleMaintenanceMainViewModel(
    private val sharePreferenceManager: PreferenceHolder,
    private val repository: ScheduleMaintenanceRepository,
    private val manager: ScheduleMaintenanceManager
) : BaseViewModel() {

    /**
     * Events are posted through a SingleLiveEvent, so the screen reacts to each one as a single
     * navigation action.
     */
    sealed class NavigationEvent {
        data class CallNumber(val number: String?) : NavigationEvent()
        object PhoneNumberRequired : NavigationEvent()
        data class GoToWebsite(val website: String?) : NavigationEvent()
        object Directions : NavigationEvent()
    }

    private val selectedDealerData = MutableLiveData<DealerItemResponseOld?>()

    val selectedDealer: LiveData<DealerItemResponseOld?> = selectedDealerData
    private val dealerUnavailableData = MutableLiveData<Boolean>()
    val dealerUnavailable: LiveData<Boolean> = dealerUnavailableData

    private val dealerErrorData = MutableLiveData<Boolean>()
    val dealerError: LiveData<Boolean> = dealerErrorData

    private val navigationEventData = SingleLiveEvent<NavigationEvent>()
    val navigationEvent: LiveData<NavigationEvent> = navigationEventData

    /**
     * Each flag is recomputed whenever selectedDealer changes, including to null, where all four
     * become false.
     */
    val websiteAvailable: LiveData<Boolean> = selectedDealer.map(::isWebsiteValid)
    val addressAvailable: LiveData<Boolean> = selectedDealer.map(::isAddressPresent)
    val dealerNameAvailable: LiveData<Boolean> = selectedDealer.map(::isDealerNamePresent)
    val dealerAvailable: LiveData<Boolean> = selectedDealer.map(::isDealerPresent)
    /**
     * Stays unset until dealerError gets its first value, from either a success or a failure, and
     * then reads true from that point on.
     */
    val enabled: LiveData<Boolean> = dealerError.map(::alwaysTrue)

    /**
     * Comes after the fields it sets: the launched coroutine runs at once on the main thread and, when the request
     * completes before it would suspend, selects the dealer within the constructor.
     */
    init {
        sendSelriVexRequest()
    }

    private fun sendDealerIdRequest() {
        viewModelScope.launch {
            sharePreferenceManager.getVehicleInfo()?.let { vehicleInfo ->
                val dealerCode = selectedDealerData.value?.dealerCode ?: return@launch
                showEmptyState()
                val result = repository.getDealerId(vehicleInfo.vin, dealerCode)
                resetState()
                when (result) {
                    is NetworkResponse.Success -> {
                        result.data?.payload.let {
                            // Example: a null payload gives no code and "available", so only
                            // dealerError(false) is posted. A code with isDealerAvailable false
                            // posts unavailable true and error false. A code with availability
                            // true or null posts error true.
                            val dealerHasCode = !it?.providerDealerCode.isNullOrBlank()
                            val dealerUnavailable = !(it?.isDealerAvailable ?: true)
                            if (it != null) {
                                saveDealerToManager(it)
                            }
                            if (dealerHasCode) {
                                dealerUnavailableData.postValue(dealerUnavailable)
                            }
                            // Posted asynchronously, so reading dealerError.value right after this
                            // may still return the old value.
                            dealerErrorData.postValue(dealerHasCode && !dealerUnavailable)
                        }
                    }

                    is NetworkResponse.Failure -> {
                        // A failed lookup lets call clicks dial the dealer directly instead of
                        // asking for a phone number.
                        dealerErrorData.postValue(false)
                    }
                }
            }
        }
    }

    private fun sendSelriVexRequest() {
        viewModelScope.launch {
            showEmptyState()
            val result = repository.getSelriVex()
            resetState()
            when (result) {
                is NetworkResponse.Success -> {
                    // A null body, or a conversion that yields null, leaves no dealer selected,
                    // the same as a failure.
                    result.data?.toSelriVex()?.let {
                        selectDealer(it.toDealerItemResponseOld())
                    }
                }
                is NetworkResponse.Failure<*> -> Unit
            }
        }
    }

    private fun saveDealerToManager(dealerId: DealerId) {
        manager.setDealerId(dealerId.providerDealerCode)
        manager.setPhoneNumberRequired(dealerId.isPhoneNumberRequired)
        manager.setPhoneNumber(dealerId.phoneNumber)
    }

    private fun isWebsiteValid(dealer: DealerItemResponseOld?): Boolean {
        val website = try {
            // first() throws on an empty list; the catch turns that into null, so the flag reads
            // false.
            dealer?.webUrls?.first()
        } catch (e: NoSuchElementException) {
            null
        }
        // The null-or-empty check runs first, so isHttpUrl only ever receives a non-empty string.
        return !website.isNullOrEmpty() && TextFormatter.isHttpUrl(website)
    }

    private fun isDealerNamePresent(dealer: DealerItemResponseOld?): Boolean =
        !dealer?.dealerName.isNullOrEmpty()

    private fun isDealerPresent(dealer: DealerItemResponseOld?): Boolean = dealer != null

    private fun isAddressPresent(dealer: DealerItemResponseOld?): Boolean =
        !dealer?.fullAddress.isNullOrEmpty()

    private fun alwaysTrue(value: Boolean): Boolean = true

    /**
     * Sends the same first URL that websiteAvailable checked.
     */
    fun openWebsite() = navigationEventData.postValue(
        NavigationEvent.GoToWebsite(selectedDealer.value?.webUrls?.first())
    )

    fun selectDealer(dealer: DealerItemResponseOld?) {
        // setValue must run on the main thread, and it has to happen before sendDealerIdRequest,
        // which reads the dealer code from this value.
        selectedDealerData.value = dealer
        manager.setSelectedDealer(dealer)
        sendDealerIdRequest()
    }

    fun callDealer() =
        navigationEventData.postValue(NavigationEvent.CallNumber(selectedDealer.value?.phone))

    fun openDirections() =
        navigationEventData.postValue(NavigationEvent.Directions)

    fun onCallClicked() {
        // Before any dealer lookup has answered, the value counts as false, so the click dials.
        val isDealerError = dealerError.value ?: false
        if (isDealerError) {
            navigationEventData.postValue(NavigationEvent.PhoneNumberRequired)
        } else {
            callDealer()
        }
    }

    fun onCallDealer() {
        val navAction = NavigationEvent.CallNumber(selectedDealer.value?.phone)
        navigationEventData.postValue(navAction)
    }
}
