/*
 * Turns insurance contract, FHI, UBI score and UBI trip responses into domain objects. Each
 * top-level response mapper reads its payload and hands nested parts to the smaller mappers here,
 * so a UbiResponse flows through toUbiSummary, toHistogramItem, toBucket and toHistogramData.
 * Missing strings fall back to String.empty() and missing lists to emptyList(), while optional
 * nested objects stay null. The mappers keep no shared state, so they can be called in any order.
 */
package oneapp.framework.transformations

import oneapp.domain.dto.tallatra.TripItem
import oneapp.domain.dto.insurance.ContractStatus
import oneapp.domain.dto.insurance.ContractType
import oneapp.domain.dto.map.MapLatLng
import oneapp.framework.network.models.ContractItem
import oneapp.framework.network.models.ContractsResponse
import oneapp.framework.network.models.FhiResponse
import oneapp.framework.network.models.FhiSummaryPayload
import oneapp.framework.network.models.UbiHistogramBucket
import oneapp.framework.network.models.UbiHistogramData
import oneapp.framework.network.models.UbiHistogramItem
import oneapp.framework.network.models.UbiLocationTimePayload
import oneapp.framework.network.models.UbiResponse
import oneapp.framework.network.models.UbiSummaryPayload
import oneapp.framework.network.models.UbiTripPayload
import oneapp.framework.network.models.UbiTripsResponse
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.parseIsoDateTime
import oneapp.utilsnative.extensions.parseLocalDate
import app.ubi.trips.Contract
import app.ubi.trips.ContractDetails
import app.ubi.trips.FhiSummary
import app.ubi.trips.TripSummary
import app.ubi.trips.UbiBucket
import app.ubi.trips.UbiData
import app.ubi.trips.UbiHistogram
import app.ubi.trips.UbiSummary
import app.ubi.trips.UbiTrip
import app.ubi.trips.UbiTripsPagination
import jalnonia.Score

internal fun ContractItem.toContract() = Contract(
    contractId = contractId ?: String.empty(),
    vin = vin ?: String.empty(),
    startDate = startDate?.parseLocalDate(),
    endDate = endDate?.parseLocalDate(),
    provider = provider ?: String.empty(),
    type = ContractType.fromApiValue(type),
    brand = brand ?: String.empty(),
    partNumber = partNumber ?: String.empty(),
    status = ContractStatus.fromApiValue(status),
    countryCode = countryCode ?: String.empty()
)

/**
 * A null payload and a null contracts list both yield an empty contract list rather than null.
 */
internal fun ContractsResponse.toContracts(): TripSummary = TripSummary(
    contracts = payload?.contracts?.map { it.toContract() } ?: emptyList()
)

internal fun FhiSummaryPayload.toFhiSummary() = FhiSummary(
    savingsPercentage = savingsPercentage?.toInt(),
    evDistance = evDistance?.toInt(),
    evUsage = evUsage?.toInt()
)

/**
 * Every field reads through the nullable payload, so a response without a payload still yields
 * FhiDetails with the fallback contractId and null dates and summary.
 */
internal fun FhiResponse.toFhi() = ContractDetails.FhiDetails(
    contractId = payload?.contractId ?: String.empty(),
    from = payload?.from?.parseLocalDate(),
    to = payload?.to?.parseLocalDate(),
    contractType = ContractType.fromApiValue(payload?.contractType),
    summary = payload?.summary?.toFhiSummary()
)

internal fun UbiHistogramBucket.toBucket() = UbiBucket(
    year = year,
    month = month
)

internal fun UbiHistogramItem.toHistogramItem() = UbiHistogram(
    bucket = bucket?.toBucket(),
    data = data?.toHistogramData()
)

internal fun UbiHistogramData.toHistogramData() = UbiData(
    drivingStyleScore = Score(drivingStyleScore),
    accelerationScore = Score(accelerationScore),
    brakingScore = Score(brakingScore),
    corneringScore = Score(corneringScore),
    speedingScore = Score(speedingScore)
)

/**
 * The receiver is nullable, so a null payload still produces a TimedLocation whose date and
 * coordinates are all null; the payload's lon is stored as lng.
 */
internal fun UbiLocationTimePayload?.toLocationTime() = TripItem.TimedLocation(
    date = this?.timestamp?.parseIsoDateTime(),
    location = MapLatLng(
        lat = this?.location?.lat,
        lng = this?.location?.lon
    )
)

/**
 * Summary scores are wrapped in Score the same way toHistogramData wraps histogram scores, but
 * they are read from the summary itself; histogram entries map one to one, and a missing list
 * becomes empty.
 */
internal fun UbiSummaryPayload.toUbiSummary() = UbiSummary(
    data = UbiData(
        drivingStyleScore = Score(drivingStyleScore),
        accelerationScore = Score(accelerationScore),
        brakingScore = Score(brakingScore),
        corneringScore = Score(corneringScore),
        speedingScore = Score(speedingScore)
    ),
    histogram = histogram?.map { it.toHistogramItem() } ?: emptyList()
)

internal fun UbiResponse.toUbi(): ContractDetails.UbiDetails {
    return ContractDetails.UbiDetails(
        contractId = payload?.contractId ?: String.empty(),
        from = payload?.from?.parseLocalDate(),
        to = payload?.to?.parseLocalDate(),
        contractType = ContractType.fromApiValue(payload?.contractType),
        summary = payload?.summary?.toUbiSummary(),
        calendarInterval = payload?.calendarInterval
    )
}

/**
 * Because start and end are mapped with a safe call, a missing endpoint stays null instead of
 * becoming an all-null TimedLocation; geoJson holds the string form of visualisations.
 */
internal fun UbiTripPayload.toTrip(): UbiTrip = UbiTrip(
    id = id.orEmpty(),
    start = start?.toLocationTime(),
    end = end?.toLocationTime(),
    scores = ubiScores?.toHistogramData(),
    distanceInMeters = distance,
    durationInSeconds = duration,
    geoJson = visualisations?.toString()
)

internal fun UbiTripsResponse.toTrips(): UbiTripsPagination? {
    // Unlike toContracts, a missing payload makes the whole result null rather than an empty page.
    val payload = payload ?: return null
    return UbiTripsPagination(
        trips = payload.ubiTrips?.map { it.toTrip() } ?: emptyList(),
        pagination = payload.metadata.toRanges()
    )
}
