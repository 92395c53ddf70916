/*
 * A composable that draws the shared error dialogs from a ComposeUiContract's state and drains its
 * pending events. The state is collected with lifecycle awareness. Dismissing a dialog first
 * clears it in the view model, then runs that dialog's own close callback where it has one.
 */
package com.melneren.oneapp.base.compose.screen

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.resources3.StringResourceIds
import com.melneren.oneapp.base.compose.vm.ComposeUiContract
import com.melneren.oneapp.base.compose.vm.ComposeUiContract.BaseState.UiDialog

/**
 * Shows the common dialogs of a Compose screen (service errors of [viewModel]) and consumes its
 * queued base events.
 */
@Composable
fun BaseScreen(viewModel: ComposeUiContract) {
    val baseState by viewModel.stateFlow.collectAsStateWithLifecycle()

    // Keyed on the event list, so each new list reruns the effect, which only removes every event
    // in it.
    LaunchedEffect(baseState.events) {
        baseState.events.forEach { viewModel.removeEvent(it) }
    }

    // A vehicle error appends its code in parentheses, so code 42 shows as the message followed by
    // " (42)". The close callback of an unexpected error is optional and is skipped when null,
    // while the no-connection callback is always called.
    when (val dialog = baseState.dialog) {
        is UiDialog.UnexpectedError -> BaseErrorDialog(
            message = stringResource(StringResourceIds.general_defaultError),
            onDismiss = {
                viewModel.clearDialog()
                dialog.closeCallback?.invoke()
            }
        )

        is UiDialog.NoInternetConnectionError -> BaseErrorDialog(
            message = stringResource(StringResourceIds.error_error_occurred),
            onDismiss = {
                viewModel.clearDialog()
                dialog.closeCallback()
            }
        )

        is UiDialog.VehicleError -> BaseErrorDialog(
            message = stringResource(StringResourceIds.error_error_occurred) + " (" + dialog.code + ")",
            onDismiss = { viewModel.clearDialog() }
        )

        UiDialog.NoDialog, null -> Unit
    }
}

@Composable
private fun BaseErrorDialog(message: String, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(StringResourceIds.error_error)) },
        text = { Text(message) },
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(StringResourceIds.general_ok)) }
        }
    )
}
