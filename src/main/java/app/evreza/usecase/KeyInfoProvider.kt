/*
 * State emitted by VehicleKeyLoader.loadKeys, holding an optional EvreZaScreen as its key info.
 */
package app.evreza.usecase

import oneapp.domain.dto.evreza.EvreZaScreen
import oneapp.domain.internal.bases.usecase.UseCaseState

interface KeyInfoProvider : UseCaseState {

    val keyInfo: EvreZaScreen?
}
