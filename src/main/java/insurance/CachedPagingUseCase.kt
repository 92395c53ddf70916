package insurance

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Emits paged trips, cached in the given scope.
 */
public interface CachedPagingUseCase : UseCase {
    /**
     * The caller chooses cacheScope, which bounds where paged results are cached.
     */
    public fun pagingFlow(cacheScope: CoroutineScope): Flow<PagedContracts>
    public fun refresh()
}
