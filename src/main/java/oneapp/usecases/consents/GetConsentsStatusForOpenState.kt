/*
 * Carries the outcome of deciding whether consent should open, plus any existing consent and its
 * domain, with loading and error state.
 */
package oneapp.usecases.consents

import app.vehicle.usecase.VehicleAvailabilityUseCase
import app.consent.domain.ConsentDataSubject
import app.consent.domain.ConsentDomain
import oneapp.domain.internal.bases.source.Resource

data class GetConsentsStatusForOpenState (
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val shouldOpenConsent: Boolean? = null,
    val existingConsent: ConsentDataSubject? = null,
    val consentDomain: ConsentDomain? = null,
) : VehicleAvailabilityUseCase {
    /**
     * Null unless set; the vehicleInfo and vehicleStatus getters below likewise return the consent
     * fields unchanged.
     */
    override fun isAvailable(): Boolean? = shouldOpenConsent
    override val vehicleInfo: ConsentDataSubject? get() = existingConsent
    override val vehicleStatus: ConsentDomain? get() = consentDomain
}
