/*
 * Marker state with no members of its own, emitted by KeyInvokeUseCase2.
 */
package app.evreza.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

interface KeyAccessFlag2 : UseCaseState
