/*
 * Snapshot state with a nullable charging status and serial number, plus lists of pending-command
 * RFID cards and wallboxes.
 */
package app.valneto

import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.usecase.UseCaseState

interface PrivorioSnapshotUseCase : UseCaseState {
    val chargingStatus: EvPhevStatus.ChargingStatus?

    val rfidCards: List<Privorio.PendingCommand>

    val wallboxes: List<Privorio>

    val serialNumber: String?
}
