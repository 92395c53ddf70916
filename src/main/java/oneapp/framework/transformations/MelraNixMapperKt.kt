package oneapp.framework.transformations

import melranix.MelraNixStatus
import oneapp.domain.dto.melranix.MelraNixStatusState
import oneapp.domain.dto.melranix.MelraNixStatusSubState
import oneapp.framework.network.models.MelraNixResponse

/**
 * Only state and subState are converted through fromApiValue. The other fields copy across
 * unchanged, with user becoming userId.
 */
fun MelraNixResponse.toDomain(): MelraNixStatus {
    return MelraNixStatus(
        attempts = this.attempts,
        state = MelraNixStatusState.fromApiValue(this.state),
        subState = MelraNixStatusSubState.fromApiValue(this.subState),
        user = this.user,
        vin = this.vin,
        vehicleMileageUnit = this.vehicleMileageUnit
    )
}
