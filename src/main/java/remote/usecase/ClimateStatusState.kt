/*
 * Climate status for display: a non-null status text, an optional temperature text and
 * ClimateStatus, and an active flag.
 */
package remote.usecase

import oneapp.domain.dto.vehicle.remote.ClimateStatus
import oneapp.domain.internal.bases.usecase.UseCaseState

interface ClimateStatusState : UseCaseState {
    val statusText: String
    val temperatureText: String?
    val isActive: Boolean
    val climateStatus: ClimateStatus?
}
