/*
 * Gson-mapped error response body whose getters pick readable text from whichever fields the
 * server filled. getErrorText falls back across several fields in a fixed order, and
 * getStatusDescription reads only the status block. equals, hashCode and toString cover every
 * field, private ones included.
 */
package app.network

import com.google.gson.annotations.SerializedName
import com.melneren.oneapp.domainoneapp.base.Message
import com.melneren.oneapp.domainoneapp.base.Status
import oneapp.utilsnative.api.errors.OneAppNetworkError.ErrorResponse

class ErrorBody {
    @SerializedName("message")
    val message: String? = null

    @SerializedName("status")
    val status: Status? = null

    @SerializedName("messages")
    val messages: List<Message>? = null

    /**
     * No getter reads this field; it only takes part in equals, hashCode and toString.
     */
    @SerializedName("errors")
    private val errors: List<Any>? = null

    @SerializedName("payload")
    val payload: ErrorResponse.Payload? = null

    @SerializedName("error")
    private val error: String? = null

    @SerializedName("error_description")
    private val errorDescription: String? = null

    /**
     * Used only by equals, hashCode and toString; getErrorText reads the detailedDescription of a
     * Message, not this field.
     */
    @SerializedName("detailedDescription")
    private val detailedDescription: String? = null

    fun getStatusDescription(): String? {

        // Yields null if status, its messages or the first message's detailedDescription is
        // missing; an empty list is treated like null.
        return status?.messages
            ?.takeIf { it.isNotEmpty() }
            ?.first()
            ?.detailedDescription
    }

    fun getErrorText(): String? {
        // The first non-null value wins, in this order: message, error, errorDescription,
        // status.firstError(), then from the first entry of messages its description,
        // detailedDescription or message. For example, a body with only error_description set
        // returns that text.
        return message
            ?: error ?: errorDescription
            ?: status?.firstError()
            ?: messages?.firstOrNull()?.let { msg -> msg.description ?: msg.detailedDescription  ?: msg.message  }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorBody) return false

        if (message != other.message) return false
        if (status != other.status) return false
        if (messages != other.messages) return false
        if (errors != other.errors) return false
        if (payload != other.payload) return false
        if (error != other.error) return false
        if (errorDescription != other.errorDescription) return false
        if (detailedDescription != other.detailedDescription) return false

        return true
    }

    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (messages?.hashCode() ?: 0)
        result = 31 * result + (errors?.hashCode() ?: 0)
        result = 31 * result + (payload?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (errorDescription?.hashCode() ?: 0)
        result = 31 * result + (detailedDescription?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ErrorBody(" +
                "message=$message," +
                " status=$status," +
                " messages=$messages," +
                " errors=$errors," +
                " payload=$payload," +
                " error=$error," +
                " errorDescription=$errorDescription," +
                " detailedDescription=$detailedDescription)"
    }
}
