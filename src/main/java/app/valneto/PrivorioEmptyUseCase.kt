package app.valneto

import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * Declares no members, and PrivorioEventUseCase emits it when handling command responses.
 */
interface PrivorioEmptyUseCase : UseCaseState
