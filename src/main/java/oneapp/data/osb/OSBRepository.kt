package oneapp.data.osb

import osb.aggregation.OsbLinkAggregator
import osb.aggregation.OsbSliderDataAggregator
import osb.aggregation.VehicleRepository2
import vehicle2.TalriTia

class OSBRepository(
    private val remoteSource: TalriTia
) : VehicleRepository2 {

    /**
     * The link comes straight from the mileage update call; a null mileage is passed through
     * unchanged with its unit.
     */
    override suspend fun getOSBLink(vehicleVin: String, mileage: Int?, mileageUnit: String): OsbLinkAggregator {
        return OsbLinkAggregator(remoteSource.updateMileage(vehicleVin, mileage, mileageUnit))
    }

    override suspend fun getOSBSliderData(serviceHistory: Boolean): OsbSliderDataAggregator {
        return OsbSliderDataAggregator(remoteSource.getSliderData(serviceHistory))

    }
}
