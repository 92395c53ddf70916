/*
 * Shows the payment methods screen: it reads the view model's state, passes in results from the
 * add and details screens, and draws a top bar, a bottom add button, a list area, an alert dialog
 * and a toast host. Data flows one way: the view model exposes a state holding the title, button
 * text, list state, dialog state and a queue of events, and the composables only read it. User
 * actions go back to the view model as lambdas. Navigation and toasts leave as one-shot events
 * from state.events. The screen handles the oldest event and then reports it back through onEvent.
 */
package oneapp.app.ui.connectedservices.payments.methods

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melneren.oneapp.base.compose.screen.BaseScreen
import app.ui.ButtonSpecs
import app.ui.ListItemLayout
import app.ui.ListItemContent
import app.ui.ListItemControl
import app.ui.Caption
import app.dialog.showPreview
import app.dialog.showAlertDialog
import app.glideimage.ResourceImage
import app.payment.logos.getCardLogo
import oneapp.app.ui.connectedservices.payments.add.AddPaymentMethodResult
import oneapp.app.ui.connectedservices.payments.details.PaymentDetailsResult
import oneapp.app.ui.connectedservices.payments.methods.PaymentMethodsViewModel.State as ScreenState
import oneapp.design.compose.widgets.button.ButtonType
import oneapp.design.compose.widgets.button.buttonList
import oneapp.design.compose.widgets.swipe.OASwipeToDelete
import oneapp.design.compose.widgets.toast.OAToastHost
import oneapp.design.compose.widgets.toast.OAToastVisuals
import oneapp.design.compose.widgets.toast.ToastState
import oneapp.design.compose.widgets.toast.ToastType
import org.koin.androidx.compose.koinViewModel
import app.payment.PaymentRecord
import app.res.DrawableIds
import app.ui.text.StyledText
import app.theme.AppTheme
import app.theme.DesignTokens as Dimens
import app.ui.topbar.TopBar as TopBarSection
import uistate.UiState
import common.doNothing

/**
 * Entry composable. The four navigation lambdas are only called from the event effect below, never
 * directly from the UI, so every navigation first passes through the view model's event queue.
 */
@Composable
fun PaymentMethodsScreen(
    addPaymentMethodResult: AddPaymentMethodResult?,
    paymentDetailsResult: PaymentDetailsResult?,
    modifier: Modifier = Modifier,
    paymentMethodsViewModel: PaymentMethodsViewModel = koinViewModel<PaymentMethodsVM>(),
    onNavigateToPaymentDetails: (String) -> Unit,
    onNavigateToAddPayment: () -> Unit,
    onNavigateToPaymentHistory: () -> Unit,
    onClose: () -> Unit
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // changes while the screen is in the background show up when it returns.
    val state by paymentMethodsViewModel.state.collectAsStateWithLifecycle()
    // remember keeps the same ToastState across recompositions, so a toast queued from the event
    // effect reaches the OAToastHost drawn at the end of the content.
    val toastHostState = remember { ToastState() }
    // Keyed on the result object, so this runs on first composition (possibly with null) and again
    // each time a different result instance arrives; an equal result passed again does not restart
    // it.
    LaunchedEffect(addPaymentMethodResult) {
        paymentMethodsViewModel.onAddPaymentResult(addPaymentMethodResult)
    }
    // Same keying as above: the details result is handed to the view model once per distinct
    // value, including null on first entry.
    LaunchedEffect(paymentDetailsResult) {
        paymentMethodsViewModel.onDetailsResult(paymentDetailsResult)
    }
    // Keyed on the events list, so it restarts only when that list changes. Each run handles just
    // the first event, so any other queued events wait for a later change to state.events.
    LaunchedEffect(state.events) {
        // Handle the oldest pending event, then report it back to the view model.
        state.events.firstOrNull()?.let { event ->
            when (event) {
                is ScreenState.Event.NavigateToPaymentDetails -> onNavigateToPaymentDetails(event.id)
                ScreenState.Event.AddPaymentMethodClick -> onNavigateToAddPayment()
                ScreenState.Event.RetryClick -> onNavigateToPaymentHistory()
                ScreenState.Event.BackClick -> onClose()
                is ScreenState.Event.ShowSuccessToast -> {
                    // Called from the effect's coroutine, so onEvent for this toast event runs
                    // only after show returns.
                    toastHostState.show(
                        OAToastVisuals(
                            ToastType.CheckToastType,
                            event.message
                        )
                    )
                }
            }
            // Runs for every handled event type, after its navigation callback or toast, so the
            // view model learns which event the screen has used.
            paymentMethodsViewModel.onEvent(event)
        }
    }

    BaseScreen(
        viewModel = paymentMethodsViewModel
    )

    PaymentMethodsContent(
        state = state,
        toastHostState = toastHostState,
        modifier = modifier,
        onItemClick = { paymentMethodsViewModel.onItemDismiss(it) },
        onItemDismiss = { paymentMethodsViewModel.onItemClick(it) },
        onAddPaymentClick = { paymentMethodsViewModel.onBackClick() },
        onNavigationIconClick = { paymentMethodsViewModel.onRetry() },
        onDialogDismiss = { paymentMethodsViewModel.onNavigateBack() },
        onDialogConfirmClick = { paymentMethodsViewModel.onDismissDialog() },
        onDialogCancelClick = { paymentMethodsViewModel.onAddPaymentMethodClick() }
    )
}

@Composable
private fun PaymentMethodsContent(
    state: ScreenState,
    toastHostState: ToastState,
    modifier: Modifier = Modifier,
    onItemClick: (ScreenState.PaymentMethodItem) -> Unit,
    onItemDismiss: (ScreenState.PaymentMethodItem) -> Unit,
    onAddPaymentClick: () -> Unit,
    onNavigationIconClick: () -> Unit,
    onDialogDismiss: () -> Unit,
    onDialogConfirmClick: () -> Unit,
    onDialogCancelClick: () -> Unit
) {
    // The dialog is composed beside the Scaffold, not inside it, and gets the caller's modifier
    // too; when the dialog state is anything but Alert it draws nothing.
    PaymentDialog(
        modifier = modifier,
        dialogState = state.dialog,
        onDismiss = onDialogDismiss,
        onConfirmClick = onDialogConfirmClick,
        onCancelClick = onDialogCancelClick
    )

    // The Scaffold measures the top and bottom bars and hands the leftover insets to the content
    // lambda as paddingValues.
    Scaffold(
        topBar = {
            TopBar(title = state.title, onNavigationIconClick = onNavigationIconClick)
        },
        bottomBar = {
            AddPaymentButton(title = state.addPaymentMethodButtonText, onAddPaymentClick = onAddPaymentClick)
        },
        containerColor = AppTheme.colors.background,
        modifier = modifier
    ) { paddingValues ->
        PaymentMethodsListContainer(
            modifier = Modifier
                .padding(paddingValues),
            paymentMethodsListState = state.paymentMethodsListState,
            onItemClick = onItemClick,
            onItemDismiss = onItemDismiss
        )
    }
    // Emitted after the Scaffold as a sibling in the caller's layout, so the toast host is
    // separate from the Scaffold's content area.
    OAToastHost(toastHostState)
}

@Composable
private fun PaymentDialog(
    modifier: Modifier = Modifier,
    dialogState: UiState,
    onDismiss: () -> Unit,
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // Only the Alert state shows anything; Hidden and every other UiState draw nothing here.
    when (dialogState) {
        UiState.Hidden -> doNothing()

        is UiState.Alert -> {
            // The arguments are positional, so their order (modifier, title, message, positive
            // text, negative text, flag, then dismiss, confirm and cancel handlers) must match
            // showAlertDialog's parameter order. The call runs on each recomposition while the
            // state stays Alert.
            showAlertDialog(
                modifier,
                dialogState.getTitle(),
                dialogState.getMessage(),
                dialogState.getPositiveText(),
                dialogState.getNegativeText(),
                false,
                onDismiss,
                onConfirmClick,
                onCancelClick
            )
        }

        UiState.Hidden -> showPreview()

        else -> doNothing()
    }
}

@Composable
private fun TopBar(
    modifier: Modifier = Modifier,
    title: String,
    onNavigationIconClick: () -> Unit
) {
    // A thin wrapper that fixes the back arrow as the navigation icon; the title and click handler
    // come from the caller.
    TopBarSection(
        modifier = modifier,
        title = title,
        navigationIconRes = DrawableIds.oa_ic_back,
        onNavigationClick = onNavigationIconClick
    )
}

@Composable
private fun AddPaymentButton(
    modifier: Modifier = Modifier,
    title: String,
    onAddPaymentClick: () -> Unit
) {
    // A single always-enabled primary button, stretched to full width, used as the Scaffold's
    // bottom bar.
    buttonList(
        listOf(
            ButtonSpecs(
                title = title,
                isEnabled = true,
                type = ButtonType.Primary,
                onClick = { onAddPaymentClick() }
            )
        ),
        modifier.fillMaxWidth()
    )
}

@Composable
private fun PaymentMethodsListContainer(
    modifier: Modifier = Modifier,
    paymentMethodsListState: ScreenState.PaymentMethodsListState,
    onItemClick: (ScreenState.PaymentMethodItem) -> Unit,
    onItemDismiss: (ScreenState.PaymentMethodItem) -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The list state picks the whole-area layout. Empty shows the centred placeholder, Success
        // shows the mixed item list, and Loading leaves the Box empty.
        when (paymentMethodsListState) {
            is ScreenState.PaymentMethodsListState.Empty -> {
                EmptyStateContent(
                    header = paymentMethodsListState.header,
                    description = paymentMethodsListState.description
                )
            }
            is ScreenState.PaymentMethodsListState.Success -> {
                PaymentMethodsList(
                    items = paymentMethodsListState.items,
                    onItemClick = onItemClick,
                    onItemDismiss = onItemDismiss
                )
            }
            ScreenState.PaymentMethodsListState.Loading -> doNothing()
        }
    }
}

@Composable
private fun PaymentMethodsList(
    modifier: Modifier = Modifier,
    items: List<ScreenState.PaymentMethodItem>,
    onItemClick: (ScreenState.PaymentMethodItem) -> Unit,
    onItemDismiss: (ScreenState.PaymentMethodItem) -> Unit
) {
    LazyColumn(modifier) {
        // Each row is keyed by its id, so ids must be unique across all item kinds; LazyColumn
        // rejects duplicate keys. Keys also keep each row's swipe state with the right item when
        // others are removed.
        items(items, key = { it.id }) { item ->
            when (item) {
                is ScreenState.PaymentMethodItem.CardPaymentMethod -> {
                    // Only card rows can be swiped; the other item kinds are static or just
                    // clickable.
                    SwipeablePaymentMethodItem(
                        state = item,
                        onClick = onItemClick,
                        onDismiss = onItemDismiss
                    )
                }

                is ScreenState.PaymentMethodItem.HeaderItem -> {
                    ListHeader(state = item)
                }

                is ScreenState.PaymentMethodItem.PaymentHistory -> {
                    // The payment history row shares onItemClick with card rows and passes its own
                    // item, so the receiver tells the two apart by type.
                    ActionItem(state = item, onClick = onItemClick)
                }

                is ScreenState.PaymentMethodItem.PrimaryPaymentMethodDescription -> {
                    FooterText(state = item)
                }

                is ScreenState.PaymentMethodItem.NoCardPaymentMethods -> {
                    // This is the in-list message for a Success list without cards, unlike the
                    // whole-area Empty state above.
                    EmptyMessage(state = item)
                }
            }
        }
    }
}

/**
 * The Material 3 experimental opt-in is needed by the swipe widget this composable wraps.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SwipeablePaymentMethodItem(
    modifier: Modifier = Modifier,
    state: ScreenState.PaymentMethodItem.CardPaymentMethod,
    onClick: (ScreenState.PaymentMethodItem) -> Unit,
    onDismiss: (ScreenState.PaymentMethodItem) -> Unit
) {
    // Swiping is turned off once the item is flagged as dismissed, so a row already swiped away
    // cannot fire onDismiss again. The callback passes the whole item, not only its id.
    OASwipeToDelete(
        modifier = modifier,
        enabled = !state.isDismissed,
        onDismiss = { onDismiss(state) }
    ) {
        // The card number is laid out left to right so its digits keep their order in
        // right-to-left locales.
        ListItemLayout(
            headlineText = state.cardNumber,
            textDirection = TextDirection.Ltr,
            caption = Caption(
                state.expiration,
                when (state.paymentRecord.expireStatus) {
                    PaymentRecord.ExpireStatus.Soon -> AppTheme.colors.expiryColor
                    PaymentRecord.ExpireStatus.Expired -> AppTheme.colors.expiryColor
                    else -> null
                }
            ),
            leadingItemType = ListItemContent.SmallIcon(getCardLogo(state.paymentRecord)),
            trailingItemType = ListItemControl.Spacer,
            onClick = { onClick(state) }
        )
    }
}

@Composable
internal fun ListHeader(
    modifier: Modifier = Modifier,
    state: ScreenState.PaymentMethodItem.HeaderItem
) {
    // The section header uses the list's horizontal padding and its own top and bottom values, so
    // it lines up with the rows below it.
    StyledText(
        text = state.text,
        modifier = modifier.padding(
            start = Dimens.ListPadding.horizontalPadding,
            top = Dimens.ListPadding.verticalPadding,
            end = Dimens.ListPadding.horizontalPadding,
            bottom = Dimens.ListPadding.bottomPadding
        ),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.body
    )
}

@Composable
internal fun FooterText(
    modifier: Modifier = Modifier,
    state: ScreenState.PaymentMethodItem.PrimaryPaymentMethodDescription
) {
    // The footer text uses the same horizontal padding as the header, with bottomPadding above and
    // below it.
    StyledText(
        text = state.text,
        modifier = modifier.padding(
            horizontal = Dimens.ListPadding.horizontalPadding,
            vertical = Dimens.ListPadding.bottomPadding
        ),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.footnote
    )
}

@Composable
internal fun EmptyMessage(
    modifier: Modifier = Modifier,
    state: ScreenState.PaymentMethodItem.NoCardPaymentMethods
) {
    Column(
        modifier = modifier.padding(
            horizontal = Dimens.Spacing.horizontalPadding,
            vertical = Dimens.Spacing.verticalPadding
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // size comes before padding, so the bottom padding is taken out of the icon's fixed size
        // instead of being added to it: the image is drawn smaller, not moved.
        ResourceImage(
            modifier = Modifier
                .size(Dimens.Spacing.iconSize)
                .padding(bottom = Dimens.Spacing.iconBottomPadding)
                .align(Alignment.CenterHorizontally),
            placeholder = DrawableIds.oa_no_cards_added,
            color = AppTheme.colors.iconTint
        )
        // The text is centred both as a child of the start-aligned Column and within its own
        // lines, so wrapped lines stay centred.
        StyledText(
            text = state.text,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.caption,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
internal fun ActionItem(
    modifier: Modifier = Modifier,
    state: ScreenState.PaymentMethodItem.PaymentHistory,
    onClick: (ScreenState.PaymentMethodItem) -> Unit
) {
    // A plain tappable row with a headline and a trailing spacer, and no leading icon or caption.
    ListItemLayout(
        modifier = modifier,
        trailingItemType = ListItemControl.Spacer,
        headlineText = state.text,
        onClick = { onClick(state) }
    )
}

@Composable
private fun EmptyStateContent(
    modifier: Modifier = Modifier,
    header: String,
    description: String
) {
    // The Box fills the padded content area, and the inner Column sets its own Center alignment,
    // overriding the Box's TopStart default, so the placeholder sits in the middle of the screen.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Same icon and modifier order as in EmptyMessage, so the in-list and whole-area empty
            // states show the same image at the same size.
            ResourceImage(
                modifier = Modifier
                    .size(Dimens.Spacing.iconSize)
                    .padding(bottom = Dimens.Spacing.iconBottomPadding)
                    .align(Alignment.CenterHorizontally),
                placeholder = DrawableIds.oa_no_cards_added,
                color = AppTheme.colors.iconTint
            )
            // The padding modifiers chain: horizontal padding first, then extra bottom padding
            // that separates the header from the description.
            StyledText(
                text = header,
                modifier = Modifier
                    .padding(horizontal = Dimens.Spacing.horizontalPadding)
                    .padding(bottom = Dimens.Spacing.headerBottomPadding)
                    .align(Alignment.CenterHorizontally),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title,
                textAlign = TextAlign.Center
            )
            StyledText(
                text = description,
                modifier = Modifier
                    .padding(horizontal = Dimens.Spacing.horizontalPadding)
                    .align(Alignment.CenterHorizontally),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption,
                textAlign = TextAlign.Center
            )
        }
    }
}
