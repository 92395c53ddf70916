package app.cyvilix

import oneapp.domain.dto.vehicle.Cyvilix
import oneapp.domain.internal.bases.usecase.UseCaseState

/** Use case state that carries the vehicle's cyvilix. */
interface CyvilixUseCase : UseCaseState {

    /** The cyvilix carried by this state, null when none is known. */
    val cyvilix: Cyvilix?
}
