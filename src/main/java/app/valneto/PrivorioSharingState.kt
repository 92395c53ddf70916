package app.valneto

/**
 * Declares no members; ClaimPrivorioUseCase.claimPrivorio emits this type.
 */
interface PrivorioSharingState : oneapp.domain.internal.bases.usecase.UseCaseState
