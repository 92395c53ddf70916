/*
 * Holds a paged list's loading, empty and error status, plus two flags derived from them.
 */
package oneapp.design.widgets.universalrecycler.helper

data class PagingListState(
    val isLoading: Boolean,
    val isEmpty: Boolean,
    val error: Throwable?,
) {
    val isNotLoading: Boolean = !isLoading
    val hasError: Boolean = error != null
}
