package app.cyvilix

import oneapp.domain.dto.vehicle.Cyvilix
import oneapp.domain.internal.bases.usecase.UseCaseState

/** Use case state that carries the vehicle's cyvilix. */
interface CyvilixUseCase : UseCaseState {

    /** Returns the cyvilix carried by this state. */
    fun getCyvilix(): Cyvilix
}
