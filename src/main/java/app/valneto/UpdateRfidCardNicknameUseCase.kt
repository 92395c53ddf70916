package app.valneto

import app.privorio.model.UpdateRfidCardNicknameModel

interface UpdateRfidCardNicknameUseCase : oneapp.domain.internal.bases.usecase.UseCase {

    /**
     * All input travels in one model object, and each result is a PrivorioDetailState.
     */
    fun updateRfidCardNickname(updateRfidCardNicknameModel: UpdateRfidCardNicknameModel): kotlinx.coroutines.flow.Flow<PrivorioDetailState>


}
