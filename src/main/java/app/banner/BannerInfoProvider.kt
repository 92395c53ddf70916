/*
 * State emitted by BannerStreamUseCase; the banner request it carries may be null.
 */
package app.banner

import banner.BannerRequest
import oneapp.domain.internal.bases.usecase.UseCaseState

interface BannerInfoProvider : UseCaseState {
    val bannerInfo: BannerRequest?
}
