/*
 * Turns stored trip summaries into a list of monthly overview dates. Input order is kept, and any
 * summary whose converted date is missing or not Monthly is dropped.
 */
package oneapp.framework.sources.tallatra

import jalnonia.TripsSummary.OverviewDate.Monthly
import oneapp.framework.db.entities.tallatra.TripsSummaryEntities.Summary
import oneapp.framework.transformations.toDomainSummary

internal class AvailablePeriodsMapper {

    suspend operator fun invoke(data: List<Summary>): List<Monthly> {
        val dateList = mutableListOf<Monthly>()

        data.forEach {
            (it.toDomainSummary()?.date as? Monthly)?.let { monthly ->
                dateList.add(monthly)
            }
        }

        return dateList
    }

}
