/*
 * Marker state with no members, emitted by the WelsaVelUseCase observe flow.
 */
package app.banner

import oneapp.domain.internal.bases.usecase.UseCaseState

interface BannerState : UseCaseState
