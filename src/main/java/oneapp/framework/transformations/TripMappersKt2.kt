/*
 * Converts trip data between database entity classes and domain models in both directions,
 * covering single trips, their "last" and "temporary" entity copies, trip reports, vehicle report
 * summaries and period summaries with histograms. Reading wraps raw doubles in NonNegativeDouble
 * and Score, and writing unwraps them with value or score. Driver scores are kept on read only
 * when the stored displayDriverScore flag passes isTrue(), and on write that flag is set from
 * whether the score is non-null. Overview dates are stored as nullable day, month and year
 * columns: splitDateParts produces them and OverviewDate.of rebuilds the date from them.
 */
package oneapp.framework.transformations

import jalnonia.NonNegativeDouble
import jalnonia.Score
import jalnonia.TripReportSummary
import jalnonia.TripsSummary
import jalnonia.TripsSummary.OverviewDate
import jalnonia.TripsSummary.OverviewDate.Daily as DailyOverviewDate
import jalnonia.TripsSummary.OverviewDate.Monthly as MonthlyOverviewDate
import jalnonia.TripsSummary.OverviewDate.Yearly as YearlyOverviewDate
import oneapp.domain.dto.tallatra.TripCategory
import oneapp.domain.dto.tallatra.TripItem
import oneapp.domain.dto.tallatra.TripReport
import oneapp.domain.dto.map.MapLatLng
import oneapp.framework.db.entities.tallatra.TripItemsEntities.HybridStatistics
import oneapp.framework.db.entities.tallatra.TripItemsEntities.Item
import oneapp.framework.db.entities.tallatra.TripItemsEntities.Statistics
import oneapp.framework.db.entities.tallatra.TripItemsEntities.TimedLocation
import oneapp.framework.db.entities.tallatra.TripItemsEntities.TripItemLast
import oneapp.framework.db.entities.tallatra.TripItemsEntities.TripItemTemporary
import oneapp.framework.db.entities.tallatra.TripReportEntities.TripReportItem
import oneapp.framework.db.entities.tallatra.TripReportEntities.TripReportSummaryItem
import oneapp.framework.db.entities.tallatra.TripsSummaryEntities.HistogramData
import oneapp.framework.db.entities.tallatra.TripsSummaryEntities.Summary
import oneapp.framework.db.entities.tallatra.TripsSummaryEntities.SummaryData
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.orEmpty
import org.joda.time.YearMonth

/**
 * Copies every Item field one for one without sorting or filtering, so behaviours keep their
 * stored order.
 */
fun Item.toTripItemLast(): TripItemLast = TripItemLast(
    tripId = tripId,
    tripStart = tripStart,
    tripEnd = tripEnd,
    hybridStatistics = hybridStatistics,
    statistics = statistics,
    route = route,
    behaviours = behaviours,
    vin = vin,
    filterQuery = filterQuery,
    category = category
)


/**
 * Plain field copy like toTripItemLast; toItemFromTemporary is the reverse mapping.
 */
fun Item.toTripItemTemporary() = TripItemTemporary(
    tripId = this.tripId,
    tripStart = this.tripStart,
    tripEnd = this.tripEnd,
    hybridStatistics = this.hybridStatistics,
    statistics = this.statistics,
    route = this.route,
    behaviours = this.behaviours,
    vin = this.vin,
    filterQuery = this.filterQuery,
    category = this.category
)

// Newest trip start first
fun List<Item>.toSortedTripItems() =
    map { it.toTripItem() }.sortedWith(object : Comparator<TripItem> {
        // The arguments are passed to compareValues in reverse order, which gives a descending
        // sort; compareValues ranks null below any value, so trips with no start or no start date
        // end up last.
        override fun compare(p0: TripItem, p1: TripItem): Int {
            return compareValues(p1.tripStart?.date, p0.tripStart?.date)
        }
    })

// Splits an overview date into day, month and year; parts the date does not carry stay null
private fun splitDateParts(overviewDate: OverviewDate): Triple<Int?, Int?, Int?> {
    // All three parts start null, and only the matching branch fills them in, so a date type that
    // matches no branch yields (null, null, null).
    var day: Int? = null
    var month: Int? = null
    var year: Int? = null

    // For example, a Monthly value for month 3 gives (null, 3, its year), and a Yearly value gives
    // (null, null, its year).
    when (overviewDate) {
        is DailyOverviewDate -> {
            day = overviewDate.date.dayOfMonth
            month = overviewDate.date.monthOfYear
            year = overviewDate.date.year
        }
        is MonthlyOverviewDate -> {
            month = overviewDate.yearMonth.monthOfYear
            year = overviewDate.yearMonth.year
        }
        is YearlyOverviewDate -> {
            year = overviewDate.year
        }
    }

    return Triple(day, month, year)
}

/**
 * Maps each report item through toTripSummary and keeps the list order.
 */
fun List<TripReportItem>.toTripSummaries() = map { it.toTripSummary() }

/**
 * overallDriverScore is set only when displayDriverScore passes isTrue(); otherwise it becomes
 * null even when a stored score exists. Writing back through toHybridStatisticsEntity then stores
 * the flag as false and the score as null.
 */
private fun HybridStatistics.toTripItemHybridStats() = TripItem.HybridStatistics(
    evDistance = NonNegativeDouble(evDistance),
    evDuration = NonNegativeDouble(evDuration),
    constantSpeedScore = Score(constantSpeedScore),
    brakingScore = Score(brakingScore),
    accelerationScore = Score(accelerationScore),
    overallDriverScore = if (displayDriverScore.isTrue()) Score(overallDriverScore) else null,
    coachingAdviceMessage = coachingAdviceMessage
)

/**
 * Each raw double is wrapped in NonNegativeDouble; toStatisticsEntity undoes this through value.
 */
private fun Statistics.toTripItemStatistics() = TripItem.Statistics(
    totalDistance = NonNegativeDouble(totalDistance),
    totalDuration = NonNegativeDouble(totalDuration),
    averageSpeed = NonNegativeDouble(averageSpeed),
    fuelConsumption = NonNegativeDouble(fuelConsumption)
)

/**
 * The date is passed through unchanged, and the separate lat/lng columns are packed into one
 * MapLatLng.
 */
private fun TimedLocation.toTripItemLocation() = TripItem.TimedLocation(
    date = date,
    location = MapLatLng(lat = lat, lng = lng)
)

/**
 * Behaviours are reordered by ascending timedLocation date, null route points are dropped, and the
 * stored category number is resolved through TripCategory.fromBackendValue.
 */
fun Item.toTripItem() = TripItem(
    tripStart = tripStart?.toTripItemLocation(),
    tripEnd = tripEnd?.toTripItemLocation(),
    tripId = tripId,
    behaviours = behaviours.sortedBy { it.timedLocation.date },
    hybridStatistics = hybridStatistics?.toTripItemHybridStats(),
    route = route.filterNotNull(),
    statistics = statistics?.toTripItemStatistics(),
    tripCategory = TripCategory.fromBackendValue(category)
)


/**
 * Same mapping as toTripItem, but from a TripItemLast; a change to one of these two functions
 * needs the same change in the other.
 */
fun TripItemLast.toTripItemFromLast() = TripItem(
    tripStart = tripStart?.toTripItemLocation(),
    tripEnd = tripEnd?.toTripItemLocation(),
    tripId = tripId,
    behaviours = behaviours.sortedBy { it.timedLocation.date },
    hybridStatistics = hybridStatistics?.toTripItemHybridStats(),
    route = route.filterNotNull(),
    statistics = statistics?.toTripItemStatistics(),
    tripCategory = TripCategory.fromBackendValue(category)
)


/**
 * A missing start or end still produces a Location, with null lat, lng and date, not a null
 * Location. Distance and fuel are taken raw from statistics and are null when statistics is
 * absent.
 */
fun TripReportItem.toTripSummary() = TripReport(
    tripId = tripId,
    departure = TripReport.Location(
        location = MapLatLng(lat = tripStart?.lat, lng = tripStart?.lng),
        address=tripStartAddress,
        date = tripStart?.date
    ),
    destination = TripReport.Location(
        location = MapLatLng(lat = tripEnd?.lat, lng = tripEnd?.lng),
        address=tripEndAddress,
        date = tripEnd?.date
    ),
    distance = statistics?.totalDistance,
    fuelConsumption = statistics?.fuelConsumption,
    category = TripCategory.fromBackendValue(category),
)

/**
 * Only totalDistance is wrapped; toTripReportSummaryEntity unwraps it with ?.value and replaces a
 * null vin with orEmpty().
 */
fun TripReportSummaryItem.toVehicleSummary() = TripReportSummary(
    vin = vin,
    name = name,
    imageUrl = imageUrl,
    totalDistance = NonNegativeDouble(totalDistance),
    from = from,
    to = to
)

/**
 * The date is rebuilt from the nullable stored parts, and the metric values are passed through
 * unwrapped, unlike in SummaryData.
 */
private fun HistogramData.toHistogramItem() = TripsSummary.HistogramData(
    date = OverviewDate.of(
        day = day,
        month = month,
        year = year
    ),
    averageDriverScore = averageDriverScore,
    totalFuelConsumed = totalFuelConsumed,
    evDistance = evDistance,
    evDuration = evDuration,
    averageSpeed = averageSpeed,
    totalDistance = totalDistance,
    totalDuration = totalDuration
)

/**
 * averageDriverScore is first wrapped in Score, then discarded unless displayDriverScore passes
 * isTrue(). Histogram items are converted in their stored order.
 */
private fun SummaryData.toSummaryData() = TripsSummary.SummaryData(
    averageDriverScore = averageDriverScore?.let { Score(it) }
        ?.takeIf { displayDriverScore.isTrue() },
    totalDistance = NonNegativeDouble(totalDistance),
    totalDuration = NonNegativeDouble(totalDuration),
    totalFuelConsumed = NonNegativeDouble(totalFuelConsumed),
    averageSpeed = NonNegativeDouble(averageSpeed),
    evDistance = NonNegativeDouble(evDistance),
    evDuration = NonNegativeDouble(evDuration),
    averageConstantSpeedDriverScore = Score(averageConstantSpeedDriverScore),
    averageAccelerationDriverScore = Score(averageAccelerationDriverScore),
    histogramItem = histogramItem.map { it.toHistogramItem() },
    coachingAdviceMostOccurrence = coachingAdviceMostOccurrence,
    averageBrakingDriverScore = Score(averageBrakingDriverScore)
)

/**
 * If OverviewDate.of yields null, the function returns null before TripsSummary is built.
 */
fun Summary.toDomainSummary(): TripsSummary? { return TripsSummary(
    tripSummary = tripSummary?.toSummaryData(),
    date = OverviewDate.of(
        day = day,
        month = month,
        year = year
    ) ?: return null,
    vin = vin
) }


/**
 * Three outcomes are possible. A null receiver gives a Monthly date for requestedPeriod,
 * requestedVin and a null tripSummary. A receiver whose parts OverviewDate.of accepts keeps its
 * own date and vin. A receiver whose parts it rejects makes the whole function return null.
 */
fun Summary?.toDomainSummaryFor(requestedVin: String, requestedPeriod: YearMonth): TripsSummary? { return TripsSummary(
    tripSummary = this?.tripSummary?.toSummaryData(),
    date = this?.let {
        OverviewDate.of(
            day = it.day,
            month = it.month,
            year = it.year
        ) ?: return null
    } ?: MonthlyOverviewDate(requestedPeriod),
    vin = this?.vin ?: requestedVin
) }

/**
 * Maps each summary through toSummaryEntity and keeps the list order.
 */
fun List<TripsSummary>.toSummaryList() = map { it.toSummaryEntity() }

/**
 * Every item is tagged with the same vin.
 */
fun List<TripItem>.toTripReportItems(vin: String): List<TripReportItem> =
    map { it.toTripReportEntity(vin) }

/**
 * Every item gets the same vin and filterQuery, which are stored beside it in the Item entity.
 */
fun List<TripItem>.toTripItemEntities(vin: String, filterQuery: String) =
    map { it.toItemEntity(vin, filterQuery) }

/**
 * displayDriverScore is derived from whether overallDriverScore is present, matching the isTrue()
 * check applied on read.
 */
private fun TripItem.HybridStatistics.toHybridStatisticsEntity() = HybridStatistics(
    evDistance = this.evDistance.value,
    evDuration = this.evDuration.value,
    displayDriverScore = this.overallDriverScore != null,
    constantSpeedScore = this.constantSpeedScore.score,
    brakingScore = this.brakingScore.score,
    accelerationScore = this.accelerationScore.score,
    overallDriverScore = this.overallDriverScore?.score,
    coachingAdviceMessage = this.coachingAdviceMessage
)

/**
 * Route and behaviours are stored as they are, without sorting. A missing tripCategory is stored
 * as a null category.
 */
fun TripItem.toItemEntity(vin: String, filterQuery: String) = Item(
    tripId = tripId,
    tripStart = tripStart?.toTimedLocationEntity(),
    tripEnd = tripEnd?.toTimedLocationEntity(),
    hybridStatistics = hybridStatistics?.toHybridStatisticsEntity(),
    statistics = statistics?.toStatisticsEntity(),
    route = route,
    behaviours = behaviours,
    vin = vin,
    filterQuery = filterQuery,
    category = tripCategory?.backendValue
)

private fun TripItem.Statistics.toStatisticsEntity() = Statistics(
    totalDistance = totalDistance.value,
    totalDuration = totalDuration.value,
    averageSpeed = averageSpeed.value,
    fuelConsumption = fuelConsumption.value
)

private fun TripItem.TimedLocation.toTimedLocationEntity() = TimedLocation(
    date = date,
    lat = location.lat,
    lng = location.lng
)


/**
 * Address fields are always written as null because TripItem has none. A missing category is
 * stored as Int.MAX_VALUE here, not as null as toItemEntity does.
 */
fun TripItem.toTripReportEntity(vin: String) = TripReportItem(
    tripId = tripId,
    tripStart = this.tripStart?.toTimedLocationEntity(),
    tripEnd = this.tripEnd?.toTimedLocationEntity(),
    tripStartAddress = null,
    tripEndAddress = null,
    statistics = statistics?.toStatisticsEntity(),
    vin = vin,
    category = tripCategory?.backendValue ?: Int.MAX_VALUE
)

/**
 * vin falls back to orEmpty(), and a null totalDistance is stored as null.
 */
fun TripReportSummary.toTripReportSummaryEntity() = TripReportSummaryItem(
    name = name,
    from = from,
    to = to,
    vin = vin.orEmpty(),
    totalDistance = totalDistance?.value,
    imageUrl = imageUrl
)

private fun TripsSummary.HistogramData.toHistogramEntity(): HistogramData {
    // A histogram entry without a date is stored with day, month and year all null.
    val (dayVal, monthVal, yearVal) = date?.let { splitDateParts(it) } ?: Triple(null, null, null)
    return HistogramData(
        day = dayVal,
        month = monthVal,
        year = yearVal,
        totalDuration = totalDuration,
        totalDistance = totalDistance,
        averageSpeed = averageSpeed,
        evDuration = evDuration,
        evDistance = evDistance,
        totalFuelConsumed = totalFuelConsumed,
        averageDriverScore = averageDriverScore
    )
}

/**
 * Missing date parts are stored as nulls and rebuilt with OverviewDate.of when read back.
 */
fun TripsSummary.toSummaryEntity(): Summary {
    // date is non-null here, so it is always split; columns that a Monthly or Yearly date lacks
    // stay null.
    val (dayVal, monthVal, yearVal) = splitDateParts(date)
    return Summary(
        tripSummary = tripSummary?.toSummaryDataEntity(),
        day = dayVal,
        month = monthVal,
        year = yearVal,
        vin = vin
    )
}

private fun TripsSummary.SummaryData.toSummaryDataEntity(): SummaryData {
    // displayDriverScore is stored as true only when averageDriverScore is non-null, so
    // toSummaryData keeps the score on the next read.
    return SummaryData(
        totalDistance = this.totalDistance.value,
        totalDuration = this.totalDuration.value,
        totalFuelConsumed = this.totalFuelConsumed.value,
        averageSpeed = this.averageSpeed.value,
        evDistance = this.evDistance.value,
        evDuration = this.evDuration.value,
        averageDriverScore = this.averageDriverScore?.score,
        averageConstantSpeedDriverScore = this.averageConstantSpeedDriverScore.score,
        averageAccelerationDriverScore = this.averageAccelerationDriverScore.score,
        histogramItem = this.histogramItem.map { it.toHistogramEntity() },
        averageBrakingDriverScore = this.averageBrakingDriverScore.score,
        coachingAdviceMostOccurrence = this.coachingAdviceMostOccurrence,
        displayDriverScore = this.averageDriverScore != null
    )
}

/**
 * The reversed comparator sorts by start date descending, so first() returns the item with the
 * latest start date, and items without one sort last. An empty list makes first() throw
 * NoSuchElementException.
 */
fun List<Item>.earliestTripItemLast(): TripItemLast = sortedWith(object : Comparator<Item> {
    override fun compare(p0: Item?, p1: Item?): Int {
        return compareValues(p1?.tripStart?.date, p0?.tripStart?.date)
    }
}).first().toTripItemLast()

/**
 * Copies fields back into an Item and reorders behaviours by ascending date, which toItemTemporary
 * does not do.
 */
fun TripItemTemporary.toItemFromTemporary() = Item(
    tripId = tripId,
    tripStart = tripStart,
    tripEnd = tripEnd,
    hybridStatistics = hybridStatistics,
    statistics = statistics,
    route = route,
    behaviours = behaviours.sortedBy { it.timedLocation.date },
    vin = vin,
    filterQuery = filterQuery,
    category = category
)
