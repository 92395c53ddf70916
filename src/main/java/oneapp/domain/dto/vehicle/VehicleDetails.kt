package oneapp.domain.dto.vehicle

/**
 * A Data Class that represents the details for a Vehicle
 */
data class VehicleDetails(
        /**
         * Alias of the vehicle
         */
        val alias: String?,

        /**
         * Color of the vehicle
         */
        val color: String?,

        /**
         * Image of the vehicle
         */
        val image: String?,

        /**
         * Model year of the vehicle
         */
        val modelYear: String?,

        /**
         * Model name of the vehicle
         */
        val modelName: String?,

        /**
         * Model code of the vehicle
         */
        val modelCode: String?,

        /**
         * Description of the model of the vehicle
         */
        val modelDescription: String?,

        /**
         * Carline name of the vehicle
         */
        val carlineName: String?
)
