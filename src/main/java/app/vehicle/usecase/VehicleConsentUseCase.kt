/*
 * Requests a list of consent purposes for a vehicle and emits marker states as a flow.
 */
package app.vehicle.usecase

import app.consent.domain.ConsentPurpose
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface VehicleConsentUseCase : UseCase {
    fun requestConsents(vin: String?, domainId: String?, consents: List<ConsentPurpose>, brandName: String?): Flow<VehicleMarkerUseCase>
}
