package app.valneto

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Takes a user email and a privorio serial number, and emits member-less state flags.
 */
interface UserConnectUseCase : UseCase {
    fun connectUser(userEmail: String, serialNumber: String): Flow<PrivorioStateFlagsUseCase>
}
