/*
 * Describes the JSON shape of an account record with its customer and vehicles, with Gson's
 * SerializedName tying each Kotlin property to its wire key, so names such as primarySubscriber
 * can differ from the key "customer". The top-level class holds one subscriber object and a list
 * of vehicles, and the subscriber holds lists of addresses, emails and phone numbers plus one
 * attributes object. Every property is nullable with a null default, so any subset of fields can
 * be built or read. The classes add no logic beyond what data classes generate.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, so AccountInfoRequest() with all fields null is valid. Equality and copy() compare
 * and copy the nested subscriber and vehicle list as values.
 */
data class AccountInfoRequest(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("customer")
    var primarySubscriber: AccountInfoSubscriberRequest? = null,
    @SerializedName("vehicles")
    var vehicles: List<AccountInfoVehicleRequest>? = null
) {
    /**
     * Most fields are var, but createDate, the three contact lists and additionalAttributes are
     * val, so those can only be set at construction or through copy(). The two date fields are
     * Long values whose unit is not fixed here.
     */
    data class AccountInfoSubscriberRequest(
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("firstName")
        var firstName: String? = null,
        @SerializedName("lastName")
        var lastName: String? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("language")
        var language: String? = null,
        @SerializedName("preferredLanguage")
        var preferredLanguage: String? = null,
        @SerializedName("uiLanguage")
        var uiLanguage: String? = null,
        @SerializedName("guid")
        var guid: String? = null,
        @SerializedName("objectId")
        var objectId: String? = null,
        @SerializedName("customerType")
        var customerType: String? = null,
        @SerializedName("lastUpdateSource")
        var lastUpdateSource: String? = null,
        @SerializedName("createSource")
        var createSource: String? = null,
        @SerializedName("createDate")
        val createDate: Long? = null,
        @SerializedName("lastUpdateDate")
        var lastUpdateDate: Long? = null,
        @SerializedName("addresses")
        val customerAddresses: List<CustomerAddress>? = null,
        @SerializedName("emails")
        val customerEmails: List<CustomerEmail>? = null,
        @SerializedName("phoneNumbers")
        val customerPhoneNumbers: List<CustomerPhoneNumber>? = null,
        @SerializedName("additionalAttributes")
        val additionalAttributes: AdditionalAttributes? = null
    ) {
        // Nested object under "additionalAttributes". A null isTermsAccepted is distinct from
        // false, so callers must handle three states.
        data class AdditionalAttributes(
            @SerializedName("isTermsAccepted")
            val isTermsAccepted: Boolean? = null
        )

        // Entry of the "addresses" array. The address type and location parts are free strings
        // with no checks.
        data class CustomerAddress(
            @SerializedName("addressType")
            var addressType: String? = null,
            @SerializedName("address")
            var address: String? = null,
            @SerializedName("city")
            var city: String? = null,
            @SerializedName("state")
            var state: String? = null,
            @SerializedName("zipCode")
            var zipCode: String? = null,
            @SerializedName("country")
            var country: String? = null
        )

        // Entry of the "emails" array. emailVerified is a nullable Boolean, so an absent flag
        // stays null.
        data class CustomerEmail(
            @SerializedName("emailAddress")
            var emailAddress: String? = null,
            @SerializedName("emailType")
            var emailType: String? = null,
            @SerializedName("emailVerified")
            var emailVerified: Boolean? = null
        )

        // Entry of the "phoneNumbers" array. countryCode is stored apart from phoneNumber.
        data class CustomerPhoneNumber(
            @SerializedName("phoneNumber")
            var phoneNumber: String? = null,
            @SerializedName("phoneType")
            var phoneType: String? = null,
            @SerializedName("phoneVerified")
            var phoneVerified: Boolean? = null,
            @SerializedName("countryCode")
            var countryCode: String? = null
        )
    }

    /**
     * Entry of the "vehicles" list. Every field, including modelYear, is a nullable String, so any
     * number handling is left to the caller.
     */
    data class AccountInfoVehicleRequest(
        @SerializedName("vin")
        var vin: String? = null,
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("nickName")
        var nickName: String? = null,
        @SerializedName("timezone")
        var timezone: String? = null,
        @SerializedName("authorizationType")
        var authorizationType: String? = null,
        @SerializedName("status")
        var status: String? = null,
        @SerializedName("makeName")
        var makeName: String? = null,
        @SerializedName("modelName")
        var modelName: String? = null,
        @SerializedName("modelYear")
        var modelYear: String? = null,
        @SerializedName("exteriorColor")
        var exteriorColor: String? = null,
        @SerializedName("telematicsProgram")
        var telematicsProgram: String? = null
    )
}
