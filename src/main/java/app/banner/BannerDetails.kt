/*
 * Describes the read-only banner state emitted by BannerInfoUseCase; only the title may be null.
 */
package app.banner

import banner.BannerDate
import oneapp.domain.internal.bases.usecase.UseCaseState

interface BannerDetails : UseCaseState {
    val title: String?

    val durationMillis: Long

    val linkInfo: BannerDate

    val isDismissible: Boolean
}
