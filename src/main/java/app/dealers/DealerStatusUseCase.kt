/*
 * Marker state for dealer selection results that adds nothing beyond UseCaseState.
 */
package app.dealers

import oneapp.domain.internal.bases.usecase.UseCaseState

interface DealerStatusUseCase: UseCaseState {
}
