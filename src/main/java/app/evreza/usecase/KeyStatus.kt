package app.evreza.usecase

import oneapp.domain.dto.evreza.EvreZaGuestVehicle
import oneapp.domain.internal.bases.usecase.UseCaseState

interface KeyStatus : UseCaseState {
    /**
     * Pairs a key identifier with its guest-vehicle configuration; the configuration is null until it is loaded.
     */
    val keyId: String
    val config: EvreZaGuestVehicle?
}
