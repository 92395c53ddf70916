/*
 * Gson model of one vehicle's maintenance slider, holding the last known and last-maintenance
 * mileage and dates, the next due date and mileage, and the schedule interval.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime

data class OSBSliderPayload(
    @SerializedName("countryCode") val countryCode: String? = null,
    @SerializedName("dateOfCalculation") val dateOfCalculation: DateTime? = null,
    @SerializedName("lastKnownMileage") val lastKnownMileage: Long? = null,
    @SerializedName("lastMaintenanceDate") val lastMaintenanceDate: DateTime? = null,
    @SerializedName("lastMaintenanceMileage") val lastMaintenanceMileage: Long? = null,
    @SerializedName("maintenanceSchedule") val maintenanceSchedule: Schedule? = Schedule(),
    @SerializedName("mileageUnit") val mileageUnit: String? = null,
    @SerializedName("nextDueDate") val nextDueDate: DateTime? = null,
    @SerializedName("nextMaintenanceMileage") val nextMaintenanceMileage: Long? = null,
    @SerializedName("selriVexId") val selriVexId: String? = null,
    @SerializedName("serviceCode") val serviceCode: String? = null,
    @SerializedName("sliderType") val sliderType: String? = null,
    @SerializedName("source") val source: String? = null,
    @SerializedName("vin") val vin: String? = null
) {

    /**
     * Maintenance interval given as an age and a mileage, both nullable with null defaults.
     */
    data class Schedule(
        @SerializedName("age") val age: Int? = null,
        @SerializedName("mileage") val mileage: Long? = null
    )
}
