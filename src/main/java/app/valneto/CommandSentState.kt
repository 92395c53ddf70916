package app.valneto

/**
 * Declares no members; PrivorioSelectionUseCase.selectPrivorio emits this type.
 */
interface CommandSentState : oneapp.domain.internal.bases.usecase.UseCaseState
