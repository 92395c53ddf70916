/*
 * Dashboard entry for the OSB card, combining feature toggles, an optional alertDays count and
 * optional slider data with a loading flag.
 */
package app.dashboard.cards

import com.melneren.oneapp.ui.olddashboard.adapter.DashboardItem
import oneapp.domain.dto.osb.OSBSliderData
import oneapp.domain.internal.dashboard.DashboardCard

data class OSBCardItem(
    val isLoading: Boolean,
    val isServiceHistoryEnabled: Boolean,
    val isDealerAppointmentEnabled: Boolean,
    val alertDays: Int?,
    val osbSliderData: OSBSliderData?
) : DashboardItem(DashboardCard.OSB)
