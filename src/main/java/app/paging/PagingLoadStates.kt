/*
 * Turns Paging load states plus the loaded item count into a PagingListState, with the same logic
 * for both the combined and the plain load-state types.
 */
package app.paging

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStates
import oneapp.design.widgets.universalrecycler.helper.PagingListState

fun CombinedLoadStates.toUiState(itemsCount: Int): PagingListState {
    val hasError = append is LoadState.Error || refresh is LoadState.Error
    // An error suppresses the empty state, so zero items with a failed refresh shows the error
    // instead of an empty list.
    val isListEmpty = !hasError && itemsCount == 0
    // Only refresh counts as loading; an append still in progress leaves isLoading false.
    val isInitialLoading = refresh == LoadState.Loading
    // When append and refresh have both failed, the append error wins because its branch is tested
    // first.
    val loadErrorMessage = when {
        hasError && append is LoadState.Error -> (append as LoadState.Error).error
        hasError && refresh is LoadState.Error -> (refresh as LoadState.Error).error
        else -> null
    }
    return PagingListState(
        isLoading = isInitialLoading,
        isEmpty = isListEmpty,
        error = loadErrorMessage,
    )
}

fun LoadStates.toUiState(itemsCount: Int): PagingListState {
    val hasError = append is LoadState.Error || refresh is LoadState.Error
    val isListEmpty = !hasError && itemsCount == 0
    val isInitialLoading = refresh == LoadState.Loading
    val loadErrorMessage = when {
        hasError && append is LoadState.Error -> (append as LoadState.Error).error
        hasError && refresh is LoadState.Error -> (refresh as LoadState.Error).error
        else -> null
    }
    return PagingListState(
        isLoading = isInitialLoading,
        isEmpty = isListEmpty,
        error = loadErrorMessage,
    )
}
