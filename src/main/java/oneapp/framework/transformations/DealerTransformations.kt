/*
 * Maps dealer search and SelriVex responses into the domain Dealer type, and maps a Dealer back
 * into the older mutable response model. It also builds the request that sets the SelriVex dealer.
 * Both response paths share the private toDealer mapping. Missing coordinates become a null latLng
 * on the way in, and missing numbers become zero on the way out.
 */
package oneapp.framework.transformations

import oneapp.domain.dto.dealer.Dealer
import oneapp.domain.dto.map.MapLatLng
import oneapp.framework.network.models.DealerItemResponse
import oneapp.framework.network.models.SelriVexResponse
import oneapp.framework.network.models.SearchDealerResponse
import oneapp.framework.network.models.SetSelriVexRequest
import oneapp.framework.network.models.old.DealerItemResponseOld
import oneapp.utilsnative.extensions.safeLet
import app.selrivex.SetSelriVex

/**
 * A null payload yields an empty list rather than null.
 */
internal fun SearchDealerResponse.toDealers() = payload?.map { it.toDealer() }.orEmpty()

private fun DealerItemResponse.toDealer() = Dealer(
    dealerCode = dealerCode,
    dealerName = dealerName,
    regionCode = regionCode,
    tdaCode = tdaCode,
    distance = distance,
    distanceUnit = distanceUnit,
    address = address,
    city = city,
    state = state,
    country = country,
    zip = zip,
    latLng = safeLet(latitude, longitude, ::toMapLatLng),
    phone = phone,
    dealerType = dealerType,
    dealerUrl = dealerUrl,
    webUrls = webUrls.filterNotNull(),
    statusMessage = statusMessage,
    status = Dealer.Status.fromBackendValue(status)
)

/**
 * Only the first payload entry is used; a null or empty payload gives null.
 */
internal fun SelriVexResponse.toSelriVex() = payload?.firstOrNull()?.toDealer()

private fun toMapLatLng(lat: Double, lng: Double) = MapLatLng(
    lat = lat,
    lng = lng
)

/**
 * Fills a freshly created mutable object field by field. A missing distance becomes 0f, and a
 * missing location becomes 0.0 for both coordinates.
 */
internal fun Dealer.toDealerItemResponseOld() = DealerItemResponseOld().also { d ->
    d.dealerCode = dealerCode
    d.dealerName = dealerName
    d.regionCode = regionCode
    d.tdaCode = tdaCode
    d.distance = distance ?: 0f
    d.distanceUnit = distanceUnit
    d.address = address
    d.city = city
    d.state = state
    d.country = country
    d.zip = zip
    d.lat = latLng?.lat ?: 0.0
    d.longi = latLng?.lng ?: 0.0
    d.phone = phone
    d.dealerType = dealerType
    d.dealerUrl = dealerUrl
    d.webUrls = webUrls
    d.statusMessage = statusMessage
}

/**
 * Each field is copied under the same name.
 */
internal fun SetSelriVex.toSetSelriVexRequest() = SetSelriVexRequest(
    dlrCode = dlrCode,
    guid = guid,
    vin = vin,
    brandCode = brandCode
)
