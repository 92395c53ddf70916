/*
 * Declares the bindable state of the data-privacy screen: a one-shot event for opening consents,
 * the holder of the list adapter, and the vehicle nickname with its visibility flag.
 */
package com.melneren.oneapp.ui.dataprivacyportal.privacy

import androidx.databinding.ObservableBoolean
import oneapp.domain.dto.vehicle.Vehicle2
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import app.privacy2.DataPrivacyItemWrapper
import app.result.DataAdapter

interface DataPrivacyContract {
    val openConsentsEvent: SingleLiveEvent<DataPrivacyViewModel.ConsentState>
    val adapter: ObservableFieldKt<DataAdapter<DataPrivacyItemWrapper>>
    val nickname: ObservableFieldKt<String>
    val nicknameVisible: ObservableBoolean
    /**
     * Takes the vehicle and the list adapter from which the nickname fields and the list are
     * filled.
     */
    fun bind(vehicleInfo: Vehicle2?, adapter: DataAdapter<DataPrivacyItemWrapper>)
}
