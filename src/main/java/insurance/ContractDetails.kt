package insurance

import app.ubi.trips.UbiContract
import app.ubi.trips.UbiTripsPagination
import oneapp.domain.dto.insurance.ContractType
import oneapp.domain.internal.bases.usecase.UseCaseState

/** State emitted by [ContractDetailsUseCase]. */
public interface ContractDetails : UseCaseState {
    /**
     * Mirrors ContractSummary's fields plus contractType, but does not extend it.
     */
    public val contract: UbiContract
    public val coverage: UbiTripsPagination
    public val contractType: ContractType
}
