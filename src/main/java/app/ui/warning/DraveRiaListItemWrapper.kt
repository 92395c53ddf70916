package app.ui.warning

import app.counter.CountableIdentifiable
import vehicle.health.VehicleHealthStatus.Warning

/**
 * The data class of a list item
 *
 * @param warning: The warning value
 */
data class DraveRiaListItemWrapper(val warning: Warning): CountableIdentifiable {
	/**
	 * Declared in the body, so left out of data-class equals, hashCode and copy.
	 */
	private var index: Int = 0

	override val id get() = warning
	override val count get() = index
}
