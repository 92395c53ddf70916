package app.permissions

import androidx.fragment.app.FragmentActivity
import dialogs.DialogActionListener
import dialogs.DialogHelper
import app.intents.IntentLauncher
import oneapp.domain.internal.dialogs.DialogTextModel
import app.resources3.StringResourceIds

/**
 * Implementers supply only getHostActivity; the dialog behaviour comes from the default method.
 */
interface PermissionDialogs {

    /**
     * Shows a dialog informing the user that permission was denied.
     * Provides options to open app settings or cancel.
     *
     * @param permission The permission requirement that was denied
     * @param cancelCallback Called when user cancels the dialog
     * @param confirmCallback Called when user confirms to open settings
     */
    fun showForceAllowPermissionDialog(
        permission: PermissionRequirement,
        cancelCallback: () -> Unit = { },
        confirmCallback: () -> Unit = { },
    ) {
        // With no host activity nothing is shown and neither callback ever fires. Because the
        // dialog is not cancelable, it closes only through one of its two buttons.
        getHostActivity()?.let { activity ->
            DialogHelper.showConfirmDialog(
                activity = activity,
                titleText = null,
                messageText = DialogTextModel(permission.deniedMessageResId),
                positiveText = DialogTextModel(StringResourceIds.general_settings),
                negativeText = DialogTextModel(StringResourceIds.general_cancel),
                dialogAction = object : DialogActionListener {
                    // Settings are launched before confirmCallback runs, so the callback runs
                    // after the launch request is made.
                    override fun onConfirmClick() {
                        IntentLauncher.openAppSettings(activity)
                        confirmCallback()
                    }

                    // Cancelling only forwards to the callback; no settings screen is opened.
                    override fun onCancelClick() {
                        cancelCallback()
                    }
                },
                cancelable = false
            )
        }
    }

    /**
     * Interface implementation for accessing the host component's activity.
     * Used for showing dialogs from the correct context.
     *
     * @return The current activity or null if not available
     */
    fun getHostActivity(): FragmentActivity?
}
