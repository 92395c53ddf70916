package oneapp.domain.dto.vehicle

/**
 * A Data Class that represents the legacy data for a Vehicle
 */
data class VehicleLegacy(
        /**
         * Preferred dealer code for the vehicle
         */
        val selriVexCode: String?,

        /**
         * Indicate if the vehicle has family sharing enabled
         */
        val familySharing: Boolean?,

        /**
         * Indicate if the vehicle is part of a fleet
         */
        val fleetInd: Boolean?
)
