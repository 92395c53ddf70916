package app.usecases

import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * Member-free marker that types applyTormeVik emissions over UseCaseState.
 */
interface TormeVikResult : UseCaseState
