/*
 * Defines what the accident dashboard screen reads and calls: a state stream plus refresh and
 * retry actions. Its state types hold display-ready values: formatted strings, drawable ids and
 * static map state.
 */
package oneapp.app.ui.acn.dashboard

import com.melneren.oneapp.base.compose.screen.TrackedScreen
import com.melneren.oneapp.base.compose.vm.ComposeUiContract
import kotlinx.coroutines.flow.StateFlow
import app.staticmap.StaticMapState

interface AccidentDashboardContract :
    ComposeUiContract,
    TrackedScreen {
    val uiState: StateFlow<DashboardState>

    fun onRefresh()

    fun onRetry()

    /**
     * The three flags are set independently by the view model, so the screen must handle each one
     * on its own.
     */
    data class DashboardState(
        val showLoader: Boolean,
        val showError: Boolean,
        val isRefreshing: Boolean,
        val accidents: List<AccidentItemState>,
    )

    data class AccidentItemState(
        val id: String,
        val title: String,
        val dateTime: String,
        val severityIcon: Int,
        val mapState: StaticMapState,
    )
}
