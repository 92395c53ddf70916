/*
 * Lets the user search for another account and assign it as the remote driver of the vehicle whose
 * VIN arrives in the intent. All panels start hidden, and a submitted query goes to the presenter.
 * The presenter answers through the view callbacks: showUser, then showConfirmation once the
 * result row is tapped, then onRemoteUserAssigned once the assign button is tapped. Each step
 * toggles the result, invite and success panels, and the success button closes the screen with
 * RESULT_OK.
 */
package com.melneren.oneapp.ui.garage

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputEditText
import com.melneren.oneapp.domainoneapp.subscription.AccountInfoSubscriber
import com.melneren.oneapp.ui.MVPBaseActivity
import dialogs.DialogActionListener
import dialogs.DialogHelper
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utilsnative.extensions.empty
import org.koin.android.ext.android.inject
import app.resources.LayoutIds
import app.resources.ViewIds
import app.resources3.StringResourceIds

class InviteAuthorizedDriverActivity : MVPBaseActivity<InviteAuthorizedDriverPresenter>(), InviteAuthorizedDriverPresenter.InviteAuthorizedDriverView {
    val presenter: InviteAuthorizedDriverPresenter by inject()
    private val preferences: PreferenceHolder by inject()

    private lateinit var selectVehicleVIN: String

    /**
     * Each view getter calls findViewById on every access, so none of them may be used before
     * setContentView.
     */
    private val successView: View
        get() = findViewById(ViewIds.view_invite_remote_user_success)

    private val inviteView: View
        get() = findViewById(ViewIds.invite_view)

    private val resultView: View
        get() = findViewById(ViewIds.invite_result_view)

    private val resultNameView: TextView
        get() = findViewById(ViewIds.invite_result_name)

    private val searchView: androidx.appcompat.widget.SearchView
        get() = findViewById(ViewIds.invite_authorized_driver_search)

    private val nameInput: TextInputEditText
        get() = findViewById(ViewIds.et_invite_name)

    private val emailInput: TextInputEditText
        get() = findViewById(ViewIds.et_invite_email_address)

    private val emailLayout: View
        get() = findViewById(ViewIds.til_invite_email_address)

    private val phoneInput: TextInputEditText
        get() = findViewById(ViewIds.et_invite_phone_number)

    private val phoneLayout: View
        get() = findViewById(ViewIds.til_invite_phone_number)

    private val resultAuthorizedButton: View
        get() = findViewById(ViewIds.btn_invite_result_authorized_driver)

    private val successButton: View
        get() = findViewById(ViewIds.btn_invite_remote_user_success)


    /**
     * The base activity obtains its presenter here, so it is the same Koin-injected instance that
     * the click handlers call.
     */
    override fun createPresenter(): InviteAuthorizedDriverPresenter {
        return presenter
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        setContentView(LayoutIds.activity_invite_authorized_driver)
        setSupportActionBar(findViewById<View>(ViewIds.toolbar) as Toolbar)

        try {
            // The elvis throw turns a missing extra into the catch branch below, where a
            // non-cancelable error dialog finishes the activity from either button.
            selectVehicleVIN = intent.getStringExtra("SelectVehicleVIN") ?: throw IllegalArgumentException("VIN not found")

        } catch (e: IllegalArgumentException) {
            DialogHelper.showConfirmDialog(
                activity = this,
                titleText = DialogTextModel(StringResourceIds.error_error),
                messageText = DialogTextModel(StringResourceIds.error_error_occurred),
                positiveText = DialogTextModel(StringResourceIds.general_ok),
                negativeText = null,
                dialogAction = object : DialogActionListener {
                    override fun onCancelClick() {
                        finish()
                    }

                    override fun onConfirmClick() {
                        finish()
                    }
                },
                cancelable = false)
        }

        // Every panel and the assign button start hidden, so only the search field is visible
        // until the presenter reports a user.
        successView.visibility = View.GONE
        resultView.visibility = View.GONE
        inviteView.visibility = View.GONE
        resultAuthorizedButton.visibility = View.GONE

        searchView.setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(queryText: String): Boolean {
                submitSearch(queryText.replace(Regex("\\s"), String.empty()))
                return false
            }

            override fun onQueryTextChange(queryText: String): Boolean {
                return false
            }
        })

        resultView.setOnClickListener {
            presenter.showSearchedUser()
        }

        resultAuthorizedButton.setOnClickListener {
            presenter.assignRemoteDriver(selectVehicleVIN)
        }

        successButton.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun submitSearch(queryText: String) {
        // The keyboard is hidden even for a blank query, which is then dropped without reaching
        // the presenter.
        hideKeyboard()
        if (queryText.isBlank()) {
            return
        }

        presenter.searchUser(queryText)
    }

    /**
     * Replaces the whole form, search field included, with the success panel, so no further search
     * is possible on this screen.
     */
    override fun onRemoteUserAssigned() {
        searchView.visibility = View.GONE
        resultView.visibility = View.GONE
        inviteView.visibility = View.GONE
        resultAuthorizedButton.visibility = View.GONE

        successView.visibility = View.VISIBLE
    }

    override fun showUser(accountInfoSubscriber: AccountInfoSubscriber) {
        resultView.visibility = View.VISIBLE
        // Each name part gets its first letter upper-cased, so "ana" and "lee" show as "Ana Lee".
        resultNameView.text = "${accountInfoSubscriber.firstName.capitalize()} ${accountInfoSubscriber.lastName.capitalize()}"
    }

    /**
     * Fills the read-only invite form from the chosen account; setting keyListener to null on each
     * field stops typing while the text stays shown.
     */
    override fun showConfirmation(accountInfoSubscriber: AccountInfoSubscriber) {
        resultView.visibility = View.GONE
        inviteView.visibility = View.VISIBLE

        nameInput.apply {
            setText("${accountInfoSubscriber.firstName.capitalize()} ${accountInfoSubscriber.lastName.capitalize()}")
            keyListener = null
        }
        emailInput.apply {

            // The email row is shown only when a first address exists and is not blank; later
            // addresses are never used.
            if (!accountInfoSubscriber.customerEmails.any() || accountInfoSubscriber.customerEmails.firstOrNull()?.emailAddress.isNullOrBlank()) {
                emailLayout.visibility = View.GONE
            } else {
                emailLayout.visibility = View.VISIBLE
                setText(accountInfoSubscriber.customerEmails.firstOrNull()?.emailAddress)
            }
            keyListener = null
        }
        phoneInput.apply {
            // The phone row is shown only for a non-null, non-empty list whose first number is not
            // the literal 9999999999.
            if (!accountInfoSubscriber.customerPhoneNumbers.isNullOrEmpty() && accountInfoSubscriber.customerPhoneNumbers.any()) {
                if (!accountInfoSubscriber.customerPhoneNumbers?.firstOrNull()?.phoneNumber.equals("9999999999")) {
                    phoneLayout.visibility = View.VISIBLE
                    setText(accountInfoSubscriber.customerPhoneNumbers?.firstOrNull()?.phoneNumber)
                } else {
                    phoneLayout.visibility = View.GONE
                }
            } else {
                phoneLayout.visibility = View.GONE
            }
            keyListener = null
        }
        // The button is re-enabled on every confirmation, so an earlier match does not leave it
        // disabled for a different account.
        resultAuthorizedButton.apply {
            visibility = View.VISIBLE
            isEnabled = true
        }

        // If the account's guid equals the remoteUserGuid stored for the vehicle, assigning is
        // blocked and the user is told this account already holds the role.
        if (accountInfoSubscriber.guid == preferences.getVehicleInfo()?.remoteUserGuid) {
            resultAuthorizedButton.isEnabled = false

            DialogHelper.showConfirmDialog(
                activity = this,
                titleText = null,
                messageText = DialogTextModel(StringResourceIds.Authorized_Remote_Driver_already_remote_user),
                positiveText = DialogTextModel(StringResourceIds.general_ok),
                negativeText = null,
                dialogAction = EmptyDialogListener(),
                cancelable = true).apply {
                // Back still dismisses the dialog because it is cancelable, but touches outside it
                // are ignored.
                setCanceledOnTouchOutside(false)
            }

        }
    }

    /**
     * The home arrow acts like the back button, and every item is reported as handled by returning
     * true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }

        return true
    }

    /**
     * Listener for the informational dialog, where neither button needs extra work.
     */
    internal class EmptyDialogListener : DialogActionListener {
        override fun onCancelClick() {
            //do nothing
        }

        override fun onConfirmClick() {
            //do nothing
        }
    }
}
