/*
 * Contract for turning one trip summary into ordered overview items, controlled by two display
 * flags.
 */
package app.trip

import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.CommonItemWrapper
import jalnonia.TripsSummary

interface TripSummaryItemsSource {
    fun createItems(tripSummary: TripsSummary, displayLearnMore: Boolean, constantSpeedScoreEnabled: Boolean): List<CommonItemWrapper>
}
