/*
 * Converts insurance contract details and UBI trips between database entities and domain models,
 * in both directions. The summary histogram is stored as JSON text through the supplied Gson and
 * parsed back with a TypeToken. On the write side, null scores become 0 and a null route becomes
 * empty text. On the read side, empty routes turn back into null. Every trip row is stored with a
 * vin and the filterQuery passed in.
 */
package oneapp.framework.transformations

import com.google.gson.reflect.TypeToken
import jalnonia.Score
import json.GsonDomain
import oneapp.domain.dto.tallatra.TripItem
import oneapp.domain.dto.map.MapLatLng
import oneapp.framework.db.entities.insurance.InsuranceDetailsEntity
import oneapp.framework.db.entities.insurance.UbiTripEntity
import oneapp.utilsnative.extensions.orEmpty
import pagination.PaginationMetadata
import app.ubi.trips.ContractDetails as InsuranceDetails
import app.ubi.trips.ContractDetails.UbiDetails
import app.ubi.trips.UbiData
import app.ubi.trips.UbiHistogram
import app.ubi.trips.UbiSummary
import app.ubi.trips.UbiTrip
import app.ubi.trips.UbiTripsPagination

// region UBI details
fun InsuranceDetailsEntity.Details.toDomainDetails(gsonDomain: GsonDomain): InsuranceDetails =
    UbiDetails(
        contractId = contractId.orEmpty(),
        from = from,
        to = to,
        contractType = contractType,
        calendarInterval = calendarInterval,
        summary = summary?.toDomainSummary(gsonDomain)
    )

fun InsuranceDetailsEntity.UbiSummaryData.toDomainSummary(gsonDomain: GsonDomain): UbiSummary {
    // Both a null column and JSON that parses to null end up as an empty list, because orEmpty
    // applies to the whole let result.
    val histogram = histogramJson?.let {
        gsonDomain.gson.fromJson<List<UbiHistogram>>(it, object : TypeToken<List<UbiHistogram>>() {}.type)
    }.orEmpty()
    return UbiSummary(
        data = data?.toDomainScores(),
        histogram = histogram
    )
}

/**
 * Each stored int is wrapped in Score. Because toEntityUbiData writes a null score as 0, a score
 * saved as null reads back here as Score(0).
 */
fun InsuranceDetailsEntity.UbiData.toDomainScores() =
    UbiData(
        drivingStyleScore = Score(drivingStyleScore),
        accelerationScore = Score(accelerationScore),
        brakingScore = Score(brakingScore),
        corneringScore = Score(corneringScore),
        speedingScore = Score(speedingScore)
    )
// endregion

// region UBI Trips
fun List<UbiTripEntity.Item?>.toDomainTrips(paginationMetadata: PaginationMetadata?) =
    UbiTripsPagination(
        trips = mapNotNull { it?.toDomainTrip() },
        pagination = paginationMetadata ?: PaginationMetadata(null, null, null, null, null, null, null)
    )

/**
 * A null start or end stays null. A start or end that has no location is given MapLatLng.empty()
 * by toTripItemLocation.
 */
fun UbiTripEntity.Item.toDomainTrip() =
    UbiTrip(
        id = tripId,
        start = tripStart?.toTripItemLocation(),
        end = tripEnd?.toTripItemLocation(),
        scores = ubiStatistics?.toDomainScores(),
        distanceInMeters = distance,
        durationInSeconds = duration,
        // A trip saved without a route was stored as an empty text: it reads back as no route.
        geoJson = route.takeIf { it.isNotEmpty() }
    )

private fun UbiTripEntity.TimedLocation.toTripItemLocation() =
    TripItem.TimedLocation(date = date, location = location ?: MapLatLng.empty())
// endregion

// region UBI Details to entity
fun UbiDetails.toEntityDetails(vin: String, gsonDomain: GsonDomain) =
    InsuranceDetailsEntity.Details(
        vin = vin,
        summary = summary?.toEntityUbiSummary(gsonDomain),
        contractId = contractId,
        from = from,
        to = to,
        contractType = contractType,
        calendarInterval = calendarInterval
    )

private fun UbiSummary.toEntityUbiSummary(gsonDomain: GsonDomain) =
    InsuranceDetailsEntity.UbiSummaryData(
        data = data?.toEntityUbiData(),
        histogramJson = gsonDomain.gson.toJson(histogram)
    )

/**
 * Every null score becomes 0. For example, brakingScore = null is stored as 0.
 */
private fun UbiData.toEntityUbiData() =
    InsuranceDetailsEntity.UbiData(
        drivingStyleScore = drivingStyleScore?.score ?: 0,
        accelerationScore = accelerationScore?.score ?: 0,
        brakingScore = brakingScore?.score ?: 0,
        corneringScore = corneringScore?.score ?: 0,
        speedingScore = speedingScore?.score ?: 0
    )
// endregion

// region Trip items to entities
fun List<UbiTrip>.toEntityTrips(vin: String, filterQuery: String?) = map {
    // All trips in one call get the same vin and filterQuery, so the rows saved together share
    // both values.
    it.toEntityTrip(vin, filterQuery)
}

private fun UbiTrip.toEntityTrip(vin: String, filterQuery: String?) =
    UbiTripEntity.Item(
        tripId = id,
        tripStart = start?.toEntityTimedLocation(),
        tripEnd = end?.toEntityTimedLocation(),
        ubiStatistics = scores?.toEntityUbiData(),
        distance = distanceInMeters,
        duration = durationInSeconds,
        route = geoJson.orEmpty(),
        vin = vin,
        filterQuery = filterQuery
    )

/**
 * Copies date and location field for field, without the empty-location fallback that
 * toTripItemLocation applies when reading.
 */
private fun TripItem.TimedLocation.toEntityTimedLocation() =
    UbiTripEntity.TimedLocation(
        date = date,
        location = location
    )
// endregion
