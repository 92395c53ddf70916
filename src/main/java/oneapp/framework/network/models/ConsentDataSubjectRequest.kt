/*
 * Gson-serialized body that submits one data subject's purpose choices and data elements to a
 * collection point.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

/**
 * Only purposes may be null; the other three fields are required.
 */
data class ConsentDataSubjectRequest(
    @SerializedName("collectionPointId") val collectionPointId: String,
    @SerializedName("identifier") val identifier: String,
    @SerializedName("purposes") val purposes: List<ConsentPurposeRequest>?,
    @SerializedName("dsDataElements") val dsDataElements: ConsentDataElementRequest
)
