/*
 * Defines the contract for the ID-entry unlock screen. The view observes state, sends typed text
 * through onInputChanged, selects or removes items from availableEvseIds, and calls confirmUnlock.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.unlock

import kotlinx.coroutines.flow.StateFlow

interface UnlockStationStatusVM2 {
    val state: StateFlow<State>
    val onInputChanged: (String) -> Unit
    fun selectEvseId(item: EvseIdItem)
    fun removeEvseId(item: EvseIdItem?)
    fun confirmUnlock()

    sealed class UnlockStationEvent {
        data class UnlockStation(val evseId: String) : UnlockStationEvent()
    }

    data class State(
        val unlockEnabled: Boolean,
        val hasError: Boolean,
        val helperText: String,
        val inputValue: String,
        val availableEvseIds: List<EvseIdItem>,
        val isConfirmEnabled: Boolean,
        val hintText: String,
        val descriptionText: String
    ) {
        /**
         * Computed from availableEvseIds when the State is built. Because it is declared in the
         * body, equals, copy and toString leave it out.
         */
        val hasEvseIds = availableEvseIds.isNotEmpty()
    }

    data class EvseIdItem(
        val id: String,
        val isSelected: Boolean
    )
}
