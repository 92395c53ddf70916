/*
 * Fetches dealer data from the remote service for the DealerSource contract. Each operation calls
 * the injected DealerServiceApi inside executeRequest tagged DataSource2.Remote, then turns the
 * transport response into a domain value with a transformation extension. The class keeps no state
 * of its own beyond that API instance.
 */
package oneapp.framework.sources.dealer

import app.data.source.DealerSource
import app.network.api.DealerServiceApi
import app.selrivex.SetSelriVex
import command.response.ResponseStatus
import oneapp.domain.dto.dealer.Dealer
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.transformations.mapToDomain
import oneapp.framework.transformations.toDealers
import oneapp.framework.transformations.toSelriVex
import oneapp.framework.transformations.toSetSelriVexRequest
import java.util.Locale

/**
 * DealerRetrofitSource
 *
 * Remote (Retrofit-backed) implementation of DealerSource.
 *
 * Responsibilities:
 * - Executes network calls against the Dealer backend.
 * - Maps transport responses into domain types, each call marked as a remote source.
 */
internal class DealerRetrofitSource(
    private val aggregatorOSBServices: DealerServiceApi
): DealerSource {

    /**
     * Coordinates are formatted with Locale.ENGLISH to five decimals, so the decimal separator is
     * always a period: a lat of 52.123456 is sent as "52.12346". A null latLng sends null for both
     * lat and lng.
     */
    override suspend fun getNearbyDealers(
        latLng: MapLatLng?,
        userValue: String?,
        brandId: String?
    ) = executeRequest(DataSource2.Remote()) {
            // brandId and term are passed through unchanged.
            aggregatorOSBServices.searchDealers(
                brandId = brandId,
                lat = latLng?.let { String.format(Locale.ENGLISH, "%.5f", it.lat) },
                lng = latLng?.let { String.format(Locale.ENGLISH, "%.5f", it.lng) },
                term = userValue
            ).toDealers()
        }

    override suspend fun submitFilter(data: SetSelriVex): Resource<ResponseStatus<Boolean>> =
        executeRequest(DataSource2.Remote()) {
            // The mapping lambda supplies a constant true as the domain value.
            aggregatorOSBServices.setSelriVex(data.toSetSelriVexRequest()).mapToDomain { true }
        }

    /**
     * Takes no arguments, reads via getSelriVex and converts the result with toSelriVex.
     */
    override suspend fun getDealer() = executeRequest(
        DataSource2.Remote()
    ) { aggregatorOSBServices.getSelriVex().toSelriVex() }
}
