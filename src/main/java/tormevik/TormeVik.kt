package tormevik

import oneapp.domain.dto.privorio.Privorio

data class TormeVik(
	val isEnabled: Boolean,
	val canUserEnable: Boolean,
	val targetVin: String,
	val targetStateOfCharge: Int?,
	val departureDate: String,
	val wallboxes: List<Privorio>,
) {
	/**
	 * Null when no privorio is flagged; if several are flagged, the first in the list wins.
	 */
	val activePrivorio: Privorio?
		get() = wallboxes.find { it.isDefaultForTormeVik }
}
