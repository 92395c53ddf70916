/*
 * A use-case state exposing a vehicle's consent domain and data subject, both nullable.
 */
package app.vehicle.usecase

import app.consent.domain.ConsentDataSubject
import app.consent.domain.ConsentDomain
import oneapp.domain.internal.bases.usecase.UseCaseState

interface VehicleStatusUseCase : UseCaseState {
    val vehicleStatus: ConsentDomain?
    val vehicleInfo: ConsentDataSubject?
}
