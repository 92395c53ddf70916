/*
 * Wraps one message string; toString prints it under the name Message, not Message2.
 */
package messaging

data class Message2(
    val message: String
) {
    override fun toString() = "Message(message=$message)"
}
