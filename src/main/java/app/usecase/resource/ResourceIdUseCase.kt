/*
 * Use case that streams item-list states for a given list of resource ids.
 */
package app.usecase.resource

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

public interface ResourceIdUseCase : UseCase {
    public fun streamByResIds(resIdsList: List<Int>): Flow<ItemListUseCase>
}
