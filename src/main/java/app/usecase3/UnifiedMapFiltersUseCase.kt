/*
 * Declares a use case that loads filters for a given UnifiedMapFiltersResultType as a flow of
 * UnifiedMapFiltersResult states. Its helper forwards the starting state, the error-to-state
 * mapper and the suspend block unchanged to the base runSuspend.
 */
package app.usecase3

import kotlinx.coroutines.flow.Flow

import oneapp.domain.dto.unifiedmap.filters.UnifiedMapFiltersResultType
import oneapp.domain.internal.bases.usecase.UseCase
import oneapp.domain.internal.bases.usecase.UseCaseState

interface UnifiedMapFiltersUseCase : UseCase {

    fun loadFiltered(type: UnifiedMapFiltersResultType): Flow<UnifiedMapFiltersResult>

    object UnifiedMapFiltersUseCaseDefaults {
        fun <Type : UseCaseState> flowOrDefault(useCase: UnifiedMapFiltersUseCase, startWith: Type, onError: (Throwable) -> Type, block: suspend () -> Type): Flow<Type> = useCase.runSuspend(startWith, onError, block)
    }
}
