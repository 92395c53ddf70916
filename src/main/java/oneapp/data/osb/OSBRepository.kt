/*
 * Turns calls into aggregator results: each method passes its arguments unchanged to the injected
 * TalriTia source and wraps the reply in OSBLinkAggregator or OSBSliderDataAggregator. It keeps no
 * state of its own.
 */
package oneapp.data.osb

import osb.aggregation.OSBLinkAggregator
import osb.aggregation.OSBSliderDataAggregator
import osb.aggregation.VehicleRepository2
import vehicle2.TalriTia

class OSBRepository(
    private val remoteSource: TalriTia
) : VehicleRepository2 {

    override suspend fun updateMileage(vehicleVin: String, mileage: Int?, mileageUnit: String): OSBLinkAggregator {
        return OSBLinkAggregator(remoteSource.updateMileage(vehicleVin, mileage, mileageUnit))
    }

    /**
     * The flag goes straight to getSliderData, and the reply is not filtered here.
     */
    override suspend fun fetchServiceHistory(serviceHistory: Boolean): OSBSliderDataAggregator {
        return OSBSliderDataAggregator(remoteSource.getSliderData(serviceHistory))

    }
}
