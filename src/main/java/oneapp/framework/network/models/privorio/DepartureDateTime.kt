/*
 * Holds an hour and minute that Gson serializes as a departure time inside SaveTormeVikRequest.
 */
package oneapp.framework.network.models.privorio

import com.google.gson.annotations.SerializedName

data class DepartureDateTime(
	@SerializedName("minute") val minute: Int,
	@SerializedName("hour") val hour: Int
)
