/*
 * Extends ObservableAdapter with Jetpack Paging operations: submitting PagingData, listening to
 * CombinedLoadStates and invalidation, exposing a Flow of PagingListState events, and refresh and
 * retry.
 */
package app.result

import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import app.counter.CountableIdentifiable
import kotlinx.coroutines.flow.Flow
import oneapp.design.widgets.universalrecycler.helper.PagingListState

interface PagingAdapter<D : CountableIdentifiable> : ObservableAdapter<D> {
    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit)
    fun submitData2(newPagedList: PagingData<D>)
    val events: Flow<PagingListState>
    fun addInvalidateListener(listener: () -> Unit)
    fun refresh()
    fun retry()
}
