/*
 * Reads and sets a vehicle's privacy flag by vin through a remote source, wrapping each source
 * result in a get or set aggregator.
 */
package oneapp.data.vehicle.privacy

import app.privacy.GetPrivacyInfoAggregator
import app.privacy.PrivacyInfoRepository2
import app.privacy.SetPrivacyInfoAggregator
import app.vehicle.source.TalriTia

class PrivacyInfoRepository(
    private val remoteSource: TalriTia
) : PrivacyInfoRepository2 {

    /**
     * Privacy info comes from the vehicle lookup itself; the aggregator receives the whole
     * getVehicle result.
     */
    override suspend fun fetchPrivacyInfo(vin: String): GetPrivacyInfoAggregator {
        return GetPrivacyInfoAggregator(remoteSource.getVehicle(vin))
    }

    override suspend fun updatePrivacyInfo(
        vin: String,
        isPrivacyEnabled: Boolean
    ): SetPrivacyInfoAggregator {
        return SetPrivacyInfoAggregator(
            remoteSource.setPrivacyEnabled(vin, isPrivacyEnabled)
        )
    }
}
