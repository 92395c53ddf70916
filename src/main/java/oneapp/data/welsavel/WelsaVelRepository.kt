/*
 * Adapts a profile source to banner operations. Each suspend call delegates to the source and
 * wraps the returned Resource in an aggregator type. Both data reads and writes compute remaining
 * time against WelsaVelRepository2.ttlMillis, tagging errors as Local and successes as Repository.
 */
package oneapp.data.welsavel

import banner.ClearWelsaVelAggregator
import banner.WelsaVelDataAggregator
import banner.WelsaVelRepository2
import banner.WelsaVelSeenAggregator
import banner.ObserveWelsaVelSeenAggregator
import app.banner5.WelsaVelDataWithTimeGet
import banner.BannerRequest
import banner.CriticalBannerData
import kotlinx.coroutines.flow.map
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import profile.ProfileSource

class WelsaVelRepository(
    private val localSource: ProfileSource,
) : WelsaVelRepository2 {
    override suspend fun clearWelsaVel() = localSource
        .clearProfile()
        .let { ClearWelsaVelAggregator(it) }

    override suspend fun markWelsaVelSeen(data: BannerRequest) = localSource
        .validateProfile(data)
        .let { WelsaVelSeenAggregator(it) }

    override suspend fun welsaVelData() = localSource
        .getProfile()
        .let { result ->
            WelsaVelDataAggregator(
                if (result is Resource.Error) {
                    // The error keeps only the throwable and replaces whatever source type the
                    // result carried with Local.
                    Resource.Error(result.throwable, DataSource2.Local())
                } else {
                    // Falls back to empty banner data
                    val item = result.data
                        ?.remainingTime(WelsaVelRepository2.ttlMillis)
                        ?: CriticalBannerData()

                    // Any result that is not an Error becomes a Success here, even when its data
                    // is null.
                    Resource.Success(item, DataSource2.Repository())
                }
            )
        }

    /**
     * The request is stamped with the current clock before storing, so its remaining time counts
     * from this call.
     */
    override suspend fun welsaVelDataFor(data: BannerRequest) =
        WelsaVelDataWithTimeGet(data, System.currentTimeMillis())
            .let { entity ->
                localSource
                    .updateProfile(entity)
                    .let { result ->
                        WelsaVelDataAggregator(
                            if (result is Resource.Error) {
                                Resource.Error(result.throwable, DataSource2.Local())
                            } else {
                                // The returned data is the locally built entity, not anything read
                                // back from the update result.
                                Resource.Success(
                                    data = entity.remainingTime(WelsaVelRepository2.ttlMillis),
                                    type = DataSource2.Repository()
                                )
                            }
                        )
                    }
            }

    /**
     * Each value emitted by the source is wrapped as it is collected.
     */
    override fun observeWelsaVelSeenAggregators() = localSource
        .observeProfile()
        .map { ObserveWelsaVelSeenAggregator(it) }
}
