/*
 * Gson-mapped payload holding one optional link string, read from the "link" key.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class OSBLinkPayload (
    @SerializedName("link") val link: String? = null
)
