/*
 * Use-case state carrying four Boolean flags, streamed by KeyRefreshUseCase's invoke().
 */
package app.evreza.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

interface KeyFlags : UseCaseState {

    val isBlocked: Boolean
    val isShared: Boolean
    val isExpired: Boolean
    val isRevoked: Boolean
}
