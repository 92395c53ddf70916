/*
 * Gson-mapped purpose within a consent domain, nesting its attributes and custom preferences as
 * further models.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

/**
 * customPreferences defaults to an empty list but is nullable, so a JSON null can still arrive.
 */
data class ConsentDomainPurposeResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("domain") val domain: String? = null,
    @SerializedName("attributes") val attributes: Attributes? = null,
    @SerializedName("customPreferences") val customPreferences: List<ConsentDomainPreferencesResponse>? = emptyList()
)
