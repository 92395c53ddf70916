package app.valneto

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase
import app.privorio.model.DeleteRfidCardModel

/**
 * Emits PrivorioModelUseCase, which carries non-null privorio details.
 */
interface DeleteRfidCardUseCase : UseCase {
    fun deleteRfidCard(deleteRfidCardModel: DeleteRfidCardModel): Flow<PrivorioModelUseCase>
}
