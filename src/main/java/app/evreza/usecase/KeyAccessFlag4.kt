/*
 * Marker state with no members of its own, emitted by KeyRefreshUseCase3's invoke.
 */
package app.evreza.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

interface KeyAccessFlag4 : UseCaseState
