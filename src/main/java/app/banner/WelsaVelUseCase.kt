/*
 * Observes a banner request, the type BannerInfoProvider holds, as a flow of BannerState.
 */
package app.banner

import banner.BannerRequest
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface WelsaVelUseCase : UseCase {
    fun observeWelsaVel(welsaVelInfoData: BannerRequest): Flow<BannerState>
}
