/*
 * Immutable paged state of WelviViaEntry items with loading and errors; data starts as
 * PagingData.empty(), which is non-null but holds no items.
 */
package oneapp.usecases.privorio

import androidx.paging.PagingData
import app.valneto.WelviViaState
import oneapp.chargehistory.WelviViaEntry
import oneapp.domain.internal.bases.source.Resource

data class GetWelviViaUCState(
    override val isLoading: Boolean = false,
    override val data: PagingData<WelviViaEntry> = PagingData.empty(),
    override val errors: List<Resource.Error<*>> = emptyList(),
) : WelviViaState
