/*
 * Models one contact section with a type, optional costs and terms, email and opening hours, a
 * title, a description and an order, plus lists of phone numbers and websites. Every field may be
 * null except the two lists, which are non-null but may be empty.
 */
package oneapp.domain.dto.user

import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase

data class RSAContact(
    val contactType: ContactType?,
    val costsAndTerms: CostsAndTerms?,
    val email: Email?,
    val openingHours: OpeningHours?,
    val order: Int?,
    val phoneNumbers: List<PhoneNumber>,
    val sectionDescription: String?,
    val sectionTitle: String?,
    val websites: List<Website>
) {
    data class CostsAndTerms(
        val costContent: String?,
        val termsContent: String?,
        val title: String?
    )

    data class Email(
        val title: String?,
        val email: String?
    )

    data class OpeningHours(
        val description: String?,
        val title: String?
    )

    data class PhoneNumber(
        val title: String?,
        val phoneNumber: String?
    )

    data class Website(
        val title: String?,
        val url: String?
    )

    /**
     * Each type carries the key string that fromKey compares against its input.
     */
    enum class ContactType(val key: String) {
        BREAKDOWN("breakdown"),
        UNKNOWN(String.empty);

        companion object {
            // Falls back to UNKNOWN when no type matches the given key
            fun fromKey(key: String?): ContactType {
                // Entries are tried in declaration order and the first match is returned, so
                // BREAKDOWN is checked before UNKNOWN.
                return entries.find { it.key equalsIgnoreCase key } ?: UNKNOWN
            }
        }
    }
}
