/*
 * Describes a vehicle's general data and turns raw backend codes into enums: integers for remote
 * display state, and string keys for fuel type and generation. Each lookup scans the enum's values
 * in declaration order and returns UNKNOWN when nothing matches. This keeps the non-null enum
 * fields from ever holding an unmapped value.
 */
package oneapp.domain.dto.vehicle

import oneapp.domain.internal.AppBrand
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase

data class VehicleGeneral(
    val vin: String,
    val asiCode: String?,
    val hwType: String?,
    val region: String?,
    val brand: AppBrand,
    val imei: String?,
    val remoteDisplay: RemoteDisplayStatus,
    val preferred: Boolean,
    val generation: Generation,
    val fuelType: FuelType,
    val status: String?,
) {

    /**
     * Backend integers 0 to 10 map one-to-one onto these entries; the lookup compares
     * backendValue, not ordinal, so reordering entries does not change parsing.
     */
    enum class RemoteDisplayStatus(val backendValue: Int) {
        UNKNOWN(0),
        AUTH_REQUIRED(1),
        SUBSCRIPTION_CANCELLED_REMOTE_USER(2),
        SUBSCRIPTION_CANCELLED_PRIMARY_USER(3),
        FAILED(4),
        PENDING(5),
        ERROR(6),
        ACTIVATED(7),
        SUBSCRIPTION_EXPIRED_REMOTE_USER(8),
        SUBSCRIPTION_EXPIRED_PRIMARY_USER(9),
        STOLEN_LOST_VEHICLE(10),
        ;

        companion object {
            fun fromBackendValue(backendValue: Int?): RemoteDisplayStatus {
                // Null or out-of-range input, for example 11, matches no entry and yields UNKNOWN.
                return values().firstOrNull { it.backendValue == backendValue } ?: UNKNOWN
            }
        }
    }

    /**
     * UNKNOWN has its own key, so a backend "U" and an unmatched key both end in UNKNOWN.
     */
    enum class FuelType(val backendKey: String) {
        PLUGIN_HYBRID("I"),
        HYDROGEN("R"),
        COMPRESSED_NATURAL_GAS("N"),
        CONVERTIBLE("C"),
        DIESEL("D"),
        ELECTRIC("E"),
        ELECTRIC_AND_GAS_HYBRID_NON_PLUGIN("B"),
        ELECTRIC_AND_DIESEL_HYBRID("Y"),
        ETHANOL("H"),
        FLEXIBLE("F"),
        GAS("G"),
        GAS_AND_OIL_MIX("X"),
        METHANOL("M"),
        PROPANE("P"),
        UNKNOWN("U"),
        ;

        companion object {
            fun fromBackendKey(key: String?): FuelType {
                return values().firstOrNull { it.backendKey.equalsIgnoreCase(key) } ?: UNKNOWN
            }
        }
    }

    enum class Generation(val backendKey: String) {
        PRECY17("PRE17CY"),
        CY17("17CY"),
        CY17PLUS("17CYPLUS"),
        MM21("21MM"),
        MM24("24MM"),
        UNKNOWN(String.empty()),
        ;

        val is21MMVehicle
            get() = this == MM21

        val isPreCY17
            get() = this == PRECY17

        /**
         * Counts PRECY17 as CY17 too, whereas isPreCY17 and isCY17Plus each match a single entry.
         */
        val isCY17
            get() = this == CY17 || this == PRECY17

        val isCY17Plus
            get() = this == CY17PLUS

        companion object {
            fun fromBackendKey(backendKey: String?): Generation {
                return values().firstOrNull { it.backendKey.equalsIgnoreCase(backendKey) } ?: UNKNOWN
            }
        }
    }
}
