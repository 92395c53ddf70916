/*
 * Describes a customer JSON payload as nested Gson-mapped data classes: UserPayload wraps one
 * optional User, which holds lists of addresses, emails and phone numbers plus a terms-acceptance
 * block. Each property carries a SerializedName, so the JSON keys, not the Kotlin names, decide
 * the mapping, and every field is nullable, so absent or null keys never fail parsing.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor that Gson
 * can use, and keys missing from the JSON keep their defaults, here null for customer.
 */
data class UserPayload(
        @SerializedName("customer")
        val customer: User? = null
) {
    /**
     * Several JSON keys differ from the property names, such as braledexId feeding forgerockId and
     * createDate feeding createDateTimestamp, so renaming a property keeps the mapping only while
     * its SerializedName string stays unchanged. isCpMigrated is the one field defaulting to false
     * rather than null, yet an explicit JSON null still sets it to null.
     */
    data class User(
            @SerializedName("accountStatus")
            val accountStatus: String? = null,
            @SerializedName("additionalAttributes")
            val additionalAttributes: AdditionalAttributes? = null,
            @SerializedName("addresses")
            val addresses: List<Address>? = null,
            @SerializedName("createDate")
            val createDateTimestamp: Long? = null,
            @SerializedName("createSource")
            val createSource: String? = null,
            @SerializedName("customerType")
            val customerType: String? = null,
            @SerializedName("emails")
            val emails: List<Email>? = null,
            @SerializedName("firstName")
            val firstName: String? = null,
            @SerializedName("braledexId")
            val forgerockId: String? = null,
            @SerializedName("guid")
            val guid: String? = null,
            @SerializedName("lastName")
            val lastName: String? = null,
            @SerializedName("lastUpdateDate")
            val lastUpdateTimestamp: Long? = null,
            @SerializedName("lastUpdateSource")
            val lastUpdateSource: String? = null,
            @SerializedName("phoneNumbers")
            val phoneNumbers: List<PhoneNumber>? = null,
            @SerializedName("preferredLanguage")
            val preferredLanguage: String? = null,
            @SerializedName("signupType")
            val signupType: String? = null,
            @SerializedName("uiLanguage")
            val uiLanguage: String? = null,
            @SerializedName("updateUserID")
            val updateUserID: String? = null,
            @SerializedName("isCpMigrated")
            val isCpMigrated: Boolean? = false
    ) {
        // Both fields stay null when the JSON omits their keys, so an absent acceptance flag is
        // distinct from false.
        data class AdditionalAttributes(
            @SerializedName("isTermsAccepted")
            val isTermsAccepted: Boolean? = null,
            @SerializedName("termsActivity")
            val termsActivity: List<TermsActivity>? = null
        ) {
            /**
             * timeStamp is read as a Long, so a non-numeric JSON value there makes Gson fail the
             * whole parse.
             */
            data class TermsActivity(
                @SerializedName("timeStamp")
                val timestamp: Long? = null,
                @SerializedName("version")
                val version: String? = null
            )
        }

        // Each address is one entry in the addresses list, and country, state and zipCode are kept
        // as raw strings with no format enforced here.
        data class Address(
            @SerializedName("address")
            val address: String? = null,
            @SerializedName("addressType")
            val addressType: String? = null,
            @SerializedName("addressVerified")
            val addressVerified: Boolean? = null,
            @SerializedName("city")
            val city: String? = null,
            @SerializedName("country")
            val country: String? = null,
            @SerializedName("state")
            val state: String? = null,
            @SerializedName("zipCode")
            val zipCode: String? = null
        )

        // verificationDate maps to verificationTimestamp as a Long, and emailVerified stays null
        // rather than false when its key is absent.
        data class Email(
            @SerializedName("emailAddress")
            val emailAddress: String? = null,
            @SerializedName("emailType")
            val emailType: String? = null,
            @SerializedName("emailVerified")
            val emailVerified: Boolean? = null,
            @SerializedName("verificationDate")
            val verificationTimestamp: Long? = null
        )

        // countryCode and phoneNumber are held as separate strings, and nothing here joins or
        // validates them.
        data class PhoneNumber(
            @SerializedName("countryCode")
            val countryCode: String? = null,
            @SerializedName("phoneNumber")
            val phoneNumber: String? = null,
            @SerializedName("phoneType")
            val phoneType: String? = null,
            @SerializedName("phoneVerified")
            val phoneVerified: Boolean? = null
        )
    }
}
