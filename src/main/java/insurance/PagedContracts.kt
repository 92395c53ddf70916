/*
 * Wraps AndroidX Paging data of UbiTrip items so it can be emitted as use-case state.
 */
package insurance

import androidx.paging.PagingData
import app.ubi.trips.UbiTrip
import oneapp.domain.internal.bases.usecase.UseCaseState

/** State emitted by [CachedPagingUseCase]. */
public interface PagedContracts : UseCaseState {
    public val pagedItems: PagingData<UbiTrip>
}
