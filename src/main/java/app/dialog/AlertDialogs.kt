/*
 * Shows a themed Material 3 alert dialog in which the title, body, confirm button and dismiss
 * button each appear only when their string is non-null. Both buttons run their own callback and
 * then onDismiss, so the caller hides the dialog in one place. The dismissible flag acts twice:
 * DialogProperties and dismissIfAllowed both ignore back presses and outside clicks when it is
 * false.
 */
package app.dialog

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import app.ui.TextButton
import app.ui.text.StyledText
import app.theme.AppTheme
import app.theme.DesignTokens

// Dismiss requests (back press, outside click) only close a dismissible dialog.
private fun dismissIfAllowed(
    dismissible: Boolean,
    onDismiss: () -> Unit,
) {
    if (dismissible) {
        onDismiss()
    }
}

@Composable
fun showAlertDialog(
    modifier: Modifier = Modifier,
    title: String? = null,
    text: String? = null,
    confirmText: String? = null,
    dismissText: String? = null,
    dismissible: Boolean = true,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit = {},
    onDismissClick: () -> Unit = {},
) {
    // With dismissible false, the buttons still close the dialog because they call onDismiss
    // directly rather than going through a dismiss request.
    val properties =
        DialogProperties(
            dismissOnBackPress = dismissible,
            dismissOnClickOutside = dismissible,
        )
    val containerColor = AppTheme.colors.dialogContainer
    val shape = RoundedCornerShape(DesignTokens.DpTokens.cornerRadius())
    AlertDialog(
        onDismissRequest = {
            dismissIfAllowed(
                dismissible = dismissible,
                onDismiss = onDismiss,
            )
        },
        confirmButton = {
            confirmText?.let {
                // onConfirm runs before onDismiss, so confirm work happens while the caller still
                // treats the dialog as open.
                TextButton(
                    text = confirmText,
                    color = AppTheme.colors.primary,
                    style = AppTheme.typography.button,
                    onClick = {
                        onConfirm()
                        onDismiss()
                    },
                )
            }
        },
        dismissButton = {
            dismissText?.let {
                // Same order as confirm: onDismissClick runs first, then onDismiss; its default is
                // a no-op, so by default the button only closes the dialog.
                TextButton(
                    text = dismissText,
                    color = AppTheme.colors.primary,
                    style = AppTheme.typography.button,
                    onClick = {
                        onDismissClick()
                        onDismiss()
                    },
                )
            }
        },
        modifier = modifier,
        title = {
            title?.let {
                StyledText(
                    text = it,
                    color = AppTheme.colors.titleText,
                    style = AppTheme.typography.title,
                )
            }
        },
        text = {
            text?.let {
                // If text is null, the slot lambda is still passed but emits nothing.
                StyledText(
                    text = it,
                    color = AppTheme.colors.bodyText,
                    style = AppTheme.typography.body,
                )
            }
        },
        shape = shape,
        containerColor = containerColor,
        properties = properties,
    )
}
