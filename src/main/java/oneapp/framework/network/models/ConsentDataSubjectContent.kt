/*
 * Because every parameter has a default, a missing purposes key leaves an empty list, while an
 * explicit JSON null leaves null.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class ConsentDataSubjectContent(
    @SerializedName("identifier") val identifier: String? = null,
    @SerializedName("purposes") val purposes: List<ConsentPurposeResponse>? = emptyList()
)
