/*
 * A use case whose invoke operator returns a flow of splash screen results.
 */
package splash

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface SplashUseCase : UseCase {

    operator fun invoke(): Flow<SplashScreenResult>
}
