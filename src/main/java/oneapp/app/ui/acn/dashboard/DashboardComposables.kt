/*
 * Holds two lazy-list item lambdas for the dashboard. The second shows a no-data status icon with
 * a localized title and subtitle when there are no accidents to list.
 */
package oneapp.app.ui.acn.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.resources3.StringResourceIds
import app.ui.state.StatusIcon
import app.ui.state.showStateContent
import app.theme.getString

internal object DashboardComposables {
    // Renders nothing.
    val placeholderContent: @Composable LazyItemScope.() -> Unit = {
    }

    val emptyStateContent: @Composable LazyItemScope.() -> Unit = {
        showStateContent(
            status = StatusIcon.NoData,
            title = getString(StringResourceIds.acn_dashboard_empty_title),
            subtitle = getString(StringResourceIds.acn_dashboard_empty_text),
        )
    }
}
