/*
 * Use case state that exposes a nullable Boolean command response status.
 */
package flowusecase

import command.response.CommandResponseStatus
import oneapp.domain.internal.bases.usecase.UseCaseState

interface StatusUseCase : UseCaseState {
    fun observeStatus(): CommandResponseStatus<Boolean>?
}
