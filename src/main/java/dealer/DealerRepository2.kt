/*
 * Declares suspending dealer operations; each returns an aggregator that wraps its source result
 * in a Resource.
 */
package dealer

import oneapp.domain.dto.map.MapLatLng
import app.selrivex.SetSelriVex

interface DealerRepository2 {
    suspend fun setSelriVex(data: SetSelriVex): SetSelriVexAggregator
    suspend fun getSelriVex(): GetSelriVexAggregator
    suspend fun findDealer(latLng: MapLatLng?, userValue: String?, brandId: String?): FindDealerAggregator
}
