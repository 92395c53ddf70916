/*
 * Contract for fetching a URL as a stream of download states.
 */
package fetch

import download.state.DownloadState
import kotlinx.coroutines.flow.Flow

interface Fetcher {
    fun fetch(url: String) : Flow<DownloadState>
}
