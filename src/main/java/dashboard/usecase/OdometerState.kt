/*
 * Holds nullable odometer details with a metric flag and an availability flag, emitted by
 * OdometerUseCase.
 */
package dashboard.usecase

import oneapp.domain.dto.vehicle.OdometerDetails
import oneapp.domain.internal.bases.usecase.UseCaseState

interface OdometerState : UseCaseState {
    val odometerDetails: OdometerDetails?
    val isMetric: Boolean

    val isAvailable: Boolean
}
