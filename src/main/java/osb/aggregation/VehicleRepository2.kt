/*
 * Suspending calls returning aggregators: service history wraps slider data, and mileage updates
 * wrap a string resource.
 */
package osb.aggregation

interface VehicleRepository2 {

    suspend fun fetchServiceHistory(serviceHistory: Boolean): OSBSliderDataAggregator

    suspend fun updateMileage(
        vehicleVin: String,
        mileage: Int?,
        mileageUnit: String
    ): OSBLinkAggregator
}
