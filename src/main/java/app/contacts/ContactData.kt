package app.contacts

/**
 * A picked contact as ContactsHelper reads it: names and phone number, each empty when not found.
 */
data class ContactData(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String
)
