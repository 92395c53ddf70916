/*
 * Implements the dealer repository by sending each call to one DealerSource method and wrapping
 * that method's result in the matching aggregator. Nothing is cached or transformed here, and each
 * call suspends until the source returns.
 */
package oneapp.data.dealer

import dealer.FindDealerAggregator
import dealer.GetSelriVexAggregator
import dealer.DealerRepository2
import dealer.SetSelriVexAggregator
import oneapp.domain.dto.map.MapLatLng
import app.selrivex.SetSelriVex
import app.data.source.DealerSource

internal class DealerRepository(private val remoteSource: DealerSource) : DealerRepository2 {

    override suspend fun setSelriVex(data: SetSelriVex): SetSelriVexAggregator {
        // The request is passed through unchanged to submitFilter.
        return SetSelriVexAggregator(remoteSource.submitFilter(data))
    }

    override suspend fun getSelriVex(): GetSelriVexAggregator {
        return GetSelriVexAggregator(remoteSource.getDealer())
    }

    /**
     * Location, user value and brand id may each be null and are forwarded as given, so
     * getNearbyDealers decides what a missing value means.
     */
    override suspend fun findDealer(latLng: MapLatLng?, userValue: String?, brandId: String?): FindDealerAggregator {
        return FindDealerAggregator(remoteSource.getNearbyDealers(latLng, userValue, brandId))
    }
}
