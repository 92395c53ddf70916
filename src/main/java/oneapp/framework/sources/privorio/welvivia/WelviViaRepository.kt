/*
 * Exposes WelviVia entries as a paging flow. Each new generation gets a fresh paging source from
 * the factory, with a first load of 20 items, later pages of 10, and prefetching 20 items ahead.
 */
package oneapp.framework.sources.privorio.welvivia

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.privorio.PrivorioPagedSource
import app.privorio.PrivorioRepository2

class WelviViaRepository(
    private val remote: PrivorioRepository2
) : PrivorioPagedSource {

    override fun getWelviVia(serialNumber: String, month: Int?) = Pager(
        config = PagingConfig(
            pageSize = 10,
            prefetchDistance = 20,
            initialLoadSize = 20
        ),
        pagingSourceFactory = {
            WelviViaPagingSource(serialNumber, month, remote)
        }
    ).flow
}
