package app.dashboard.cards

import com.melneren.oneapp.ui.olddashboard.adapter.DashboardItem
import oneapp.domain.internal.dashboard.DashboardCard
import vehicle.health.VehicleHealthStatus.Warning

/**
 * [DashboardItem] representing the warning lights card in the dashboard list.
 *
 * @param isLoading whether the card is still loading its data
 * @param warnings warnings reported by vehicle health status
 */
data class WarningLightCardItem(
    val isLoading: Boolean,
    val warnings: List<Warning>,
) : DashboardItem(DashboardCard.WARNING_LIGHTS)
