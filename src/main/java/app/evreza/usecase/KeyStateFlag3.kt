/*
 * Marker state with no members of its own, streamed by KeyInvokeUseCase.
 */
package app.evreza.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

interface KeyStateFlag3 : UseCaseState
