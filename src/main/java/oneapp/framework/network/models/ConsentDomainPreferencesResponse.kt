/*
 * Gson-mapped custom preference of a purpose, naming it and listing its selectable options.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

/**
 * JSON key "options" fills customPreferenceOptions; a missing key keeps the empty-list default,
 * but an explicit null still yields null.
 */
data class ConsentDomainPreferencesResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("options") val customPreferenceOptions: List<ConsentDomainPreferenceOptionResponse>? = emptyList()
)
