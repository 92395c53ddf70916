/*
 * Draws a support request form and wires its user actions to a view model. SupportFormScreen
 * collects the view model's state with lifecycle awareness and passes it to SupportForm, along
 * with view model methods as callbacks. SupportForm lays out a top bar, a scrollable column of
 * user details, dropdowns and a message field, and a bottom send button. It overlays a status
 * dialog through showDialog whenever the state's dialog is neither Idle nor Hidden. The form keeps
 * no state of its own: every change goes to a callback and comes back through new state.
 */
package oneapp.app.ui.support.supportform

import app.util4.AnalyticsTracker
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.dialog.showConfirmDialog
import app.dialog.showPreview
import app.res.DrawableIds
import app.support.SupportFormVehicle
import app.theme.AppTheme
import app.theme.DesignTokens
import app.ui.PrimaryButton
import app.ui.input.UnderlinedTextField
import app.ui.state.StatusIcon
import app.ui.text.StyledText
import app.ui.topbar.TopBar
import com.melneren.oneapp.base.compose.screen.BaseScreen
import oneapp.app.ui.support.supportform.SupportFormViewModel.SupportFormState
import oneapp.design.compose.widgets.button.OAPrimaryButtonState
import ui.dropdown.OADropdownItem
import ui.dropdown.exposedDropdown
import uistate.Error
import uistate.Loading
import uistate.Success
import uistate.UiState

/**
 * Turns a dialog UiState into a confirm dialog with a matching status icon. On Error, the button
 * only dismisses. On Loading, the status indicator is shown and the button does nothing, so the
 * dialog stays until the state changes. On Success, the button dismisses and then calls
 * finishActivity, in that order. Any other state shows no dialog and calls
 * AnalyticsTracker.track().
 */
@Composable
private fun showDialog(dialogState: UiState, onDismiss: () -> Unit, finishActivity: () -> Unit) {
    when (dialogState) {
        UiState.Hidden -> {
            showPreview()
        }
        is Error -> {
            val status = StatusIcon.Error
            showConfirmDialog(
                status = status,
                title = dialogState.getTitle(),
                message = dialogState.getDescription(),
                buttonText = dialogState.getButtonText(),
                onConfirm = onDismiss
            )
        }
        is Loading -> {
            val status = StatusIcon.Loading
            showConfirmDialog(
                status = status,
                showStatus = true,
                title = dialogState.getTitle(),
                message = dialogState.getDescription(),
                buttonText = dialogState.getButtonText(),
                onConfirm = {}
            )
        }
        is Success -> {
            val status = StatusIcon.Success
            showConfirmDialog(
                status = status,
                title = dialogState.getTitle(),
                message = dialogState.getDescription(),
                buttonText = dialogState.getButtonText(),
                onConfirm = {
                    onDismiss()
                    finishActivity()
                }
            )
        }
        else -> {
            AnalyticsTracker.track()
        }
    }
}


@Composable
fun SupportForm(
    state: SupportFormState,
    modifier: Modifier = Modifier,
    onTopicDropdownItemSelected: (OADropdownItem<SupportFormTopic>) -> Unit,
    onVehicleDropdownItemSelected: (OADropdownItem<SupportFormVehicle>) -> Unit,
    onMessageTextChange: (String) -> Unit,
    onSendButtonClicked: () -> Unit,
    onDialogDismissed: () -> Unit,
    onNavigationIconClick: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    // The dialog is composed alongside the Scaffold, not inside it, so it appears over the whole
    // form rather than within the scrolled content.
    if (state.dialog != UiState.Idle && state.dialog != UiState.Hidden) {
        // The navigation callback is passed as finishActivity, so confirming a success leaves the
        // screen the same way the back icon does.
        showDialog(state.dialog, onDialogDismissed, onNavigationIconClick)
    }
    Scaffold(
        modifier = modifier,
        topBar = {
            appBar(title = state.title, onNavigationIconClick = onNavigationIconClick)
        },
        bottomBar = {
            val modifier3 = Modifier
                .fillMaxWidth()
                .padding(DesignTokens.ButtonSizeTokens.spacing)
            val buttonState = OAPrimaryButtonState.stateFor(isEnabled = state.canSubmit)
            PrimaryButton(
                state.buttonLabel,
                modifier = modifier3,
                buttonState,
                onClick = onSendButtonClicked
            )
        },
        containerColor = AppTheme.colors.background
    ) {
        // Modifier order matters here. A tap anywhere on the content clears focus, taking it off
        // the message field. With reverseScrolling, scroll offset zero is the bottom of the
        // content, so the form opens scrolled to its end. The Scaffold's inner padding is applied
        // inside the scroll so that content clears the top and bottom bars.
        val modifier3 = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                detectTapGestures(onTap = { focusManager.clearFocus() })
            }
            .verticalScroll(rememberScrollState(), reverseScrolling = true)
            .padding(paddingValues = it)
        val buttonSize = DesignTokens.ButtonSizeTokens
        val modifier4 = modifier3.padding(horizontal = buttonSize.spacing)
        Column(
            modifier4,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The intro text, user name and user email are stacked with spacing tokens. The name
            // gets the larger bottom gap, which separates the header from the inputs.
            val modifier5 = Modifier
                .padding(vertical = buttonSize.spacing)
            StyledText(
                state.inputInfo,
                modifier5,
                AppTheme.colors.textColor,
                AppTheme.typography.bodyStyle
            )
            val modifier6 = Modifier
                .padding(bottom = buttonSize.largeSpacing)
            StyledText(
                state.userName,
                modifier6,
                AppTheme.colors.textColor,
                AppTheme.typography.labelStyle
            )
            val modifier7 = Modifier
                .padding(bottom = buttonSize.spacing)
            StyledText(
                state.userEmail,
                modifier7,
                AppTheme.colors.textColor,
                AppTheme.typography.bodyStyle
            )
            val topics = state.topics
            val topicLabel = state.topicLabel
            exposedDropdown(
                items = topics,
                selectedItem = state.selectedTopic,
                onItemSelected = onTopicDropdownItemSelected,
                labelText = topicLabel
            )
            // The vehicle dropdown appears only when there is at least one vehicle. With an empty
            // list, the form shows only the topic choice.
            if (!state.vehicles.isEmpty()) {
                val vehicles = state.vehicles
                val vehicleLabel = state.vehicleLabel
                exposedDropdown(
                    items = vehicles,
                    selectedItem = state.selectedVehicle,
                    onItemSelected = onVehicleDropdownItemSelected,
                    labelText = vehicleLabel
                )
            }
            val messageLabel = state.messageLabel
            val messagePlaceholder = state.messagePlaceholder
            val messageContent = state.messageContent
            // The field always shows state.messageContent. Typed text appears only after the view
            // model stores it through onMessageTextChange. The character limit text is shown as
            // supporting text, and the field may span several lines.
            UnderlinedTextField(
                placeholder = messagePlaceholder,
                label = messageLabel,
                supportingText = state.messageCharacterLimit,
                value = messageContent,
                singleLine = false,
                onValueChange = onMessageTextChange
            )
        }
    }
}

/**
 * Entry composable that binds the form to the view model. Collection follows the lifecycle, so
 * state updates are not collected while the screen is stopped.
 */
@Composable
fun SupportFormScreen(
    modifier: Modifier = Modifier,
    viewModel: SupportFormViewModel,
    onNavigationIconClick: () -> Unit = {}
) {
    val stateValue = viewModel.state.collectAsStateWithLifecycle()
    BaseScreen(viewModel = viewModel)
    // Reading the State's value during composition subscribes this composable, so every new state
    // recomposes the form.
    val formState = stateValue.unwrapState()
    SupportForm(
        state = formState,
        modifier = modifier,
        onTopicDropdownItemSelected = viewModel::selectTopic,
        onVehicleDropdownItemSelected = viewModel::selectVehicle,
        onMessageTextChange = viewModel::updateMessage,
        onSendButtonClicked = viewModel::submit,
        onDialogDismissed = viewModel::dismissDialog,
        onNavigationIconClick = onNavigationIconClick
    )
}

/**
 * Returns the current value of the collected State.
 */
private fun State<SupportFormState>.unwrapState(): SupportFormState {
    return value
}

@Composable
private fun appBar(
    modifier: Modifier = Modifier,
    title: String,
    onNavigationIconClick: () -> Unit
) {
    // Top bar with a back icon. Its click runs the same callback the screen uses to leave.
    TopBar(
        modifier = modifier,
        title = title,
        navigationIconRes = DrawableIds.oa_ic_back,
        onNavigationClick = onNavigationIconClick
    )
}
