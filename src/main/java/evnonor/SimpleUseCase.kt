package evnonor

import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * State emitted by [VehicleVisibilityUseCase].
 */
interface SimpleUseCase : UseCaseState
