/*
 * A parameterless use case returning a Flow of UserFlagUseCase states, which declare no members of
 * their own.
 */
package userprofile

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface UserConsentStreamUseCase : UseCase {
    operator fun invoke(): Flow<UserFlagUseCase>
}
