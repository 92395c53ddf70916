package oneapp.domain.dto.vehicle

/**
 * A Data Class that represents the other data for a Vehicle
 */
data class VehicleOther(
        /**
         * A Url to the FAQs section
         */
        val faqUrl: String?,

        /**
         * A Url to the shop for genuine parts
         */
        val shopGenuinePartsUrl: String?,

        /**
         * Indicate that the vehicle is a commercial rental
         */
        val commercialRental: Boolean?
)
