package app.evreza.usecase

/**
 * Declares no members beyond those inherited from EvreZaUseCase.
 */
interface KeyStateAlias : EvreZaUseCase
