/*
 * Declares the contract for a dashboard-management screen. One StateFlow of State carries the
 * sections, pending events and loading flag, and the on-callbacks report user actions back.
 */
package oneapp.app.ui.dashboard

import com.melneren.oneapp.base.compose.screen.AnalyticsScreen
import com.melneren.oneapp.base.compose.vm.ComposeUiContract
import kotlinx.coroutines.flow.StateFlow
import oneapp.domain.internal.dashboard.DashboardCard
import oneapp.domain.internal.vehicle.DAType

interface DashboardViewModel : ComposeUiContract, AnalyticsScreen {

    val state: StateFlow<State>

    fun onCardToggled(card: DashboardCard)
    fun onCardHidden(card: DashboardCard)
    /**
     * Takes two Int positions, from and to; this contract sets no bounds for them.
     */
    fun onCardsReordered(from: Int, to: Int)
    fun onDaTypeSelected(daType: DAType?)
    /**
     * A caller that passes no argument sends a result of 0.
     */
    fun onNavigationIconClicked(result: Int = 0)
    fun onBackClicked()
    fun consumeEvent(event: State.DashboardEvent)

    data class State(
        val items: List<DashboardContent>,
        val events: List<DashboardEvent>,
        val isLoading: Boolean
    ) {
        // Because the interface is sealed, a when over items can cover all four section kinds
        // without an else branch.
        sealed interface DashboardContent {
            data class VisibleCards(val cards: List<DashboardCard>) : DashboardContent
            data class HiddenCards(val cards: List<DashboardCard>) : DashboardContent
            data class StaticCards(val cards: List<DashboardCard>) : DashboardContent
            data class Buttons(val isApplyEnabled: Boolean) : DashboardContent
        }

        sealed interface DashboardEvent {
            data class Close(val result: Int) : DashboardEvent
        }
    }
}
