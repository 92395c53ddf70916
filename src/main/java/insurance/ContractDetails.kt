/*
 * Exposes a contract, its coverage pagination and its contract type as use-case state.
 */
package insurance

import app.ubi.trips.ContractDetails as InsuranceDetails
import app.ubi.trips.UbiTripsPagination
import oneapp.domain.dto.insurance.ContractType
import oneapp.domain.internal.bases.usecase.UseCaseState

/** State emitted by [ContractDetailsUseCase]. */
public interface ContractDetails : UseCaseState {
    /**
     * All three properties are nullable, so consumers must handle any being absent.
     */
    public val contract: InsuranceDetails?
    public val coverage: UbiTripsPagination?
    public val contractType: ContractType?
}
