package oneapp.framework.network.models.base

import com.google.gson.annotations.SerializedName

/**
 * Base of the responses that carry a status, a code, a message and a list of errors next to the
 * payload, whose type the subclass names. Gson fills the fields.
 */
abstract class ABaseResponse<P> {

    @SerializedName("status")
    val status: String? = null

    @SerializedName("code")
    val code: String? = null

    @SerializedName("message")
    val message: String? = null

    @SerializedName("errors")
    private val errorsValue: List<Error>? = null

    @SerializedName("payload")
    private val payloadValue: P? = null

    val errors: List<Error>
        get() = errorsValue.orEmpty()

    @Suppress("UNCHECKED_CAST")
    val payload: P
        get() = payloadValue as P

    data class Error(
        @SerializedName("code")
        val code: String? = null,
        @SerializedName("message")
        val message: String? = null,
        @SerializedName("severity")
        val severity: String? = null
    )
}
