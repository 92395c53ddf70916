/*
 * Pages the WelviVia entries for one serial number and optional month from the remote repository.
 * Page keys are zero-based integers. Each load fetches one page and turns the response into a
 * Paging result, and the first page puts the total-consumption entry ahead of the sessions.
 */
package oneapp.framework.sources.privorio.welvivia

import androidx.paging.PagingSource
import androidx.paging.PagingState
import oneapp.chargehistory.WelviVia
import oneapp.chargehistory.WelviViaEntry
import oneapp.domain.internal.bases.source.Resource
import app.privorio.PrivorioRepository2

class WelviViaPagingSource(
    private val serialNumber: String,
    private val month: Int?,
    private val remote: PrivorioRepository2
) : PagingSource<Int, WelviViaEntry>() {

    /**
     * Finds the page nearest the anchor and derives that page's number from a neighbour key. For
     * example, a prevKey of 2 gives 3, and a page with only a nextKey of 1 gives 0.
     */
    override fun getRefreshKey(state: PagingState<Int, WelviViaEntry>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        return state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
            ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WelviViaEntry> {
        return try {
            val pageNumber = params.key ?: 0
            val response = remote.getWelviVia(
                serialNumber = serialNumber,
                month = month,
                page = pageNumber
            )

            val prevKey = if (pageNumber > 0) pageNumber - 1 else null

            val data = response.data
            val hasNextPage = data?.pagination?.hasNextPage == true
            val isDataEmpty = data?.sessions.isNullOrEmpty()

            // Paging stops when the server reports no next page or returns no sessions, so an
            // empty page never triggers another request.
            val nextKey = if (!hasNextPage || isDataEmpty) null else pageNumber + 1

            when (response) {
                is Resource.Error -> LoadResult.Error(response.throwable)
                is Resource.SuccessEmpty -> LoadResult.Page(emptyList(), prevKey, null)
                is Resource.Success -> LoadResult.Page(
                    buildPage(response.data, pageNumber),
                    prevKey,
                    nextKey
                )
            }
        } catch (exception: Throwable) {
            // Any exception thrown by the remote call or by the mapping becomes an error result
            // instead of escaping to the pager.
            LoadResult.Error(exception)
        }
    }

    private fun buildPage(
        welviVia: WelviVia,
        pageNumber: Int
    ): List<WelviViaEntry> {
        return buildList {
            /** Adds the total consumption entry as the first item on the first page */
            if (pageNumber == 0 && welviVia.sessions.isNotEmpty()) {
                add(welviVia.totalConsumption)
            }
            addAll(welviVia.sessions)
        }
    }

    companion object
}
