/*
 * Dashboard entry for the ACCIDENT_ASSIST card, which carries no data.
 */
package app.dashboard.cards

import com.melneren.oneapp.ui.olddashboard.adapter.DashboardItem
import oneapp.domain.internal.dashboard.DashboardCard

class AccidentAssistCardItem : DashboardItem(DashboardCard.ACCIDENT_ASSIST)
