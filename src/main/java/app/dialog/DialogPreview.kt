/*
 * Shows a dialog with ComposableSamples.dialogPreview as its content, and each dismiss request
 * calls AnalyticsTracker.trackDialogDismiss.
 */
package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import app.util4.AnalyticsTracker

@Composable
fun showPreview() {
    Dialog(
        onDismissRequest = { AnalyticsTracker.trackDialogDismiss() },
        content = ComposableSamples.dialogPreview
    )
}
