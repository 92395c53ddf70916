/*
 * Gson model of preferences; each field stays null when the JSON omits its key.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class PreferencesPayload(@SerializedName("enableCategory") val enableCategory: Boolean? = null, @SerializedName("defaultCategory") val defaultCategory: Int? = null)
