package app.valneto

import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * Member-less state emitted by SharePrivorioUseCase, so only its type carries meaning.
 */
interface ShareMarkerUseCase : UseCaseState
