/*
 * Default-method helpers build alert dialogs from whatever Context the implementer provides. Each
 * preset funnels into customDialogWrapper, which returns quietly when that context is not an
 * Activity and otherwise passes text models, labels and callbacks to
 * DialogHelper.buildAlertDialog. The presets differ only in their fixed string resources, their
 * labels and whether the dialog may be cancelled.
 */
package oneapp.utils.bases.views

import android.app.Activity
import dialogs.DialogActionListener
import dialogs.DialogHelper
import kotlin.system.exitProcess
import oneapp.domain.internal.dialogs.DialogTextModel
import app.resources3.StringResourceIds

interface DialogHost : ContextProvider {

    fun customDialogWrapper(
        title: DialogTextModel? = null,
        message: DialogTextModel? = null,
        positiveLabel: DialogTextModel? = null,
        positiveButtonClickCallback: (() -> Unit)? = null,
        negativeLabel: DialogTextModel? = null,
        negativeButtonClickCallback: (() -> Unit)? = null,
        closeCallback: (() -> Unit)? = null,
        isCancellable: Boolean = true
    ) {
        // No dialog is built when the context is null or not an Activity, as with a detached
        // fragment.
        val activity = provideContext() as? Activity ?: return
        val dialog = DialogHelper.buildAlertDialog(
            activity,
            titleText = title,
            messageText = message,
            positiveLabel ?: DialogTextModel(StringResourceIds.general_ok),
            negativeLabel,
            object : DialogActionListener {
                // Either button runs its own callback first and closeCallback after it, so
                // closeCallback fires whichever button is pressed.
                override fun onConfirmClick() {
                    positiveButtonClickCallback?.invoke()
                    closeCallback?.invoke()
                }
                override fun onCancelClick() {
                    negativeButtonClickCallback?.invoke()
                    closeCallback?.invoke()
                }
            },
            cancelable = isCancellable,
            closeCallback = closeCallback
        )
        // Touching outside the dialog cancels it only when it is cancellable, matching the
        // cancelable flag.
        dialog.setCanceledOnTouchOutside(isCancellable)
    }

    // The default close action finishes all activities and ends the process
    fun showCertPinningIssueDialog(
        closeAction: () -> Unit = {
            val activity = provideContext() as? Activity
            activity?.finishAffinity()
            exitProcess(0)
        }
    ) {
        // No negative label is given, so pressing the positive button runs closeAction through
        // onConfirmClick; because isCancellable is false, an outside touch does not cancel the
        // dialog.
        customDialogWrapper(
            title = DialogTextModel(StringResourceIds.VPN_Detected),
            message = DialogTextModel(StringResourceIds.VPN_Message),
            positiveLabel = DialogTextModel(StringResourceIds.error_retry),
            closeCallback = closeAction,
            isCancellable = false
        )
    }

    fun showDefaultErrorDialog(
        title: DialogTextModel?,
        message: DialogTextModel?,
        positiveLabel: DialogTextModel?,
        positiveButtonClickCallback: (() -> Unit)?,
        negativeLabel: DialogTextModel?,
        negativeButtonClickCallback: (() -> Unit)?,
        closeCallback: (() -> Unit)?,
        isCancellable: Boolean
    ) {
        // Arguments are passed by position, in the same order as customDialogWrapper's parameters,
        // including both button callbacks.
        customDialogWrapper(
            title,
            message,
            positiveLabel,
            positiveButtonClickCallback,
            negativeLabel,
            negativeButtonClickCallback,
            closeCallback,
            isCancellable
        )
    }

    /**
     * Calls that name only these parameters resolve to this overload, which has no button
     * callbacks, so only closeCallback reacts to a press.
     */
    fun showDefaultErrorDialog(
        title: DialogTextModel? = null,
        message: DialogTextModel? = null,
        positiveLabel: DialogTextModel? = null,
        closeCallback: (() -> Unit)? = null,
        isCancellable: Boolean = true
    ) {
        customDialogWrapper(
            title = title,
            message = message,
            positiveLabel = positiveLabel,
            closeCallback = closeCallback,
            isCancellable = isCancellable
        )
    }

    fun showNoInternetConnectionDialog(
        closeCallback: (() -> Unit)?
    ) {
        // No title is set, and the dialog stays cancellable by default.
        customDialogWrapper(
            message = DialogTextModel(StringResourceIds.general_connection_lost),
            positiveLabel = DialogTextModel(StringResourceIds.general_ok),
            closeCallback = closeCallback
        )
    }

    /**
     * closeCallback has no default, so callers must pass it, for example as a trailing lambda.
     */
    fun showUnexpectedErrorDialog(
        isCancellable: Boolean = true,
        closeCallback: (() -> Unit)?
    ) {
        customDialogWrapper(
            title = DialogTextModel(StringResourceIds.error_error),
            message = DialogTextModel(StringResourceIds.error_error_occurred),
            positiveLabel = DialogTextModel(StringResourceIds.general_ok),
            closeCallback = closeCallback,
            isCancellable = isCancellable
        )
    }

    // The message is chosen by the error code, ignoring case
    fun showVehicleErrorDialog(
        code: String,
        closeCallback: (() -> Unit)?
    ) {
        // Example: "one-vl-10002" lowercases to match the second branch, while an empty or unknown
        // code falls through to error_guid_10001.
        val messageRes = when (code.lowercase()) {
            "ONE-VL-10003".lowercase() -> StringResourceIds.error_guid_10003
            "ONE-VL-10002".lowercase() -> StringResourceIds.error_guid_10002
            else -> StringResourceIds.error_guid_10001
        }
        customDialogWrapper(
            message = DialogTextModel(messageRes),
            positiveLabel = DialogTextModel(StringResourceIds.general_ok),
            closeCallback = closeCallback
        )
    }
}
