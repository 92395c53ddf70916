/*
 * Turns a ShowLegalDisclaimerDialog state into an on-screen dialog. showDialog gets the fragment's
 * activity and passes it to createDialog. createDialog inflates a custom layout holding the
 * message, the checkbox label and the checkbox, then wires the checkbox and the OK and Cancel
 * buttons to the state's three callbacks. DialogHelper then builds the alert from these pieces.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.createsubscription

import android.app.Activity
import android.widget.CompoundButton

import androidx.fragment.app.Fragment

import com.melneren.oneapp.databinding.DialogLegalDisclaimerBinding

import dialogs.DialogActionListener
import dialogs.DialogHelper

import app.resources3.StringResourceIds

import app.binding2.onCheckedWithUserInteraction

import oneapp.domain.internal.dialogs.DialogTextModel

fun CreateSubscriptionContract.CreateSubscriptionState.ShowLegalDisclaimerDialog.showDialog(fragment: Fragment) {
    val activity = fragment.activity
    // If the fragment is not attached, activity is null, so no dialog is shown and none of the
    // callbacks ever fire.
    activity?.let {
        createDialog(activity = it)
    }
}

private fun CreateSubscriptionContract.CreateSubscriptionState.ShowLegalDisclaimerDialog.createDialog(activity: Activity) {
    val dialogHelper = DialogHelper

    val titleModel = DialogTextModel(StringResourceIds.subscriptions_legalDisclaimer_title)
    val confirmModel = DialogTextModel(StringResourceIds.general_ok)
    val cancelModel = DialogTextModel(StringResourceIds.general_cancel)
    // Inside this anonymous object, plain this means the listener, so the labelled
    // this@createDialog is needed to reach the state's callbacks.
    val listener = object : DialogActionListener {
        override fun onCancelClick() {
            this@createDialog.onLegalDisclaimerDialogCanceled()
        }

        override fun onConfirmClick() {
            this@createDialog.onLegalDisclaimerDialogAccepted()
        }
    }

    val binding = DialogLegalDisclaimerBinding.inflate(activity.layoutInflater)

    binding.messageText.text = message
    binding.labelText.text = legalAcknowledgeCheckboxLabel
    // Only the new checked value is forwarded to the state; the CompoundButton argument is
    // ignored.
    binding.checkbox.onCheckedWithUserInteraction(
        { _: CompoundButton, isChecked: Boolean ->
            onLegalDisclaimerCheckboxChanged(isChecked)
        },
        false
    )

    // The message, label and checkbox filled in above reach the dialog only through binding.root,
    // which is passed here as its view.
    dialogHelper.buildAlertDialog(
        activity,
        titleModel,
        null,
        confirmModel,
        cancelModel,
        listener,
        true,
        binding.root,
        false
    )
}
