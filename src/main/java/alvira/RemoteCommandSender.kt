/*
 * Declares a use case that takes a RemoteCommand and returns a Flow of RemoteCommandResult states.
 */
package alvira

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.remote.RemoteCommand
import oneapp.domain.internal.bases.usecase.UseCase

interface RemoteCommandSender : UseCase {
  fun sendCommand(data: RemoteCommand): Flow<RemoteCommandResult>
}
