/*
 * JSON request body with an invitee email and the inviter's first and last names, all required.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class AddMyTUserRequest(
        @SerializedName("inviteeEmail") val inviteeEmail: String,
        @SerializedName("inviterFirstName") val inviterFirstName: String,
        @SerializedName("inviterLastName") val inviterLastName: String
)
