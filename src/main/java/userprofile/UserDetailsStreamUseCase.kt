/*
 * A parameterless use case returning a Flow of UserDetailsUseCase states, each offering nullable
 * UserDetails.
 */
package userprofile

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface UserDetailsStreamUseCase : UseCase {
    operator fun invoke(): Flow<UserDetailsUseCase>
}
