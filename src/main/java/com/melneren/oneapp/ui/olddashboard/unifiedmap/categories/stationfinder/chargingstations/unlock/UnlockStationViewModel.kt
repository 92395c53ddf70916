/*
 * Defines the contract for the unlock flow view model. The screen observes state, while navigation
 * requests come out once through navigationEvent instead of through state.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.unlock

import kotlinx.coroutines.flow.StateFlow
import oneapp.utils.bases.binding.SingleLiveEvent

interface UnlockStationViewModel {

    /** Emits navigation actions */
    val navigationEvent: SingleLiveEvent<NavigationAction>
    val state: StateFlow<UnlockStationStatusVM.UiState>
    fun onUnlockComplete()
    fun navigateBack()
    fun navigateToUnlockStation(evseId: String, unlockFrom: String, unlockMethod: String, dataAreFromQr: Boolean)
}
