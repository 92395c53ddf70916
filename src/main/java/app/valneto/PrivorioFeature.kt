package app.valneto

/**
 * Declares no members; PrivorioAccessUseCase.grantAccess emits this type.
 */
interface PrivorioFeature : oneapp.domain.internal.bases.usecase.UseCaseState
