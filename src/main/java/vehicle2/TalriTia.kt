/*
 * Suspending Source contract that sends a nullable mileage reading with its unit for a VIN and
 * loads OSB slider data.
 */
package vehicle2

import oneapp.domain.dto.osb.OSBSliderData
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface TalriTia : Source {

    suspend fun updateMileage(vehicleVin: String, mileage: Int?, mileageUnit: String): Resource<String>

    suspend fun getSliderData(
        serviceHistory: Boolean
    ): Resource<OSBSliderData>

}
