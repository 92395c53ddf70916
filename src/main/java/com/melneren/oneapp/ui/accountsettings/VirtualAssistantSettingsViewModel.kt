/*
 * Loads and updates the virtual assistant notification preferences through VaRepository and
 * exposes them as LiveData. fetchNotificationSettings shows the empty state during the request and
 * posts the payload on success. onSwitchToggled turns a user's switch change into a payload and
 * sends it; on failure it posts the switch type so the screen can revert the switch. Both show the
 * default error message on failure.
 */
package com.melneren.oneapp.ui.accountsettings

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melneren.oneapp.domainoneapp.account.VaNotificationPrefsPayload
import com.melneren.oneapp.network.api.repository.VaRepository
import com.melneren.oneapp.ui.BaseViewModel
import kotlinx.coroutines.launch
import oneapp.framework.network.NetworkResponse
import app.resources3.StringResourceIds

class VirtualAssistantSettingsViewModel(
    private val repository: VaRepository
) : BaseViewModel() {

    companion object {}

    private val notificationPrefsLiveData = MutableLiveData<VaNotificationPrefsPayload?>()
    private val switchTypeLiveData = MutableLiveData<String?>()
    fun fetchNotificationSettings() {
        viewModelScope.launch {
            showEmptyState()
            val result = repository.getVaNotificationPrefs()
            // resetState runs before the result is checked, so the loading state clears on
            // success, failure and any other response alike.
            resetState()
            when (result) {
                is NetworkResponse.Success<*> -> {
                    val response = result.data
                    if (response != null) {
                        // A null data or null payload leaves the current preferences unchanged.
                        val prefs = response.payload as VaNotificationPrefsPayload?
                        if (prefs != null) {
                            notificationPrefsLiveData.postValue(prefs)
                        }
                    }
                }
                is NetworkResponse.Failure -> {
                    showErrorMessage(StringResourceIds.general_defaultError)
                }
                else -> {
                }
            }
        }
    }

    fun getNotificationPrefs(): LiveData<VaNotificationPrefsPayload?> = notificationPrefsLiveData
    fun getSwitchType(): LiveData<String?> = switchTypeLiveData

    @VisibleForTesting
    fun onSwitchToggled(switchType: String, isPressed: Boolean, isChecked: Boolean) {
        // Calls with isPressed false return before any request, so only user-pressed changes reach
        // the repository.
        if (!isPressed) return

        // An unknown switch type gives a null payload and is ignored before any loading state is
        // shown.
        val payload = buildPrefsPayload(switchType, isChecked) ?: return

        showEmptyState()
        viewModelScope.launch {
            val result = repository.updateVaNotificationPrefs(payload)
            resetState()
            when (result) {
                is NetworkResponse.Success<*> -> {
                    // Only a global success republishes the preferences, e.g. ("global", false)
                    // posts all four flags false. A single-switch payload sets only
                    // vaNotificationsEnabled and its own flag, so it is not posted.
                    if (switchType == "global") {
                        notificationPrefsLiveData.postValue(payload)
                    }
                }
                is NetworkResponse.Failure -> {
                    // Lets the screen flip the switch back
                    switchTypeLiveData.postValue(switchType)
                    showErrorMessage(StringResourceIds.general_defaultError)
                }
                else -> {
                }
            }
        }
    }

    /**
     * "global" sets every flag to isChecked, e.g. ("global", false) gives (false, false, false,
     * false). Single switches set their own flag and keep vaNotificationsEnabled true.
     */
    private fun buildPrefsPayload(switchType: String, isChecked: Boolean): VaNotificationPrefsPayload? {
        return when (switchType) {
            "global" -> VaNotificationPrefsPayload(
                isChecked,
                isChecked,
                isChecked,
                isChecked
            )
            "fuel" -> VaNotificationPrefsPayload(
                vaNotificationsEnabled = true,
                mntAndFuelNotificationEnabled = isChecked
            )
            "navi" -> VaNotificationPrefsPayload(
                vaNotificationsEnabled = true,
                navigationNotificationEnabled = isChecked
            )
            "weather" -> VaNotificationPrefsPayload(
                vaNotificationsEnabled = true,
                weatherNotificationEnabled = isChecked
            )
            else -> null
        }
    }
}
