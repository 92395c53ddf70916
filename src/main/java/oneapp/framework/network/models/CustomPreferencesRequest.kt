/*
 * Request body pairing an id with option strings, both declared non-null.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class CustomPreferencesRequest(@SerializedName("id") val id: String, @SerializedName("options") val options: List<String>)
