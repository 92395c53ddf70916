/*
 * Marker state emitted by KeyInfoUseCase.loadKeyInfo; it adds no members to UseCaseState.
 */
package app.evreza.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

interface CompletionState : UseCaseState
