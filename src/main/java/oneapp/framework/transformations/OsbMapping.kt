/*
 * Flattens OSB backend responses into domain values. The link is pulled out of a link response,
 * and a slider payload is copied field by field into OSBSliderData, with the nested schedule and
 * slider type converted on the way.
 */
package oneapp.framework.transformations

import oneapp.domain.dto.osb.OSBSliderData
import oneapp.framework.network.models.OSBLinkResponse
import oneapp.framework.network.models.OSBSliderPayload
import oneapp.framework.network.models.OSBSliderResponse

/**
 * Yields null when the payload is missing.
 */
fun OSBLinkResponse.extractLink() = payload?.link

fun OSBSliderPayload.Schedule.toSchedule() = OSBSliderData.MaintenanceSchedule(age = age, mileage = mileage)

/**
 * Despite the nullable return type, this always builds an OSBSliderData. With no payload every
 * field is null except sliderType, which takes whatever fromBackendValue returns for null.
 */
fun OSBSliderResponse.toSliderData(): OSBSliderData? {
    val response = this.payload
    return OSBSliderData(
        countryCode = response?.countryCode,
        dateOfCalculation = response?.dateOfCalculation,
        lastKnownMileage = response?.lastKnownMileage,
        lastMaintenanceDate = response?.lastMaintenanceDate,
        lastMaintenanceMileage = response?.lastMaintenanceMileage,
        maintenanceSchedule = response?.maintenanceSchedule?.toSchedule(),
        mileageUnit = response?.mileageUnit,
        nextDueDate = response?.nextDueDate,
        nextMaintenanceMileage = response?.nextMaintenanceMileage,
        selriVexId = response?.selriVexId,
        serviceCode = response?.serviceCode,
        sliderType = OSBSliderData.SliderType.fromBackendValue(response?.sliderType),
        source = response?.source,
        vin = response?.vin
    )
}
