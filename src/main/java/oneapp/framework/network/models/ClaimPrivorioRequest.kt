/*
 * Gson request body carrying a required, non-null PIN and country id.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class ClaimPrivorioRequest(
    @SerializedName("pin")
    val pin: String,
    @SerializedName("countryId")
    val countryId: String,
    )
