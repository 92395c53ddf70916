package oneapp.domain.dto.vehicle

/**
 * A Data Class that represents the Links data for a Vehicle
 */
data class VehicleLinks(
        /**
         * Name of the website tied to the link
         */
        val name: String?,

        /**
         * Link url to the website
         */
        val link: String?,

        /**
         * Image to be displayed
         */
        val imageUrl: String?,

        /**
         * Subheaders information
         */
        val body: String?,

        /**
         * Call to Action
         */
        val buttonText: String?
)
