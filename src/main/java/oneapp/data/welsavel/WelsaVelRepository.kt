package oneapp.data.welsavel

import banner.ClearWelsaVelAggregator
import banner.WelsaVelDataAggregator
import banner.WelsaVelRepository2
import banner.WelsaVelSeenAggregator
import banner.ObserveWelsaVelSeenAggregator
import app.banner5.WelsaVelDataWithTimeGet
import bannermodel.BannerRequest
import bannermodel.CriticalBannerData
import kotlinx.coroutines.flow.map
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import profile.ProfileSource

/**
 * Each operation delegates to the profile source and wraps its Resource in the matching aggregator
 * type.
 */
class WelsaVelRepository(
    private val localSource: ProfileSource,
) : WelsaVelRepository2 {
    override suspend fun clear() = localSource
        .clearProfile()
        .let { ClearWelsaVelAggregator(it) }

    override suspend fun setWelsaVelSeen(data: BannerRequest) = localSource
        .validateProfile(data)
        .let { WelsaVelSeenAggregator(it) }

    override suspend fun getWelsaVelDataWithTime() = localSource
        .getProfile()
        .let { result ->
            WelsaVelDataAggregator(
                if (result is Resource.Error) {
                    // Failures keep their throwable but are tagged as local-source errors, while
                    // successes are tagged as repository data.
                    Resource.Error(result.throwable, DataSource2.Local())
                } else {
                    // Falls back to empty banner data
                    val item = (result.data as WelsaVelDataWithTimeGet?)
                        ?.remainingTime(WelsaVelRepository2.currentTime())
                        ?: CriticalBannerData()

                    Resource.Success(item, DataSource2.Repository())
                }
            )
        }

    /**
     * The request is stored with the wall-clock time of this call, so later reads can work out how
     * much banner time remains.
     */
    override suspend fun setWelsaVelData(data: BannerRequest) =
        WelsaVelDataWithTimeGet(data, System.currentTimeMillis())
            .let { entity ->
                localSource
                    .updateProfile(entity)
                    .let { result ->
                        WelsaVelDataAggregator(
                            if (result is Resource.Error) {
                                Resource.Error(result.throwable, DataSource2.Local())
                            } else {
                                // On success the value comes from the entity just built, not from
                                // a fresh read, so it reflects this write's timestamp.
                                Resource.Success(
                                    data = entity.remainingTime(WelsaVelRepository2.currentTime()),
                                    type = DataSource2.Repository()
                                )
                            }
                        )
                    }
            }

    override fun observeWelsaVelSeen() = localSource
        .observeProfile()
        .map { ObserveWelsaVelSeenAggregator(it) }
}
