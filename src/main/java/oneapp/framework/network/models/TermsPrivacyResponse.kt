/*
 * Gson target for the "general", "dataPrivacy" and "version" strings, each null when its key is
 * missing.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class TermsPrivacyResponse(
    @SerializedName("general") val general: String? = null,
    @SerializedName("dataPrivacy") val dataPrivacy: String? = null,
    @SerializedName("version") val version: String? = null
)
