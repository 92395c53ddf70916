/*
 * Immutable state holding errors, a loading flag and optional consent data, exposed through the
 * VehicleStatusUseCase properties so generic callers can read the consent data.
 */
package oneapp.usecases.consents

import app.vehicle.usecase.VehicleStatusUseCase
import app.consent.domain.ConsentDataSubject
import app.consent.domain.ConsentDomain
import oneapp.domain.internal.bases.source.Resource

data class GetConnectedServicesConsentCentreDataState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val existingConsent: ConsentDataSubject? = null,
    val consentDomain: ConsentDomain? = null
) : VehicleStatusUseCase {
    /**
     * Both overrides only alias the named fields, and every field has a default, so a bare
     * instance carries no data and no errors.
     */
    override val vehicleInfo: ConsentDataSubject? get() = existingConsent
    override val vehicleStatus: ConsentDomain? get() = consentDomain
}
