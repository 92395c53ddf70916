/*
 * Renders the add-payment-method screen: a top bar, an optional expiry banner and a web view that
 * loads the payment page URL held in the view model's state. The view model's state flow drives
 * all of it. Web view callbacks, dialog buttons and the JavaScript bridge feed back into view
 * model methods. A Close event in the state's event list hands its result to the caller through
 * onClose.
 */
package oneapp.app.ui.connectedservices.payments.add

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.banner4.ActionBanner
import com.melneren.oneapp.base.compose.screen.BaseScreen
import common.doNothing
import app.dialog.showAlertDialog
import app.dialog.showPreview
import app.dialog.showConfirmDialog
import oneapp.app.ui.connectedservices.payments.add.AddPaymentViewModel.ExpiredBanner
import oneapp.app.ui.connectedservices.payments.add.AddPaymentViewModel.State
import oneapp.design.widgets.webview.OAWebView
import oneapp.design.widgets.webview.OAWebViewConfig
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import app.res.DrawableIds
import app.ui.state.StatusIcon
import app.theme.AppTheme
import app.ui.topbar.TopBar as TopAppBarSection
import uistate.Error
import uistate.Success
import uistate.UiState
import uistate.Warning
import webview.compose.WebView

/**
 * closeResult is used only as a Koin parameter when the default AddPaymentMethodVM is resolved; a
 * view model passed in by the caller never sees it here.
 */
@Composable
fun AddPaymentMethodScreen(
    closeResult: Boolean,
    modifier: Modifier = Modifier,
    addPaymentMethodViewModel: AddPaymentViewModel = koinViewModel<AddPaymentMethodVM> { parametersOf(closeResult) },
    onClose: (AddPaymentMethodResult) -> Unit
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
    // updates arriving in the background are applied only once the screen is visible again.
    val state by addPaymentMethodViewModel.state.collectAsStateWithLifecycle()

    // Keyed on the events list, the effect is cancelled and restarted each time a new list
    // arrives, and each run handles only its first event, so queued events are taken one per state
    // change.
    LaunchedEffect(state.events) {
        state.events.firstOrNull()?.also { event ->
            when(event) {
                is State.Event.Close -> {
                    // The caller receives the result before the same event is handed back to the
                    // view model through onEvent.
                    onClose(event.result)
                    addPaymentMethodViewModel.onEvent(event)
                }
            }
        }
    }

    BaseScreen(viewModel = addPaymentMethodViewModel)

    // The dialog is composed beside the Scaffold rather than inside it and follows whatever dialog
    // UiState the view model holds.
    ErrorDialog(
        modifier = modifier,
        dialogState = state.dialog,
        onDismiss = addPaymentMethodViewModel::onRetry,
        onConfirmClick = addPaymentMethodViewModel::onConfirm,
        onCancelClick = addPaymentMethodViewModel::onClose
    )

    // Content callbacks map web view events onto view model methods: a finished page passes its
    // URL to openIFrame, a fatal page error calls onCancel, a reload calls onBack, and the
    // bridge's three values go to addPaymentMethod unchanged.
    Scaffold(
        modifier = modifier,
        topBar =  { TopBar(
                state.title,
                onNavigationIconClick = addPaymentMethodViewModel::showError
            )
        },
        containerColor = AppTheme.colors.screenBackground
    ) { paddingValues ->
        AddPaymentMethodScreenContent(
            modifier = Modifier.padding(paddingValues),
            iFrameUrl = state.iFrameUrl,
            expiredBanner = state.banner,
            onPageLoadStart = addPaymentMethodViewModel::onBack,
            onPageLoadFinish = addPaymentMethodViewModel::openIFrame,
            onPageError = addPaymentMethodViewModel::onCancel,
            onPageSubmit = { addPaymentBody, rfidData, defaultPaymentMethod ->
                addPaymentMethodViewModel.addPaymentMethod(addPaymentBody, rfidData, defaultPaymentMethod)
            }
        )
    }
}

/**
 * Wraps the shared top bar with a fixed back icon, passing modifier and title positionally, so
 * their order must match TopAppBarSection's parameters.
 */
@Composable
private fun TopBar(
    title: String,
    modifier: Modifier = Modifier,
    onNavigationIconClick: () -> Unit
) {
    TopAppBarSection(
        modifier,
        title,
        DrawableIds.oa_ic_back,
        onNavigationClick = onNavigationIconClick
    )
}

/**
 * Chooses a dialog by the concrete UiState type: Error, Success and Warning share one confirm
 * dialog and differ only in status icon, and any unmatched state draws nothing.
 */
@Composable
private fun ErrorDialog(
    dialogState: UiState,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // Only the Alert branch wires all three callbacks; the status dialogs take dismiss and
    // confirm, so onCancelClick is reachable only from an Alert.
    when (dialogState) {
        UiState.Idle -> doNothing()
        is UiState.Alert -> showAlertDialog(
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
        UiState.Hidden -> showPreview()
        is Error -> showConfirmDialog(
            status = StatusIcon.Error,
            title = dialogState.getTitle(),
            message = dialogState.getDescription(),
            buttonText = dialogState.getButtonText(),
            onDismiss = onDismiss,
            onConfirm = onConfirmClick
        )
        is Success -> showConfirmDialog(
            status = StatusIcon.Success,
            title = dialogState.getTitle(),
            message = dialogState.getDescription(),
            buttonText = dialogState.getButtonText(),
            onDismiss = onDismiss,
            onConfirm = onConfirmClick
        )
        is Warning -> showConfirmDialog(
            status = StatusIcon.Warning,
            title = dialogState.getTitle(),
            message = dialogState.getDescription(),
            buttonText = dialogState.getButtonText(),
            onDismiss = onDismiss,
            onConfirm = onConfirmClick
        )
        else -> doNothing()
    }
}

/**
 * Stacks the banner above the web view; both are optional, so with no banner and no URL the column
 * stays empty.
 */
@Composable
private fun AddPaymentMethodScreenContent(
    iFrameUrl: String?,
    modifier: Modifier,
    expiredBanner: ExpiredBanner?,
    onPageLoadStart: () -> Unit,
    onPageLoadFinish: (String) -> Unit,
    onPageError: () -> Unit,
    onPageSubmit: (String, String, Boolean) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        expiredBanner?.also {
            ActionBanner(
                text = it.text,
                backgroundColor = AppTheme.colors.bannerBackground
            )
        }

        // The web view is created only once a URL exists, so while the URL is null no page is
        // loaded and none of its callbacks can fire.
        iFrameUrl?.also { url ->
            IFrame(
                iFrameUrl = url,
                onPageLoadStart = onPageLoadStart,
                onPageLoadFinish = onPageLoadFinish,
                onPageError = onPageError,
                onPageSubmit = onPageSubmit
            )
        }
    }
}

@Composable
private fun IFrame(
    iFrameUrl: String,
    onPageLoadStart: () -> Unit,
    onPageLoadFinish: (String) -> Unit,
    onPageError: () -> Unit,
    onPageSubmit: (String, String, Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The context is read during composition and given to WebPageListener, which uses it to hide
    // the keyboard.
    val context = LocalContext.current
    // Config, focus and the jsHandler bridge are set before loadUrl, because an object added
    // through addJavascriptInterface becomes visible to scripts only on the next page load.
    WebView(
        modifier = modifier,
        onCreate = { webView: OAWebView ->
            webView.setConfig(OAWebViewConfig(
                general = OAWebViewConfig.General(
                    enableJS = true,
                    domStorageEnabled = true,
                    databaseEnabled = true
                ),
                pageCallback = WebPageListener(
                    onPageLoadStart = onPageLoadStart,
                    onPageLoadFinish = onPageLoadFinish,
                    context = context
                ),
                errorCallback = PageErrorListener(onPageError = onPageError)
            ))
            webView.allowRequestChildFocus = true
            // The payment page posts its result through this bridge
            webView.addJavascriptInterface(PaymentMessageBridge(onPageSubmit), "jsHandler")
            webView.loadUrl(iFrameUrl)
        }
    )
}
