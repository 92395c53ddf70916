/*
 * Renders a full-screen confirmation dialog where a status, title and message area fills the space
 * above an optional confirm button. The platform width limit and background dimming are turned
 * off, so the themed Column covers the whole window. Dismissal happens only when dismissible is
 * true.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import app.theme.AppTheme
import app.theme.DesignTokens.DpTokens
import app.ui.PrimaryButton
import app.ui.state.StatusIcon
import app.ui.state.showStateContent

@Composable
fun showConfirmDialog(
    modifier: Modifier = Modifier,
    status: StatusIcon = StatusIcon.Success,
    showStatus: Boolean = false,
    title: String? = null,
    message: String? = null,
    buttonText: String? = null,
    dismissible: Boolean = false,
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {},
) {
    // Dismiss requests are only forwarded when the dialog is dismissible
    val onDismissRequest = remember(dismissible, onDismiss) {
        {
            // The lambda is rebuilt only when dismissible or onDismiss changes, so Dialog gets a
            // stable callback across recompositions.
            if (dismissible) {
                onDismiss()
            }
        }
    }
    // usePlatformDefaultWidth = false lets the content grow past the default dialog width, which
    // fillMaxSize below needs to reach the screen edges.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties =
            DialogProperties(
                dismissOnBackPress = dismissible,
                dismissOnClickOutside = dismissible,
                usePlatformDefaultWidth = false,
            ),
    ) {
        // Turn off the window's background dimming
        val dialogWindowProvider = LocalView.current.parent as? DialogWindowProvider
        // The safe cast gives null when the parent is not a DialogWindowProvider, and then dimming
        // stays unchanged.
        dialogWindowProvider?.window?.setDimAmount(0f)
        Column(
            modifier =
                modifier
                    .fillMaxSize()
                    .background(AppTheme.colors.background)
                    .padding(horizontal = DpTokens.horizontalPadding)
                    .padding(bottom = DpTokens.verticalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f) gives this Box all height left after the button, which keeps the button
            // at the bottom.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // The state content is centered through its own modifier, overriding the Box's
                // TopStart default.
                showStateContent(Modifier.align(Alignment.Center), status, showStatus, title, message)
            }

            // No button is drawn when buttonText is null, and onConfirm is then never called.
            buttonText?.let {
                PrimaryButton(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onConfirm
                )
            }
        }
    }
}
