package oneapp.usecases.welsavel

import app.banner.BannerVisibility
import app.banner.TimedBannerUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

class WelsaVelTimerUC : TimedBannerUseCase {
    override fun observeAfter(duration: Duration): Flow<BannerVisibility> =
        executeWithErrorHandling(
            initialState = WelsaVelTimerState.loading(),
            errorMapper = { it.toErrorState() },
            load = {
                if (duration == Duration.ZERO) {
                    WelsaVelTimerState.immediate()
                } else {
                    delay(duration)
                    WelsaVelTimerState.afterDelay()
                }

            }
        )

    private fun Throwable.toErrorState() = WelsaVelTimerState.withErrors(
        listOf(Resource.Error<Nothing>(this, DataSource2.UseCase()))
    )
}
