/*
 * Describes the JSON body for creating subscriptions, built as Kotlin objects and written out by
 * Gson, which takes each key from the SerializedName annotation rather than from the property
 * name. The top-level request carries vehicle, account, payment and consent data. It nests the
 * smaller types declared inside it for consents, remote user details, money amounts and
 * data-sharing choices. Every property is nullable and defaults to null, so a caller sets only the
 * fields it needs through named arguments.
 */
package oneapp.framework.network.models.subscriptions

import com.google.gson.annotations.SerializedName

import oneapp.framework.network.models.VehiclePayloadResponse

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor
 * that Gson can use when reading this type, and adding a parameter without a default removes it.
 * Null properties are left out of the JSON unless the Gson instance is set to serialize nulls.
 */
data class CreateSubscriptionsRequest(

	@field:SerializedName("accessToken")
	val accessToken: String? = null,

	@field:SerializedName("brand")
	val brand: String? = null,

	@field:SerializedName("capabilities")
	val capabilities: List<VehiclePayloadResponse.Capability>? = null,

	@field:SerializedName("consents")
	val consents: List<Consent>? = null,

	@field:SerializedName("contractID")
	val contractID: String? = null,

	@field:SerializedName("createDate")
	val createDate: String? = null,

	@field:SerializedName("createSource")
	val createSource: String? = null,

    @field:SerializedName("dataConsent")
    val dataConsent: DataConsent? = null,

	@field:SerializedName("existingSubscriptions")
	val existingSubscriptions: List<SubscriptionResponse>? = null,

    @field:SerializedName("externalSubscriptions")
    val externalSubscriptions: List<SubscriptionResponse>? = null,

    @field:SerializedName("familySharing")
	val familySharing: Boolean? = null,

	@field:SerializedName("generation")
	val generation: String? = null,

	@field:SerializedName("isTCAccepted")
	val isTCAccepted: Boolean? = null,

	@field:SerializedName("paymentMethodId")
	val paymentMethodId: String? = null,

	@field:SerializedName("paymentToken")
	val paymentToken: String? = null,

	@field:SerializedName("productsAmount")
	val productsAmount: ProductsAmount? = null,

    @field:SerializedName("productsTotalAmount")
    val productsTotalAmount: ProductsTotalAmount? = null,

    @field:SerializedName("region")
	val region: String? = null,

    @field:SerializedName("remoteUser")
    val remoteUser: RemoteUser? = null,

	@field:SerializedName("setAsDefaultPaymentMethod")
	val setAsDefaultPaymentMethod: Boolean? = null,

	@field:SerializedName("subscriberGuid")
	val subscriberGuid: String? = null,

	@field:SerializedName("subscriptions")
	val subscriptions: List<SubscriptionResponse>? = null,

	@field:SerializedName("taxAmount")
	val taxAmount: TaxAmount? = null,

	@field:SerializedName("termsAcceptanceDate")
	val termsAcceptanceDate: String? = null,

	@field:SerializedName("vehicleStatus")
	val vehicleStatus: String? = null,

	@field:SerializedName("vin")
	val vin: String? = null,

	@field:SerializedName("waiver")
	val waiver: Boolean? = null
){

	// Entries of the consents list, and each JSON key here matches its property name.
	data class Consent(

		@SerializedName("category")
		val category: String? = null,

		@SerializedName("consentId")
		val consentId: String? = null,

		@SerializedName("status")
		val status: String? = null,

		@SerializedName("versionId")
		val versionId: String? = null
	)

    // Dates and sources are plain strings, so the caller must produce whatever format the server
    // expects.
    data class RemoteUser(
        @field:SerializedName("createDate")
        val createDate: String? = null,

        @field:SerializedName("createSource")
        val createSource: String? = null,

        @field:SerializedName("remoteAuthChannel")
        val remoteAuthChannel : String? = null,

        @field:SerializedName("remoteUserAuthDate")
        val remoteUserAuthDate: String? = null,

        @field:SerializedName("remoteUserGuid")
        val remoteUserGuid: String? = null,

        @field:SerializedName("updateDate")
        val updateDate: String? = null,

        @field:SerializedName("updateSource")
        val updateSource: String? = null
    )

	// Pairs a Double amount with a currency string, and the amount is sent exactly as built, with
	// no rounding.
	data class ProductsAmount(

		@field:SerializedName("amount")
		val amount: Double? = null,

		@field:SerializedName("currency")
		val currency: String? = null
	)

    // Has the same shape as ProductsAmount but is a separate type, so assigning one where the
    // other is expected fails to compile.
    data class ProductsTotalAmount(

        @field:SerializedName("amount")
        val amount: Double? = null,

        @field:SerializedName("currency")
        val currency: String? = null
    )

	// Holds an amount and a currency as well, and nothing here checks it against the product
	// amounts.
	data class TaxAmount(

		@field:SerializedName("amount")
		val amount: Double? = null,

		@field:SerializedName("currency")
		val currency: String? = null
	)

    // Each choice is a String rather than a Boolean, so the allowed values come from the caller.
    data class DataConsent(
        @field:SerializedName("can300")
        val can300: String? = null,

        @field:SerializedName("dealerContact")
        val dealerContact: String? = null,

        @field:SerializedName("serviceConnect")
        val serviceConnect: String? = null,

        @field:SerializedName("ubi")
        val ubi: String? = null
    )
}
