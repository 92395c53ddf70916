package oneapp.domain.internal.bases.usecase

import oneapp.domain.internal.bases.source.Resource

/**
 * State of a use case execution: loading flag and accumulated errors.
 */
interface UseCaseState {

    val isLoading: Boolean

    fun hasError(): Boolean = errors.isNotEmpty()

    /**
     * True when there are no errors and nothing is loading.
     */
    val isReady: Boolean
        get() = errors.isEmpty() && !isLoading

    /**
     * The state a use case rests in: nothing loading and no errors, the same as isReady.
     */
    val isIdle: Boolean
        get() = isReady

    /**
     * State checks for callers holding any UseCaseState.
     */
    object StateQueries {
        fun isIdle(state: UseCaseState): Boolean = state.isIdle
    }

    val errors: List<Resource.Error<*>>

    /**
     * Utilities for combining several states.
     */
    companion object StateMerger {
        /**
         * Merge the error lists of multiple state holders, skipping null states.
         */
        fun combineErrors(vararg states: UseCaseState?): List<Resource.Error<*>> {
            // Errors keep argument order and a null state adds nothing, so states holding 1 and 2
            // errors give a list of 3.
            return states
                .mapNotNull { it?.errors }
                .flatten()
        }

        /**
         * Check if any of the provided states is loading.
         */
        fun anyLoading(vararg states: UseCaseState?): Boolean {
            // A null state counts as not loading, and no arguments gives false.
            return states.any { state -> state?.isLoading == true }
        }
    }
}
