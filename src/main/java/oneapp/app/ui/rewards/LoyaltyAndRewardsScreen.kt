/*
 * Renders the loyalty and rewards screen from a RewardsViewModel state flow, turning its one-shot
 * events into closing the screen or opening a web page. The state's items list drives everything:
 * each item subtype is drawn by its own composable in a vertical list. The first ViewMore item
 * also feeds the bottom button, and the first InfoBottomSheet item fills an info sheet. Whether
 * that sheet is open is a local flag, not view model state. User actions go back to the view model
 * through its callback methods. Task cards sit in horizontal scrollers whose cards share one
 * min-height tracker.
 */
package oneapp.app.ui.rewards

import androidx.compose.foundation.background
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.ButtonSpecs
import app.ui.IconButtonItem
import ui.card.CustomCard
import com.melneren.oneapp.base.compose.screen.BaseScreen
import com.melneren.oneapp.base.compose.screen.ScreenAnalytics
import ui.coloredBox
import app.glideimage.ResourceImage
import app.glideimage.tintedIcon
import app.intents.IntentLauncher
import kotlinx.coroutines.launch
import oneapp.design.compose.widgets.bottomsheet.ModalBottomSheetContent
import oneapp.design.compose.widgets.button.ButtonType
import oneapp.design.compose.widgets.button.buttonList
import oneapp.domain.dto.rewards.RewardsTaskStatus
import oneapp.utils.extensions.htmlToSpanned
import oneapp.utilsnative.extensions.isNotBlank
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.plus
import org.koin.androidx.compose.koinViewModel
import app.res.DrawableIds
import app.progress.MinHeightState
import app.progress.trackMinHeight
import app.ui.text.StyledText
import app.theme.AppTheme
import app.theme.DesignTokens
import app.ui.topbar.TopBar

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoyaltyAndRewardsScreen(
    modifier: Modifier = Modifier,
    loyaltyAndRewardsViewModel: RewardsViewModel = koinViewModel<LoyaltyAndRewardsVM>(),
    onClose: () -> Unit
) {
    // Collection pauses while the lifecycle is below its active state, and every new state value
    // recomposes the screen.
    val state by loyaltyAndRewardsViewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Sheet visibility lives only in this composition. Because it uses remember rather than
    // rememberSaveable, an open sheet is closed again after a configuration change.
    val showBottomSheet = remember { mutableStateOf(false) }

    // Handle events from ViewModel
    LaunchedEffect(state.events) {
        // The effect restarts whenever the events list changes, and each run handles only the
        // first event. Any later events are reached only after the list changes again.
        state.events.firstOrNull()?.let { event ->
            when (event) {
                RewardsViewModel.State.Event.Back -> onClose()
                is RewardsViewModel.State.Event.ViewRewards -> {
                    // The URL comes from the event itself, not from an item in the state.
                    IntentLauncher.openWebsite(context, event.url)
                }
            }
            // After acting on an event, the handler passes it back to the view model through
            // onEvent.
            loyaltyAndRewardsViewModel.onEvent(event)
        }
    }

    // Main screen using Scaffold
    BaseScreen(viewModel = loyaltyAndRewardsViewModel)
    // Registered before the Scaffold, so the base screen and analytics hooks take part in every
    // composition of this screen.
    ScreenAnalytics(loyaltyAndRewardsViewModel)
    // The info icon first calls onTermsClick and then sets the sheet flag. The bottom bar looks up
    // the first ViewMore item, calls onViewAll, then calls openUrl with its URL, or an empty
    // string when the URL is null.
    Scaffold(
        modifier = modifier,
        topBar = {
            RewardsToolbar(
                title = state.title,
                onNavigationIconClick = { loyaltyAndRewardsViewModel.onScreenLoaded() },
                onInfoIconClick = {
                    loyaltyAndRewardsViewModel.onTermsClick()
                    showBottomSheet.value = true
                }
            )
        },
        bottomBar = {
            val viewMore = state.items.filterIsInstance<RewardsViewModel.State.Item.ViewMore>().firstOrNull()
            ViewRewardsButton(
                viewMore = viewMore,
                onViewRewardsClick = {
                    loyaltyAndRewardsViewModel.onViewAll()
                    loyaltyAndRewardsViewModel.openUrl(viewMore?.url.orEmpty())
                }
            )
        },
        containerColor = AppTheme.colors.background
    ) { paddingValues ->

        LoyaltyDashboard(
            modifier = Modifier.padding(paddingValues),
            state = state
        )

        // The sheet state and coroutine scope are created inside this branch. Each time the sheet
        // opens it therefore starts with a fresh state, and the scope is cancelled once the flag
        // turns false.
        if (showBottomSheet.value) {
            // With skipPartiallyExpanded = false, the sheet may rest half-open before expanding
            // fully.
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
            val scope = rememberCoroutineScope()

            // When no InfoBottomSheet item exists, RewardsBottomSheet draws nothing, yet the flag
            // stays true until a dismiss path clears it.
            val bottomSheetItem = state.items.filterIsInstance<RewardsViewModel.State.Item.InfoBottomSheet>().firstOrNull()

            RewardsBottomSheet(
                item = bottomSheetItem,
                bottomSheetState = sheetState,
                onDismissRequest = {
                    loyaltyAndRewardsViewModel.onBack()
                    showBottomSheet.value = false
                },
                onNavigationIconClick = {
                    scope.launch { sheetState.hide() }.invokeOnCompletion {
                        // This runs only after the hide animation completes, or if that job is
                        // cancelled. Clearing the flag before then would remove the sheet at once
                        // instead of letting it slide away.
                        loyaltyAndRewardsViewModel.onBack()
                        showBottomSheet.value = false
                    }
                },
                onViewRewardsClick = {
                    loyaltyAndRewardsViewModel.onRefresh()
                    loyaltyAndRewardsViewModel.openUrl(bottomSheetItem?.url.orEmpty())
                }
            )
        }
    }
}

/**
 * A back-arrow navigation icon plus one info action button on the shared TopBar; each click is
 * forwarded unchanged to the caller.
 */
@Composable
private fun RewardsToolbar(
    modifier: Modifier = Modifier,
    title: String,
    onNavigationIconClick: () -> Unit,
    onInfoIconClick: () -> Unit
) {
    TopBar(
        modifier = modifier,
        title = title,
        navigationIconRes = DrawableIds.oa_ic_back,
        onNavigationClick = onNavigationIconClick,
        actions = {
            IconButtonItem(
                onClick = onInfoIconClick,
                iconRes = DrawableIds.oa_ic_info
            )
        }
    )
}

@Composable
private fun LoyaltyDashboard(
    modifier: Modifier = Modifier,
    state: RewardsViewModel.State
) {
    // The bottom content padding keeps the last item clear of the list's end, while the Scaffold
    // padding applied by the caller keeps the list clear of both bars.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = DesignTokens.Spacing.large),
    ) {
        // InfoBottomSheet items take up an entry here but draw nothing, since their content
        // appears only in the sheet. ViewMore items draw their congratulation text here and also
        // feed the bottom button.
        items(state.items) { item ->
            when (item) {
                is RewardsViewModel.State.Item.TotalPoints -> {
                    PointsRow(state = item)
                }

                is RewardsViewModel.State.Item.PendingTasks -> {
                    RewardsSection(state = item)
                }

                is RewardsViewModel.State.Item.CompletedTasks -> {
                    ItemsRow(state = item)
                }

                is RewardsViewModel.State.Item.ViewMore -> InfoMessage(state = item)
                is RewardsViewModel.State.Item.InfoBottomSheet -> {}
            }
        }
    }
}

/**
 * Shows a titled horizontal strip of pending-task cards, or nothing when the task list is empty.
 */
@Composable
internal fun RewardsSection(
    modifier: Modifier = Modifier,
    state: RewardsViewModel.State.Item.PendingTasks
) {
    // Created once per section and shared by every card through trackMinHeight, so all cards in
    // the strip register against the same height record.
    val minHeightState = remember { MinHeightState() }
    val density = LocalDensity.current

    // One modifier instance is handed to every card as contentModifier, so the shared
    // MinHeightState ties their heights together.
    val minimumHeightStateModifier = Modifier.trackMinHeight(minHeightState, density)

    // This check comes after the remember call, so the height state is kept even while no tasks
    // are shown.
    if (state.tasks.isNotEmpty()) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            // Title - Reward
            StyledText(
                text = state.title,
                modifier = modifier.padding(
                    start = DesignTokens.Spacing.large,
                    top = DesignTokens.Spacing.large,
                    bottom = DesignTokens.Spacing.medium
                ),
                color = AppTheme.colors.text,
                style = AppTheme.typography.title
            )

            // The LazyRow holds a single item, so the whole TaskList row is composed at once and
            // the LazyRow only provides horizontal scrolling and edge padding.
            LazyRow(
                contentPadding = PaddingValues(horizontal = DesignTokens.Spacing.large),
                horizontalArrangement = Arrangement.spacedBy(DesignTokens.Spacing.medium)
            ) {
                item {
                    TaskList(
                        allTasks = state.tasks,
                        contentModifier = minimumHeightStateModifier
                    )
                }

            }
        }
    }
}

/**
 * The caller's modifier pads and widens the outer Row. A coloredBox follows beneath it.
 */
@Composable
internal fun PointsRow(modifier: Modifier = Modifier, state: RewardsViewModel.State.Item.TotalPoints) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = modifier
                .padding(
                    start = DesignTokens.Spacing.large,
                    top = DesignTokens.Spacing.medium,
                    end = DesignTokens.Spacing.large,
                    bottom = DesignTokens.Spacing.medium
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Title
            StyledText(
                text = state.pointsText,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                color = AppTheme.colors.text,
                style = AppTheme.typography.title,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The descriptive text has weight 1f, so it takes whatever width this icon-and-number
            // group leaves. Long text is cut to one line with an ellipsis rather than pushing the
            // number out of view.
            Row {
                tintedIcon(
                    modifier = modifier.padding(start = DesignTokens.Spacing.small, end = DesignTokens.Spacing.small),
                    iconRes = DrawableIds.oa_ic_rewards
                )
                StyledText(
                    text = state.points.toString(),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = AppTheme.colors.text,
                    style = AppTheme.typography.title
                )
            }
        }
        coloredBox()
    }
}

/**
 * When there is no ViewMore item, nothing is composed, so the Scaffold's bottom bar has no height.
 */
@Composable
private fun ViewRewardsButton(
    modifier: Modifier = Modifier,
    viewMore: RewardsViewModel.State.Item.ViewMore?,
    onViewRewardsClick: () -> Unit
) {
    if (viewMore != null) {
        // The bottom padding equals the navigation bar inset, which lifts the button above the
        // system navigation area.
        val bottomInset = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
        return buttonList(
            listOf(
                ButtonSpecs(
                    title = viewMore.buttonText,
                    isEnabled = true,
                    type = ButtonType.Primary,
                    onClick = onViewRewardsClick
                )
            ),
            modifier = modifier
                .fillMaxWidth()
                .padding(bottom = bottomInset)
        )
    }
}

/**
 * The row's height is the largest intrinsic height among its cards. That gives every card the same
 * vertical space, so the date spacer below has room to fill. An empty list yields an empty row.
 */
@Composable
fun TaskList(
    modifier: Modifier = Modifier,
    allTasks: List<TaskItem>,
    contentModifier: Modifier = Modifier
) = Row(
    modifier = modifier.height(IntrinsicSize.Max),
    horizontalArrangement = Arrangement.spacedBy(DesignTokens.Spacing.medium),
    verticalAlignment = Alignment.Top
) {

    // Cards keep the list's order, and each card receives the same contentModifier.
    allTasks.forEach { task ->
        CustomCard(
            modifier = contentModifier,
            shape = RoundedCornerShape(DesignTokens.Radius.medium),
            colors = CardDefaults.cardColors(
                containerColor = when (task.status) {
                    // Only COMPLETED tasks use the completed card color; every other status falls
                    // back to the default.
                    RewardsTaskStatus.COMPLETED -> AppTheme.colors.cardCompleted
                    else -> AppTheme.colors.cardDefault
                }
            ),
        ) {
            Column(
                modifier = Modifier
                    .padding(DesignTokens.Spacing.medium)
                    .fillMaxWidth()
            ) {
                // Point rows section
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon slot takes space only when iconId is not null; otherwise the title
                    // starts at the card's edge.
                    task.iconId?.let {
                        ResourceImage(
                            placeholder = it,
                            modifier = Modifier
                                .size(DesignTokens.IconSize.medium)
                                .padding(end = DesignTokens.Spacing.small),
                        )
                    }
                    // With weight 1f, the title fills the width between icon and points, so long
                    // titles get an ellipsis and the points stay visible.
                    StyledText(
                        text = task.title,
                        modifier = Modifier.weight(1f),
                        color = AppTheme.colors.text,
                        style = AppTheme.typography.subtitle,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // The points text is the value of String.plus() followed by task.points, for
                    // example that prefix followed by 50 when points is 50.
                    StyledText(
                        text = String.plus() + task.points,
                        modifier = Modifier.padding(start = DesignTokens.Spacing.small),
                        color = AppTheme.colors.text,
                        style = AppTheme.typography.subtitle,
                        maxLines = 1
                    )
                }
                // The bonus row appears only for a non-blank bonus title; a title with no bonus
                // points shows without a number.
                if (task.bonusTitle.isNotBlank()) {
                    Row(
                        modifier = Modifier
                            .padding(top = DesignTokens.Spacing.extraSmall)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        StyledText(
                            text = task.bonusTitle,
                            modifier = Modifier.weight(1f),
                            color = AppTheme.colors.text,
                            style = AppTheme.typography.body,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                        // Bonus points use the same String.plus() prefix as the main points.
                        task.bonusPoints?.let {
                            StyledText(
                                text = String.plus() + it,
                                modifier = Modifier.padding(start = DesignTokens.Spacing.small),
                                color = AppTheme.colors.text,
                                style = AppTheme.typography.body
                            )
                        }
                    }
                }

                // Blank or whitespace-only descriptions are skipped entirely, along with their top
                // padding.
                if (task.description.isNotBlank()) {
                    StyledText(
                        text = task.description,
                        modifier = Modifier
                            .padding(top = DesignTokens.Spacing.medium)
                            .fillMaxWidth(),
                        color = AppTheme.colors.text,
                        style = AppTheme.typography.caption
                    )
                }
                // There is no date line, and no spacer, when date is null.
                task.date?.let {
                    // When the column has extra height, the weighted spacer takes it, so dates of
                    // cards in one row line up at the bottom.
                    Spacer(modifier = Modifier.weight(1f))
                    StyledText(
                        text = it,
                        modifier = Modifier.padding(top = DesignTokens.Spacing.medium),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.footnote
                    )
                }
            }
        }

    }

}

/**
 * Draws the ViewMore item's congratulation text as a caption with padding on the start, top and
 * end.
 */
@Composable
fun InfoMessage(state: RewardsViewModel.State.Item.ViewMore) {
    StyledText(
        text = state.congratulationText,
        modifier = Modifier.padding(
            start = DesignTokens.Spacing.large,
            top = DesignTokens.Spacing.large,
            end = DesignTokens.Spacing.large
        ),
        color = AppTheme.colors.text,
        style = AppTheme.typography.caption
    )
}

/**
 * The same layout as RewardsSection, applied to completed tasks, with its own MinHeightState per
 * composition.
 */
@Composable
internal fun ItemsRow(
    modifier: Modifier = Modifier,
    state: RewardsViewModel.State.Item.CompletedTasks
) {
    val minHeightState = remember { MinHeightState() }
    val density = LocalDensity.current

    val minimumHeightStateModifier = Modifier.trackMinHeight(minHeightState, density)

    // An empty completed list shows neither the title nor the strip.
    if (state.tasks.isNotEmpty()) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            StyledText(
                text = state.title,
                modifier = modifier.padding(
                    start = DesignTokens.Spacing.large,
                    top = DesignTokens.Spacing.large,
                    bottom = DesignTokens.Spacing.medium
                ),
                color = AppTheme.colors.text,
                style = AppTheme.typography.title
            )

            LazyRow(
                contentPadding = PaddingValues(horizontal = DesignTokens.Spacing.large),
                horizontalArrangement = Arrangement.spacedBy(DesignTokens.Spacing.medium)
            ) {
                item {
                    TaskList(
                        allTasks = state.tasks,
                        contentModifier = minimumHeightStateModifier
                    )
                }

            }
        }
    }
}

/**
 * Shows the info sheet only when an InfoBottomSheet item exists. Its text is built from the item's
 * HTML-like description, and a tap opens rewards only inside one link range.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RewardsBottomSheet(
    modifier: Modifier = Modifier,
    item: RewardsViewModel.State.Item.InfoBottomSheet?,
    bottomSheetState: SheetState,
    onDismissRequest: () -> Unit,
    onNavigationIconClick: () -> Unit,
    onViewRewardsClick: () -> Unit,
) {
    // A null item composes nothing, even while the caller's sheet flag is true.
    if (item != null) {
        ModalBottomSheetContent(
            modifier = modifier,
            bottomSheetState = bottomSheetState,
            onDismissRequest = onDismissRequest,
            onNavigationIconClick = onNavigationIconClick,
            title = item.title,
        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.background)
            ) {
                // The pair returned for item.description is destructured into the start and end
                // offsets that the click handler checks.
                val (linkStart, linkEnd) = LinkText.findLinkRange(item.description)

                // withStyle needs a SpanStyle, so the caption's font attributes are copied over
                // and combined with the theme text color.
                val captionStyle = AppTheme.typography.caption.style
                val baseStyle = SpanStyle(
                    color = AppTheme.colors.text,
                    fontSize = captionStyle.fontSize,
                    fontStyle = captionStyle.fontStyle,
                    fontSynthesis = captionStyle.fontSynthesis,
                    fontFamily = captionStyle.fontFamily,
                    fontFeatureSettings = captionStyle.fontFeatureSettings,
                )
                // The text is rebuilt whenever the item's description changes during
                // recomposition.
                val annotatedString = buildAnnotatedString {
                    // Splitting on the four tag strings removes the tags and keeps the text
                    // between them. For example, "Read <u>terms</u> now" becomes "Read ", "terms"
                    // and " now". Blank or whitespace-only pieces are dropped.
                    item.description.split("<u>", "</u>", "<b>", "</b>").forEach { part ->
                        if (part.isNotBlank()) {
                            // applyLinkStyle receives both the full description and the current
                            // piece, and returns the style for that piece, starting from
                            // baseStyle.
                            withStyle(LinkText.applyLinkStyle(item.description, part, baseStyle)) {
                                append(part.htmlToSpanned())
                            }
                        }
                    }
                }

                // The range check is inclusive at both ends, so an offset equal to linkEnd also
                // triggers onViewRewardsClick.
                ClickableText(
                    text = annotatedString,
                    modifier = Modifier.padding(DesignTokens.Spacing.large),
                    onClick = { offset ->
                        // Only clicks inside the link range trigger the action
                        if (offset in linkStart..linkEnd) {
                            onViewRewardsClick()
                        }
                    }
                )
            }

        }
    }
}
