/*
 * Memberless UseCaseState marker; KeyCacheUseCase.observeCache returns a flow of it.
 */
package app.evreza.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

interface PersonaState : UseCaseState
