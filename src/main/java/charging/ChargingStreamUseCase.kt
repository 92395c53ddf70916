/*
 * A parameterless use case returning a Flow of ChargingSessionUseCase states, each exposing a
 * nullable unlock station status.
 */
package charging

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface ChargingStreamUseCase : UseCase {
    operator fun invoke(): Flow<ChargingSessionUseCase>
}
