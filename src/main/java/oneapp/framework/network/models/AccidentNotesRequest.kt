package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

/**
 * New title and description of an accident's notes.
 */
data class AccidentNotesRequest(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String
)
