/*
 * Request body with a single flag, which Gson writes under the JSON key enabled.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class SetPrivacyModeRequest(
    @SerializedName("enabled")
    val enabled: Boolean,
)
