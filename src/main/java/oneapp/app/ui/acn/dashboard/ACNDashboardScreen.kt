/*
 * Renders the accident dashboard from a Koin-provided view model whose UI state is collected with
 * lifecycle awareness. Inside a pull-to-refresh list, it picks an error, loading, empty or list
 * body. The list starts with a header holding a severity link, followed by one AccidentCard per
 * accident. Both the severity link and each card's call-to-action log a click event through the
 * view model's tracker and then call the navigation handler. Reloads come from pulling
 * (onRefresh), from the retry button, or from the caller passing shouldRefresh as true (both
 * onRetry).
 */
package oneapp.app.ui.acn.dashboard

import androidx.compose.foundation.clickable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import analytics.AnalyticsEventData
import app.ui.ClickableRow
import app.ui.OutlinedButton
import ui.card.CustomCard
import com.melneren.oneapp.base.compose.screen.BaseScreen
import com.melneren.oneapp.base.compose.screen.ScreenAnalytics
import app.res.DrawableIds
import app.glideimage.ResourceImage
import map3.MapView
import oneapp.analytics.flows.ACNFlow
import oneapp.analytics.utils.ActionType
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.app.ui.acn.ACNNavigation
import oneapp.design.compose.widgets.pulltorefreshlist.OAPullToRefreshList
import org.koin.androidx.compose.koinViewModel
import app.ui.state.StatusIcon
import app.ui.state.showStateContent
import app.resources3.StringResourceIds
import app.ui.text.StyledText
import app.theme.AppTheme
import app.theme.DesignTokens
import app.theme.getString
import app.ui.topbar.TopBar

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ACNDashboardScreen(
    navigationHandler: (ACNNavigation) -> Unit,
    shouldRefresh: Boolean,
    modifier: Modifier = Modifier,
) {
    // The concrete ACNDashboardVM is resolved but typed as the contract, so the screen only relies
    // on members declared on AccidentDashboardContract: uiState, onRetry, onRefresh, tracker and
    // analyticsFlow.
    val viewModel: AccidentDashboardContract = koinViewModel<ACNDashboardVM>()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    BaseScreen(viewModel = viewModel)
    ScreenAnalytics(viewModel)

    // The effect is keyed on shouldRefresh, so it restarts only when the flag changes value. A
    // flag that stays true across recompositions triggers onRetry once, and a change to false
    // launches the effect but does nothing.
    LaunchedEffect(shouldRefresh) {
        if (shouldRefresh) {
            viewModel.onRetry()
        }
    }

    Scaffold(topBar = {
        TopBar(
            title = getString(StringResourceIds.acn_dashboard_title),
            navigationIconRes = DrawableIds.oa_ic_back,
            onNavigationClick = { navigationHandler(ACNNavigation.Exit) },
        )
    }, containerColor = AppTheme.colors.background, modifier = modifier) { paddings ->
        OAPullToRefreshList(
            isRefreshing = uiState.isRefreshing,
            onPullToRefresh = { viewModel.onRefresh() },
            modifier = Modifier
                .fillMaxSize()
                .padding(paddings),
        ) {
            // Branches are tested top to bottom, so an error hides the loader and any accidents,
            // and the loader hides a non-empty list. For example, showError false, showLoader
            // false and an empty accidents list gives the placeholder.
            when {
                // Retry is disabled while isRefreshing is true, so a tap cannot start a second
                // reload while a pull-to-refresh is running.
                uiState.showError -> ErrorScreen(
                    enabled = !uiState.isRefreshing, onRetry = { viewModel.onRetry() },
                )

                uiState.showLoader -> LoadingScreen()
                uiState.accidents.isEmpty() -> PlaceholderScreen()
                else -> ACNDashboardScreenList(navigationHandler, viewModel, uiState.accidents)
            }
        }
    }
}

/**
 * Reusable centered LazyColumn with common configuration
 */
@Composable
fun CenteredLazyColumn(
    modifier: Modifier = Modifier,
    content: @Composable LazyItemScope.() -> Unit = {}
) {
    // All passed content becomes a single lazy item, so it is laid out as one block that
    // verticalArrangement.Center centers within the full-size, padded column.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .padding(DesignTokens.ButtonSizeTokens.contentPadding()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item { content() }
    }
}


@Composable
fun LoadingScreen(modifier: Modifier = Modifier) {
    Box(
        modifier
            .fillMaxSize()
            .padding(DesignTokens.ButtonSizeTokens.contentPadding()),
        contentAlignment = Alignment.Center
    ) {
        // Shows the loading status icon with spinning enabled, centered in a full-size padded box
        // rather than in a lazy list.
        showStateContent(status = StatusIcon.Loading, spinning = true)
    }
}

@Composable
fun PlaceholderScreen(
    modifier: Modifier = Modifier,
) {
    // Content is empty, so the empty state draws only the full-size, padded, centered column with
    // nothing visible inside.
    CenteredLazyColumn(
        modifier = modifier,
        content = {}
    )
 }

@Composable
fun ErrorScreen(modifier: Modifier = Modifier, enabled: Boolean = true, onRetry: () -> Unit = {}) {
    CenteredLazyColumn(modifier = modifier) {
        // The status block and the retry button share the single centered item, so they stay
        // together as one group.
        showStateContent(
            status = StatusIcon.Error,
            title = getString(StringResourceIds.acn_dashboard_error_title),
            subtitle = getString(StringResourceIds.acn_dashboard_error_text)
        )
        OutlinedButton(
            text = getString(StringResourceIds.error_retry),
            onClick = onRetry,
            modifier = Modifier.padding(DesignTokens.ButtonSizeTokens.contentPadding()),
            enabled = enabled,
        )
    }
}

@Composable
fun ACNDashboardScreenList(
    navigationHandler: (ACNNavigation) -> Unit,
    viewModel: AccidentDashboardContract,
    accidents: List<AccidentDashboardContract.AccidentItemState>,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(DesignTokens.ButtonSizeTokens.contentPadding()),
    ) {
        // The header is one item holding the description, the clickable severity link and a
        // spacer, so it scrolls with the cards above them.
        item {
            StyledText(
                text = getString(StringResourceIds.acn_dashboard_description),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body,
                modifier = Modifier.padding(vertical = DesignTokens.ButtonSizeTokens.verticalPadding()),
            )
            StyledText(
                text = getString(StringResourceIds.acn_dashboard_severity_rating),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.link,
                modifier = Modifier.clickable {
                    // The event is logged before navigating, using the view model's analyticsFlow
                    // as the screen and AccidentSeverity as the action type.
                    viewModel.tracker.logEvent(
                        AnalyticsEventData(
                            analyticsEvent = AnalyticsEvent.ClickButton,
                            analyticsScreen = viewModel.analyticsFlow,
                            assetType = ACNFlow.AssetType.ACN.type,
                            actionType = ActionType.AccidentSeverity.id
                        )
                    )
                    navigationHandler(ACNNavigation.Severity)
                })
            Spacer(Modifier.padding(top = DesignTokens.ButtonSizeTokens.sectionSpacing()))
        }
        // One card per entry with no key given, so items are identified by their position in the
        // list.
        items(accidents) { accident ->
            AccidentCard(
                accident = accident,
                viewModel = viewModel,
                navigationHandler = navigationHandler,
            )
        }
    }
}

/**
 * viewModel is nullable and navigationHandler defaults to a no-op, so the card can render without
 * a view model. In that case its call-to-action logs nothing but still calls navigationHandler.
 */
@Composable
fun AccidentCard(
    accident: AccidentDashboardContract.AccidentItemState,
    modifier: Modifier = Modifier,
    viewModel: AccidentDashboardContract? = null,
    navigationHandler: (ACNNavigation) -> Unit = {},
) {
    CustomCard(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(DesignTokens.SizeTokens.cornerRadius()),
        colors = CardDefaults.cardColors(containerColor = AppTheme.colors.cardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = DesignTokens.SizeTokens.elevation())
    ) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = DesignTokens.ButtonSizeTokens.horizontalPadding(),
                    vertical = DesignTokens.ButtonSizeTokens.verticalPadding()
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) makes the text column take the width left over after the image, which
            // keeps the severity icon at the end of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                StyledText(
                    text = accident.title,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.title,
                    modifier = Modifier.padding(bottom = DesignTokens.DpTokens.titleSpacing())
                )
                StyledText(
                    text = accident.dateTime,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.caption
                )
            }

            // Only a placeholder taken from severityIcon is passed, so the icon shown depends only
            // on the accident's severity state.
            ResourceImage(
                placeholder = accident.severityIcon
            )
        }

        // The map renders the accident's own mapState at a fixed height from the design tokens,
        // spanning the card's width minus horizontal padding.
        MapView(
            state = accident.mapState,
            modifier = Modifier
                .padding(
                    horizontal = DesignTokens.ButtonSizeTokens.horizontalPadding(),
                    vertical = DesignTokens.ButtonSizeTokens.innerVerticalPadding()
                )
                .fillMaxWidth()
                .height(DesignTokens.DpTokens.mapHeight())
        )

        // The safe-call chain skips logging when viewModel or tracker is null, and the
        // analyticsFlow argument is only evaluated in the non-null case. Navigation to Details
        // with accident.id runs either way.
        ClickableRow(
            text = getString(StringResourceIds.acn_incident_cta),
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                viewModel?.tracker?.logEvent(
                    AnalyticsEventData(
                        analyticsEvent = AnalyticsEvent.ClickButton,
                        analyticsScreen = viewModel.analyticsFlow,
                        assetType = ACNFlow.AssetType.ACN.type,
                        actionType = ActionType.AccidentDetails.id
                    )
                )
                navigationHandler(ACNNavigation.Details(accident.id))
            },
        )
    }

    // The spacer sits after the card, not inside it, so every card, including the last, is
    // followed by section spacing in the list.
    Spacer(Modifier.padding(top = DesignTokens.ButtonSizeTokens.sectionSpacing()))
}
