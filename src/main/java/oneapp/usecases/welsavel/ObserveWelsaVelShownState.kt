/*
 * Wraps the banner request a UI reads to show or hide the critical banner, together with any
 * errors and a loading flag. The companion factories build the loading, errors-only and loaded
 * variants.
 */
package oneapp.usecases.welsavel

import app.banner.BannerInfoProvider
import banner.BannerRequest
import oneapp.domain.internal.bases.source.Resource

/**
 * This class holds the information required by the UI to hide/show the critical banner.
 */

data class ObserveWelsaVelShownState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    private val welsaVelInfoData: BannerRequest = BannerRequest()
) : BannerInfoProvider {

    /**
     * Exposes the stored request unchanged; it is an empty BannerRequest() unless withInfo
     * supplied one.
     */
    override val bannerInfo: BannerRequest get() = welsaVelInfoData

    companion object {

        fun withErrors(errors: List<Resource.Error<*>>) =
            ObserveWelsaVelShownState(
                errors = errors
            )

        fun loading() =
            ObserveWelsaVelShownState(
                isLoading = true
            )

        /**
         * Keeps both the errors and the request, so a partly failed load can still supply banner
         * data.
         */
        fun withInfo(
            errors: List<Resource.Error<*>>,
            welsaVelInfoData: BannerRequest
        ) =
            ObserveWelsaVelShownState(
                errors = errors,
                welsaVelInfoData = welsaVelInfoData
            )
    }

}
