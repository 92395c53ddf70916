/*
 * A use-case state exposing nullable availability, consent domain and data subject for a vehicle.
 */
package app.vehicle.usecase

import app.consent.domain.ConsentDataSubject
import app.consent.domain.ConsentDomain
import oneapp.domain.internal.bases.usecase.UseCaseState

interface VehicleAvailabilityUseCase : UseCaseState {
    fun isAvailable(): Boolean?
    val vehicleStatus: ConsentDomain?
    val vehicleInfo: ConsentDataSubject?
}
