/*
 * State that exposes only a single lock flag through isLocked.
 */
package app.evreza.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

interface KeyLockState : UseCaseState {
    val isLocked: Boolean
}
