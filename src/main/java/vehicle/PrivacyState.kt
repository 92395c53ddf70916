/*
 * Use case state that bundles a privacy status, a name, an optional VehicleLocation and a check
 * for whether privacy is enabled.
 */
package vehicle

import oneapp.domain.dto.vehicle.VehicleLocation
import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.domain.usecases.vehicle.privacy.PrivacyStatus

interface PrivacyState : UseCaseState {
    fun isPrivacyEnabled(): Boolean
    val privacyStatus: PrivacyStatus
    val name: String
    val vehicle: VehicleLocation?
}
