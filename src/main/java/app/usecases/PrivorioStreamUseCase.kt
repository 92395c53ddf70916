/*
 * Called without arguments, it returns a Flow of ChargingConfigResult states.
 */
package app.usecases

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface PrivorioStreamUseCase : UseCase {

    operator fun invoke(): Flow<ChargingConfigResult>
}
