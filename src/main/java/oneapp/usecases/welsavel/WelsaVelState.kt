/*
 * Maps the critical-banner data onto the BannerDetails fields the UI reads, alongside errors and a
 * loading flag. The companion builds only the loading and errors-only variants.
 */
package oneapp.usecases.welsavel

import app.banner.BannerDetails
import kotlin.time.Duration
import banner.BannerDate
import oneapp.domain.internal.bases.source.Resource

/**
 * Represents the information needed by the UI to display a critical message banner.
 */

internal data class WelsaVelState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    private val customMessage: String? = null,
    private val serverDown: Boolean = false,
    private val maintenance: BannerDate = BannerDate(false),
    private val timeToNextRetrieval: Duration = Duration.ZERO
) : BannerDetails {

    /**
     * Null unless a custom message was set.
     */
    override val title: String? get() = customMessage
    override val linkInfo: BannerDate get() = maintenance
    /**
     * The dismissible flag comes from serverDown, so it is false by default.
     */
    override val isDismissible: Boolean get() = serverDown
    /**
     * Truncates to whole milliseconds, so 2999 microseconds gives 2, and the default Duration.ZERO
     * gives 0.
     */
    override val durationMillis: Long get() = timeToNextRetrieval.inWholeMilliseconds

    companion object {
        fun withErrors(errors: List<Resource.Error<*>>) =
            WelsaVelState(
                errors = errors
            )

        fun loading() =
            WelsaVelState(
                isLoading = true
            )
    }

}
