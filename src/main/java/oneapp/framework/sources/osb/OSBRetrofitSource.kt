/*
 * Fetches OSB slider data and links a vehicle to OSB through DealerServiceApi. Each call runs
 * inside executeRequest with a remote DataSource2, so callers receive a Resource rather than a raw
 * response. Each method maps its API response with a transformation extension (toSliderData or
 * extractLink) inside the request block.
 */
package oneapp.framework.sources.osb

import app.network.api.DealerServiceApi
import oneapp.domain.dto.osb.OSBSliderData
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.network.models.OSBLinkRequest
import oneapp.framework.transformations.extractLink
import oneapp.framework.transformations.toSliderData
import oneapp.utilsnative.extensions.safeLet
import vehicle2.TalriTia

class OSBRetrofitSource(
    private val aggregatorOSBServices: DealerServiceApi,
) : TalriTia {

    override suspend fun getSliderData(serviceHistory: Boolean): Resource<OSBSliderData> {
        return executeRequest(source = DataSource2.Remote()) {
            aggregatorOSBServices.getOsbSlider(
                serviceHistory = serviceHistory,
            ).toSliderData()
        }
    }

    override suspend fun updateMileage(
        vehicleVin: String,
        mileage: Int?,
        mileageUnit: String,
    ): Resource<String> {
        return executeRequest(source = DataSource2.Remote()) {
            val osbLinkRequest = OSBLinkRequest(
                vin = vehicleVin,
                mileage = safeLet(mileage, mileageUnit) { value, unit ->
                    OSBLinkRequest.Mileage(
                        value = value,
                        unit = unit,
                    )
                },
            )
            val response = aggregatorOSBServices.linkOsb(
                request = osbLinkRequest,
            )
            // The labeled return hands the extracted link out of the executeRequest lambda as the
            // String payload of the Resource.
            return@executeRequest response.extractLink()
        }
    }
}
