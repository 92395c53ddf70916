/*
 * Use case whose invoke() returns a Flow of RemoteStatusSnapshot states.
 */
package evnonor

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Streams [RemoteStatusSnapshot] updates.
 */
interface VehicleStatusUseCase : UseCase {
    operator fun invoke(): Flow<RemoteStatusSnapshot>
}
