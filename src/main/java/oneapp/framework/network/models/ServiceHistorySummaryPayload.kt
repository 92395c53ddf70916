/*
 * Maps the service-history summary JSON into nested Gson-bound data classes: a payload holding a
 * list of service records, each record optionally naming the dealer that did the work. Every
 * property carries an explicit @SerializedName, so Kotlin property names can change without
 * affecting the wire keys.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * so a response without "serviceHistories" yields an empty list here rather than null.
 */
data class ServiceHistorySummaryPayload(
    @SerializedName("serviceHistories")
    val serviceHistories: List<ServiceHistory> = emptyList()
) {
    /**
     * Gson has no built-in adapter for Joda DateTime, so reading serviceDate depends on one
     * registered on the Gson instance that parses this. Mileage stays text next to its unit, and
     * nothing here converts it to a number.
     */
    data class ServiceHistory(
        @SerializedName("serviceDate")
        val serviceDate: DateTime? = null,
        @SerializedName("servicingDealer")
        val servicingDealer: ServicingDealer? = null,
        @SerializedName("serviceCategory")
        val serviceCategory: String? = null,
        @SerializedName("mileage")
        val mileage: String? = null,
        @SerializedName("unit")
        val unit: String? = null,
        @SerializedName("roNumber")
        val roNumber: String? = null,
        @SerializedName("operationsPerformed")
        val operationsPerformed: List<String>? = null,
        @SerializedName("serviceProvider")
        val serviceProvider: String? = null
    ) {
        /**
         * Coordinates are nullable Doubles, so a missing latitude or longitude stays null instead
         * of becoming zero.
         */
        data class ServicingDealer(
            @SerializedName("servicingDealerCode")
            val servicingDealerCode: String? = null,
            @SerializedName("servicingDealerName")
            val servicingDealerName: String? = null,
            @SerializedName("address")
            val address: String? = null,
            @SerializedName("city")
            val city: String? = null,
            @SerializedName("state")
            val state: String? = null,
            @SerializedName("country")
            val country: String? = null,
            @SerializedName("zip")
            val zip: String? = null,
            @SerializedName("latitude")
            val latitude: Double? = null,
            @SerializedName("longitude")
            val longitude: Double? = null,
            @SerializedName("phone")
            val phone: String? = null
        )
    }
}
