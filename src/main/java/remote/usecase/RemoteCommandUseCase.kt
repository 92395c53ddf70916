/*
 * Invoking yields a ClimateStatusState Flow; reset takes no arguments and returns nothing.
 */
package remote.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface RemoteCommandUseCase : UseCase {
    operator fun invoke(): Flow<ClimateStatusState>

    fun reset()
}
