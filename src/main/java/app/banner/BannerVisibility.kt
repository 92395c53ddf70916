/*
 * State carrying only whether the banner is visible, emitted by TimedBannerUseCase.
 */
package app.banner

import oneapp.domain.internal.bases.usecase.UseCaseState

interface BannerVisibility : UseCaseState {
    val isVisible: Boolean
}
