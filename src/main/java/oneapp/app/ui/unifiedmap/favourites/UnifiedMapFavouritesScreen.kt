/*
 * Renders the unified map's favourites screen. It shows a swipe-to-delete list of saved places or
 * an empty-state message, and turns pending one-shot events into navigation callbacks or a warning
 * toast. UnifiedMapFavouritesScreen collects the view model's state and passes it to
 * FavouritesContent, which chooses between FavouritesList and EmptyState. Row clicks go to the
 * view model's onShowOnMap and swipes go to onItemDelete. Events are read from state.events one at
 * a time, and each handled event is passed back through consumeEvent.
 */
package oneapp.app.ui.unifiedmap.favourites

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.core.text.HtmlCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melneren.oneapp.base.compose.screen.BaseScreen
import app.glideimage.ResourceImage
import oneapp.app.ui.unifiedmap.favourites.UnifiedMapFavouritesContract.State
import oneapp.design.compose.widgets.swipe.OASwipeToDelete
import oneapp.design.compose.widgets.toast.OAToastHost
import oneapp.design.compose.widgets.toast.ToastState
import oneapp.design.compose.widgets.toast.ToastType
import oneapp.design.compose.widgets.toast.OAToastVisuals
import oneapp.utilsnative.extensions.orEmpty
import org.koin.androidx.compose.koinViewModel
import app.res.DrawableIds
import app.resources3.StringResourceIds
import app.ui.text.StyledText
import app.theme.AppTheme
import app.theme.DesignTokens.ButtonSizeTokens
import app.theme.DesignTokens.DpTokens
import app.theme.getString
import app.ui.topbar.TopBar as TopAppBarSection
import app.ui.Caption
import app.ui.ListItemContent
import app.ui.ListItemLayout

@Composable
private fun FavouritesContent(
    modifier: Modifier = Modifier,
    state: State,
    onItemClick: (item: State.Item) -> Unit,
    onItemDismiss: (item: State.Item) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Favourites take priority: if at least one Favourite is present, only favourites are
        // listed and any EmptyScreen item is ignored. Items [EmptyScreen] give the empty state,
        // and an empty list leaves the column blank.
        if (state.items.any { it is State.Item.Favourite }) {
            // filterIsInstance narrows the list to Favourite items, so the cast inside
            // FavouritesList cannot fail for lists passed from here.
            FavouritesList(
                items = state.items.filterIsInstance<State.Item.Favourite>(),
                onItemClick = onItemClick,
                onItemDismiss = onItemDismiss
            )
        } else if (state.items.any { it is State.Item.EmptyScreen }) {
            EmptyState(
                text = getString(StringResourceIds.albelio_no_saved_title),
                description = getString(StringResourceIds.albelio_no_saved_body)
            )
        }
    }
}


@Composable
private fun TopBar(
    modifier: Modifier = Modifier,
    title: String,
    onNavigationIconClick: () -> Unit
) {
    TopAppBarSection(
        modifier = modifier,
        title = title,
        navigationIconRes = DrawableIds.oa_ic_back,
        onNavigationClick = onNavigationIconClick
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SwipeableFavouriteItem(
    modifier: Modifier = Modifier,
    state: State.Item.Favourite,
    onClick: (item: State.Item) -> Unit,
    onDismiss: (item: State.Item) -> Unit
) {
    // Swiping is turned off once the item is marked dismissed, so onDismiss is not raised again
    // for the same row. Name and address may hold HTML markup: they are reduced to plain text with
    // the compact HTML mode, and null becomes an empty string via orEmpty. Both callbacks receive
    // the whole Favourite wrapper, not the inner item.
    OASwipeToDelete(
        modifier = modifier,
        enabled = state.isDismissed.not(),
        onDismiss = { onDismiss(state) },
        content = {
            ListItemLayout(
                modifier = modifier,
                leadingItemType = ListItemContent.SmallIcon(id = DrawableIds.oa_ic_favorites_dashboard),
                headlineText = HtmlCompat.fromHtml(state.item.name.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString(),
                caption = Caption(HtmlCompat.fromHtml(state.item.formattedAddress.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString()),
                captionMaxLines = 1,
                onClick = { onClick(state) }
            )
        }
    )
}

@Composable
private fun FavouritesList(
    modifier: Modifier = Modifier,
    items: List<State.Item>,
    onItemClick: (item: State.Item) -> Unit,
    onItemDismiss: (item: State.Item) -> Unit
) {
    LazyColumn(
        modifier = modifier
    ) {
        // Rows are keyed by item id, so each row's swipe state stays with the right favourite when
        // rows are removed. Ids must be unique within the list, or LazyColumn throws. Every item
        // is cast to Favourite, so passing any other item type fails with a ClassCastException.
        items(
            count = items.size,
            key = { index -> items[index].id },
            contentType = { null }
        ) { index ->
            val favourite = items[index] as State.Item.Favourite
            SwipeableFavouriteItem(
                modifier = Modifier,
                state = favourite,
                onClick = onItemClick,
                onDismiss = onItemDismiss
            )
        }
    }
}

@Composable
private fun EmptyState(
    modifier: Modifier = Modifier,
    text: String,
    description: String
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only a placeholder drawable is given. Because padding follows size, the bottom spacing
        // is taken from inside the icon-size box rather than added below it.
        ResourceImage(
            modifier = Modifier
                .size(DpTokens.iconSize)
                .padding(bottom = ButtonSizeTokens.spaceLarge),
            placeholder = DrawableIds.oa_ic_no_favourites
        )
        // Title and description are centred, with medium horizontal padding so long text wraps
        // away from the screen edges.
        StyledText(
            modifier = Modifier.padding(
                start = ButtonSizeTokens.spaceMedium,
                end = ButtonSizeTokens.spaceMedium
            ),
            text = text,
            color = AppTheme.colors.titleColor,
            style = AppTheme.typography.titleStyle,
            textAlign = TextAlign.Center
        )
        StyledText(
            modifier = Modifier.padding(
                start = ButtonSizeTokens.spaceMedium,
                top = ButtonSizeTokens.spaceSmall,
                end = ButtonSizeTokens.spaceMedium
            ),
            text = description,
            color = AppTheme.colors.descriptionColor,
            style = AppTheme.typography.descriptionStyle,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun UnifiedMapFavouritesScreen(
    modifier: Modifier = Modifier,
    unifiedMapFavouritesViewModel: UnifiedMapFavouritesContract = koinViewModel<UnifiedMapFavouritesVM>(),
    onClose:()->Unit,
    onCloseWithResult: (favouriteId: String) -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, so events arriving in the background
    // are handled once the screen is visible again.
    val state by unifiedMapFavouritesViewModel.state.collectAsStateWithLifecycle()
    // remember keeps one ToastState across recompositions, so a toast being shown is not lost when
    // state changes.
    val toastHostState: ToastState = remember { ToastState() }
    // The message is resolved during composition and captured by the effect below.
    val errorMessage = getString(StringResourceIds.general_defaultError)

    // Handles the oldest pending event and then marks it as consumed
    LaunchedEffect(state.events) {
        // Only the first pending event is handled per run. Because the effect is keyed on
        // state.events, any change to that list cancels the current run and starts a new one for
        // the next event.
        state.events.firstOrNull()?.let { event ->
            when (event) {
                // Close and ShowOnMap hand control back to the caller; ShowOnMap passes the chosen
                // favouriteId to onCloseWithResult.
                State.Event.Close -> onClose()
                is State.Event.ShowOnMap -> onCloseWithResult(event.favouriteId)
                is State.Event.DeleteError -> {
                    toastHostState.show(
                        visuals = OAToastVisuals(
                            type = ToastType.WarningToastType,
                            message = errorMessage
                        ),
                    )
                }
            }
            // consumeEvent runs only after the event's action, so the view model hears about an
            // event after it has been acted on.
            unifiedMapFavouritesViewModel.consumeEvent(event)
        }
    }

    BaseScreen(viewModel = unifiedMapFavouritesViewModel)
    // The back icon calls the view model's onClose, not the onClose parameter. The parameter is
    // invoked only when a Close event arrives through state.events.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                title = getString(StringResourceIds.albelio_favourites),
                onNavigationIconClick = unifiedMapFavouritesViewModel::onClose
            )
        },
        containerColor = AppTheme.colors.background,
        content = { paddingValues ->
            FavouritesContent(
                modifier = Modifier.padding(paddingValues),
                state = state,
                onItemClick = unifiedMapFavouritesViewModel::onShowOnMap,
                onItemDismiss = unifiedMapFavouritesViewModel::onItemDelete
            )
        }
    )
    // Displays toasts raised through toastHostState, such as the delete-error warning.
    OAToastHost(toastHostState)
}
