/*
 * Keeps at most one confirmation dialog under the "confirmation.dialog" tag in a fragment manager.
 * If showDialog finds one, it replays that dialog's view-model events and applies the new config
 * to it; otherwise it creates a new dialog, attaches the view model and shows it with fade
 * animations. Dismissal looks in getParentFragmentManager, which may differ from the manager
 * passed to showDialog.
 */
package com.melneren.oneapp.ui.helpers.confirmation

import androidx.fragment.app.FragmentManager
import oneapp.utils.bases.structures.ConfirmationConfig
import oneapp.utilsnative.extensions.logMessage

interface ConfirmationHost {
    fun getParentFragmentManager(): FragmentManager

    fun showDialog(
        fragmentManager: FragmentManager,
        config: ConfirmationConfig,
        viewModel: ConfirmationDialogVM,
    ) {
        // The safe cast yields null, and so a new dialog, when a fragment with this tag is not a
        // ConfirmationDialogFragment.
        val existingDialog = fragmentManager.findFragmentByTag("confirmation.dialog") as? ConfirmationDialogFragment
        if (existingDialog != null) {
            updateDialog(config, existingDialog)
        } else {
            createAndShowDialog(config, fragmentManager, viewModel)
        }
    }

    private fun createAndShowDialog(
        config: ConfirmationConfig,
        fragmentManager: FragmentManager,
        viewModel: ConfirmationDialogVM,
    ) {
        val dialog = ConfirmationDialogFragment.newInstance(config)
        dialog.setViewModel(viewModel)
        dialog.show(fragmentManager.beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out), "confirmation.dialog")
        try {
            // The show transaction is committed at once, so a later showDialog call finds this
            // dialog by tag. A failure here is only printed and logged, never rethrown.
            fragmentManager.executePendingTransactions()
        } catch (e: Throwable) {
            e.printStackTrace()
            javaClass.logMessage("Show confirmation dialog warning: " + (e.message ?: e.localizedMessage))
        }
    }

    private fun updateDialog(config: ConfirmationConfig, dialog: ConfirmationDialogFragment) {
        dialog.replayViewModelEvents()
        dialog.applyConfig(config)
    }

    fun dismissConfirmationDialog() {
        (getParentFragmentManager().fragments.firstOrNull { it is ConfirmationDialogFragment } as? ConfirmationDialogFragment)?.let {
            it.dismissDialog()
            it.dismiss()
        }
    }
}
