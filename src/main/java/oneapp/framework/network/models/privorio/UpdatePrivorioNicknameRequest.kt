/*
 * Gson request body carrying an optional charge box nickname, which defaults to null.
 */
package oneapp.framework.network.models.privorio

import com.google.gson.annotations.SerializedName

data class UpdatePrivorioNicknameRequest(
	@SerializedName("chargeBoxNickname") val chargeBoxNickname: String? = null
)
