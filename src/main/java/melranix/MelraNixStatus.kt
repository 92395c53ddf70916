/*
 * Mutable status record: state and subState are required, while attempts, user, vin and the
 * mileage unit may be null.
 */
package melranix

import oneapp.domain.dto.melranix.MelraNixStatusState
import oneapp.domain.dto.melranix.MelraNixStatusSubState

data class MelraNixStatus(
    var attempts: Int?,
    var state: MelraNixStatusState,
    var subState: MelraNixStatusSubState,
    var user: String?,
    var vin: String?,
    var vehicleMileageUnit: String?
)
