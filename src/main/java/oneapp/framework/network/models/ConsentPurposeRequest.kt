/*
 * Gson-serialized purpose entry for ConsentDataSubjectRequest.purposes, giving its id, transaction
 * type and chosen preferences.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

/**
 * All fields are non-null, unlike the response models.
 */
data class ConsentPurposeRequest(
    @SerializedName("id") val id: String,
    @SerializedName("transactionType") val transactionType: String,
    @SerializedName("customPreferences") val customPreferences: List<CustomPreferencesRequest>
)
