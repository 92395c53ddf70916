/*
 * Models a list of service records as nested immutable data classes. Every field of a record and
 * of its dealer is nullable and defaults to null, so a record can be built from any subset of
 * values.
 */
package app.servicehistory

import org.joda.time.DateTime

data class ServiceHistorySummary(val serviceHistories: List<ServiceHistory>) {

    /**
     * Mileage and unit are separate strings, so neither is parsed or checked here.
     */
    data class ServiceHistory(
        val serviceDate: DateTime? = null,
        val servicingDealer: ServicingDealer? = null,
        val serviceCategory: String? = null,
        val mileage: String? = null,
        val unit: String? = null,
        val roNumber: String? = null,
        val operationsPerformed: List<String>? = null,
        val serviceProvider: String? = null
    ) {

        /**
         * An empty companion object lets extension functions be declared on
         * ServiceHistory.Companion.
         */
        companion object {}

        data class ServicingDealer(
            val servicingDealerCode: String? = null,
            val servicingDealerName: String? = null,
            val address: String? = null,
            val city: String? = null,
            val state: String? = null,
            val country: String? = null,
            val zip: String? = null,
            val latitude: Double? = null,
            val longitude: Double? = null,
            val phone: String? = null
        )
    }
}
