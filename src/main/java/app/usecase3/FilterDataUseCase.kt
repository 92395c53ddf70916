/*
 * Declares a use case that turns a MapFilter into a flow of FilterDataResult states. Its helper
 * hands the start state, error mapper and suspend block unchanged to the base runSuspend.
 */
package app.usecase3

import app.bridevio.MapFilter

import kotlinx.coroutines.flow.Flow

import oneapp.domain.internal.bases.usecase.UseCase
import oneapp.domain.internal.bases.usecase.UseCaseState

interface FilterDataUseCase : UseCase {

    fun applyFilters(filterData: MapFilter): Flow<FilterDataResult>

    object FilterDataUseCaseDefaults {
        fun <Type : UseCaseState> flowOrDefault(useCase: FilterDataUseCase, startWith: Type, onError: (Throwable) -> Type, block: suspend () -> Type): Flow<Type> = useCase.runSuspend(startWith, onError, block)
    }
}
