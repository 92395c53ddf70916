package app.dashboard.cards

import com.melneren.oneapp.ui.olddashboard.adapter.DashboardItem
import jalnonia.TallaTraSummary
import oneapp.domain.internal.dashboard.DashboardCard
import oneapp.domain.internal.vehicle.DAType

/**
 * tallaTraSummary may be null, but daType must always be supplied.
 */
data class TallaTraCardItem(
    val isLoading: Boolean,
    val tallaTraSummary: TallaTraSummary?,
    val daType: DAType
) : DashboardItem(DashboardCard.DRIVING_ANALYTICS)
