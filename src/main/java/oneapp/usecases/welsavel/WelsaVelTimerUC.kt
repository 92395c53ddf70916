/*
 * Emits banner visibility after a wait: a loading state is the start value, then a zero duration
 * gives an empty state at once, while any other duration waits that many milliseconds before a
 * success state.
 */
package oneapp.usecases.welsavel

import app.banner.BannerVisibility
import app.banner.TimedBannerUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

class WelsaVelTimerUC : TimedBannerUseCase {
    override fun observeAfter(duration: Long): Flow<BannerVisibility> =
        runSuspend(
            startWith = WelsaVelTimerState.loading(),
            onError = { it.toErrorState() },
            function = {
                if (duration == Duration.ZERO.inWholeMilliseconds) {
                    WelsaVelTimerState.empty()
                } else {
                    // A negative duration makes delay return at once, so it still reports success.
                    delay(duration)
                    WelsaVelTimerState.withTimerSuccessful()
                }

            }
        )

    private fun Throwable.toErrorState() = WelsaVelTimerState.withErrors(
        listOf(Resource.Error<Nothing>(this, DataSource2.UseCase()))
    )
}
