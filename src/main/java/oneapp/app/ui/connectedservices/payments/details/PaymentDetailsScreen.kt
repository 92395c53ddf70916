/*
 * Shows the details of one saved payment card and passes user actions to a view model. The screen
 * collects the view model's state and hands it to a stateless content composable that draws the
 * dialog, top bar, item list and toast host. One-shot events in the state are handled one at a
 * time: the effect acts on the first pending event and then reports it back through onEvent. The
 * view model answers each action with a new state, and that new state recomposes the screen.
 */
package oneapp.app.ui.connectedservices.payments.details

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDirection
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.topbar.TopBar
import com.melneren.oneapp.base.compose.screen.BaseScreen
import app.res.DrawableIds
import app.dialog.showAlertDialog
import app.dialog.showPreview
import uistate.UiState
import app.ui.Caption
import app.ui.ListItemLayout
import app.ui.ListItemContent
import app.ui.ListItemControl
import oneapp.design.compose.widgets.toast.OAToastHost
import oneapp.design.compose.widgets.toast.OAToastVisuals
import oneapp.design.compose.widgets.toast.ToastState
import oneapp.design.compose.widgets.toast.ToastType
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import app.payment.logos.getCardLogo
import app.payment.PaymentRecord
import app.theme.AppTheme
import common.doNothing

/**
 * The id is only used to build the default view model through Koin's parametersOf. If a caller
 * passes its own view model, the id has no effect here.
 */
@Composable
fun PaymentDetailsScreen(
    id: String,
    modifier: Modifier = Modifier,
    paymentDetailsViewModel: PaymentDetailsViewModel = koinViewModel<PaymentDetailsVM> { parametersOf(id) },
    onClose: (PaymentDetailsResult) -> Unit,
) {
    // Collection is lifecycle-aware, so state updates are not collected while the screen is below
    // the started state.
    val state by paymentDetailsViewModel.state.collectAsStateWithLifecycle()
    // The toast state is remembered so the same instance outlives recompositions caused by new
    // state emissions.
    val toastHostState = remember { ToastState() }

    // The system back gesture is intercepted, so it goes to the view model instead of leaving the
    // screen directly.
    BackHandler { paymentDetailsViewModel.onDeleteClicked() }
    // Handle the oldest pending event, then report it as consumed
    LaunchedEffect(state.events) {
        // When the list is empty, nothing runs. The effect restarts only when state.events
        // changes. For example, with [Close, ShowSuccessToast] only Close is handled, and the
        // toast waits until a new events list arrives.
        state.events.firstOrNull()?.let { event ->
            when (event) {
                is PaymentDetailsViewModel.State.Event.Close -> onClose(event.result)
                is PaymentDetailsViewModel.State.Event.ShowSuccessToast -> toastHostState.show(
                    OAToastVisuals(
                        type = ToastType.CheckToastType,
                        message = event.message
                    )
                )
            }

            // This call runs in the same coroutine after the handling branch, so it is reached
            // only once that call, such as showing the toast, has returned.
            paymentDetailsViewModel.onEvent(event)
        }
    }

    BaseScreen(viewModel = paymentDetailsViewModel)

    // All behaviour is passed down as lambdas, so the content below holds no view model reference
    // and can be called with any state.
    PaymentDetailsContent(
        state = state,
        toastHostState = toastHostState,
        modifier = modifier,
        onItemClick = { paymentDetailsViewModel.onItemClicked(it) },
        onNavigationIconClick = { paymentDetailsViewModel.onDeleteClicked() },
        onDialogDismiss = { paymentDetailsViewModel.onBackClicked() },
        onDialogConfirmClick = { paymentDetailsViewModel.onCloseClicked() },
        onDialogCancelClick = { paymentDetailsViewModel.onRetry() },
    )
}

/**
 * The same modifier goes to both the dialog and the Scaffold, so a modifier set by the caller
 * applies to each of them.
 */
@Composable
private fun PaymentDetailsContent(
    state: PaymentDetailsViewModel.State,
    toastHostState: ToastState,
    modifier: Modifier = Modifier,
    onItemClick: (PaymentDetailsViewModel.State.Item) -> Unit,
    onNavigationIconClick: () -> Unit,
    onDialogDismiss: () -> Unit,
    onDialogConfirmClick: () -> Unit,
    onDialogCancelClick: () -> Unit,
) {
    DialogContent(
        modifier = modifier,
        dialogState = state.dialog,
        onDismiss = onDialogDismiss,
        onConfirmClick = onDialogConfirmClick,
        onCancelClick = onDialogCancelClick,
    )

    Scaffold(
        modifier = modifier,
        topBar = {
            PaymentDetailsTopBar(
                title = state.title,
                onNavigationIconClick = onNavigationIconClick,
            )
        },
        containerColor = AppTheme.colors.bg1,
    ) { paddingValues ->
        PaymentDetailsList(
            modifier = Modifier.padding(paddingValues),
            state = state,
            onItemClick = onItemClick,
        )
    }

    OAToastHost(hostState = toastHostState)
}


/**
 * The rows follow the order of state.items. The loading flag for the toggle comes from the screen
 * state, not from the item.
 */
@Composable
private fun PaymentDetailsList(
    modifier: Modifier = Modifier,
    state: PaymentDetailsViewModel.State,
    onItemClick: (PaymentDetailsViewModel.State.Item) -> Unit,
) {
    LazyColumn(
        modifier = modifier
    ) {
        // No key is given, so rows are identified by their position in the list.
        items(state.items) { item ->
            when (item) {
                is PaymentDetailsViewModel.State.Item.Cardholder -> CardholderItem(state = item)
                is PaymentDetailsViewModel.State.Item.Card -> CardItem(state = item)
                is PaymentDetailsViewModel.State.Item.SetAsPrimary -> SetAsPrimaryItem(
                    state = item,
                    isLoading = state.setAsPrimaryLoading,
                    onClick = onItemClick,
                )

                is PaymentDetailsViewModel.State.Item.RemoveCard -> RemoveCardItem(
                    state = item,
                    onClick = onItemClick,
                )
            }
        }
    }
}

@Composable
private fun PaymentDetailsTopBar(
    modifier: Modifier = Modifier,
    title: String,
    onNavigationIconClick: () -> Unit,
) {
    TopBar(
        modifier = modifier,
        title = title,
        navigationIconRes = DrawableIds.oa_ic_back,
        onNavigationClick = onNavigationIconClick,
    )
}

/**
 * When the item is disabled, onClick is null, so the row cannot be tapped. The item itself is
 * passed back so the view model can tell the action by its type.
 */
@Composable
private fun RemoveCardItem(
    state: PaymentDetailsViewModel.State.Item.RemoveCard,
    modifier: Modifier = Modifier,
    onClick: (PaymentDetailsViewModel.State.Item) -> Unit,
) {
    ListItemLayout(
        modifier = modifier,
        enabled = state.enabled,
        trailingItemType = ListItemControl.Spacer,
        headlineText = state.text,
        caption = Caption(state.description),
        onClick = if (state.enabled) {
            { onClick(state) }
        } else null,
    )
}

/**
 * The toggle only reports taps. Its checked value changes only when the view model sends a new
 * item with a different checked flag.
 */
@Composable
private fun SetAsPrimaryItem(
    modifier: Modifier = Modifier,
    state: PaymentDetailsViewModel.State.Item.SetAsPrimary,
    isLoading: Boolean,
    onClick: (PaymentDetailsViewModel.State.Item) -> Unit,
) {
    ListItemLayout(
        modifier = modifier,
        enabled = state.enabled,
        trailingItemType = ListItemControl.EndLoaderToggle(
            loading = isLoading,
            checked = state.checked,
            onCheckedChange = if (state.enabled) {
                { onClick(state) }
            } else null
        ),
        headlineText = state.text,
    )
}

/**
 * The number is forced left-to-right so its digits keep their order under right-to-left locales.
 * The caption turns to the error colour for both Soon and Expired; any other status passes null.
 */
@Composable
private fun CardItem(
    modifier: Modifier = Modifier,
    state: PaymentDetailsViewModel.State.Item.Card,
) {
    val record = state.paymentRecord

    ListItemLayout(
        modifier = modifier,
        headlineText = state.cardNumber,
        textDirection = TextDirection.Ltr,
        caption = Caption(
            text = state.expiration,
            color = when (record.expireStatus) {
                PaymentRecord.ExpireStatus.Soon -> AppTheme.colors.error
                PaymentRecord.ExpireStatus.Expired -> AppTheme.colors.error
                else -> null
            }
        ),
        leadingItemType = ListItemContent.SmallIcon(
            id = getCardLogo(record)
        )
    )
}

/**
 * The caption is used as the headline and the cardholder name as the supporting text.
 */
@Composable
private fun CardholderItem(
    modifier: Modifier = Modifier,
    state: PaymentDetailsViewModel.State.Item.Cardholder,
) {
    ListItemLayout(
        modifier = modifier,
        headlineText = state.caption,
        supportingText = state.name,
    )
}

/**
 * Because this is composable, an alert stays on screen for as long as dialogState remains Alert,
 * and closing it depends on the view model moving to another state. Idle and unmatched states draw
 * nothing, while Hidden calls showPreview.
 */
@Composable
private fun DialogContent(
    modifier: Modifier = Modifier,
    dialogState: UiState,
    onDismiss: () -> Unit,
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    when (dialogState) {
        UiState.Idle -> doNothing()

        is UiState.Alert -> {
            showAlertDialog(
                modifier = modifier,
                title = dialogState.getTitle(),
                text = dialogState.getMessage(),
                confirmText = dialogState.getPositiveText(),
                dismissText = dialogState.getNegativeText(),
                dismissible = false,
                onDismiss = onDismiss,
                onConfirm = onConfirmClick,
                onDismissClick = onCancelClick,
            )
        }

        UiState.Hidden -> showPreview()

        else -> doNothing()
    }
}
