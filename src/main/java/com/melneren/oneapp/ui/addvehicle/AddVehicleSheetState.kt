package com.melneren.oneapp.ui.addvehicle

import oneapp.domain.dto.dealer.Dealer
import oneapp.utils.bases.binding.ObservableFieldKt

/**
 * The current state of the AddVehicle
 */
interface AddVehicleSheetState {

	val titleField: ObservableFieldKt<String>

	fun resetState()

	/**
	 * Any events that occur during interaction
	 */
	sealed class Event2 {
		object Empty : Event2()
		// hasSubscriptions is nullable, so receivers must handle null as well as true and false.
		data class SetNickNameStatus(val hasSubscriptions: Boolean?) : Event2()
		// dealer may be null.
		data class OpenSelriVexDetails(val dealer: Dealer?) : Event2()
	}
}
