/*
 * Sends a confirmed PIN to the server and reports the outcome to the PIN screens. submitPin pairs
 * the PIN with the guid from the stored ids preferences and shows the base class's empty state. It
 * then calls the repository in viewModelScope, so the request is cancelled if the view model is
 * cleared. Only a successful response whose result is true reaches pinResult, which both
 * activities observe in order to finish; other outcomes go through the base class's error and
 * loading calls.
 */
package com.melneren.oneapp.ui.accountsettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melneren.oneapp.domainoneapp.account.PinRegisterRequest
import com.melneren.oneapp.domainoneapp.account.PinResponse
import com.melneren.oneapp.network.api.repository.PinRepository
import com.melneren.oneapp.ui.BaseViewModel
import kotlinx.coroutines.launch
import oneapp.framework.network.NetworkResponse
import oneapp.framework.sources.preferences.old.PreferenceHolder
import app.resources3.StringResourceIds

class ResetPinViewModel(
    private val pinRepository: PinRepository,
    private val sharePreferenceManager: PreferenceHolder
) : BaseViewModel() {

    /**
     * Set by ResetPinActivity from its intent to choose reset or creation wording; defaults to
     * false.
     */
    var pinSet = false
    private val pinResultMutable = MutableLiveData<PinResponse>()
    /**
     * Exposes the mutable source read-only, so only submitPin publishes values.
     */
    val pinResult: LiveData<PinResponse>
        get() = pinResultMutable

    fun submitPin(pin: String) {
        val guid = sharePreferenceManager.getIdsPreferenceModel().guid
        val request = PinRegisterRequest(pin, guid)
        showEmptyState()
        viewModelScope.launch {
            val response = pinRepository.sendPinResetRequest(request)
            // Runs before the branch, so it happens for success, failure and error alike.
            resetState()
            when (response) {
                is NetworkResponse.Success -> {
                    val result = response.data
                    if (result != null && result.result) {
                        // postValue hands the value to the main thread, so observers receive it
                        // after this coroutine step rather than immediately.
                        pinResultMutable.postValue(response.data)
                    } else {
                        // A success with null data or result false shows the account PIN failure
                        // message and posts nothing, so the screen stays open.
                        showErrorMessage(StringResourceIds.accountsecurity_accountPin_fail)
                    }
                }

                else -> {
                    response.error?.message
                    // Any non-success response posts nothing to pinResult; only notifyLoading is
                    // called.
                    notifyLoading()
                }
            }
        }
    }
}
