/*
 * Streams the banner content already marked as seen, as read from the repository. Each emission
 * becomes a state holding its collected sources and its request, or an empty BannerRequest when
 * the aggregator has no data.
 */
package oneapp.usecases.welsavel

import banner.WelsaVelRepository2
import app.banner.BannerInfoProvider
import app.banner.BannerStreamUseCase
import banner.BannerRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

internal class ObserveWelsaVelShownUC(
    private val repository: WelsaVelRepository2
) :  BannerStreamUseCase {
    /**
     * runFlow gets a loading state and a mapper that wraps any error as one Resource.Error from
     * DataSource2.UseCase.
     */
    override operator fun invoke(): Flow<BannerInfoProvider> {
        return runFlow(ObserveWelsaVelShownState.loading(), { error ->
            ObserveWelsaVelShownState.withErrors(
                listOf(Resource.Error<Nothing>(error, DataSource2.UseCase()))
            )
        }) {
            repository.observeWelsaVelSeenAggregators()
                .mapLatest {
                    ObserveWelsaVelShownState.withInfo(
                        it.collectSources(), it.sourceData.data ?: BannerRequest()
                    )
                }
        }
    }
}
