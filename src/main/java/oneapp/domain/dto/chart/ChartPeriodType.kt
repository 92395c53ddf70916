/*
 * Gives each chart period its bar count, all with base width 0.5f.
 */
package oneapp.domain.dto.chart

enum class ChartPeriodType(val barCount: Int, val baseBarWidth: Float) {

    DAILY(barCount = 24, 0.5f),
    WEEKLY(barCount = 7, 0.5f),
    MONTHLY(barCount = 31, 0.5f),
    YEARLY(barCount = 12, 0.5f)
}
