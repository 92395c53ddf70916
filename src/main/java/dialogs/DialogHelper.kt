/*
 * Builds and shows brand-styled Material alert dialogs, and creates a progress dialog that the
 * user cannot dismiss. Each alert method picks a bold font asset for the current brand and loads
 * it as a Typeface. It then assembles the dialog with MaterialAlertDialogBuilder, creates it, and
 * applies the font to the buttons in an on-show listener, once the buttons are in place. The
 * dialog is shown only while the activity is not finishing. Text comes either from
 * DialogTextModel, resolved through the activity's string provider, or from raw strings in the
 * deprecated methods. Button clicks are forwarded to a DialogActionListener.
 */
package dialogs

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.ui.resources.BrandConstants
import app.ui.resources.StyleIds
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import navigation.stringProvider
import oneapp.domain.internal.AppBrand
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.logError
import oneapp.utilsnative.extensions.orEmpty
import org.forgerock.android.auth.ui.extension.CustomTypefaceSpan

public object DialogHelper {

    /**
     * The dialog is only created and themed here, not shown. Because it cannot be canceled, back
     * press and outside taps leave it open, so the caller must dismiss it.
     */
    @JvmStatic
    public fun createProgressDialog(context: Context?): Dialog =
        ProgressDialog(context, StyleIds.progress_dialog_theme).apply {
            setCancelable(false)
        }

    /**
     * Gives a single-button dialog with no listener, so tapping the positive button only closes it
     * through the default AlertDialog behaviour. The dialog is cancelable, and a null message
     * becomes an empty one.
     */
    @JvmStatic
    public fun showAlertDialog(
        activity: Activity,
        titleText: DialogTextModel?,
        messageText: DialogTextModel?,
        positiveText: DialogTextModel?
    ): AlertDialog {
        return buildAlertDialog(
            activity = activity,
            titleText = titleText,
            messageText = messageText,
            positiveText = positiveText,
            negativeText = null,
            cancelable = true,
            dialogAction = null,
        )
    }


    /**
     * customView is placed under the message. closeCallback runs only when the dialog is canceled
     * (back press or outside tap while cancelable), not when a button dismisses it.
     */
    @JvmStatic
    public fun buildAlertDialog(
        activity: Activity,
        titleText: DialogTextModel?,
        messageText: DialogTextModel?,
        positiveText: DialogTextModel?,
        negativeText: DialogTextModel?,
        dialogAction: DialogActionListener?,
        cancelable: Boolean,
        customView: View? = null,
        allowEmptyMessage: Boolean = true,
        closeCallback: (() -> Unit)? = null,
    ): AlertDialog {
        // The same brand-to-font mapping is repeated in all four alert methods, so a new brand or
        // font must be changed in each of them.
        val fontType =
            when (BrandConstants.brand) {
                AppBrand.LEXUS -> "fonts/nobel_bold.ttf"
                AppBrand.SUBARU -> "fonts/SubaruType-Bold.ttf"
                else -> "fonts/ToyotaType-Bold.ttf"
            }
        // Loads the font from the app's assets each time a dialog is built; a missing asset makes
        // this call throw before any dialog exists.
        val typeface = Typeface.createFromAsset(
            activity.assets,
            fontType,
        )

        return MaterialAlertDialogBuilder(activity).apply {
            // This builder-level false is replaced by setCancelable(cancelable) on the created
            // dialog.
            setCancelable(false)
            titleText?.let {
                SpannableString(it.provideString(activity.stringProvider())).apply {
                    // The span covers the whole resolved title, from 0 to its length, so the title
                    // is drawn entirely in the brand font.
                    setSpan(CustomTypefaceSpan(null, typeface), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setTitle(this)
                }
            }
            // The let branch returns the builder, which is non-null, so the run branch is reached
            // only when messageText is null.
            messageText?.let { messageText ->
                setMessage(messageText.provideString(activity.stringProvider()))
            } ?: run {
                if (allowEmptyMessage) setMessage(String.empty)
            }
            positiveText?.let {
                // Buttons are added only for non-null texts. A click forwards to the listener, if
                // any, and the dialog then dismisses by default.
                setPositiveButton(it.provideString(activity.stringProvider())) { dialog, _ ->
                    dialogAction?.onConfirmClick()
                }
            }
            negativeText?.let {
                setNegativeButton(it.provideString(activity.stringProvider())) { dialog, _ ->
                    dialogAction?.onCancelClick()
                }
            }
            // customView may be null, and then no extra view is added.
            setView(customView)

        }.create().apply {
            setCancelable(cancelable)
            // The callback may be null; then cancelling does nothing extra.
            setOnCancelListener { closeCallback?.invoke() }
            setOnShowListener {
                // The positive label may wrap onto two lines and is end-aligned, so long brand
                // texts fit beside the negative button.
                getButton(AlertDialog.BUTTON_POSITIVE).run {
                    maxLines = 2
                    isSingleLine = false
                    gravity = Gravity.END
                    this.typeface = typeface
                }
                getButton(AlertDialog.BUTTON_NEGATIVE).typeface = typeface
                getButton(AlertDialog.BUTTON_NEUTRAL).typeface = typeface
            }

            // A finishing activity gets a created but unshown dialog back. An exception from
            // show() is logged and swallowed, so the returned dialog may also be unshown.
            if (!activity.isFinishing) {
                try {
                    show()
                } catch (e: Exception) {
                    javaClass.logError(e)
                }
            }
        }
    }

    /**
     * The title is not set as the dialog title but is put in front of the message, with its
     * characters in the brand font. For title "Error" and message "Retry", the text is
     * "Error\n\nRetry" with the span over 0 to 5. If either is null, only the message (or empty
     * text) is shown and the title is dropped. Both buttons are always passed, even with null
     * text.
     */
    @Deprecated("Don't use function with rawString, added to support legacy code - should be deleted when team owning feature will remove reference")
    @JvmStatic
    public fun showLegacyDialog(
        activity: Activity,
        titleText: String?,
        messageText: String?,
        positiveText: String?,
        negativeText: String?,
        dialogAction: DialogActionListener?,
        cancelable: Boolean
    ): AlertDialog {
        val fontType =
            when (BrandConstants.brand) {
                AppBrand.LEXUS -> "fonts/nobel_bold.ttf"
                AppBrand.SUBARU -> "fonts/SubaruType-Bold.ttf"
                else -> "fonts/ToyotaType-Bold.ttf"
            }
        val typeface = Typeface.createFromAsset(
            activity.assets,
            fontType,
        )

        return MaterialAlertDialogBuilder(activity).run {
            if (titleText != null && messageText != null)
                setMessage(SpannableString(titleText + "\n\n" + messageText).apply {
                    setSpan(
                        CustomTypefaceSpan(null, typeface),
                        0,
                        titleText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                })
            else
                setMessage(SpannableString(messageText.orEmpty()))
            setPositiveButton(positiveText) { dialogInterface: DialogInterface, i: Int ->
                dialogAction?.onConfirmClick()
            }
            setNegativeButton(negativeText) { dialogInterface: DialogInterface, i: Int ->
                dialogAction?.onCancelClick()
            }
            create().apply {
                setCancelable(cancelable)
                setOnShowListener {
                    getButton(AlertDialog.BUTTON_POSITIVE).typeface = typeface
                    getButton(AlertDialog.BUTTON_NEGATIVE).typeface = typeface
                    getButton(AlertDialog.BUTTON_NEUTRAL).typeface = typeface
                }
                // Unlike buildAlertDialog, show() is not wrapped in try/catch here.
                if (!activity.isFinishing) {
                    show()
                }
            }
        }
    }


    /**
     * Shows a raw message with one positive button. Its null listener means a tap only dismisses
     * the dialog.
     */
    @Deprecated("Don't use function with rawString, added to support legacy code - should be deleted when team owning feature will remove reference")
    @JvmStatic
    public fun showMessageDialog(
        activity: Activity,
        messageText: String,
        positiveText: DialogTextModel
    ): AlertDialog {
        val fontType =
            when (BrandConstants.brand) {
                AppBrand.LEXUS -> "fonts/nobel_bold.ttf"
                AppBrand.SUBARU -> "fonts/SubaruType-Bold.ttf"
                else -> "fonts/ToyotaType-Bold.ttf"
            }
        val typeface = Typeface.createFromAsset(
            activity.assets,
            fontType,
        )

        return MaterialAlertDialogBuilder(activity).run {
            // Overridden by setCancelable(true) on the created dialog, so back press and outside
            // taps close it.
            setCancelable(false)
            setMessage(messageText)
            setPositiveButton(positiveText.provideString(activity.stringProvider()), null)
            create().apply {
                setCancelable(true)
                setOnShowListener {
                    getButton(AlertDialog.BUTTON_POSITIVE).typeface = typeface
                    getButton(AlertDialog.BUTTON_NEGATIVE).typeface = typeface
                    getButton(AlertDialog.BUTTON_NEUTRAL).typeface = typeface
                }
                if (!activity.isFinishing) {
                    try {
                        show()
                    } catch (e: Exception) {
                        javaClass.logError(e)
                    }
                }
            }
        }
    }

    /**
     * Lays out the text like showLegacyDialog, but resolves DialogTextModel values and adds a
     * button only when its text is non-null.
     */
    @JvmStatic
    public fun showConfirmDialog(
        activity: Activity,
        titleText: DialogTextModel?,
        messageText: DialogTextModel?,
        positiveText: DialogTextModel?,
        negativeText: DialogTextModel?,
        dialogAction: DialogActionListener?,
        cancelable: Boolean
    ): AlertDialog {
        val fontType =
            when (BrandConstants.brand) {
                AppBrand.LEXUS -> "fonts/nobel_bold.ttf"
                AppBrand.SUBARU -> "fonts/SubaruType-Bold.ttf"
                else -> "fonts/ToyotaType-Bold.ttf"
            }
        val typeface = Typeface.createFromAsset(
            activity.assets,
            fontType,
        )

        return MaterialAlertDialogBuilder(activity).run {
            // The title appears only when a message is present too. With a title alone, the else
            // branch shows empty text.
            if (titleText != null && messageText != null) {
                val titleTextContent = titleText.provideString(activity.stringProvider())
                val messageTextContent = messageText.provideString(activity.stringProvider())
                setMessage(SpannableString((titleTextContent + "\n\n" + messageTextContent)).apply {
                    setSpan(
                        CustomTypefaceSpan(null, typeface),
                        0,
                        titleTextContent.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                })
            } else
                setMessage(
                    messageText?.provideString(activity.stringProvider())?.let { SpannableString(it) }
                        ?: SpannableString(String.empty)
                )
            positiveText?.let { text ->
                setPositiveButton(text.provideString(activity.stringProvider())) { dialogInterface, i ->
                    dialogAction?.onConfirmClick()
                }
            }
            negativeText?.let { text ->
                setNegativeButton(text.provideString(activity.stringProvider())) { dialogInterface, i ->
                    dialogAction?.onCancelClick()
                }
            }
            create().apply {
                setCancelable(cancelable)
                setOnShowListener {
                    getButton(AlertDialog.BUTTON_POSITIVE).typeface = typeface
                    getButton(AlertDialog.BUTTON_NEGATIVE).typeface = typeface
                    getButton(AlertDialog.BUTTON_NEUTRAL).typeface = typeface
                }
                // As in showLegacyDialog, a failing show() is not caught here.
                if (!activity.isFinishing) {
                    show()
                }
            }
        }
    }


}
