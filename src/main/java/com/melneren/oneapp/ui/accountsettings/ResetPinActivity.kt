/*
 * Runs the two-step PIN screen in either reset or first-creation mode, chosen from the pin_status
 * intent extra and kept in ResetPinViewModel.pinSet. That flag picks the toolbar title, the
 * entry-step label and whether the description shows. handlePin, handleBackPress and resetPinEntry
 * each recompute the same entry label from it. handlePin stores the first PIN in pinEntry,
 * compares the next entry against it, counts mismatches in attemptCount and sends a match through
 * submitPin. The activity finishes with RESULT_OK once the view model publishes a positive
 * PinResponse.
 */
package com.melneren.oneapp.ui.accountsettings

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.melneren.oneapp.databinding.ActivityResetPinBinding
import com.melneren.oneapp.domainoneapp.account.PinResponse
import com.melneren.oneapp.ui.baseclasses.UiBaseActivity
import dialogs.DialogActionListener
import dialogs.DialogHelper
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utilsnative.extensions.empty
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.util.ActivityHelper
import app.util.TextFormatter

class ResetPinActivity : UiBaseActivity() {

    private lateinit var dataBinding: ActivityResetPinBinding
    private val viewModel: ResetPinViewModel by viewModel()
    /**
     * Blank while on the entry step; otherwise the first PIN that later entries must match.
     */
    private var pinEntry = String.empty
    /**
     * Confirmation tries, starting at 1; a mismatch while it is 3 or more returns the user to the
     * entry step.
     */
    private var attemptCount = 1

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        dataBinding = DataBindingUtil.setContentView(this, LayoutIds.activity_reset_pin)
        dataBinding.lifecycleOwner = this
        observeViewModel(viewModel)

        // A missing extra counts as false, so the screen opens in creation mode unless the caller
        // passes true.
        viewModel.pinSet = intent.getBooleanExtra("pin_status", false)

        dataBinding.toolbar.title =
            if (viewModel.pinSet) {
                getString(StringResourceIds.reset_pin)
            } else {
                getString(StringResourceIds.create_account_pin)
            }

        dataBinding.restPinLabel.text =
            if (viewModel.pinSet) {
                getString(StringResourceIds.enter_new_pin)
            } else {
                getString(StringResourceIds.create_pin)
            }
        // GONE in reset mode frees the description's space; in creation mode it shows until the
        // confirm step hides it.
        dataBinding.description.visibility = if (viewModel.pinSet) View.GONE else View.VISIBLE
        dataBinding.pinEntry.setOnPinEnteredListener {
            handlePin(it.toString())
        }

        // Routes the toolbar's navigation button through the same step-aware back handling, so it
        // leaves confirmation before it leaves the screen.
        dataBinding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Tied to this activity's lifecycle, so results arrive only while it is started.
        viewModel.pinResult.observe(this, ::handleResult)
    }

    override fun onResume() {
        super.onResume()
        ActivityHelper.focusAndShowKeyboard(this, dataBinding.pinEntry)
    }

    /**
     * Only result true finishes the screen; otherwise the current step and pinEntry stay as they
     * are.
     */
    private fun handleResult(response: PinResponse) {
        if (response.result) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Example in reset mode: a first entry of 4321 is stored and confirm_new_pin shows; a wrong
     * second entry raises attemptCount from 1 to 2, switches the label to confirm_pin and shows
     * the error; another wrong entry raises it to 3; a third clears pinEntry, restores
     * enter_new_pin, shows the details text and sets the count back to 1.
     */
    private fun handlePin(entry: String) {
        dataBinding.resetPinDetails.visibility = View.INVISIBLE
        dataBinding.resetPinError.visibility = View.INVISIBLE
        dataBinding.regexWarningText.visibility = View.GONE

        if (pinEntry.isBlank()) {
            // we have saved the info that the original entry was received.
            pinEntry = entry
            if (TextFormatter.isValidPinCode(entry)) {
                showConfirmNewPin()
            } else {
                showPinMismatchDialog()
            }
        } else if (!pinEntry.isBlank() && entry == pinEntry) {
            // Nothing is reset here; handleResult or a back press ends this state.
            viewModel.submitPin(pinEntry)
        } else if (!pinEntry.isBlank() && entry != pinEntry) {
            // this means wrong pin was entered.
            if (attemptCount >= 3) {
                // Uses the same mode-dependent text that handleBackPress compares against, so a
                // back press after this reset finishes the screen.
                dataBinding.restPinLabel.text = if (viewModel.pinSet) {
                    getString(StringResourceIds.enter_new_pin)
                } else {
                    getString(StringResourceIds.create_pin)
                }
                dataBinding.resetPinDetails.visibility = View.VISIBLE
                dataBinding.pinEntry.text?.clear()
                pinEntry = ""
                attemptCount = 1
            } else {
                attemptCount += 1
                // The confirm_pin label differs from the entry label, so a back press still treats
                // this as the confirmation step.
                dataBinding.restPinLabel.text = getString(StringResourceIds.confirm_pin)
                dataBinding.resetPinError.visibility = View.VISIBLE
                dataBinding.pinEntry.text?.clear()
            }
        }
    }

    /**
     * Relabels and clears the widget without touching pinEntry, so the next entry is checked as
     * the confirmation.
     */
    private fun showConfirmNewPin() {
        dataBinding.description.visibility = View.INVISIBLE
        dataBinding.restPinLabel.text = getString(StringResourceIds.confirm_new_pin)
        dataBinding.pinEntry.text?.clear()
    }

    override fun onBackPressed() {
        handleBackPress(dataBinding)
    }

    /**
     *  if Label is in confirm state on back pressed should go to enter state
     *  and if label is in enter state on back pressed should finish the activity.
     */
    private fun handleBackPress(dataBinding: ActivityResetPinBinding) {
        // Built from pinSet the same way as in onCreate; the step is detected by comparing the
        // label against this text, so the entry label strings must match everywhere they are set.
        val entryLabel = if (viewModel.pinSet) {
            getString(StringResourceIds.enter_new_pin)
        } else {
            getString(StringResourceIds.create_pin)
        }
        if (dataBinding.restPinLabel.text == entryLabel) {
            pinEntry = ""
            // A finish here sets no result, so callers see the platform default RESULT_CANCELED.
            finish()
        } else {
            // From confirmation, returns to the entry step with the stored PIN dropped and the
            // count back at 1.
            dataBinding.resetPinError.visibility = View.INVISIBLE
            dataBinding.restPinLabel.text = entryLabel
            pinEntry = ""
            attemptCount = 1
            dataBinding.pinEntry.text?.clear()
        }
    }

    private fun showPinMismatchDialog() {
        DialogHelper.showConfirmDialog(
            this,
            null,
            DialogTextModel(StringResourceIds.pin_regex_alert),
            DialogTextModel(StringResourceIds.general_ok),
            DialogTextModel(StringResourceIds.general_cancel),
            object :
                DialogActionListener {
                // OK keeps the stored entry and asks for it again as confirmation.
                override fun onConfirmClick() {
                    showConfirmNewPin()
                }

                // Cancel drops the stored entry and goes back to the entry step.
                override fun onCancelClick() {
                    resetPinEntry()
                }
            },
            false
        )
    }

    /**
     * error text is hide, label text is set back to default,
     * disabled step confirmation page mean back to enter state.
     * pinEntry member should cleared
     */
    private fun resetPinEntry() {
        dataBinding.resetPinError.visibility = View.INVISIBLE
        // Stays visible until the next handlePin call hides it.
        dataBinding.regexWarningText.visibility = View.VISIBLE
        dataBinding.restPinLabel.text = if (viewModel.pinSet) {
            getString(StringResourceIds.enter_new_pin)
        } else {
            getString(StringResourceIds.create_pin)
        }
        pinEntry = ""
        // Starting again at 1 gives the next confirmation the full number of mismatches before the
        // automatic reset.
        attemptCount = 1
        dataBinding.pinEntry.text?.clear()
    }
}
