/*
 * Holds a vehicle's health snapshot: an optional VIN and update time plus a list of warnings,
 * where each warning's icon details supply the mobile icon URL.
 */
package vehicle.health

import org.joda.time.DateTime

data class VehicleHealthStatus(
    val vin: String?,
    val lastUpdateTime: DateTime?,
    val warnings: List<Warning>
) {

    /**
     * Most fields are nullable, but icon is always a list, while cta may be null.
     */
    data class Warning(
        val code: String?,
        val condFlag: Int?,
        val dcmtime: DateTime?,
        val desc: String?,
        val filterType: String?,
        val icon: List<Details>,
        val ownersManual: String?,
        val type: String?,
        val severity: String?,
        val cta: List<String>?,
    ) {

        // URL of the first icon named "mobile-3", ignoring case
        val mobileIconUrl: String?
            get() = icon.firstOrNull { it.name.equals("mobile-3", ignoreCase = true) }?.url

        companion object
    }

    /**
     * Both values may be null, and a null name never matches the mobile icon lookup.
     */
    data class Details(
        val name: String?,
        val url: String?
    )
}
