/*
 * Gson model of a contacts payload: a top-level list of contact sections, each with optional type,
 * title, description, order, costs and terms text, email, opening hours, phone numbers and
 * websites. Every field is nullable and defaults to null, so a key absent from the JSON stays null
 * and callers must null-check at each level.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class RSAContactsPayload(
    @SerializedName("contacts")
    val contacts: List<Contact>? = null
) {
    /**
     * One contact section; phoneNumbers and websites are lists and may hold several entries, while
     * email, openingHours and costsAndTerms hold at most one value each.
     */
    data class Contact(
        @SerializedName("contactType")
        val contactType: String? = null,

        @SerializedName("costsAndTerms")
        val costsAndTerms: CostsAndTerms? = null,

        @SerializedName("email")
        val email: Email? = null,

        @SerializedName("openingHours")
        val openingHours: OpeningHours? = null,

        @SerializedName("order")
        val order: Int? = null,

        @SerializedName("phoneNumbers")
        val phoneNumbers: List<PhoneNumber>? = null,

        @SerializedName("sectionDescription")
        val sectionDescription: String? = null,

        @SerializedName("sectionTitle")
        val sectionTitle: String? = null,

        @SerializedName("websites")
        val websites: List<Website>? = null
    ) {
        /**
         * Cost text and terms text grouped under a single title.
         */
        data class CostsAndTerms(
            @SerializedName("costContent")
            val costContent: String? = null,

            @SerializedName("termsContent")
            val termsContent: String? = null,

            @SerializedName("title")
            val title: String? = null
        )

        data class Email(
            @SerializedName("emailAddress")
            val emailAddress: String? = null,

            @SerializedName("title")
            val title: String? = null
        )

        data class OpeningHours(
            @SerializedName("description")
            val description: String? = null,

            @SerializedName("title")
            val title: String? = null
        )

        /**
         * Each list entry pairs a number string with its own title.
         */
        data class PhoneNumber(
            @SerializedName("phoneNumber")
            val phoneNumber: String? = null,

            @SerializedName("title")
            val title: String? = null
        )

        /**
         * Each list entry pairs a URL string with its own title.
         */
        data class Website(
            @SerializedName("url")
            val url: String? = null,

            @SerializedName("title")
            val title: String? = null
        )
    }
}
