/*
 * Marks a state of the filter-apply flow; it counts as successful when the shared state query
 * reports idle.
 */
package app.usecase3

import oneapp.domain.internal.bases.usecase.UseCaseState

interface FilterDataResult : UseCaseState {

    object FilterDataResultDefaults {
        fun isSuccessful(result: FilterDataResult): Boolean = UseCaseState.StateQueries.isIdle(result)
    }
}
