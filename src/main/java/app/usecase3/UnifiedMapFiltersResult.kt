/*
 * A use-case state that carries an optional MapFilter; it counts as successful when the shared
 * idle query holds.
 */
package app.usecase3

import app.bridevio.MapFilter

import oneapp.domain.internal.bases.usecase.UseCaseState

interface UnifiedMapFiltersResult : UseCaseState {

    val data: MapFilter?

    object UnifiedMapFiltersResultDefaults {
        fun isSuccessful(result: UnifiedMapFiltersResult): Boolean = UseCaseState.StateQueries.isIdle(result)
    }
}
