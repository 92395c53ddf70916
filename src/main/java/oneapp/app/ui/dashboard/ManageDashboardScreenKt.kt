/*
 * Shows a screen for arranging dashboard cards, driven by a view model state that holds a loading
 * flag, a list of content blocks and a list of pending events. The static, visible, hidden and
 * button blocks are picked out of that list by type and drawn as one reorderable LazyColumn plus
 * an Apply/Reset bottom bar. User actions go back to the view model as calls: toggling or hiding a
 * card, moving a card as a pair of list indices, applying with the given DAType, or resetting. A
 * Close event is handed to onClose and then passed to consumeEvent. Every card row, whatever its
 * section, is drawn by the same constraint layout, switched by its visible, static and draggable
 * flags.
 */
package oneapp.app.ui.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.ButtonSpecs
import com.melneren.oneapp.base.compose.screen.BaseScreen
import com.melneren.oneapp.base.compose.screen.ScreenAnalytics
import ui.coloredBox
import app.theme.AppTheme
import app.theme.DesignTokens
import app.theme.getString
import icons.R as IconR
import app.glideimage.ResourceImage
import oneapp.design.compose.widgets.button.ButtonType
import oneapp.design.compose.widgets.button.buttonList
import oneapp.domain.internal.dashboard.DashboardCard
import oneapp.domain.internal.vehicle.DAType
import oneapp.utilsnative.extensions.orEmptyList
import org.burnoutcrew.reorderable.ReorderableState
import org.burnoutcrew.reorderable.detectReorder
import org.burnoutcrew.reorderable.detectReorderAfterLongPress
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import org.burnoutcrew.reorderable.reorderable
import org.koin.androidx.compose.koinViewModel
import app.ui.state.showStateContent
import app.ui.state.StatusIcon
import strings.R as StringR
import app.ui.text.StyledText
import app.ui.topbar.TopBar
import java.util.UUID

/**
 * The view model defaults to a Koin-provided ManageDashboardVM. The type is used twice: it is sent
 * to the view model on Apply, and it is passed into every card's title lookup.
 */
@Composable
fun manageDashboardScreen(
    modifier: Modifier = Modifier,
    manageDashboardViewModel: DashboardViewModel = koinViewModel<ManageDashboardVM>(),
    onClose: (result: Int) -> Unit,
    type: DAType?,
) {

    // Lifecycle-aware collection, so state updates are delivered only while the lifecycle owner is
    // at least started.
    val viewState = manageDashboardViewModel.state.collectAsStateWithLifecycle()

    // Keyed on the events list, so the effect runs again whenever the view model publishes a
    // different list, including the list that follows a consumed event.
    LaunchedEffect(viewState.value.events) {
        // Only the head of the list is handled in each run. If consuming it publishes a shorter
        // list, the key changes and the next run handles the following event.
        viewState.value.events.firstOrNull()?.let { lastEvent ->
            when (lastEvent) {
                is DashboardViewModel.State.DashboardEvent.Close -> {
                    // The result reaches onClose first, and only then is the same event handed to
                    // consumeEvent.
                    onClose(lastEvent.result)
                    manageDashboardViewModel.consumeEvent(lastEvent)
                }
            }
        }
    }

    BaseScreen(viewModel = manageDashboardViewModel)

    ScreenAnalytics(viewModel = manageDashboardViewModel)

    // The top bar, the bottom bar and the content all read the same collected state. The bottom
    // bar takes the last Buttons block, while the content below takes the first block of each card
    // type.
    Scaffold(
        topBar = {
            titleBar(title = getString(StringR.string.dashboard_manage_dashboard)) {
                manageDashboardViewModel.onNavigationIconClicked()
            }
        },
        modifier = modifier,

        bottomBar = {
            val buttons = viewState.value.items
                .lastOrNull { it is DashboardViewModel.State.DashboardContent.Buttons }
                    as? DashboardViewModel.State.DashboardContent.Buttons
            showApplyResetButtons(
                buttonState = buttons,
                onApplyClick = {
                    manageDashboardViewModel.onDaTypeSelected(type)

                },
                onResetClick = {
                    manageDashboardViewModel.onBackClicked()

                }
            )


        },

        containerColor = AppTheme.colors.backgroundPrimary,
    ) { innerPadding: PaddingValues ->

        val viewState = viewState.value
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // While loading, the card list is not composed at all; only a centred spinner is
            // shown.
            if (viewState.isLoading) {
                showLoadingScreen()
            } else {
                // Each block is found by its type with firstOrNull, so only the first block of a
                // type is shown. A missing block gives null, which orEmptyList turns into the
                // non-null list the parameters require.
                val visibleCards = viewState.items
                    .firstOrNull { it is DashboardViewModel.State.DashboardContent.VisibleCards } as? DashboardViewModel.State.DashboardContent.VisibleCards
                val hiddenCards = viewState.items
                    .firstOrNull { it is DashboardViewModel.State.DashboardContent.HiddenCards } as? DashboardViewModel.State.DashboardContent.HiddenCards
                val staticCards = viewState.items
                    .firstOrNull { it is DashboardViewModel.State.DashboardContent.StaticCards } as? DashboardViewModel.State.DashboardContent.StaticCards

                // Reorder callbacks arrive as a Pair and are unpacked into the two index arguments
                // of onCardsReordered.
                dashboardCardList(
                    staticCards =  staticCards?.cards.orEmptyList(),
                    visibleCards = visibleCards?.cards.orEmptyList(),
                    hiddenCards = hiddenCards?.cards.orEmptyList(),
                    visibleSectionTitle = getString(StringR.string.dashboard_manage_visible_cards),
                    noVisibleCardsText = getString(StringR.string.dashboard_manage_no_visible_cards),
                    hiddenSectionTitle = getString(StringR.string.dashboard_manage_hidden_cards),
                    noHiddenCardsText = getString(StringR.string.dashboard_manage_no_hidden_cards),
                    onCardHidden = manageDashboardViewModel::onCardHidden,
                    onCardToggled = manageDashboardViewModel::onCardToggled,
                    onCardReorder = { reorderIds ->
                        manageDashboardViewModel.onCardsReordered(reorderIds.first, reorderIds.second) },
                    type = type
                )
            }
        }
    }
}

/**
 * Fills the available space, pads it by contentPadding and centres a spinning loading status.
 */
@Composable
fun showLoadingScreen(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(DesignTokens.Spacing.contentPadding),
        contentAlignment = Alignment.Center
    ) {
        showStateContent(status = StatusIcon.Loading, spinning = true)
    }
}

/**
 * Wraps TopBar with the back icon; the caller supplies the click handler as the trailing lambda.
 */
@Composable
private fun titleBar(modifier: Modifier = Modifier, title: String, onNavigationIconClick: () -> Unit) {
    TopBar(modifier = modifier,
        title = title,
        navigationIconRes = IconR.drawable.oa_ic_back,
        onNavigationClick = onNavigationIconClick)
}

/**
 * Lays out two sections in one LazyColumn, each under a subheader. The first holds static cards
 * followed by reorderable visible cards, and the second holds hidden cards. A section with nothing
 * to show gets a footer message instead.
 */
@Composable
private fun dashboardCardList(
    modifier: Modifier = Modifier,
    staticCards: List<DashboardCard>,
    visibleCards: List<DashboardCard>,
    hiddenCards: List<DashboardCard>,
    visibleSectionTitle: String,
    noVisibleCardsText: String,
    hiddenSectionTitle: String,
    noHiddenCardsText: String,
    onCardHidden: ((DashboardCard) -> Unit)? = null,
    onCardToggled: ((DashboardCard) -> Unit)? = null,
    onCardReorder: ((Pair<Int, Int>) -> Unit)? = null,
    type: DAType?,

) {

    // A fresh key on every composition makes the state follow the latest visibleCards
    val visibleCardsList = remember(UUID.randomUUID()) { mutableStateOf(visibleCards) }

    // The indices here are positions in the whole LazyColumn, not in visibleCards. Item 0 is the
    // visible subheader and static cards come next, so with two static cards the first visible
    // card is index 3. This callback does not change visibleCardsList; the new order has to come
    // back in through visibleCards.
    val reorderableState = rememberReorderableLazyListState(
        onMove = { fromItem, toItem ->
            onCardReorder?.invoke(Pair(fromItem.index, toItem.index))
        }
    )

    // The reorderable modifier handles drags for the list. detectReorderAfterLongPress lets a long
    // press on a row start a drag, alongside the handle that rows attach with detectReorder.
    LazyColumn(
        modifier = modifier
            .reorderable(reorderableState)
            .detectReorderAfterLongPress(reorderableState),
        state = reorderableState.listState
    ) {
        item {
            with(SubHeaderItem(visibleSectionTitle)) { Content() }
        }

        // The empty message appears only when both visible and static cards are empty; static
        // cards alone count as content for this section.
        if (visibleCards.isEmpty() && staticCards.isEmpty()) {
            item {
                with(FooterItem(noVisibleCardsText)) { Content() }
            }
        } else {
            if (staticCards.isNotEmpty()) {
                // Static cards get no key, so they are identified by position, and their rows have
                // no icon, no click handler and no handle.
                items(items = staticCards) { card ->
                    staticCardItem(
                        cardName = getString(card.getCardTitleRes(type)),
                        card = card
                    )
                }
            }
            // Rows are read from visibleCardsList rather than from visibleCards. The card itself
            // is the key, and LazyColumn keys must be unique, so the list must not hold two equal
            // cards. Each row receives onCardToggled and the list's reorderableState, so its
            // handle drives this list.
            items(items = visibleCardsList.value, key = { card -> card }) { card ->
                cardRowLayout(
                    isVisible = true,
                    isDraggable = true,
                    cardName = getString(card.getCardTitleRes(type)),
                    card = card,
                    onHeadIconClick = onCardToggled,
                    reorderableState = reorderableState,
                )
            }
        }

        item {
            with(SubHeaderItem(hiddenSectionTitle)) { Content() }
        }

        // Like the visible section, this one falls back to a footer message when empty.
        if (hiddenCards.isEmpty()) {
            item {
                with(FooterItem(noHiddenCardsText)) { Content() }
            }
        } else {
            // Hidden rows share the card-as-key scheme with the visible rows in the same
            // LazyColumn, so a card must not appear in both lists. Hidden rows show an add icon
            // and no handle, and a head click calls onCardHidden.
            items(items = hiddenCards, key = { card -> card }) { card ->
                cardRowLayout(
                    isVisible = false,
                    isDraggable = false,
                    cardName = getString(card.getCardTitleRes(type)),
                    card = card,
                    onHeadIconClick = onCardHidden,
                )
            }
        }
    }
}


/**
 * Renders nothing until the state holds a Buttons block.
 */
@Composable
private fun showApplyResetButtons(
    modifier: Modifier = Modifier,
    buttonState: DashboardViewModel.State.DashboardContent.Buttons?,
    onApplyClick: () -> Unit,
    onResetClick: () -> Unit,
) {
    buttonState?.let {
        // The bottom padding equals the navigation bar inset, so the buttons sit above the system
        // navigation bar.
        val insetBottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
        val priv = modifier
            .fillMaxWidth()
            .padding(bottom = insetBottom)
        // Apply is Primary and follows isApplyEnabled from state. Reset is Secondary and always
        // enabled.
        buttonList(
            buttons = listOf(
                ButtonSpecs(
                    title = getString(StringR.string.general_apply),
                    isEnabled = it.isApplyEnabled,
                    type = ButtonType.Primary,
                    onClick = {
                        onApplyClick()
                    }
                ),
                ButtonSpecs(
                    title = getString(StringR.string.general_reset),
                    isEnabled = true,
                    type = ButtonType.Secondary,
                    onClick = {
                        onResetClick()
                    }
                )
            ),
            modifier = priv
        )
    }
}


/**
 * A non-interactive row: isStatic hides the head icon and the drag handle, and no click handler is
 * passed.
 */
@Composable
internal fun staticCardItem(
    cardName: String,
    card: DashboardCard,
) {
    cardRowLayout(
        isStatic = true,
        cardName = cardName,
        card = card
    )
}

/**
 * Draws one card row: a head icon area, a thin separator, a single-line title, a drag handle or
 * spacer, and a bottom divider. The default reorderableState is a separate state whose onMove does
 * nothing, used when the caller passes none.
 */
@Composable
internal fun cardRowLayout(
    modifier: Modifier = Modifier,
    isDraggable: Boolean = true,
    isVisible: Boolean = true,
    isStatic: Boolean = false,
    cardName: String,
    card: DashboardCard,
    onHeadIconClick: ((DashboardCard) -> Unit)? = null,
    reorderableState: ReorderableState<*> = rememberReorderableLazyListState(onMove = { _, _ -> }),
) {
    ConstraintLayout(
        modifier = modifier.fillMaxWidth()

    ) {
        // The drag ref is always constrained, either by the handle or by a spacer, because the
        // title's end links to it.
        val (head, body, title, drag, divider) = createRefs()

        // The head has a fixed width and icon height. It becomes clickable only when
        // onHeadIconClick is non-null, and a click passes this row's card.
        Box(
            modifier = Modifier
                .constrainAs(head) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .width(DesignTokens.Widths.headWidth)
                .height(DesignTokens.Heights.iconSize)
                .let { headModifier ->
                    onHeadIconClick?.let { onClick ->
                        headModifier.clickable {
                            onClick(card)
                        }
                    } ?: headModifier
                },
        ) {
            // Static rows leave the head empty but keep its size, so their titles line up with the
            // other rows.
            if (!isStatic) {
                Box(
                    modifier = Modifier.width(DesignTokens.Heights.iconSize).height(DesignTokens.Heights.iconSize),
                ) {
                    // Visible rows show a minus icon tinted with iconAccent; hidden rows show a
                    // plus icon with color null.
                    ResourceImage(
                        modifier = Modifier
                            .padding(start = DesignTokens.Spacing.iconPadding)
                            .align(Alignment.Center),
                        placeholder = if (isVisible) IconR.drawable.oa_ic_minus else IconR.drawable.oa_ic_add,
                        color = if (isVisible) AppTheme.colors.iconAccent else null,
                    )
                }
            }
        }

        // A line in the separator colour, placed right after the head and linked between the row
        // top and the divider top.
        Box(
            modifier = Modifier
                .height(DesignTokens.Heights.lineHeight)
                .width(DesignTokens.Widths.lineWidth)
                .background(AppTheme.colors.separator)
                .constrainAs(body) {
                    start.linkTo(head.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(divider.top)
                }
        )
        // The title spans from the separator to the drag slot and is cut to one line with an
        // ellipsis.
        StyledText(
            text = cardName,
            modifier = Modifier
                .constrainAs(title) {
                    start.linkTo(body.end)
                    end.linkTo(drag.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(divider.top)
                }
                .padding(start = DesignTokens.Spacing.textPadding),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.bodyText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // A handle is shown only for draggable, non-static rows. detectReorder lets a drag start
        // from the handle without the long press the list needs elsewhere.
        if (isDraggable && !isStatic) {
            ResourceImage(
                modifier = Modifier
                    .padding(start = DesignTokens.Spacing.iconPadding, end = DesignTokens.Spacing.contentPadding)
                    .detectReorder(reorderableState)
                    .constrainAs(drag) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(divider.top)
                    },
                placeholder = IconR.drawable.oa_ic_drag,
                color = AppTheme.colors.iconSecondary,
            )
        } else {
            // The spacer keeps the drag ref anchored at the end with the same end padding, so the
            // title's end constraint still resolves.
            Spacer(
                modifier = Modifier
                    .padding(end = DesignTokens.Spacing.contentPadding)
                    .constrainAs(drag) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(divider.top)
                    }
            )
        }

        // The divider sits under the head and spans the row inside the content paddings. The body,
        // title and drag slot are all bottom-linked to its top.
        coloredBox(
            modifier = Modifier
                .padding(start = DesignTokens.Spacing.contentPadding, end = DesignTokens.Spacing.contentPadding)
                .constrainAs(divider) {
                    top.linkTo(head.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        )


    }
}
