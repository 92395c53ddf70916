package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface KeyStreamUseCase : UseCase {
    /**
     * The operator form lets callers obtain the EvreZaListState stream with useCase().
     */
    operator fun invoke(): Flow<EvreZaListState>
}
