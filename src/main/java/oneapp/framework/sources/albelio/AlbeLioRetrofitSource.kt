/*
 * Adapts DestinationsApi to the DestinationSource interface. Each method runs one remote call
 * inside executeRequest, tagged DataSource2.Remote, so every result comes back as a Resource.
 * Transformation extensions convert in both directions: payload items become Locations, and
 * LocationDetails become request objects whose responses map back to LocationDetails. The class
 * keeps no state beyond the injected api, so its methods need no call order.
 */
package oneapp.framework.sources.albelio

import location.source.DestinationSource
import app.vehicle.headunit.HeadUnitInfo
import locations.LocationDetails
import locations.Locations
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.transformations.fromPayload
import oneapp.framework.transformations.fromResponse
import oneapp.framework.transformations.splitDestinations
import oneapp.framework.transformations.toLocationDetailsRequest
import oneapp.utilsnative.extensions.orEmpty
import app.network.api.DestinationsApi

class AlbeLioRetrofitSource(
    private val aggregatorAlbeLioServices: DestinationsApi
) : DestinationSource {

    /**
     * Each payload item is converted with fromPayload, then the whole list is split into a
     * Locations value by splitDestinations.
     */
    override suspend fun fetchDestinations(): Resource<Locations> = executeRequest(DataSource2.Remote()) {
        // When payload is null, the safe calls skip both mapping and splitting, and the block
        // yields null instead of a Locations.
        aggregatorAlbeLioServices.getDestinations().payload?.map {
            it.fromPayload()
        }?.let { destinations ->
            destinations.splitDestinations()
        }
    }

    override suspend fun getDestinationName(id: String): Resource<String> =
        executeRequest(DataSource2.Remote()) {
            // The server response is ignored, and the caller gets back exactly the id it passed
            // in.
            aggregatorAlbeLioServices.deleteDestination(id)
            id
        }

    override suspend fun saveDestinationWithoutHeadUnit(
        locationDetails: LocationDetails,
        locationType: AlbeLioType
    ): Resource<LocationDetails> = executeRequest(DataSource2.Remote()) {
        // The request carries locationType alongside the details, and the response is mapped back
        // with fromResponse.
        aggregatorAlbeLioServices.addDestination(
            locationDetails.toLocationDetailsRequest(
                locationType = locationType
            )
        ).let { response ->
            response.fromResponse()
        }
    }

    /**
     * Unlike saveDestinationWithoutHeadUnit, this calls sendDestinationToCar rather than
     * addDestination, passing a null platform code through orEmpty first.
     */
    override suspend fun saveDestination(
        locationDetails: LocationDetails,
        locationType: AlbeLioType,
        headUnit: HeadUnitInfo
    ): Resource<LocationDetails> = executeRequest(DataSource2.Remote()) {
        // Builds the same request as saveDestinationWithoutHeadUnit, sent along with the head unit's platform
        // code.
        locationDetails.toLocationDetailsRequest(
            locationType = locationType
        ).let { params ->
            headUnit.mobilePlatformCode.orEmpty().let { platformCode ->
                aggregatorAlbeLioServices.sendDestinationToCar(params, platformCode).let { response ->
                    response.fromResponse()
                }
            }
        }
    }
}
