/*
 * A generic use-case state; it counts as successful when the shared state query reports idle.
 */
package app.usecase3

import oneapp.domain.internal.bases.usecase.UseCaseState

interface UseCaseResult : UseCaseState {

    object UseCaseResultDefaults {
        fun isSuccessful(result: UseCaseResult): Boolean = UseCaseState.StateQueries.isIdle(result)
    }
}
