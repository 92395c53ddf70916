/*
 * Builds the critical info banner's details by merging stored or freshly requested banner data
 * with the banner content already marked as shown. invoke reads the stored data through
 * getCurrentWelsaVelInfo, which turns to fetchWelsaVelInfo only when the stored retrieval time has
 * run out. That path watches the CRITICAL_INFO_BANNER feature and sends a BannerRequest built from
 * each ready feature state to the repository. Any message, server-down flag or maintenance date
 * equal to the shown one is cleared, so it is not displayed again.
 */
package oneapp.usecases.welsavel

import app.appfeatures.AppFeatureStreamUseCase
import banner.WelsaVelDataAggregator
import banner.WelsaVelRepository2
import app.banner.BannerDetails
import app.banner.BannerInfoUseCase
import app.banner.BannerStreamUseCase
import banner.BannerDate
import banner.BannerRequest
import app.datetime.DateFormatter
import app.strings.StringResolver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.appfeatures.isFeatureEnabled
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class GetWelsaVelUC(
    private val appFeatures: AppFeatureStreamUseCase,
    private val repository: WelsaVelRepository2,
    private val stringProvider: StringResolver,
    private val observeWelsaVelShownUC: BannerStreamUseCase
) : BannerInfoUseCase {

    /**
     * mapLatest drops an unfinished repository call when a newer feature state arrives. When the
     * feature is disabled or has no banner entry, a request still goes out with a null message,
     * serverDown false and a hidden date.
     */
    private fun fetchWelsaVelInfo(
        repositoryResult: WelsaVelDataAggregator
    ): Flow<WelsaVelDataAggregator> {
        return appFeatures.observeFeatures(FeatureKey.CRITICAL_INFO_BANNER)
            .loadingFlow()
            .mapLatest { featureState ->
                val features = featureState.appFeatures
                val key = FeatureKey.CRITICAL_INFO_BANNER
                val isEnabled = features.isFeatureEnabled(key)
                var message: String? = null
                var serverDown = false
                var date = BannerDate(false)
                // A feature state that is not ready (it has errors) emits the stored result passed
                // in, unchanged, without a new request.
                if (!featureState.isReady) {
                    repositoryResult
                } else {
                    if (isEnabled) {
                        // Matches only a feature whose runtime class directly extends
                        // CriticalInfoBanner, and takes the first one.
                        val banner = (features.firstOrNull { it.javaClass.superclass == AppFeature.CriticalInfoBanner::class.java } as AppFeature.CriticalInfoBanner?)
                        if (banner != null) {
                            message = banner.customMessage?.localizeMessage()
                            serverDown = banner.serverDownEnabled
                            // A blank or missing time gives a null date, and a parse failure for
                            // either time replaces the whole date with a hidden BannerDate instead
                            // of failing the flow.
                            date = runCatching {
                                BannerDate(
                                    shouldShow = banner.maintenanceEnabled,
                                    serviceDate = banner.maintenanceBeginTime?.takeIf { it.isNotBlank() }?.let { DateFormatter.parseDateTime(it, FORMAT) },
                                    osbDate = banner.maintenanceEndTime?.takeIf { it.isNotBlank() }?.let { DateFormatter.parseDateTime(it, FORMAT) }
                                )
                            }.getOrDefault(BannerDate(false))
                        }
                    }
                    val request = BannerRequest(
                        message = message,
                        serverDown = serverDown,
                        date = date
                    )

                    repository.welsaVelDataFor(request)
                }
            }
    }

    // Uses the localized string for the message key when one exists, otherwise the message itself
    private fun String.localizeMessage(): String? {
        return if (isBlank()) {
            null
        } else {
            stringProvider.getStringOrKey(this).takeIf {
                    it != this && it.isNotEmpty()
                } ?: this
        }
    }

    /**
     * flowOf(true) emits once, so the stored data is read a single time. Missing data counts as 0
     * ms and takes the fetch path, while 30000 ms left re-emits the stored result.
     */
    private fun getCurrentWelsaVelInfo(): Flow<WelsaVelDataAggregator> {
        return flowOf(true)
            .transformLatest {
                val result = repository.welsaVelData()
                val timeToNextRetrieval = result.sourceData.data?.timeToNextRetrieval?.inWholeMilliseconds ?: 0L
                // A non-positive retrieval time means the stored data has to be fetched again
                val flow = if (timeToNextRetrieval <= Duration.ZERO.inWholeMilliseconds) fetchWelsaVelInfo(result) else flowOf(result)
                emitAll(flow)
            }
    }

    /**
     * runFlow gets a loading state and a mapper that wraps an error as one Resource.Error from
     * DataSource2.UseCase.
     */
    override operator fun invoke(): Flow<BannerDetails> {
        return runFlow(WelsaVelState.loading(), { error ->
            WelsaVelState.withErrors(listOf(Resource.Error<Nothing>(error, DataSource2.UseCase())))
        }){
            combine(getCurrentWelsaVelInfo(), observeWelsaVelShownUC().loadingFlow()) { result, shown ->
                val message = result.sourceData.data?.request?.message
                var serverDown = result.sourceData.data?.request?.serverDown ?: false
                val date = result.sourceData.data?.request?.date ?: BannerDate(shouldShow = false)
                // For example, stored serverDown true and shown serverDown true gives false. With
                // no shown info, each comparison is against null, so the flag and the date pass
                // through unchanged.
                if (shown.bannerInfo?.serverDown == serverDown) {
                    serverDown = false
                }
                val bannerDate = if (shown.bannerInfo?.date == date) {
                    date.copy(shouldShow = false)
                } else {
                    date
                }
                val newMessage = if (shown.bannerInfo?.message == message) {
                    null
                } else {
                    message
                }

                // A stored retrieval time of zero, or none at all, becomes the repository's
                // ttlMillis default, while a negative time is kept.
                WelsaVelState(
                    errors = result.collectSources(),
                    customMessage = newMessage,
                    serverDown = serverDown,
                    maintenance = bannerDate,
                    timeToNextRetrieval = result.sourceData.data?.timeToNextRetrieval?.takeIf { it != Duration.ZERO }
                        ?: WelsaVelRepository2.ttlMillis.toDuration(DurationUnit.MILLISECONDS)
                )
            }
        }
    }

    companion object {
        private const val FORMAT: String = "dd-MM-yyy HH:mm"
    }
}
