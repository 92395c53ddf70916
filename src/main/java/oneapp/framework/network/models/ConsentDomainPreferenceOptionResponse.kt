/*
 * Gson-mapped option of a custom preference, holding an id and a display label.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class ConsentDomainPreferenceOptionResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("label") val label: String? = null
)
