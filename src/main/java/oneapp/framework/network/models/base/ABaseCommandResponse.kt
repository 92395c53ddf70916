package oneapp.framework.network.models.base

import com.google.gson.annotations.SerializedName

/**
 * Base of the command responses: a payload, whose type the subclass names, and a status whose
 * messages carry the response codes. Gson fills the fields; an absent status reads as one with no
 * messages.
 */
abstract class ABaseCommandResponse<P> {

    @SerializedName("payload")
    private val payloadValue: P? = null

    @SerializedName("status")
    private val statusValue: Status? = null

    @Suppress("UNCHECKED_CAST")
    val payload: P
        get() = payloadValue as P

    val status: Status
        get() = statusValue ?: Status()

    data class Status(
        @SerializedName("messages")
        val messages: List<Message> = emptyList()
    ) {
        fun hasResponseCode(code: String): Boolean = messages.any { it.responseCode == code }
    }

    data class Message(
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("detailedDescription")
        val detailedDescription: String? = null,
        @SerializedName("responseCode")
        val responseCode: String? = null
    )
}
