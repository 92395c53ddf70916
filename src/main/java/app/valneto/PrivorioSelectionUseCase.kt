package app.valneto

import oneapp.domain.dto.privorio.Privorio

interface PrivorioSelectionUseCase : oneapp.domain.internal.bases.usecase.UseCase {

    /**
     * Takes the whole Privorio rather than a serial number, and emits CommandSentState.
     */
    fun selectPrivorio(privorio: Privorio): kotlinx.coroutines.flow.Flow<CommandSentState>


}
