/*
 * Gson-mapped consent domain, the root of the purpose, preference and option nesting.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so Gson can build this with no keys present.
 */
data class ConsentDomainResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("purposes") val purposes: List<ConsentDomainPurposeResponse>? = emptyList()
)
