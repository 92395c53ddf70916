package app.ubi.trips

/**
 * The user's insurance contracts as the contracts endpoint lists them; empty when there are none.
 * Contract is internal to the module, so the list is too.
 */
class TripSummary internal constructor(
    internal val contracts: List<Contract>,
)
