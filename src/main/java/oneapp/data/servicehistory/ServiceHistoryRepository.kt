package oneapp.data.servicehistory

import app.servicehistory2.ServiceHistoryListAggregator
import app.servicehistory2.ServiceHistorySource
import domain.sources.profile.ProfileSource

/**
 * A repository to fetch service history.
 *
 * @property remoteSource The [ProfileSource] to invoke fetch call
 */
class ServiceHistoryRepository(
    private val remoteSource: ProfileSource
) : ServiceHistorySource {

    override suspend fun fetchServiceHistory(): ServiceHistoryListAggregator {
        // History is built from a full profile fetch, and nothing is cached, so each call goes
        // remote.
        return ServiceHistoryListAggregator((remoteSource.fetchProfile()))
    }
}
