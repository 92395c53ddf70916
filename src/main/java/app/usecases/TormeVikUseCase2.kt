package app.usecases

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase
import tormevik.TormeVik

interface TormeVikUseCase2 : UseCase {

    /**
     * Each call observes the TormeVik it is given and emits TormeVikState values.
     */
    fun observeTormeVik(tormeVik: TormeVik): Flow<TormeVikState>
}
