/*
 * Holds a nullable guid and PIN, with data-class equality and copy.
 */
package app.profile

data class SetProfilePin(
    val guid: String?,
    val pin: String?
)
