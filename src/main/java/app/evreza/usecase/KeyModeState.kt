/*
 * Marker state with no members of its own, emitted by KeyModeUseCase.observeMode.
 */
package app.evreza.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

interface KeyModeState : UseCaseState
