package app.valneto

import oneapp.domain.dto.privorio.Privorio
import org.joda.time.DateTime

interface PrivorioDetailsState : oneapp.domain.internal.bases.usecase.UseCaseState {

    /**
     * The element type is Privorio.PendingCommand, the same as PrivorioConnectorsState.connectors.
     */
    val privorioSummaries: List<Privorio.PendingCommand>

    val featureFlags: PrivorioDetailsUseCase.FeatureFlags

    val wallboxes: List<Privorio>

    val timestamp: DateTime?


}
