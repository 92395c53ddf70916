package app.valneto

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.privorio.DeleteMyTUserModel
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Emits PrivorioHolderUseCase, which always carries non-null privorio details.
 */
interface DeleteUserUseCase : UseCase {
    fun deleteUser(deleteMyTUserModel: DeleteMyTUserModel): Flow<PrivorioHolderUseCase>
}
