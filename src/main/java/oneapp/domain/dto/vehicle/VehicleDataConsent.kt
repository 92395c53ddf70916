package oneapp.domain.dto.vehicle

/**
 * A Data Class that represents the Data Consent data for a Vehicle
 */
data class VehicleDataConsent(
        /**
         * ServiceConnect data consent
         */
        val serviceConnect: String?,

        /**
         * CAN300 data consent
         */
        val can300: String?,

        /**
         * Dealer contact data consent
         */
        val dealerContact: String?,

        /**
         * UBI data consent
         */
        val ubi: String?
)
