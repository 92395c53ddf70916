/*
 * Request body with one required version string, written under the key "version".
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class VelriLorTermsAndPrivacyRequest(
    @SerializedName("version") val version : String
)
