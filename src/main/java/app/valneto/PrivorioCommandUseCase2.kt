/*
 * Sends one remote privorio command and streams WallboxState values as a Flow.
 */
package app.valneto

import app.privorio.model.PrivorioRemoteCommand
import kotlinx.coroutines.flow.Flow
import states.WallboxState
import oneapp.domain.internal.bases.usecase.UseCase

interface PrivorioCommandUseCase2 : UseCase {

    fun sendCommand(privorioRemoteCommand: PrivorioRemoteCommand): Flow<WallboxState>

}
