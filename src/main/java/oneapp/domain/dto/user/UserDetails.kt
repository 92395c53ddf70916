/*
 * Holds a user's profile as typed data, with nested address, email, phone and terms records, and
 * maps backend text codes onto small enums. Each enum's companion fromBackendKey scans its entries
 * for a case-insensitive key match and falls back to UNKNOWN, so an unrecognized code yields a
 * value instead of failing. Computed properties derive display values from the stored fields on
 * every read.
 */
package oneapp.domain.dto.user

import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.isNotBlank
import oneapp.utilsnative.extensions.maskExceptFirst

/**
 * Collections are non-null lists while most scalars are nullable, so callers must handle null
 * names, ids and timestamps but can iterate the lists directly.
 */
data class UserDetails(
    val accountStatus: AccountStatus,
    val additionalAttributes: AdditionalAttributes?,
    val addresses: List<Address>,
    val createDateTimestamp: Long?,
    val createSource: String?,
    val customerType: CustomerType,
    val emails: List<Email>,
    val firstName: String?,
    val forgerockId: String?,
    val guid: String?,
    val lastName: String?,
    val lastUpdateTimestamp: Long?,
    val lastUpdateSource: String?,
    val phoneNumbers: List<PhoneNumber>,
    val preferredLanguage: String?,
    val signupType: String?,
    val uiLanguage: String?,
    val updateUserID: String?,
    val isCpMigrated: Boolean?
) {

    /**
     * A string template rebuilds this on each read, so a null first or last name appears as the
     * text null, and one space always separates the two parts.
     */
    val fullName get() = "$firstName $lastName"

    /**
     * List order sets priority: the first entry counts as primary whatever its phoneType, and an
     * empty list gives null.
     */
    val primaryPhoneNumber: PhoneNumber?
        get() = phoneNumbers.firstOrNull()

    data class Address(
        val address: String?,
        val addressType: AddressType,
        val addressVerified: Boolean?,
        val city: String?,
        val country: String?,
        val state: String?,
        val zipCode: String?
    ) {

        enum class AddressType(val backendKey: String) {
            HOME("HOME"),
            UNKNOWN(String.empty);

            companion object {

                /**
                 * Case is ignored, so "home" or "Home" yields HOME; a value matching no key yields
                 * UNKNOWN.
                 */
                fun fromBackendKey(backendKey: String?) = entries.firstOrNull { type ->
                    type.backendKey.equalsIgnoreCase(backendKey)
                } ?: UNKNOWN
            }
        }
    }

    data class AdditionalAttributes(
        val isTermsAccepted: Boolean?,
        val termsActivity: List<TermsActivity>
    ) {
        data class TermsActivity(
            val timestamp: Long?,
            val version: String?
        )
    }

    enum class AccountStatus(val backendKey: String) {
        ACTIVE("Active"),
        UNKNOWN(String.empty);

        companion object {
            /**
             * Same lookup as the address type, so "ACTIVE" resolves to ACTIVE.
             */
            fun fromBackendKey(backendKey: String?) = entries.firstOrNull { type ->
                type.backendKey.equalsIgnoreCase(backendKey)
            } ?: UNKNOWN
        }
    }

    enum class CustomerType(val backendKey: String) {
        PERSON("PERSON"),
        UNKNOWN(String.empty);

        companion object {
            fun fromBackendKey(backendKey: String?) = CustomerType.entries.firstOrNull { type ->
                type.backendKey.equalsIgnoreCase(backendKey)
            } ?: CustomerType.UNKNOWN
        }
    }

    data class PhoneNumber(
        val countryCode: String?,
        val phoneNumber: String?,
        val phoneType: PhoneType,
        val phoneVerified: Boolean?
    ) {

        /**
         * Rebuilt on each read: for countryCode "44" the text starts with "(+44) ", followed by
         * the number after maskExceptFirst(3).
         */
        val formattedPhoneNumber: String
            get() {
                val countryWithCode = if (countryCode.isNotBlank()) {
                    "(+$countryCode)"
                } else {
                    // With no country code the prefix is empty, so the result begins with the
                    // space that separates prefix and number.
                    String.empty
                }

                // A null phoneNumber makes the ?. call yield null, which the template renders as
                // the text null.
                return "$countryWithCode ${phoneNumber?.maskExceptFirst(3)}"
            }

        enum class PhoneType(val backendKey: String) {
            MOBILE("MOBILE"),
            UNKNOWN(String.empty);

            companion object {
                fun fromBackendKey(backendKey: String?) =
                    PhoneType.entries.firstOrNull { type ->
                        type.backendKey.equalsIgnoreCase(backendKey)
                    } ?: PhoneType.UNKNOWN
            }
        }
    }

    data class Email(
        val emailAddress: String?,
        val emailType: EmailType,
        val emailVerified: Boolean?,
        val verificationTimestamp: Long?
    ) {

        enum class EmailType(val backendKey: String) {
            /**
             * The constant's name differs from its backend key, so lookups must go through
             * backendKey, not name.
             */
            FORGEROCK("braledex"),
            UNKNOWN(String.empty);

            companion object {
                fun fromBackendKey(backendKey: String?) =
                    EmailType.entries.firstOrNull { type ->
                        type.backendKey.equalsIgnoreCase(backendKey)
                    } ?: EmailType.UNKNOWN
            }
        }
    }
}
