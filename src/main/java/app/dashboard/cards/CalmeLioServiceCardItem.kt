/*
 * Dashboard entry for the HOME_CHARGING card, bound to one vin. The wallboxes and chargingStatus
 * fields default to null when absent, while pendingCommands must always be given, even if empty.
 */
package app.dashboard.cards

import com.melneren.oneapp.ui.olddashboard.adapter.DashboardItem
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.dashboard.DashboardCard

data class CalmeLioServiceCardItem(
    val isLoading: Boolean,
    val vin: String,
    val wallboxes: List<Privorio>? = null,
    val chargingStatus: EvPhevStatus.ChargingStatus? = null,
    val pendingCommands: List<Privorio.PendingCommand>
) : DashboardItem(DashboardCard.HOME_CHARGING)
