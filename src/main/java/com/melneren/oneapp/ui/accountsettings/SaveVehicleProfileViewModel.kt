/*
 * Loads the list of secondary vehicle profiles from the repository into LiveData that the list
 * screen observes, and starts a load as soon as the view model is created. removeVehicle shows a
 * success message on the UI thread and then reloads the same list, so the observer gets whatever
 * the repository now returns.
 */
package com.melneren.oneapp.ui.accountsettings

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melneren.oneapp.domainoneapp.vehicle.SecondaryVehicleProfilePayload
import com.melneren.oneapp.network.api.repository.VehicleProfileRepository
import com.melneren.oneapp.ui.BaseViewModel
import kotlinx.coroutines.launch
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.framework.network.NetworkResponse
import oneapp.utils.extensions.runOnUiThread
import app.resources3.StringResourceIds

class SaveVehicleProfileViewModel(
    private val repository: VehicleProfileRepository
) : BaseViewModel() {

    /**
     * Only a successful load that carries a non-null payload updates this, so a failed load leaves
     * the previous list in place.
     */
    private val profileData = MutableLiveData<List<SecondaryVehicleProfilePayload>>()

    init {
        loadSecondaryProfiles()
    }

    private fun showRemoveSuccess(context: Context) {
        showMessage(
            DialogTextModel(StringResourceIds.remove_vehicle_successfully)
        )
    }

    fun removeVehicle(context: Context?, selectedVin: String?) {
        if (selectedVin == null) {
            return
        }

        context?.runOnUiThread {
            showRemoveSuccess(this)
        }
        loadSecondaryProfiles()
    }

    fun getProfileData(): LiveData<List<SecondaryVehicleProfilePayload>> = profileData

    fun loadSecondaryProfiles() {
        showEmptyState()
        viewModelScope.launch {
            val networkResponse = repository.getSecondaryVehicleProfile()
            resetState()
            when (networkResponse) {
                is NetworkResponse.Success -> {
                    // A Success with null data or a null payload posts nothing, so the screen
                    // keeps its earlier list and no error message appears.
                    networkResponse.data?.apply {
                        payload?.let { profileData.postValue(it) }
                    }
                }

                else -> showErrorMessage(StringResourceIds.general_defaultError)

            }
        }
    }

}
