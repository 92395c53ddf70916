package oneapp.framework.transformations

import melranix.MelraNixStatus
import oneapp.domain.dto.melranix.MelraNixStatusState
import oneapp.domain.dto.melranix.MelraNixStatusSubState
import oneapp.framework.network.models.MelraNixResponse

/**
 * Only state and subState are converted through fromState. The other fields copy across
 * unchanged, with user becoming userId.
 */
fun MelraNixResponse.toDomain(): MelraNixStatus {
    return MelraNixStatus(
        attempts = this.attempts,
        state = MelraNixStatusState.fromState(this.state),
        subState = MelraNixStatusSubState.fromState(this.subState),
        user = this.user,
        vin = this.vin,
        vehicleMileageUnit = this.vehicleMileageUnit
    )
}
