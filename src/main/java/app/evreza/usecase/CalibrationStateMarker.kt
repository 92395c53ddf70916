/*
 * Memberless UseCaseState marker; KeyListUseCase's invoke returns a flow of it.
 */
package app.evreza.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

interface CalibrationStateMarker : UseCaseState
