package usecases2

import oneapp.domain.internal.bases.usecase.UseCaseState

/** State emitted by [PinUseCase]. */
public interface FlaggedUseCase : UseCaseState
