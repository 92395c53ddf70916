package insurance

import app.ubi.trips.ContractDetails as InsuranceDetails
import app.ubi.trips.UbiTripsPagination
import oneapp.domain.internal.bases.usecase.UseCaseState

/** Contract summary state. */
public interface ContractSummary : UseCaseState {
    /**
     * Both fields are null until the contract and its coverage are loaded.
     */
    public val contract: InsuranceDetails?
    public val coverage: UbiTripsPagination?
}
