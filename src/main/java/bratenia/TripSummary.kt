package bratenia

import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * Represents the summary state of a trip.
 */
interface TripSummary : UseCaseState
