/*
 * Holds an optional PrivacyModePayload under the "payload" key, which stays null when that key is
 * missing.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class PrivacyModeResponse(@SerializedName("payload") val payload: PrivacyModePayload? = null)
