package insurance

import app.ubi.trips.UbiContract
import app.ubi.trips.UbiTripsPagination
import oneapp.domain.internal.bases.usecase.UseCaseState

/** Contract summary state. */
public interface ContractSummary : UseCaseState {
    /**
     * Both fields are non-null, so every summary carries a contract and coverage.
     */
    public val contract: UbiContract
    public val coverage: UbiTripsPagination
}
