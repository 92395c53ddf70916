/*
 * Subtype of EvreZaUseCase that declares no members of its own.
 */
package app.evreza.usecase

interface KeyStateAlias2 : EvreZaUseCase
