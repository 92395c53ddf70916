/*
 * Gson request body that sends a PrivorioResponse.PeakHours value under the "peakHours" key,
 * reusing the response model.
 */
package oneapp.framework.network.models.privorio

import com.google.gson.annotations.SerializedName

import oneapp.framework.network.models.PrivorioResponse

data class PeakHoursRequest(
	@SerializedName("peakHours") val peakHours: PrivorioResponse.PeakHours
)
