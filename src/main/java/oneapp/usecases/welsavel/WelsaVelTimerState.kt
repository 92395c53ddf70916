/*
 * Tracks whether the critical banner timer finished and the banner may be visible, plus errors and
 * a loading flag.
 */
package oneapp.usecases.welsavel

import app.banner.BannerVisibility
import oneapp.domain.internal.bases.source.Resource

/**
 * Holds the state of the critical banner timer.
 */
data class WelsaVelTimerState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    private val timerSuccessful: Boolean = false
) : BannerVisibility {

    /**
     * True only for states built by withTimerSuccessful; empty, loading and error states keep it
     * false.
     */
    override val isVisible: Boolean get() = timerSuccessful

    companion object {

        fun empty() =
            WelsaVelTimerState()

        fun withErrors(errors: List<Resource.Error<*>>) =
            WelsaVelTimerState(
                errors = errors
            )

        fun loading() =
            WelsaVelTimerState(
                isLoading = true
            )

        /**
         * Success state with no errors and isLoading false.
         */
        fun withTimerSuccessful() =
            WelsaVelTimerState(
                timerSuccessful = true
            )
    }

}
