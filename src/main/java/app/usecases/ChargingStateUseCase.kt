/*
 * Called with no arguments, it returns a Flow of ChargingSessionResult states.
 */
package app.usecases

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface ChargingStateUseCase : UseCase {

    operator fun invoke(): Flow<ChargingSessionResult>
}
