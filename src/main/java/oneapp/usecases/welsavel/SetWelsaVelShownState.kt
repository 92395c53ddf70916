/*
 * Reports the result of marking the critical banner as shown: loading, or finished with a list of
 * errors that is empty on success.
 */
package oneapp.usecases.welsavel

import app.banner.BannerState
import oneapp.domain.internal.bases.source.Resource

/**
 * Result state of marking the critical banner as shown.
 */

data class SetWelsaVelShownState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false
) : BannerState {

    companion object {

        fun withErrors(errors: List<Resource.Error<*>>) =
            SetWelsaVelShownState(
                errors = errors
            )

        fun loading() =
            SetWelsaVelShownState(
                isLoading = true
            )

        /**
         * Builds the same errors-only state as withErrors; the use case uses it for the repository
         * result.
         */
        fun ofErrors(errors: List<Resource.Error<*>>) =
            SetWelsaVelShownState(
                errors = errors
            )
    }

}
