/*
 * Marker state with no members of its own, emitted by both KeyNamesUseCase streams.
 */
package app.evreza.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

interface KeyAccessFlag : UseCaseState
