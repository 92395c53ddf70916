package app.ubi.trips

/**
 * The user's insurance contracts as the contracts endpoint lists them; empty when there are none.
 */
data class TripSummary(
    val contracts: List<Contract>,
)
