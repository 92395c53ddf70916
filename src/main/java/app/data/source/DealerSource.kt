/*
 * Declares suspending dealer operations: submitting a filter, reading a single dealer that may be
 * absent, and listing nearby dealers, each wrapped in a Resource.
 */
package app.data.source

import app.selrivex.SetSelriVex
import command.response.ResponseStatus
import oneapp.domain.dto.dealer.Dealer
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface DealerSource : Source {
    suspend fun submitFilter(data : SetSelriVex): Resource<ResponseStatus<Boolean>>
    suspend fun getDealer() : Resource<Dealer?>
    suspend fun getNearbyDealers(latLng : MapLatLng?, userValue : String?, brandId : String?) : Resource<List<Dealer>>
}
