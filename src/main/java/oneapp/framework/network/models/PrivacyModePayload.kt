/*
 * Privacy-mode state read from JSON: an optional enabled flag and a timestamp kept as an unparsed
 * string.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class PrivacyModePayload(
    @SerializedName("isPrivacyModeEnabled")
    val isPrivacyModeEnabled: Boolean? = null,

    @SerializedName("timestamp")
    val timestamp: String? = null
)
