/*
 * Re-declares the isReady property inherited from UseCaseState and adds no other members.
 */
package app.evreza.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

interface ReadyStateQuery : UseCaseState {

    override val isReady: Boolean
}
