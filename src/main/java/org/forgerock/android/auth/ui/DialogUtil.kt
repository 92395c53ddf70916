/*
 * Builds an alert dialog from optional text models, resolving each text through the activity's
 * string provider and giving the title and buttons a brand bold font. Confirm and cancel clicks go
 * to the optional callback, and the dialog is returned whether or not it was shown.
 */
package org.forgerock.android.auth.ui

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import oneapp.domain.internal.AppBrand
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.bases.getStringProvider
import oneapp.utilsnative.extensions.empty
import resources.FontResources

object DialogUtil {
    fun showDialog(
        context: Activity,
        title: DialogTextModel?,
        msg: DialogTextModel?,
        confirm: DialogTextModel?,
        cancel: DialogTextModel?,
        dialogInterface: OnCusDialogInterface?,
        isCancel: Boolean,
    ): AlertDialog {
        // Two brands share one bold font and every other brand gets the other; the same typeface
        // is reused for the title and all three buttons.
        val latoFont = when (BuildConfig.APP_BRAND) {
            AppBrand.LEXUS, AppBrand.SUBARU -> ResourcesCompat.getFont(context, FontResources.nobel_bold)
            else -> ResourcesCompat.getFont(context, FontResources.toyotatype_bold)
        }
        val builder = MaterialAlertDialogBuilder(context)
        builder.setCancelable(false)
        title?.let {
            val spannedText = SpannableString(it.provideString(context.getStringProvider()))
            spannedText.setSpan(
                latoFont, 0, spannedText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setTitle(spannedText)
        }
        msg?.let {
            builder.setMessage(it.provideString(context.getStringProvider()))
        } ?: builder.setMessage(String.empty())
        confirm?.let {
            builder.setPositiveButton(it.provideString(context.getStringProvider())) { _, _ ->
                dialogInterface?.onConfirmClick()
            }
        }
        cancel?.let {
            builder.setNegativeButton(it.provideString(context.getStringProvider())) { _, _ ->
                dialogInterface?.onCancelClick()
            }
        }
        val dialog = builder.create()
        // The builder disables cancelling, but this call on the created dialog decides the final
        // back-press behaviour.
        dialog.setCancelable(isCancel)
        // Button views are set up only once the dialog is shown, so the typeface is applied in the
        // show listener rather than right after create.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).typeface = latoFont
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).typeface = latoFont
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).typeface = latoFont
        }
        // A finishing activity skips show, so the listener never runs, yet the unshown dialog is
        // still returned.
        if (!context.isFinishing) {
            dialog.show()
        }
        return dialog
    }
}
