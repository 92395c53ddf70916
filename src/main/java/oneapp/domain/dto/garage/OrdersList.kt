/*
 * Describes a list of vehicle orders as immutable nested data classes. Each vehicle carries order
 * details, a five-stage progress tracker, a current status text and dealer contact data. Each
 * stage holds an icon key, a location and a Status enum, which is looked up from a backend string
 * without regard to case.
 */
package oneapp.domain.dto.garage

import oneapp.utilsnative.extensions.equalsIgnoreCase

data class OrdersList(
    val votVehicleList: List<VOTVehicle>?
) {
    /**
     * Only preprocessed is non-null here, so the step tracker section is always present even when
     * order, status or dealer data is missing.
     */
    data class VOTVehicle(
        val orderDetails: OrderDetails?,
        val preprocessed: Preprocessed,
        val currentStatus: CurrentStatus?,
        val dealerDetails: DealerDetails?
    ) {
        data class OrderDetails(
            val transmission: String?,
            val orderId: String?,
            val engine: String?,
            val modelCode: String?,
            val imageUrl: String?,
            val vehicleModel: String?,
            val vehicleExternalColor: String?,
            val orderToBeDisplayed: String?,
            val stopped: Boolean
        )

        data class Preprocessed(
            val steps: Steps?
        ) {
            data class Steps(
                val processedOrder: Step?,
                val buildInProgress: Step?,
                val leftTheFactory: Step?,
                val inTransit: Step?,
                val arrivedAtRetailer: Step?
            ) {
                data class Step(
                    val iconKey: String?,
                    val status: Status?,
                    val location: String?
                ) {
                    enum class Status(val backendValue: String) {
                        PENDING("pending"),
                        CURRENT("current"),
                        VISITED("visited");

                        companion object {
                            /**
                             * Returns the first constant whose backendValue equals the input
                             * ignoring case (for example "Visited" gives VISITED), and null when
                             * none matches.
                             */
                            fun findByBackendValue(backendValue: String?) =
                                values().firstOrNull { it.backendValue.equalsIgnoreCase(backendValue) }
                        }
                    }
                }
            }
        }

        data class CurrentStatus(
            val currentStatus: String?
        )

        data class DealerDetails(
            val phone: String?,
            val addressFirst: String?,
            val addressSecond: String?,
            val name: String?,
            val email: String?
        )
    }
}
