/*
 * State emitted by VehicleStatusUseCase.loadStatus, pairing an optional key id with a list of key
 * names.
 */
package app.evreza.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

interface KeyIdentity : UseCaseState {

    val keyId: String?

    val keyNames: List<String>
}
