/*
 * Describes a head unit by its platform code and multimedia type, and tests, ignoring case,
 * whether that code matches one of two MultimediaUnit generation codes.
 */
package app.vehicle.headunit

import oneapp.domain.dto.vehicle.info.MultimediaUnit

@Deprecated("use correct model from VehiclesListResponse/VehicleAggregator")
interface HeadUnitInfo {
    fun isTAS600(): Boolean {
        // Copied to a local because an interface property cannot be smart-cast, so the null check
        // and the comparison must use the same value.
        val mobilePlatformCode = this.mobilePlatformCode
        return mobilePlatformCode != null &&
            mobilePlatformCode.equals(MultimediaUnit.TAS600.generationCode, ignoreCase = true)
    }

    fun isMM21(): Boolean {
        val mobilePlatformCode = this.mobilePlatformCode
        return mobilePlatformCode != null &&
            mobilePlatformCode.equals(MultimediaUnit.MM21.generationCode, ignoreCase = true)
    }

    val mobilePlatformCode: String?
    val multimediaType: String?
}
