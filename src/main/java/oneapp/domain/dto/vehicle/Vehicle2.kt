/*
 * Abstract vehicle model: subclasses supply every data property, and the base class derives a few
 * values from them on each read. The make and display name come from brand, nickName,
 * modelDescription and vin. The capability checks scan the capabilities list by name, ignoring
 * case, and the generation checks compare the generation string with fixed codes, also ignoring
 * case. Nothing is cached, so every getter or check reflects the current values of the mutable
 * properties.
 */
package oneapp.domain.dto.vehicle

import app.vehicle.headunit.HeadUnitInfo
import app.vehicle.headunit.NamedItem
import app.vehicle.headunit.VehicleCapabilities
import app.vehicle.headunit.VehicleDetailsMarker
import app.vehicle.headunit.VehicleFeatureSet
import app.vehicle.headunit.VehicleInfoMarker
import app.vehicle.headunit.VehicleModelMarker
import app.vehicle.headunit.VehicleStatusMarker
import oneapp.domain.internal.AppBrand
import oneapp.utilsnative.extensions.isNotBlank
import oneapp.utilsnative.extensions.orEmpty

@Deprecated("use VehicleAggregator instead")
abstract class Vehicle2 {

    abstract var accountInfoId: String

    abstract var asiCode: String

    abstract var brand: String

    abstract var capabilities: ArrayList<out NamedItem>

    abstract var carlineName: String

    abstract var color: String

    abstract var commercialRental: Boolean?

    abstract var ctsLinks: VehicleStatusMarker?

    abstract var dataConsent: VehicleInfoMarker?

    abstract var dcms: List<Dcms>?

    abstract val evVehicle: Boolean?

    abstract val extendedCapabilities: VehicleCapabilities?

    abstract var externalSubscriptions: ArrayList<*>?

    abstract var familySharing: Boolean?

    abstract var faqUrl: String

    abstract var features: VehicleFeatureSet?

    abstract var fleetInd: Boolean

    abstract var fuelType: String

    abstract var generation: String

    abstract var headUnit: HeadUnitInfo?

    abstract var hwType: String

    abstract var image: String?

    abstract var imei: String

    abstract var isAzure: Boolean

    abstract var modelCode: String

    abstract var modelDescription: String

    abstract var modelName: String

    abstract var modelYear: String

    abstract var nickName: String

    abstract var nonCvtVehicle: Boolean?

    abstract var personalizedSettings: VehicleModelMarker?

    abstract var preferred: Int

    abstract var selriVexCode: String

    abstract var primarySubscriber: Boolean

    abstract var region: String?

    abstract var remoteDisplay: Int

    abstract val remoteServiceCapabilities: VehicleDetailsMarker?

    abstract var remoteSubscriptionExists: Boolean

    abstract var remoteSubscriptionStatus: String

    abstract var remoteUser: Boolean

    abstract var remoteUserGuid: String

    abstract var role: String

    abstract var shopGenuinePartsUrl: String

    abstract var status: String

    abstract var subscriptionExpirationStatus: Boolean

    abstract var subscriptionStatus: String

    abstract var subscriptions: ArrayList<*>?

    abstract var vin: String

    /**
     * Only an exact match with the Toyota api code gives "Toyota"; any other brand, including an
     * empty one, gives "Lexus".
     */
    val make: String
        get() = when (brand) {
            AppBrand.TOYOTA.apiCode -> "Toyota"
            else -> "Lexus"
        }

    /**
     * Falls back in order: a non-blank nickName wins, then a non-blank modelDescription, then the
     * vin. For example, nickName "" and modelDescription "Camry" give "Camry", and both blank give
     * the vin.
     */
    val validNickname: String?
        get() = when {
            nickName.isNotBlank() -> nickName.orEmpty()
            modelDescription.isNotBlank() -> modelDescription.orEmpty()
            else -> vin
        }

    /**
     * Returns from inside the inline forEach on the first capability whose name matches
     * "evremoteservice" ignoring case, so "EvRemoteService" counts. An empty list, or no match,
     * gives false.
     */
    fun hasEvRemoteCapability(): Boolean {
        if (capabilities.isNotEmpty()) {
            capabilities.forEach { capability ->
                if (EV_REMOTE_SERVICE.equals(capability.name, true)) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Same scan as hasEvRemoteCapability, but for "remotecapable".
     */
    fun hasRemoteCapable(): Boolean {
        if (capabilities.isNotEmpty()) {
            capabilities.forEach { capability ->
                if (REMOTE_CAPABLE.equals(capability.name, true)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Only the exact code "21MM" matches, ignoring case.
     */
    fun is21MMVehicle(): Boolean {
        return "21MM".equals(generation, true)
    }

    /**
     * Also true for "PRE17CY", so every vehicle for which isPreCY17 is true is also CY17. For
     * example, "pre17cy" makes both checks true, while "17CYPLUS" matches only isCY17Plus.
     */
    fun isCY17(): Boolean {
        return "17CY".equals(generation, true) || "PRE17CY".equals(generation, true)
    }

    fun isCY17Plus(): Boolean {
        return "17CYPLUS".equals(generation, true)
    }

    fun isPreCY17(): Boolean {
        return "PRE17CY".equals(generation, true)
    }

    companion object {

        const val REMOTE_STATUS_ACTIVATED = 7

        const val EV_REMOTE_SERVICE = "evremoteservice"

        const val REMOTE_CAPABLE = "remotecapable"
    }
}
