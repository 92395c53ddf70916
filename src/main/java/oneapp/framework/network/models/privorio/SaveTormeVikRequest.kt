/*
 * Gson request body pairing a nullable targetSOC with a required DepartureDateTime of hour and
 * minute.
 */
package oneapp.framework.network.models.privorio

import com.google.gson.annotations.SerializedName

data class SaveTormeVikRequest(
	@SerializedName("targetSOC") val targetSOC: Int?,
	@SerializedName("departureDateTime") val departureDateTime: DepartureDateTime,
)
