/*
 * Models the configuration of each app feature as its own sealed family nested under AppFeature,
 * and every family has exactly two variants: a Disabled object that fills each setting with a
 * fixed fallback value, and an Enabled variant. Enabled is an object when the family declares no
 * settings and a class that carries them otherwise. Each family ties itself to one FeatureKey
 * through a private companion constant, so both of its variants report the same key. Settings that
 * both variants share are declared abstract on the family and can be read without a type check,
 * while settings found only on an Enabled class need a smart cast first. ChargingStatusFeature
 * sits between AppFeature and two of the families so that their four display flags can be read
 * through one type.
 */
package oneapp.domain.appfeatures

import vehicle.features.FeaturePresenceHolder
import vehicle.features.FlagFeature
import oneapp.domain.dto.privorio.CalmeLioCountry
import oneapp.utilsnative.extensions.empty
import subscription.NaHideSubscriptions
import identity.data.BlacklistedUserData

/**
 * Sealed class hierarchy for type-safe feature configuration.
 *
 * Represents the configuration state of a feature flag.
 *
 * A feature can either be:
 * - disabled
 * - enabled with optional configuration
 */
sealed class AppFeature {

    /**
     * Every Disabled variant below sets this to false and every Enabled variant sets it to true,
     * so it always agrees with the variant's name. Unlike an "is FlagFeature" check, it is also
     * true for EvreZa.Enabled, so use it when every enabled feature must match.
     */
    abstract val isEnabled: Boolean
    /**
     * Each family fills this once in its sealed parent from its own private KEY, so a caller can
     * match features by key without caring which variant it holds. ChargingStatusFeature leaves it
     * abstract, and BatteryStatus and PhevStatus each set it.
     */
    abstract val key: FeatureKey

    sealed class AccessPaymentMethods : AppFeature() {
        /**
         * Set in the family parent rather than in each variant, so
         * AccessPaymentMethods.Disabled.key and AccessPaymentMethods.Enabled.key are both
         * FeatureKey.ACCESS_PAYMENT_METHODS. Every later family repeats this pattern with its own
         * key.
         */
        override val key = KEY

        object Disabled : AccessPaymentMethods() {
            override val isEnabled = false
        }

        /**
         * Apart from EvreZa.Enabled, only Enabled variants implement FlagFeature, so an "is
         * FlagFeature" check picks out enabled features.
         */
        object Enabled : AccessPaymentMethods(), FlagFeature {
            override val isEnabled = true
        }

        /**
         * The companion is private, so KEY can be read only inside AccessPaymentMethods and its
         * nested variants, and code outside reads the key from an instance. Each family has its
         * own private companion of this shape, and because each one is nested in a different class
         * the KEY names never clash.
         */
        private companion object {
            val KEY = FeatureKey.ACCESS_PAYMENT_METHODS
        }
    }

    sealed class AddVehicle : AppFeature() {
        override val key = KEY

        /**
         * These seven flags are nullable. Disabled sets each to false, but Enabled may carry null,
         * so null and false are not the same state: a check written as == true treats null as off,
         * and != false treats it as on. Choose one on purpose when adding a reader.
         */
        abstract val addVehicleWave2Screen: Boolean?
        abstract val addVehicleAllow: Boolean?
        abstract val addVehicleRegPlate: Boolean?
        abstract val addVehicleManualVin: Boolean?
        abstract val addVehicleTas600: Boolean?
        abstract val addVehicle21MM: Boolean?
        abstract val addVehicle24MM: Boolean?

        object Disabled : AddVehicle() {
            override val isEnabled = false
            override val addVehicleWave2Screen = false
            override val addVehicleAllow = false
            override val addVehicleRegPlate = false
            override val addVehicleManualVin = false
            override val addVehicleTas600 = false
            override val addVehicle21MM = false
            override val addVehicle24MM = false
        }

        /**
         * The constructor lists the flags in the same order as the declarations above. As a data
         * class, Enabled compares by these seven values, so two instances built from the same
         * flags are equal, and copy can change one flag while keeping the others.
         */
        data class Enabled(
            override val addVehicleWave2Screen: Boolean?,
            override val addVehicleAllow: Boolean?,
            override val addVehicleRegPlate: Boolean?,
            override val addVehicleManualVin: Boolean?,
            override val addVehicleTas600: Boolean?,
            override val addVehicle21MM: Boolean?,
            override val addVehicle24MM: Boolean?
        ) : AddVehicle(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.ADD_VEHICLE
        }
    }

    /**
     * This class is abstract but not sealed, and it does not set key, so it is never a feature by
     * itself. BatteryStatus and PhevStatus extend it, which lets a caller read the four display
     * flags through this type without knowing which of the two it holds.
     */
    abstract class ChargingStatusFeature : AppFeature() {

        abstract val isPublicWelviViaShown: Boolean
        abstract val isChargeTimeShown: Boolean
        abstract val isNextChargeShown: Boolean
        abstract val isScheduleShown: Boolean
    }

    sealed class AdvancedControls : AppFeature() {
        override val key = KEY
        abstract val buzzer: Boolean
        abstract val horn: Boolean
        abstract val lights: Boolean
        abstract val trunkLock: Boolean
        abstract val trunkUnlock: Boolean
        abstract val powerWindow: Boolean

        object Disabled : AdvancedControls() {
            override val isEnabled = false
            override val buzzer = false
            override val horn = false
            override val lights = false
            override val trunkLock = false
            override val trunkUnlock = false
            override val powerWindow = false
        }

        /**
         * The constructor order (lights, horn, trunkLock, trunkUnlock, buzzer, powerWindow)
         * differs from the declaration order above, and all six are Boolean. A positional call
         * that follows the declaration order therefore compiles but fills lights from the buzzer
         * value, for example. Pass the flags by name.
         */
        data class Enabled(
            override val lights: Boolean,
            override val horn: Boolean,
            override val trunkLock: Boolean,
            override val trunkUnlock: Boolean,
            override val buzzer: Boolean,
            override val powerWindow: Boolean
        ) : AdvancedControls(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.ADVANCED_CONTROLS
        }
    }

    sealed class AutomaticCrashNotification : AppFeature() {
        override val key = KEY
        /**
         * This is the family's only setting. Disabled reports false, so reading it through
         * AutomaticCrashNotification without a type check gives false when the feature is off.
         */
        abstract val showSpeed: Boolean

        object Disabled : AutomaticCrashNotification() {
            override val isEnabled = false
            override val showSpeed = false
        }

        data class Enabled(
            override val showSpeed: Boolean
        ) : AutomaticCrashNotification(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.AUTOMATIC_CRASH_NOTIFICATION
        }
    }

    sealed class BasicClimate : AppFeature() {
        override val key = KEY

        /**
         * This family has no settings, so both variants are singleton objects and the family has
         * exactly two possible values. A when over it needs only the Disabled and Enabled
         * branches, and the same holds for every later family built this way.
         */
        object Disabled : BasicClimate() {
            override val isEnabled = false
        }

        object Enabled : BasicClimate(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.BASIC_CLIMATE
        }
    }

    /**
     * Extends ChargingStatusFeature instead of AppFeature directly, so it is still an AppFeature
     * and also exposes the four display flags. Disabled turns all four off.
     */
    sealed class BatteryStatus : ChargingStatusFeature() {
        override val key = KEY

        object Disabled : BatteryStatus() {
            override val isEnabled = false
            override val isPublicWelviViaShown = false
            override val isChargeTimeShown = false
            override val isNextChargeShown = false
            override val isScheduleShown = false
        }

        /**
         * A plain class, not a data class, so equals compares identity: two Enabled instances with
         * the same four flags are not equal, and no copy is generated. The constructor runs from
         * isScheduleShown to isPublicWelviViaShown, the reverse of the declarations in
         * ChargingStatusFeature, so pass the flags by name.
         */
        class Enabled(
            override val isScheduleShown: Boolean,
            override val isNextChargeShown: Boolean,
            override val isChargeTimeShown: Boolean,
            override val isPublicWelviViaShown: Boolean
        ) : BatteryStatus(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.BATTERY_STATUS
        }
    }

    sealed class ConsentForStandardServices : AppFeature() {
        override val key = KEY

        object Disabled : ConsentForStandardServices() {
            override val isEnabled = false
        }

        object Enabled : ConsentForStandardServices(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.CONSENT_FOR_STANDARD_SERVICES
        }
    }

    sealed class ContactUs : AppFeature() {
        override val key = KEY
        /**
         * Three independent flags that Disabled forces off. On Enabled any combination is
         * possible, including all false while isEnabled stays true.
         */
        abstract val isTfsEnabled: Boolean
        abstract val isGeneralEnabled: Boolean
        abstract val isMyAppEnabled: Boolean

        object Disabled : ContactUs() {
            override val isEnabled = false
            override val isTfsEnabled = false
            override val isGeneralEnabled = false
            override val isMyAppEnabled = false
        }

        /**
         * Also a plain class, so two instances with equal flags compare unequal and have no copy.
         * The constructor keeps the declaration order.
         */
        class Enabled(
            override val isTfsEnabled: Boolean,
            override val isGeneralEnabled: Boolean,
            override val isMyAppEnabled: Boolean
        ) : ContactUs(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.CONTACT_US
        }
    }

    sealed class ContactUsForm : AppFeature() {
        override val key = KEY

        object Disabled : ContactUsForm() {
            override val isEnabled = false
        }

        object Enabled : ContactUsForm(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.CONTACT_US_FORM
        }
    }

    sealed class CriticalInfoBanner : AppFeature() {

        override val key = KEY
        /**
         * customMessage and the two maintenance times are plain nullable strings. Nothing in this
         * file parses or checks the times, so their format, and whether the begin time comes
         * before the end time, are not enforced here.
         */
        abstract val customMessage: String?
        abstract val maintenanceEnabled: Boolean
        abstract val maintenanceBeginTime: String?
        abstract val maintenanceEndTime: String?
        abstract val serverDownEnabled: Boolean

        object Disabled : CriticalInfoBanner() {
            override val isEnabled = false
            override val customMessage: String? = null
            override val maintenanceEnabled = false
            override val serverDownEnabled = false
            override val maintenanceBeginTime: String? = null
            override val maintenanceEndTime: String? = null
        }

        /**
         * The constructor puts serverDownEnabled before the two time strings, unlike the
         * declarations above. maintenanceBeginTime and maintenanceEndTime sit next to each other
         * and are both String?, so swapping them in a positional call still compiles. Pass them by
         * name.
         */
        data class Enabled(
            override val customMessage: String?,
            override val maintenanceEnabled: Boolean,
            override val serverDownEnabled: Boolean,
            override val maintenanceBeginTime: String?,
            override val maintenanceEndTime: String?
        ) : CriticalInfoBanner(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.CRITICAL_INFO_BANNER
        }
    }

    /**
     * EvreZa is the only feature in this file that implements FeaturePresenceHolder and
     * carries a mutable presence. Every other feature is fully immutable.
     */
    sealed class EvreZa : AppFeature(), FeaturePresenceHolder {
        /**
         * Both variants report FeatureKey.RALTATO, and SubscriptionsEvreZa further down uses
         * FeatureKey.SUBSCRIPTIONS_RALTATO, so a key lookup for this family uses RALTATO.
         */
        override val key = KEY
        abstract val shareEvreZaGuest: Boolean

        object Disabled : EvreZa() {
            override val isEnabled = false
            override val shareEvreZaGuest = false
            /**
             * Disabled is a singleton object, so this var holds one value for the whole process.
             * Setting presence through any reference to EvreZa.Disabled changes it for
             * every other holder of that reference.
             */
            override var presence = VehicleFeaturePresence.UNKNOWN
        }

        /**
         * Unlike the other Enabled variants in this file, this one does not implement FlagFeature,
         * so an "is FlagFeature" check does not match it. shareEvreZa, calibration and
         * guestCalibration exist only here, so read them after a smart cast to Enabled.
         */
        data class Enabled(
            val shareEvreZa: Boolean,
            val calibration: Boolean,
            override val shareEvreZaGuest: Boolean,
            val guestCalibration: Boolean
        ) : EvreZa() {
            override val isEnabled = true
            /**
             * Each Enabled instance owns its own presence, which starts at UNKNOWN. Because
             * presence is not a constructor property, the generated equals, hashCode, toString and
             * copy ignore it. Two Enabled values with the same four flags are therefore equal
             * whatever their presence, and copy returns an instance whose presence is UNKNOWN
             * again.
             */
            override var presence = VehicleFeaturePresence.UNKNOWN
        }

        private companion object {
            val KEY = FeatureKey.RALTATO
        }
    }

    sealed class TallaTra : AppFeature() {
        override val key = KEY
        /**
         * These six flags are shared by both variants, so callers can read them without a type
         * check. Disabled sets every one of them to false.
         */
        abstract val constantSpeedScoreEnabled: Boolean
        abstract val daEnabled: Boolean
        abstract val ecEnabled: Boolean
        abstract val hcEnabled: Boolean
        abstract val tripCategoryEnabled: Boolean
        abstract val tripExportEnabled: Boolean

        object Disabled : TallaTra() {
            override val isEnabled = false
            override val constantSpeedScoreEnabled = false
            override val daEnabled = false
            override val ecEnabled = false
            override val hcEnabled = false
            override val tripCategoryEnabled = false
            override val tripExportEnabled = false
        }

        /**
         * fuelCostSavingsEnabled exists only here, not on TallaTra. In this constructor
         * hcEnabled comes before ecEnabled, but above it comes after, so pass the flags by name.
         */
        data class Enabled(
            val fuelCostSavingsEnabled: Boolean,
            override val constantSpeedScoreEnabled: Boolean,
            override val daEnabled: Boolean,
            override val hcEnabled: Boolean,
            override val ecEnabled: Boolean,
            override val tripCategoryEnabled: Boolean,
            override val tripExportEnabled: Boolean
        ) : TallaTra(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.DRIVING_ANALYTICS
        }
    }

    sealed class EnhancedSecuritySystem : AppFeature() {
        override val key = KEY

        object Disabled : EnhancedSecuritySystem() {
            override val isEnabled = false
        }

        object Enabled : EnhancedSecuritySystem(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.ENHANCED_SECURITY_SYSTEM
        }
    }

    sealed class FindMyCar : AppFeature() {
        override val key = KEY

        object Disabled : FindMyCar() {
            override val isEnabled = false
        }

        object Enabled : FindMyCar(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.FIND_MY_CAR
        }
    }

    sealed class BriroRo : AppFeature() {
        override val key = KEY
        /**
         * Declared nullable, yet Disabled sets false and Enabled takes a non-null Boolean, so no
         * instance of this family holds null. Callers reading through BriroRo still have to handle
         * the nullable type.
         */
        abstract val showWhenClimateStartsEngine: Boolean?

        object Disabled : BriroRo() {
            override val isEnabled = false
            override val showWhenClimateStartsEngine = false
        }

        data class Enabled(
            override val showWhenClimateStartsEngine: Boolean
        ) : BriroRo(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.FULL_CLIMATE
        }
    }

    sealed class GdprConfig : AppFeature() {
        override val key = KEY
        /**
         * Three nested levels of String keys lead down to a String value. Every level is a plain
         * Map, so a lookup with an absent key at any level returns null rather than failing, and
         * Disabled holds an empty outer map.
         */
        abstract val gdprUrls: Map<String, Map<String, Map<String, String>>>

        object Disabled : GdprConfig() {
            override val isEnabled = false
            override val gdprUrls = emptyMap<String, Map<String, Map<String, String>>>()
        }

        /**
         * The default is empty, so Enabled() with no arguments is a valid enabled feature that
         * holds no URLs. An empty map therefore does not mean Disabled; check isEnabled as well.
         */
        data class Enabled(
            override val gdprUrls: Map<String, Map<String, Map<String, String>>> = emptyMap()
        ) : GdprConfig(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.GDPR_CONFIG
        }
    }

    sealed class GoogleAnalytics : AppFeature() {
        override val key = KEY

        object Disabled : GoogleAnalytics() {
            override val isEnabled = false
        }

        object Enabled : GoogleAnalytics(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.GOOGLE_ANALYTICS
        }
    }

    sealed class GuestDriverMode : AppFeature() {
        override val key = KEY

        object Disabled : GuestDriverMode() {
            override val isEnabled = false
        }

        object Enabled : GuestDriverMode(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.GUEST_DRIVER_MODE
        }
    }

    sealed class CalmeLio : AppFeature() {
        override val key = KEY

        object Disabled : CalmeLio() {
            override val isEnabled = false
            /**
             * This is private and not declared on CalmeLio, so nothing outside this object can
             * read it. chargerLocationList is reachable only after a smart cast to Enabled.
             */
            private val chargerLocationList: List<CalmeLioCountry> = emptyList()
        }

        /**
         * None of these fields is declared on CalmeLio, so code reading them must first check
         * for this variant.
         */
        data class Enabled(
            val isTormeVikEnabled: Boolean,
            val showCalmeLioServiceCard: Boolean,
            val isFindOutMoreEnabled: Boolean,
            val isChargingPowerSliderShown: Boolean,
            val showWelviVia: Boolean,
            val showFirmwareUpdate: Boolean,
            val ukRegulations: Boolean,
            val chargerLocationList: List<CalmeLioCountry>
        ) : CalmeLio(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.HOME_CHARGING
        }
    }

    sealed class InAppReview : AppFeature() {
        override val key = KEY

        object Disabled : InAppReview() {
            override val isEnabled = false
        }

        /**
         * limitOcePerDays exists only on Enabled and is nullable, so a reader needs a smart cast
         * to Enabled and must still handle null. Disabled has no counterpart value.
         */
        data class Enabled(val limitOcePerDays: Int?) : InAppReview(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.IN_APP_REVIEW
        }
    }

    sealed class InsuranceServices : AppFeature() {
        override val key = KEY
        abstract val fullHybridInsuranceEnabled: Boolean
        abstract val usageBasedInsuranceEnabled: Boolean

        object Disabled : InsuranceServices() {
            override val isEnabled = false
            override val fullHybridInsuranceEnabled = false
            override val usageBasedInsuranceEnabled = false
        }

        data class Enabled(
            override val fullHybridInsuranceEnabled: Boolean,
            override val usageBasedInsuranceEnabled: Boolean
        ) : InsuranceServices(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.INSURANCE_SERVICES
        }
    }

    sealed class MM24Features : AppFeature() {

        override val key = KEY
        /**
         * Disabled sets this to false while Enabled may carry null, so null and false differ here
         * in the same way as the AddVehicle flags.
         */
        abstract val mm24ProfilePin: Boolean?

        object Disabled : MM24Features() {
            override val isEnabled = false
            override val mm24ProfilePin = false
        }

        data class Enabled(override val mm24ProfilePin: Boolean?) : MM24Features(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.MM24_FEATURES
        }
    }

    sealed class AlbeLio : AppFeature() {
        override val key = KEY

        object Disabled : AlbeLio() {
            override val isEnabled = false
        }

        object Enabled : AlbeLio(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.MY_DESTINATIONS
        }
    }

    sealed class MyGarage : AppFeature() {
        override val key = KEY

        abstract val showLoginToMmOption: Boolean

        object Disabled : MyGarage() {
            override val isEnabled = false
            override val showLoginToMmOption = false
        }

        data class Enabled(override val showLoginToMmOption: Boolean) : MyGarage(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.MY_GARAGE
        }
    }

    sealed class MyRewards : AppFeature() {
        override val key = KEY

        object Disabled : MyRewards() {
            override val isEnabled = false
        }

        object Enabled : MyRewards(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.MY_REWARDS
        }
    }

    sealed class NaHideSubscriptionBlocks : AppFeature() {
        override val key = KEY
        /**
         * This is null in Disabled and may also be null in Enabled, so a null value alone does not
         * tell which variant is held. Check isEnabled or the variant type.
         */
        abstract val naHideSubscriptions: NaHideSubscriptions?

        object Disabled : NaHideSubscriptionBlocks() {
            override val isEnabled = false
            override val naHideSubscriptions = null
        }

        data class Enabled(
            override val naHideSubscriptions: NaHideSubscriptions?
        ) : NaHideSubscriptionBlocks(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.NA_ASI_CODE_HIDE_SUBSCRIPTION_BLOCKS
        }
    }

    sealed class NotificationBanners : AppFeature() {
        override val key = KEY

        object Disabled : NotificationBanners() {
            override val isEnabled = false
        }

        object Enabled : NotificationBanners(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.NOTIFICATION_BANNERS
        }
    }

    sealed class NotificationSettings : AppFeature() {
        override val key = KEY

        /**
         * Disabled holds an empty map and Enabled holds whatever map it was given. Calling get
         * with an absent key returns null, and this file supplies no default for that case.
         */
        abstract val variablesMap: Map<String, Boolean>

        object Disabled : NotificationSettings() {
            override val isEnabled = false
            override val variablesMap = emptyMap<String, Boolean>()
        }

        data class Enabled(override val variablesMap: Map<String, Boolean>) : NotificationSettings(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.NOTIFICATION_SETTINGS
        }
    }

    sealed class OnlineServiceBooking : AppFeature() {
        override val key = KEY
        /**
         * alertDays, osbLocalServiceUrl and slider are nullable. Disabled sets alertDays and the
         * URL to null but sets slider to false, and showHistory is never null.
         */
        abstract val alertDays: Int?
        abstract val showHistory: Boolean
        abstract val osbLocalServiceUrl: String?
        abstract val serviceType: ServiceType
        abstract val slider: Boolean?

        object Disabled : OnlineServiceBooking() {
            override val isEnabled = false
            override val alertDays: Int? = null
            override val osbLocalServiceUrl: String? = null
            override val serviceType = ServiceType.UNKNOWN
            override val showHistory = false
            override val slider = false
        }

        /**
         * serviceType is non-null here. An unmatched key passed through findByKey yields UNKNOWN,
         * the same value Disabled uses, so serviceType alone cannot tell Disabled apart from an
         * Enabled built that way.
         */
        data class Enabled(
            override val serviceType: ServiceType,
            override val slider: Boolean?,
            override val alertDays: Int?,
            override val showHistory: Boolean,
            override val osbLocalServiceUrl: String?
        ) : OnlineServiceBooking(), FlagFeature {
            override val isEnabled = true
        }

        /**
         * Each constant carries the string it is looked up by. findByKey compares these keys
         * exactly and takes the first match in declaration order, so each key has to be distinct.
         */
        enum class ServiceType(val key: String) {

            UNKNOWN(String.empty),
            PANE("pane"),
            NMSC("nmsc");

            companion object {
                /** Returns the type with the given key, or [UNKNOWN] if none matches. */
                fun findByKey(key: String?): ServiceType {
                    // The search starts from UNKNOWN and scans values() in declaration order,
                    // stopping at the first equal key. For example, "nmsc" returns NMSC, while
                    // "NMSC", an unlisted string or null returns UNKNOWN, because == on strings is
                    // case-sensitive and no key is null. An input equal to UNKNOWN's own key also
                    // gives UNKNOWN, so the match path and the fallback path agree.
                    var type = UNKNOWN
                    for (type1 in values()) {
                        if (type1.key == key) {
                            type = type1
                            break
                        }
                    }
                    return type
                }
            }
        }

        private companion object {
            val KEY = FeatureKey.ONLINE_SERVICE_BOOKING
        }
    }

    sealed class OwnersManuals : AppFeature() {
        override val key = KEY

        /**
         * Non-null on both variants. Disabled uses String.empty, so a caller that needs a usable
         * host should check isEnabled rather than rely on this value.
         */
        abstract val manualsHost: String

        object Disabled : OwnersManuals() {
            override val isEnabled = false
            override val manualsHost = String.empty
        }

        data class Enabled(
            override val manualsHost: String
        ) : OwnersManuals(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.OWNERS_MANUALS
        }
    }

    /**
     * Same shape as BatteryStatus: it extends ChargingStatusFeature, its Disabled turns all four
     * display flags off, and its Enabled is a plain class whose flags come in reverse declaration
     * order. Only the key differs.
     */
    sealed class PhevStatus : ChargingStatusFeature() {
        override val key = KEY

        object Disabled : PhevStatus() {
            override val isEnabled = false
            override val isPublicWelviViaShown = false
            override val isChargeTimeShown = false
            override val isNextChargeShown = false
            override val isScheduleShown = false
        }

        class Enabled(
            override val isScheduleShown: Boolean,
            override val isNextChargeShown: Boolean,
            override val isChargeTimeShown: Boolean,
            override val isPublicWelviViaShown: Boolean
        ) : PhevStatus(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.PHEV_STATUS
        }
    }

    sealed class PeriodicEventsConfiguration : AppFeature() {
        override val key = KEY

        /**
         * This is the only setting. Disabled reports false, and Enabled can also carry false while
         * isEnabled is true.
         */
        abstract val isOlympicGamesEnabled: Boolean

        object Disabled : PeriodicEventsConfiguration() {
            override val isEnabled = false
            override val isOlympicGamesEnabled = false
        }

        data class Enabled(
            override val isOlympicGamesEnabled: Boolean
        ) : PeriodicEventsConfiguration(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.PERIODIC_EVENTS_CONFIGURATION
        }
    }

    sealed class PrivacyMode : AppFeature() {
        override val key = KEY

        object Disabled : PrivacyMode() {
            override val isEnabled = false
        }

        object Enabled : PrivacyMode(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.PRIVACY_MODE
        }
    }

    sealed class RoadsideAssistance : AppFeature() {
        override val key = KEY

        object Disabled : RoadsideAssistance() {
            override val isEnabled = false
        }

        object Enabled : RoadsideAssistance(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.ROADSIDE_ASSISTANCE
        }
    }

    sealed class SplashScreen2 : AppFeature() {

        override val key = KEY
        /**
         * Both strings are nullable in every variant and Disabled sets both to null, so a null
         * value does not by itself mean the feature is off.
         */
        abstract val imageUrl: String?
        abstract val descriptionText: String?

        object Disabled : SplashScreen2() {
            override val isEnabled = false
            override val descriptionText: String? = null
            override val imageUrl: String? = null
        }

        /**
         * The constructor takes descriptionText before imageUrl, the reverse of the declarations
         * above. Both are String?, so a positional call in declaration order compiles with the two
         * values swapped. Pass them by name.
         */
        data class Enabled(
            override val descriptionText: String?,
            override val imageUrl: String?
        ) : SplashScreen2(), FlagFeature {

            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.SPLASH_SCREEN
        }
    }

    sealed class SubscriptionsChargingNetwork : AppFeature() {
        override val key = KEY

        object Disabled : SubscriptionsChargingNetwork() {
            override val isEnabled = false
        }

        object Enabled : SubscriptionsChargingNetwork(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.SUBSCRIPTIONS_CHARGING_NETWORK
        }
    }

    sealed class SubscriptionsConnectedInsurance : AppFeature() {
        override val key = KEY

        object Disabled : SubscriptionsConnectedInsurance() {
            override val isEnabled = false
        }

        object Enabled : SubscriptionsConnectedInsurance(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.SUBSCRIPTIONS_CONNECTED_INSURANCE
        }
    }

    sealed class SubscriptionsEvreZa : AppFeature() {
        override val key = KEY

        object Disabled : SubscriptionsEvreZa() {
            override val isEnabled = false
        }

        object Enabled : SubscriptionsEvreZa(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.SUBSCRIPTIONS_RALTATO
        }
    }

    sealed class SubscriptionsOrdering : AppFeature() {
        override val key = KEY

        /**
         * These are five nullable Ints. Disabled sets all of them to null and Enabled may also
         * hold null, so a null value does not by itself mean Disabled.
         */
        abstract val prodConnectedInsurance: Int?
        abstract val prodRemoteService: Int?
        abstract val prodSmartServices: Int?
        abstract val prodSmartServicesLimited: Int?
        abstract val prodStandardServices: Int?

        object Disabled : SubscriptionsOrdering() {
            override val isEnabled = false
            override val prodConnectedInsurance = null
            override val prodRemoteService = null
            override val prodSmartServices = null
            override val prodSmartServicesLimited = null
            override val prodStandardServices = null
        }

        /**
         * The order matches the declarations, but all five share the type Int?. A positional call
         * that skips or swaps one of them still compiles, so named arguments are the only guard.
         */
        data class Enabled(
            override val prodConnectedInsurance: Int?,
            override val prodRemoteService: Int?,
            override val prodSmartServices: Int?,
            override val prodSmartServicesLimited: Int?,
            override val prodStandardServices: Int?
        ) : SubscriptionsOrdering(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.SUBSCRIPTIONS_ORDERING
        }
    }

    sealed class SubscriptionsRemoteServices : AppFeature() {
        override val key = KEY

        object Disabled : SubscriptionsRemoteServices() {
            override val isEnabled = false
        }

        object Enabled : SubscriptionsRemoteServices(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.SUBSCRIPTIONS_REMOTE_SERVICES
        }
    }

    sealed class SubscriptionsSmartServices : AppFeature() {
        override val key = KEY

        object Disabled : SubscriptionsSmartServices() {
            override val isEnabled = false
        }

        object Enabled : SubscriptionsSmartServices(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.SUBSCRIPTIONS_SMART_SERVICES
        }
    }

    sealed class SubscriptionsSmartServicesLimited : AppFeature() {
        override val key = KEY

        object Disabled : SubscriptionsSmartServicesLimited() {
            override val isEnabled = false
        }

        object Enabled : SubscriptionsSmartServicesLimited(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.SUBSCRIPTIONS_SMART_SERVICES_LIMITED
        }
    }

    sealed class SubscriptionsStandardServices : AppFeature() {
        override val key = KEY

        object Disabled : SubscriptionsStandardServices() {
            override val isEnabled = false
        }

        object Enabled : SubscriptionsStandardServices(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.SUBSCRIPTIONS_STANDARD_SERVICES
        }
    }

    sealed class SubscriptionsStellantisConnectedNavigation : AppFeature() {
        override val key = KEY

        object Disabled : SubscriptionsStellantisConnectedNavigation() {
            override val isEnabled = false
        }

        object Enabled : SubscriptionsStellantisConnectedNavigation(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.SUBSCRIPTIONS_STELLANTIS_CONNECTED_NAVIGATION
        }
    }

    sealed class SubscriptionsStellantisConnectedService : AppFeature() {
        override val key = KEY

        object Disabled : SubscriptionsStellantisConnectedService() {
            override val isEnabled = false
        }

        object Enabled : SubscriptionsStellantisConnectedService(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.SUBSCRIPTIONS_STELLANTIS_CONNECTED_SERVICE
        }
    }

    sealed class TranslationConfiguration : AppFeature() {

        override val key = KEY
        /**
         * Two independent flags, both false in Disabled. Enabled allows any pair, including both
         * false.
         */
        abstract val isLokaliseEnabled: Boolean
        abstract val isTranslationPlatformEnabled: Boolean

        object Disabled : TranslationConfiguration() {
            override val isEnabled = false
            override val isLokaliseEnabled = false
            override val isTranslationPlatformEnabled = false
        }

        data class Enabled(
            override val isLokaliseEnabled: Boolean,
            override val isTranslationPlatformEnabled: Boolean
        ) : TranslationConfiguration(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.TRANSLATION_CONFIGURATION
        }
    }

    sealed class VehicleOrderTracker : AppFeature() {
        override val key = KEY

        object Disabled : VehicleOrderTracker() {
            override val isEnabled = false
        }

        object Enabled : VehicleOrderTracker(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.VEHICLE_ORDER_TRACKER
        }
    }

    sealed class UnifiedMap : AppFeature() {

        override val key = KEY
        abstract val enablePoiMapbox: Boolean
        abstract val isAvailabilityFilterEnabled: Boolean
        abstract val enableUnlockChargingStation: Boolean
        abstract val isAlbeLioEnabled: Boolean
        abstract val isRateChargingStationEnabled: Boolean
        abstract val isVCardsSharingEnabled: Boolean
        /**
         * defaultZoomLevel and mapNwSeFactor are the only settings in this family that are not
         * Boolean.
         */
        abstract val defaultZoomLevel: Int
        abstract val isPOICarEnabled: Boolean
        abstract val isPOIChargingStationEnabled: Boolean
        abstract val isPOIHydrogenStationEnabled: Boolean
        abstract val mapNwSeFactor: Double

        object Disabled : UnifiedMap() {
            override val isEnabled = false
            /**
             * Disabled gives the zoom level -1 and the factor 1.0 rather than zero, so code that
             * reads them through UnifiedMap without checking isEnabled gets those two values.
             */
            override val defaultZoomLevel = -1
            override val enablePoiMapbox = false
            override val enableUnlockChargingStation = false
            override val mapNwSeFactor = 1.0
            override val isAvailabilityFilterEnabled = false
            override val isAlbeLioEnabled = false
            override val isPOICarEnabled = false
            override val isPOIChargingStationEnabled = false
            override val isPOIHydrogenStationEnabled = false
            override val isRateChargingStationEnabled = false
            override val isVCardsSharingEnabled = false
        }

        /**
         * The eleven parameters come in an order unlike the declarations above, and nine of them
         * are Boolean. A positional call with two flags swapped therefore still compiles, so pass
         * every argument by name.
         */
        data class Enabled(
            override val isPOICarEnabled: Boolean,
            override val isPOIChargingStationEnabled: Boolean,
            override val isPOIHydrogenStationEnabled: Boolean,
            override val isVCardsSharingEnabled: Boolean,
            override val enableUnlockChargingStation: Boolean,
            override val isRateChargingStationEnabled: Boolean,
            override val defaultZoomLevel: Int,
            override val mapNwSeFactor: Double,
            override val isAlbeLioEnabled: Boolean,
            override val enablePoiMapbox: Boolean,
            override val isAvailabilityFilterEnabled: Boolean
        ) : UnifiedMap(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.UNIFIED_MAP
        }
    }

    sealed class VerifyAccessToVehicle : AppFeature() {

        override val key = KEY
        /**
         * Disabled gives an empty list and a timeout of 0. A loop over blacklistedUsers then runs
         * zero times, and a caller that uses timeout without checking isEnabled gets 0.
         */
        abstract val blacklistedUsers: List<BlacklistedUserData>
        abstract val timeout: Int
        abstract val bypassMelraNix: Boolean

        object Disabled : VerifyAccessToVehicle() {
            override val isEnabled = false
            override val blacklistedUsers = emptyList<BlacklistedUserData>()
            override val timeout = 0
            override val bypassMelraNix = false
        }

        /**
         * As a data class, Enabled compares the list by its elements' own equals, in order,
         * together with timeout and bypassMelraNix.
         */
        data class Enabled(
            override val blacklistedUsers: List<BlacklistedUserData>,
            override val timeout: Int,
            override val bypassMelraNix: Boolean
        ) : VerifyAccessToVehicle(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.VERIFY_ACCESS_TO_VEHICLE
        }
    }

    sealed class DraveRia : AppFeature() {
        override val key = KEY
        /**
         * Disabled sets false and Enabled may carry null, the same null-versus-false distinction
         * as in AddVehicle.
         */
        abstract val alwaysShowCard: Boolean?

        object Disabled : DraveRia() {
            override val isEnabled = false
            override val alwaysShowCard = false
        }

        data class Enabled(
            override val alwaysShowCard: Boolean?
        ) : DraveRia(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            /**
             * Both variants report FeatureKey.WARNING_LIGHTS, a key whose name does not match the
             * family name, so look this family up by that key.
             */
            val KEY = FeatureKey.WARNING_LIGHTS
        }
    }

    sealed class WeHybrid : AppFeature() {
        override val key = KEY

        object Disabled : WeHybrid() {
            override val isEnabled = false
        }

        /**
         * Being an object, this is the single enabled instance of WeHybrid, so an identity check
         * and an "is" check give the same answer for it.
         */
        object Enabled : WeHybrid(), FlagFeature {
            override val isEnabled = true
        }

        private companion object {
            val KEY = FeatureKey.WE_HYBRID
        }
    }
}
