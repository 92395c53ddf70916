/*
 * Holds the data for one subscription submission as an immutable value: the access token, vehicle
 * and subscriber identity, payment details, consent and acceptance flags, three lists of
 * Subscription2 entries and the price and tax amounts. The SubmitSubscriptions alias names the
 * same type, and copy and equality come from the data class.
 */
package subscription

import com.melneren.oneapp.domainoneapp.subscription.ProductsAmount
import com.melneren.oneapp.domainoneapp.subscription.ProductsTotalAmount
import com.melneren.oneapp.domainoneapp.subscription.TaxAmount
import oneapp.domain.dto.vehicle.VehicleDataConsent
import oneapp.domain.dto.vehicle.VehicleFeatures

/**
 * No parameter has a default, so every construction site passes all of them and uses null for
 * absent scalars. The consents, capabilities and three Subscription2 lists are non-null, so a
 * caller with none passes an empty list.
 */
data class DSubmitSubscriptions(
    val accessToken: String?,
    val vin: String?,
    val brand: String?,
    val contractID: String?,
    val paymentMethodId: String?,
    val region: String?,
    val generation: String?,
    val subscriberGuid: String?,
    val termsAcceptanceDate: String?,
    val createDate: String?,
    val createSource: String?,
    val paymentToken: String?,
    val waiver: Boolean?,
    val familySharing: Boolean?,
    val setAsDefaultPaymentMethod: Boolean?,
    val isTCAccepted: Boolean?,
    val subscriptions: List<Subscription2>,
    val existingSubscriptions: List<Subscription2>,
    val externalSubscriptions: List<Subscription2>,

    val dataConsent: VehicleDataConsent?,
    val remoteUser: RemoteUser2?,
    val consents: List<ConsentRequestItem2>,
    val capabilities: List<VehicleFeatures.Capability>,
    val productsAmount: ProductsAmount?,
    val productsTotalAmount: ProductsTotalAmount?,
    val taxAmount: TaxAmount?,
    val vehicleStatus: String?
)

/**
 * The name the subscription use cases, sources and mappers use for this model.
 */
typealias SubmitSubscriptions = DSubmitSubscriptions
