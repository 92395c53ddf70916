/*
 * Turns trip summaries into chart data. mapToChartItemWrapperList builds one usage-score chart of
 * monthly driving-style scores. toChartListState fills a ChartListState with a series and a
 * whole-period value for each metric. For those series, histogram entries are first expanded to
 * one entry per day or month of the period, using HistogramData.DEFAULT for gaps, so every series
 * has the same length and order.
 */
package fenvinia

import androidx.annotation.VisibleForTesting
import app.charts.ChartItem
import app.charts.ChartItemWrapper
import app.ubi.trips.ContractDetails.UbiDetails
import com.melneren.oneapp.ui.commondafhiubi.charts.ChartTypeEnum
import jalnonia.TripsSummary
import jalnonia.TripsSummary.DateRange
import jalnonia.TripsSummary.HistogramData
import jalnonia.TripsSummary.OverviewDate
import oneapp.utils.extensions.getValueOrZero
import oneapp.utilsnative.extensions.bind
import oneapp.utilsnative.extensions.orZero
import org.joda.time.LocalDate
import org.joda.time.Months
import org.joda.time.YearMonth

fun UbiDetails.mapToChartItemWrapperList(): List<ChartItemWrapper> {
    val charts = mutableListOf<ChartItemWrapper>()
    val buckets = mutableListOf<Float>()
    // Steps back to the last day of the previous month: from on the 15th of March minus 15 days
    // gives the last day of February.
    val startDate = from?.minusDays(from?.dayOfMonth ?: 0)
    // Counting from that earlier day makes from's own month part of the span. With to on the 10th
    // of May, the span is 2, so offsets 0..2 cover May, April and March. A null from or to gives
    // -1 and no buckets.
    val monthSpan = if (startDate != null && to != null) Months.monthsBetween(startDate, to).months else -1
    if (monthSpan >= 0) {
        for (offsetFromEnd in 0..monthSpan) {
            // Picks the first histogram bucket whose year and month match to minus the offset; a
            // missing month or score gives 0.
            val score = summary?.histogram?.firstOrNull {
                val m = to?.minusMonths(offsetFromEnd)
                return@firstOrNull it.bucket?.year == m?.year && it.bucket?.month == m?.monthOfYear
            }?.data?.drivingStyleScore?.score?.toFloat() ?: 0F
            // Walking back from to while inserting at the front leaves the buckets in ascending
            // month order.
            buckets.add(0, score)
        }
    }
    bind(from, to) { f, t ->
        addChartItem(charts, buckets, this, f, t)
    }
    return charts
}

/**
 * Adds one chart covering the months of from through to, drawn with points and fill; its common
 * value is the overall driving-style score, or null when the summary lacks it.
 */
private fun addChartItem(
    charts: MutableList<ChartItemWrapper>,
    buckets: List<Float>,
    ubiDetails: UbiDetails,
    from: LocalDate,
    to: LocalDate
) = charts.add(
    ChartItemWrapper(
        ChartItem.UsageScoreChartItem(
            chartState = ChartConfig(
                period = DateRange.Months(YearMonth(from), YearMonth(to)),
                data = buckets,
                commonValue = ubiDetails.summary?.data?.drivingStyleScore?.score?.toFloat(),
                type = ChartTypeEnum.USAGE_SCORE,
                drawPoints = true,
                fillGraph = true,
            )
        )
    )
)

fun TripsSummary.toChartListState(): ChartListState {
    return buildChartState(this)
}

/**
 * Returns an empty list when every item is null. Otherwise nulls become 0 so positions are kept:
 * [null, 2, null] gives [0, 2, 0].
 */
@VisibleForTesting
private fun List<Float?>.filterNotNullFloats(): List<Float> {
    val notNullItems = this.filterNotNull()
    return if (notNullItems.isEmpty()) emptyList() else this.map { it ?: 0F }
}

private fun buildChartState(summary: TripsSummary): ChartListState {
    val state = ChartListState()

    val avgSpeedBuckets = mutableListOf<Float?>()
    val distanceBuckets = mutableListOf<Float?>()
    val timeDrivenBuckets = mutableListOf<Float?>()
    val evTimeBuckets = mutableListOf<Float?>()
    val evDistanceBuckets = mutableListOf<Float?>()
    val fuelConsumptionBuckets = mutableListOf<Float?>()
    val driverScoreBuckets = mutableListOf<Float?>()

    state.avgSpeed.commonValue = summary.tripSummary?.averageSpeed?.value?.toFloat()
    state.fuelConsumption.commonValue = summary.tripSummary?.averageFuelConsumption.orZero().toFloat()
    summary.tripSummary?.averageDriverScore?.let { state.driverScore.commonValue = it.getValueOrZero().toFloat() }

    // These averages are taken over the raw histogram entries, not the gap-filled ones. When the
    // histogram is null, the four values stay null.
    summary.tripSummary?.histogramItem?.let {
        state.distance.commonValue = it.onAverage { histogramData -> histogramData.totalDistance.value }.toFloat()
        state.evDistance.commonValue = it.onAverage { histogramData -> histogramData.evDistance.value }.toFloat()
        state.timeDriven.commonValue = it.onAverage { histogramData -> histogramData.totalDuration.value }.toFloat()
        state.evTime.commonValue = it.onAverage { histogramData -> histogramData.evDuration.value }.toFloat()
    }

    state.period = summary.date.toDateRange()
    // A null period or an empty histogram adds no buckets, and each filled entry adds one value to
    // every series.
    state.period?.let {
        when (it) {
            is DateRange.Days -> {
                summary.tripSummary?.histogramItem.orEmpty().fillMissingDays(it)
            }
            is DateRange.Months -> {
                summary.tripSummary?.histogramItem.orEmpty().fillMissingMonths(it)
            }
        }
    }?.forEach {
        avgSpeedBuckets += it.averageSpeed.value.toFloat()
        distanceBuckets += it.totalDistance.value.toFloat()
        timeDrivenBuckets += it.totalDuration.value.toFloat()
        evDistanceBuckets += it.evDistance.value.toFloat()
        evTimeBuckets += it.evDuration.value.toFloat()
        // Fuel consumed as a percentage of distance: 6 over 100 gives 6.
        fuelConsumptionBuckets += bind(it.totalFuelConsumed.value, it.totalDistance.value) { n, d -> n.percentOf(d) }?.toFloat()
        driverScoreBuckets += it.averageDriverScore?.score?.toFloat()
    }

    state.avgSpeed.data.addAll(avgSpeedBuckets.filterNotNullFloats())
    state.distance.data.addAll(distanceBuckets.filterNotNullFloats())
    state.timeDriven.data.addAll(timeDrivenBuckets.filterNotNullFloats())
    state.evDistance.data.addAll(evDistanceBuckets.filterNotNullFloats())
    state.evTime.data.addAll(evTimeBuckets.filterNotNullFloats())
    state.fuelConsumption.data.addAll(fuelConsumptionBuckets.filterNotNullFloats())
    state.driverScore.data.addAll(driverScoreBuckets.filterNotNullFloats())

    return state
}

/**
 * For example, 3.0.percentOf(200.0) is 3 * 100 / 200 = 1.5.
 */
private fun Double.percentOf(d: Double): Double {
    return this * 100 / d
}

/**
 * Yields one entry per month from dr.from to dr.to inclusive: the first Monthly entry for that
 * month, or DEFAULT. A January to March range with only February data gives [DEFAULT, February,
 * DEFAULT]. The do-while adds at least one entry even when from is after to.
 */
@VisibleForTesting
private fun List<HistogramData>.fillMissingMonths(dr: DateRange.Months): List<HistogramData> {
    if (isEmpty()) return emptyList()
    val list = mutableListOf<HistogramData>()
    var currentDate = dr.from
    do {
        list.add(this.find {
            val itemDate = it.date
            if (itemDate is OverviewDate.Monthly) {
                return@find itemDate.yearMonth == currentDate
            }
            return@find false
        } ?: HistogramData.DEFAULT)
        currentDate = currentDate.plusMonths(1)
    } while (currentDate <= dr.to)
    return list
}

/**
 * Same walk as fillMissingMonths, one entry per day, matching only Daily entries by date.
 */
@VisibleForTesting
private fun List<HistogramData>.fillMissingDays(dr: DateRange.Days): List<HistogramData> {
    if (isEmpty()) return emptyList()
    val list = mutableListOf<HistogramData>()
    var currentDate = dr.from
    do {
        list.add(this.find {
            val itemDate = it.date
            if (itemDate is OverviewDate.Daily) {
                return@find itemDate.date == currentDate
            }
            return@find false
        } ?: HistogramData.DEFAULT)
        currentDate = currentDate.plusDays(1)
    } while (currentDate <= dr.to)
    return list
}

/**
 * The mean of [selector] over the histogram entries; 0 for an empty histogram.
 */
private fun List<HistogramData>.onAverage(selector: (HistogramData) -> Double): Double =
    if (isEmpty()) 0.0 else sumOf(selector) / size
