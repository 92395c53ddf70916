/*
 * Gson-mapped response wrapping a list of data subject content entries.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class ConsentDataSubjectResponse(
    @SerializedName("content") val content: List<ConsentDataSubjectContent>? = null
)
