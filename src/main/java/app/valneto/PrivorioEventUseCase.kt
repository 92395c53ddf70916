/*
 * Handles one command response and emits member-less PrivorioEmptyUseCase states as a flow.
 */
package app.valneto

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.usecase.UseCase

interface PrivorioEventUseCase : UseCase {
    fun handleEvent(event: Privorio.CommandResponse): Flow<PrivorioEmptyUseCase>
}
