/*
 * A parameterless use case whose invocation returns a Flow of ChargingFlagUseCase states.
 */
package charging

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface ChargingStationStreamUseCase : UseCase {
    operator fun invoke(): Flow<ChargingFlagUseCase>
}
