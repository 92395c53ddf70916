/*
 * Gson request body naming both a target firmware version id and a campaign id, each a required
 * string.
 */
package oneapp.framework.network.models.privorio

import com.google.gson.annotations.SerializedName

data class FirmwarePrivorioUpdateRequest(

	@SerializedName("targetVersionId")
	val targetVersionId: String,

	@SerializedName("campaignId")
	val campaignId: String
)
