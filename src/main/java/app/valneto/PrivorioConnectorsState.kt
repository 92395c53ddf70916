/*
 * State that exposes a single connector list and declares nothing beyond UseCaseState.
 */
package app.valneto

import oneapp.domain.dto.privorio.Privorio

interface PrivorioConnectorsState : oneapp.domain.internal.bases.usecase.UseCaseState {

    /**
     * Typed as Privorio.PendingCommand, like PrivorioDetailsState.privorioSummaries.
     */
    val connectors: List<Privorio.PendingCommand>


}
