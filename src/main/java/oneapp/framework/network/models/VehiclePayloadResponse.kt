/*
 * Models the vehicle record returned by the network layer as Gson-mapped Kotlin data classes, with
 * each property bound to its JSON key through @SerializedName. The outer class holds the flat
 * vehicle attributes and points to the nested classes below for capabilities, consent, the dcm
 * unit, head unit, links, subscriptions and devices. Every outer property except vin is nullable,
 * so callers must handle missing values. The null or emptyList defaults apply when an instance is
 * built from Kotlin code. The JSON key nickName is exposed as alias, and ctsLinks and
 * personalizedSettings share the Links type.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * API response payload describing a vehicle.
 */
data class VehiclePayloadResponse(

    @SerializedName("asiCode")
    val asiCode: String? = null,

    @SerializedName("brand")
    val brand: String? = null,

    @SerializedName("capabilities")
    val capabilities: List<Capability>? = emptyList(),

    @SerializedName("carlineName")
    val carlineName: String? = null,

    @SerializedName("color")
    val color: String? = null,

    @SerializedName("ctsLinks")
    val ctsLinks: Links? = null,

    @SerializedName("dataConsent")
    val dataConsent: DataConsent? = null,

    @SerializedName("dcm")
    val dcm: Dcm? = null,

    @SerializedName("commercialRental")
    val commercialRental: Boolean? = null,

    @SerializedName("extendedCapabilities")
    val extendedCapabilities: ExtendedCapabilities? = null,

    @SerializedName("externalSubscriptions")
    val externalSubscriptions: List<ExternalSubscription>? = emptyList(),

    @SerializedName("familySharing")
    val familySharing: Boolean? = null,

    @SerializedName("faqUrl")
    val faqUrl: String? = null,

    @SerializedName("features")
    val features: Features? = null,

    @SerializedName("fleetInd")
    val fleetInd: Boolean? = null,

    @SerializedName("fuelType")
    val fuelType: String? = null,

    @SerializedName("generation")
    val generation: String? = null,

    @SerializedName("headUnit")
    val headUnit: HeadUnit? = null,

    @SerializedName("hwType")
    val hwType: String? = null,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("imei")
    val imei: String? = null,

    @SerializedName("modelCode")
    val modelCode: String? = null,

    @SerializedName("modelDescription")
    val modelDescription: String? = null,

    @SerializedName("modelName")
    val modelName: String? = null,

    @SerializedName("modelYear")
    val modelYear: String? = null,

    @SerializedName("nickName")
    val alias: String? = null,

    @SerializedName("personalizedSettings")
    val personalizedSettings: Links? = null,

    @SerializedName("preferred")
    val preferred: Int? = null,

    @SerializedName("primarySubscriber")
    val primarySubscriber: Boolean? = null,

    @SerializedName("region")
    val region: String? = null,

    @SerializedName("remoteDisplay")
    val remoteDisplay: Int? = null,

    @SerializedName("remoteServiceCapabilities")
    val remoteServiceCapabilities: RemoteServiceCapabilities? = null,

    @SerializedName("remoteSubscriptionExists")
    val remoteSubscriptionExists: Boolean? = null,

    @SerializedName("remoteSubscriptionStatus")
    val remoteSubscriptionStatus: String? = null,

    @SerializedName("remoteUser")
    val remoteUser: Boolean? = null,

    @SerializedName("remoteUserGuid")
    val remoteUserGuid: String? = null,

    @SerializedName("shopGenuinePartsUrl")
    val shopGenuinePartsUrl: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("subscriptionExpirationStatus")
    val subscriptionExpirationStatus: Boolean? = null,

    @SerializedName("subscriptionStatus")
    val subscriptionStatus: String? = null,

    @SerializedName("subscriptions")
    val subscriptions: List<Subscription>? = emptyList(),

    @SerializedName("selriVexCode")
    val selriVexCode: String? = null,

    @SerializedName("vin")
    val vin: String,

    @SerializedName("dcms")
    val dcms: List<DcmsResponse>? = null,
) {
    // One entry of the capabilities list: a named flag in value, whether it is shown in display,
    // and its text in description, displayName and an optional per-language translation. Every
    // field is optional, so an entry with no name or no value can still arrive, and consumers must
    // tolerate nulls.
    data class Capability(

        @SerializedName("description")
        val description: String? = null,

        @SerializedName("display")
        val display: Boolean? = null,

        @SerializedName("displayName")
        val displayName: String? = null,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("translation")
        val translation: Translation? = null,

        @SerializedName("value")
        val value: Boolean? = null
    ) {
        /**
         * Holds the same text in English, French and Spanish. Each language is independent and any
         * of them may be null, so a caller picking one needs its own fallback.
         */
        data class Translation(

            @SerializedName("english")
            val english: String? = null,

            @SerializedName("french")
            val french: String? = null,

            @SerializedName("spanish")
            val spanish: String? = null
        )
    }

    // Consent settings carried as strings rather than booleans, one for each of the keys can300,
    // dealerContact, serviceConnect and ubi. The meaning of each string value is decided by the
    // server and is not interpreted here.
    data class DataConsent(

        @SerializedName("can300")
        val can300: String? = null,

        @SerializedName("dealerContact")
        val dealerContact: String? = null,

        @SerializedName("serviceConnect")
        val serviceConnect: String? = null,

        @SerializedName("ubi")
        val ubi: String? = null
    )

    // Describes the vehicle's dcm unit: its country, destination, grade, model year, supplier code
    // and name, euiccid and hardware type. All values stay plain strings with no parsing, so
    // dcmModelYear is not converted to a number here.
    data class Dcm(

        @SerializedName("countryCode")
        val countryCode: String? = null,

        @SerializedName("dcmDestination")
        val dcmDestination: String? = null,

        @SerializedName("dcmGrade")
        val dcmGrade: String? = null,

        @SerializedName("dcmModelYear")
        val dcmModelYear: String? = null,

        @SerializedName("dcmSupplier")
        val dcmSupplier: String? = null,

        @SerializedName("dcmSupplierName")
        val dcmSupplierName: String? = null,

        @SerializedName("euiccid")
        val euiccid: String? = null,

        @SerializedName("hardwareType")
        val hardwareType: String? = null,

        @SerializedName("vehicleUnitTerminalNumber")
        val vehicleUnitTerminalNumber: String? = null
    )

    // Capability flags keyed by name. The property has no @SerializedName, so under Gson's default
    // field naming the nested JSON key is read as capabilities. The map defaults to empty for
    // Kotlin-side construction, and looking up an unknown name returns null rather than false.
    data class ExtendedCapabilities(
        val capabilities: Map<String,Boolean> = emptyMap()
    )

    // A subscription offered by an external provider. term is an integer count whose unit is given
    // separately in termUnit, so a term of 12 only means something when paired with that unit
    // string. displayTerm carries the server's ready-made text for display.
    data class ExternalSubscription(

        @SerializedName("available")
        val available: Boolean? = null,

        @SerializedName("description")
        val description: String? = null,

        @SerializedName("displayTerm")
        val displayTerm: String? = null,

        @SerializedName("packageId")
        val packageId: String? = null,

        @SerializedName("productCode")
        val productCode: String? = null,

        @SerializedName("productId")
        val productId: String? = null,

        @SerializedName("productLine")
        val productLine: String? = null,

        @SerializedName("productName")
        val productName: String? = null,

        @SerializedName("renewable")
        val renewable: Boolean? = null,

        @SerializedName("term")
        val term: Int? = null,

        @SerializedName("termUnit")
        val termUnit: String? = null,

        @SerializedName("type")
        val type: String? = null
    )

    // Feature flags keyed by name, shaped like ExtendedCapabilities. With no @SerializedName, the
    // inner key is read as features under default naming.
    data class Features(
        val features: Map<String,Boolean> = emptyMap()
    )

    // Head unit details, all kept as the strings sent. huVersion and huGeneration are not parsed
    // or compared here.
    data class HeadUnit(

        @SerializedName("huDescription")
        val huDescription: String? = null,

        @SerializedName("huGeneration")
        val huGeneration: String? = null,

        @SerializedName("huVersion")
        val huVersion: String? = null,

        @SerializedName("mobilePlatformCode")
        val mobilePlatformCode: String? = null,

        @SerializedName("multimediaType")
        val multimediaType: String? = null
    )

    // Shared by ctsLinks and personalizedSettings: a small content block with body text, a button
    // caption, an image URL, a target link and a name, any of which may be absent.
    data class Links(

        @SerializedName("body")
        val body: String? = null,

        @SerializedName("buttonText")
        val buttonText: String? = null,

        @SerializedName("imageUrl")
        val imageUrl: String? = null,

        @SerializedName("link")
        val link: String? = null,

        @SerializedName("name")
        val name: String? = null
    ){
        /**
         * Returns true if any of the properties contains data.
         */
        fun hasData(): Boolean {
            // Only null is tested, so a field holding blank text still counts as data. For
            // example, Links(name = "Help") returns true, while Links() with every field null
            // returns false. The caller has to check a null Links reference itself before calling
            // this.
            return body != null || buttonText != null || imageUrl != null || link != null || name != null
        }
    }

    // Remote service flags keyed by name, mapped like the other map wrappers. A name missing from
    // the map yields null on lookup, which callers must treat apart from an explicit false.
    data class RemoteServiceCapabilities(
        val capabilities: Map<String,Boolean> = emptyMap()
    )

    // A name paired with a string value. Both are optional, and nothing in this class limits which
    // names may appear.
    data class RemoteServicesException(

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("value")
        val value: String? = null
    )

    // One entry of the subscriptions list. Dates are Joda DateTime values, and Gson has no
    // built-in adapter for that type, so parsing subscriptionStartDate, subscriptionEndDate and
    // subscriptionNextBillingDate depends on how the Gson instance is configured. Remaining time
    // comes both as subscriptionRemainingDays, an integer, and as subscriptionRemainingTerm, text,
    // and the two are not reconciled here. The two consolidated id lists default to empty when
    // built in Kotlin.
    data class Subscription(

        @SerializedName("packageID")
        val packageID: String? = null,

        @SerializedName("ratePlanID")
        val ratePlanID: String? = null,

        @SerializedName("productID")
        val productID: String? = null,

        @SerializedName("autoRenew")
        val autoRenew: Boolean? = null,

        @SerializedName("consolidatedGoodwillIds")
        val consolidatedGoodwillIds: List<String>? = emptyList(),

        @SerializedName("consolidatedProductIds")
        val consolidatedProductIds: List<String>? = emptyList(),

        @SerializedName("displayProductName")
        val displayProductName: String? = null,

        @SerializedName("displayTerm")
        val displayTerm: String? = null,

        @SerializedName("futureCancel")
        val futureCancel: Boolean? = null,

        @SerializedName("goodwillIssuedFor")
        val goodwillIssuedFor: String? = null,

        @SerializedName("productCode")
        val productCode: String? = null,

        @SerializedName("productDescription")
        val productDescription: String? = null,

        @SerializedName("productLine")
        val productLine: String? = null,

        @SerializedName("productName")
        val productName: String? = null,

        @SerializedName("productType")
        val productType: String? = null,

        @SerializedName("renewable")
        val renewable: Boolean? = null,

        @SerializedName("status")
        val status: String? = null,

        @SerializedName("subscriptionEndDate")
        val subscriptionEndDate: DateTime? = null,

        @SerializedName("subscriptionID")
        val subscriptionID: String? = null,

        @SerializedName("subscriptionNextBillingDate")
        val subscriptionNextBillingDate: DateTime? = null,

        @SerializedName("subscriptionRemainingDays")
        val subscriptionRemainingDays: Int? = null,

        @SerializedName("subscriptionRemainingTerm")
        val subscriptionRemainingTerm: String? = null,

        @SerializedName("subscriptionStartDate")
        val subscriptionStartDate: DateTime? = null,

        @SerializedName("subscriptionTerm")
        val subscriptionTerm: String? = null,

        @SerializedName("term")
        val term: Int? = null,

        @SerializedName("termUnit")
        val termUnit: String? = null,

        @SerializedName("type")
        val type: String? = null,

        @SerializedName("zuoraSubscriptionNumber")
        val zuoraSubscriptionNumber: String? = null,

        @SerializedName("zuoraAccountNumber")
        val zuoraAccountNumber: String? = null,

        @SerializedName("subscriptionAuthVerified")
        val subscriptionAuthVerified: String? = null
    )

    // A single consent item with a displayName for showing, an editable flag telling whether it
    // may be changed, and a value. Unlike the strings in DataConsent, the value here is a boolean.
    data class VehicleDataConsent(
        @SerializedName("displayName")
        val displayName: String? = null,

        @SerializedName("editable")
        val editable: Boolean? = null,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("value")
        val value: Boolean? = null
    )

    // One entry of dcms, pairing a deviceType with its deviceId. Both are optional, so an entry
    // may identify a device only partly.
    data class DcmsResponse(
        @SerializedName("deviceType")
        val deviceType: String? = null,

            @SerializedName("deviceId")
        val deviceId: String? = null,
    )
}
