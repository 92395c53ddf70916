/*
 * Generic response wrapper holding a nullable payload of type P and a nullable status that carries
 * a list of messages.
 */
package command.response

data class CommandResponseStatus<P>(
    val status: Status?,
    val payload: P?
) {
    data class Status(
        val messages: List<Message>
    )

    data class Message(
        val description: String?,
        val detailedDescription: String?,
        val responseCode: String?
    )
}
