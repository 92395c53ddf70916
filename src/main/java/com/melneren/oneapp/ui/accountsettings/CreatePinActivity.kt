/*
 * Runs a two-step PIN creation screen: the user types a PIN, types it again to confirm, and a
 * matching pair is sent through ResetPinViewModel.submitPin. The entry listener passes each
 * complete PIN to handlePin, which uses the pinEntry field to tell the two steps apart. It uses
 * attemptCount to limit confirmation mismatches before falling back to the first step. The
 * activity finishes with RESULT_OK only when the view model publishes a positive PinResponse,
 * which the nested Contract turns into true for the caller. Back presses and the format dialog
 * reset the same fields, so pinEntry, attemptCount and the label text must be kept in step.
 */
package com.melneren.oneapp.ui.accountsettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.databinding.DataBindingUtil
import com.melneren.oneapp.databinding.ActivityCreatePinBinding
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

class CreatePinActivity : UiBaseActivity() {

    private lateinit var dataBinding: ActivityCreatePinBinding
    private val viewModel: ResetPinViewModel by viewModel()
    /**
     * Holds the first PIN typed; handlePin treats a blank value as the entry step and anything
     * else as the PIN that the next entry must match.
     */
    private var pinEntry = String.empty
    /**
     * Counts confirmation tries starting at 1; a mismatch that arrives while it is 3 or more sends
     * the user back to the entry step.
     */
    private var attemptCount = 1

    /**
     * Lets a caller launch this screen with no input and get true only when it finished with
     * RESULT_OK; a back-press finish sets no result, so the platform default RESULT_CANCELED
     * yields false.
     */
    class Contract : ActivityResultContract<Void?, Boolean>() {
        override fun createIntent(context: Context, input: Void?): Intent {
            return Intent(context, CreatePinActivity::class.java)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return resultCode == RESULT_OK
        }
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        dataBinding = DataBindingUtil.setContentView(this, LayoutIds.activity_create_pin)
        dataBinding.lifecycleOwner = this
        setToolbar(dataBinding.resetPinToolbar)
        observeViewModel(viewModel)

        // Fires with the full PIN once the entry widget reports it complete; all step logic lives
        // in handlePin.
        dataBinding.pinEntry.setOnPinEnteredListener {
            handlePin(it.toString())
        }

        // Observed with the activity as lifecycle owner, so results are delivered only while it is
        // started and the observer is dropped on destroy.
        viewModel.pinResult.observe(this, ::handleResult)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on creation, so focus and keyboard come back after
        // returning from another screen.
        ActivityHelper.focusAndShowKeyboard(this, dataBinding.pinEntry)
    }

    /**
     * Only a response with result true closes the screen; a false one leaves the user on the
     * current step with pinEntry kept.
     */
    private fun handleResult(response: PinResponse) {
        if (response.result) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Each call first hides the error and format warning, then branches on pinEntry. Example: a
     * first entry of 1234 is stored and, if valid, the confirm step shows; typing 1234 again
     * submits it; typing 5678 instead raises attemptCount from 1 to 2 and shows the error, a
     * second mismatch raises it to 3, and a third mismatch clears pinEntry and returns to the
     * entry step with the count back at 1.
     */
    private fun handlePin(entry: String) {
        dataBinding.errorText.visibility = View.INVISIBLE
        dataBinding.regexWarningText.visibility = View.GONE

        if (pinEntry.isBlank()) {
            // we have saved the info that the original entry was received.
            pinEntry = entry
            if (TextFormatter.isValidPinCode(entry)) {
                showConfirmStep()
            } else {
                // The dialog's OK and cancel buttons decide whether to move on to confirmation or
                // go back to the entry step.
                showPinMismatchDialog()
            }
        } else if (!pinEntry.isBlank() && entry == pinEntry) {
            // Nothing is reset here; the screen only leaves this state when handleResult finishes
            // it or the user backs out.
            viewModel.submitPin(pinEntry)
        } else if (!pinEntry.isBlank() && entry != pinEntry) {
            // this means wrong pin was entered.
            if (attemptCount >= 3) {
                dataBinding.detailsText.visibility = View.VISIBLE
                // Restoring the entry label matters beyond display: handleBackPress reads this
                // text to recognise the entry step.
                dataBinding.pinLabel.text = getString(StringResourceIds.register_account_pin)
                dataBinding.pinEntry.text?.clear()
                pinEntry = ""
                attemptCount = 1
            } else {
                attemptCount += 1
                dataBinding.pinDescription.visibility = View.INVISIBLE
                dataBinding.errorText.visibility = View.VISIBLE
                dataBinding.pinEntry.text?.clear()
            }
        }
    }

    /**
     * Switches to confirmation by relabelling and clearing the widget; pinEntry is left unchanged
     * so the next entry is compared against it.
     */
    private fun showConfirmStep() {
        dataBinding.pinLabel.text = getString(StringResourceIds.confirm_new_pin)
        dataBinding.pinDescription.visibility = View.INVISIBLE
        dataBinding.detailsText.visibility = View.INVISIBLE
        dataBinding.pinEntry.text?.clear()
    }

    override fun onBackPressed() {
        handleBackPress(dataBinding)
    }

    /**
     *  if Label is in confirm state on back pressed should go to enter state
     *  and if label is in enter state on back pressed should finish the activity.
     */
    private fun handleBackPress(dataBinding: ActivityCreatePinBinding) {
        // The current step is read from the label text: the register_account_pin string means the
        // entry step, and any other text means confirmation.
        if (dataBinding.pinLabel.text == getString(StringResourceIds.register_account_pin)) {
            pinEntry = ""
            finish()
        } else {
            // Otherwise the confirmation step is abandoned and the user goes back to the entry
            // step with a fresh attempt count.
            dataBinding.errorText.visibility = View.INVISIBLE
            dataBinding.pinLabel.text =
                getString(StringResourceIds.register_account_pin)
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
                // OK moves to the confirmation step, keeping the stored entry as the value to
                // match.
                override fun onConfirmClick() {
                    showConfirmStep()
                }

                // Cancel discards the stored entry and returns to the entry step.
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
        dataBinding.errorText.visibility = View.INVISIBLE
        // The format warning is made visible here and stays until the next handlePin call hides
        // it.
        dataBinding.regexWarningText.visibility = View.VISIBLE
        dataBinding.pinLabel.text = getString(StringResourceIds.register_account_pin)
        pinEntry = ""
        dataBinding.pinEntry.text?.clear()
    }
}
