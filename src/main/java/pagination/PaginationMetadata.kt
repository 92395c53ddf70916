package pagination

import oneapp.utilsnative.extensions.letBoth

data class PaginationMetadata(
    private val currentPage: Int?,
    private val limit: Int?,
    val nextOffset: Int?,
    private val offset: Int?,
    private val pageCount: Int?,
    private val previousOffset: Int?,
    private val totalCount: Int?,
) {
    /**
     * Depends only on nextOffset, so it can disagree with hasNextPage.
     */
    val lastPage = nextOffset == null

    // true while the current page lies before the last page index
    val hasNextPage = pageCount?.minus(1).letBoth(currentPage) { lastPageIndex, page -> lastPageIndex - page > 0 } ?: false
}
