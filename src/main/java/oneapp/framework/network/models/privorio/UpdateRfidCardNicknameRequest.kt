/*
 * Gson request body carrying an optional RFID card label, which defaults to null.
 */
package oneapp.framework.network.models.privorio

import com.google.gson.annotations.SerializedName

data class UpdateRfidCardNicknameRequest(
	@SerializedName("label") val label: String? = null
)
