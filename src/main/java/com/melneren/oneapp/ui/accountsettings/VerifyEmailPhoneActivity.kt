/*
 * Screen where the user types a six-digit code to confirm a changed email address or phone number,
 * driven by VerifyEmailPhonePresenter. onCreate copies the intent extras into the presenter, picks
 * email or phone texts from presenter.type, and wires up the input and buttons. The verify button
 * is enabled only while the field holds exactly six digits; it sends the code through
 * presenter.verifyCode, and the resend link calls presenter.sendUpdateRequest. The presenter
 * answers through the PresenterView methods, and a verified code leads to logout and then a dialog
 * whose confirm button goes to login.
 */
package com.melneren.oneapp.ui.accountsettings

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.melneren.oneapp.databinding.ActivityVerifyEmailPhoneBinding
import com.melneren.oneapp.domainoneapp.subscription.AccountInfoSubscriber
import com.melneren.oneapp.ui.MVPBaseActivity
import com.melneren.oneapp.util.databinding.DataBindingAdapters
import app.res.DesignViewIds
import app.res.DrawableIds
import app.resources.LayoutIds
import app.resources.ViewIds
import app.resources3.StringResourceIds
import dialogs.DialogActionListener
import dialogs.DialogHelper
import oneapp.design.widgets.button.OAButtonContainer
import oneapp.design.widgets.input.OABaseInputField
import oneapp.design.widgets.text.OATextView
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utils.bases.ToolbarController
import oneapp.utils.bases.getStringProvider
import oneapp.utilsnative.extensions.logMessage
import org.koin.android.ext.android.inject

/**
 * This view should be unified with EvreZaPhoneVerifyFragment
 *
 * Probably task for the Sora team.
 */
// Sora TODO needs merge with similar screen
@Deprecated("This view should be unified with EvreZaPhoneVerifyFragment, probably task for the Sora team")
class VerifyEmailPhoneActivity :
    MVPBaseActivity<VerifyEmailPhonePresenter>(),
    VerifyEmailPhonePresenter.PresenterView,
    ToolbarController {

    /**
     * Each of these view properties calls findViewById on every read and keeps no reference, so
     * they can only be used after setContentView in onCreate.
     */
    private val receivedCodeView: OATextView
        get() = findViewById(ViewIds.tv_haven_received_code)
    private val requestNewCodeView: OATextView
        get() = findViewById(ViewIds.tv_request_new_code)
    private val titleView: OATextView
        get() = findViewById(ViewIds.tv_verify_email_phone)
    private val bodyView: OATextView
        get() = findViewById(ViewIds.tv_verify_email_phone_body)
    private val bodyOneView: OATextView
        get() = findViewById(ViewIds.tv_verify_email_phone_body_1)
    private val verifyButtonContainer: OAButtonContainer
        get() = findViewById(ViewIds.verify_email_or_phone)
    private val verifyInputField: OABaseInputField
        get() = findViewById(ViewIds.verifyInput)

    /**
     * createPresenter returns this same injected instance, so the fields onCreate sets on it are
     * the ones the presenter's requests read.
     */
    val presenter: VerifyEmailPhonePresenter by inject()
    private val preferences3: PreferenceHolder by inject()

    /**
     * Exactly six digits, anchored at both ends: "123456" matches, while "12345" or "1234567" do
     * not; used both as the input filter and as the check that enables the verify button.
     */
    val codePattern = "^\\d{6}$"

    override fun getToolbar(): Toolbar? = findViewById(DesignViewIds.OA_Toolbar)

    override fun getToolbarConfig(): ToolbarController.ToolbarConfig =
        ToolbarController.ToolbarConfig(
            navigationIcon = DrawableIds.oa_ic_back,
            navigationClickListener = {
                onBackPressed()
            }
        )

    /**
     * Reached from the presenter's logout callback after the session ends, for email and phone
     * alike since no type check is made.
     */
    override fun showEmailVerified() {
        // Built with title, message and OK text and no cancel text; touches outside the dialog do
        // not dismiss it.
        DialogHelper.buildAlertDialog(
            this,
            DialogTextModel(StringResourceIds.verifyMail_success),
            DialogTextModel(StringResourceIds.verifyMail_security_signedOut),
            DialogTextModel(StringResourceIds.general_ok),
            null,
            object : DialogActionListener {
                override fun onConfirmClick() {
                    goToLogin(true)
                }
                override fun onCancelClick() {
                }
            },
            false
        ).setCanceledOnTouchOutside(false)
    }

    public override fun createPresenter(): VerifyEmailPhonePresenter = presenter

    override fun showError(errorMsg: String?) {
        // errorMsg may be null, because verifyCode passes the server message through without
        // checking it.
        verifyInputField.setError(errorMsg)
    }

    override fun showNewCodeSent() {
        toastManager.setToast(
            OAToast(
                OAToast.Type.SUCCESS,
                DialogTextModel(StringResourceIds.Verify_email_or_phone_request_a_new_code_success)
            )
        )
    }

    /**
     * A correct code does not close the screen here; it ends the session first, and the dialog
     * comes from the logout callback.
     */
    override fun onVerifySuccess() {
        presenter.logout()
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)

        val binding: ActivityVerifyEmailPhoneBinding = DataBindingUtil.setContentView(
            this, LayoutIds.activity_verify_email_phone
        )

        // The lifecycle owner lets LiveData-backed bindings follow this activity, and pending
        // bindings run now so the views are filled before the code below reads and changes them.
        binding.lifecycleOwner = this
        binding.executePendingBindings()

        // These presenter fields must be set before any request runs, since label, editValue,
        // accountInfo and editCountryCodeValue are lateinit and throw if read while unassigned.
        try {
            presenter.apply {
                // 1 selects the email flow; any other value, including the default 0 when the
                // extra is absent, selects phone.
                type = intent.getIntExtra("type", 0)
                // A missing AccountInfo or value extra throws with a localized message; the catch
                // below only logs it and onCreate carries on.
                accountInfo = intent.getParcelableExtra("AccountInfo") ?: throw IllegalArgumentException(
                    getString(StringResourceIds.consent_account_info_argument_exception)
                )
                editValue = intent.getStringExtra("value") ?: throw IllegalArgumentException(
                    getString(
                        StringResourceIds.consent_edit_value_argument_exception
                    )
                )
                label =
                    if (type == 1) getString(StringResourceIds.AccountSettings_email_address) else getString(
                        StringResourceIds.PersonalInfoActivity_phone_number
                    )

                // The country code is assigned only when the extra exists, so the phone flow,
                // which reads it for the title and in sendUpdateRequest, needs it passed in.
                if (intent.hasExtra("countryCode")) {
                    editCountryCodeValue = intent.getStringExtra("countryCode") ?: throw IllegalArgumentException(
                        getString(
                            StringResourceIds.consent_edit_value_argument_exception
                        )
                    )
                }
            }
        } catch (iae: IllegalArgumentException) {
            logMessage(VerifyEmailPhoneActivity::class.java, iae.message.toString())
        }

        applyToolbarConfig(getToolbarConfig())

        if (presenter.type == 1) {
            titleView.text = presenter.editValue
            setTitleResource(StringResourceIds.verifyMail_screen_title)
            bodyView.text = getStringProvider().getString(StringResourceIds.verifyMail_description)
        } else {
            // Joins country code and number, e.g. code "44" and value "1234" give "+44 1234".
            titleView.text = "+${presenter.editCountryCodeValue} ${presenter.editValue}"
            setTitleResource(StringResourceIds.verify_mobile_screen_title)
            bodyView.text = getStringProvider().getString(StringResourceIds.verify_mobile_description)
        }

        DataBindingAdapters.bindRegexFilter(verifyInputField.getTextInputEditText(), codePattern)

        verifyInputField.getTextInputEditText().addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Re-checked on every edit against the field's full text: after "12345" the button
            // stays disabled, the sixth digit enables it, and deleting one disables it again.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                verifyButtonContainer.setStartButtonEnabled(Regex(codePattern).matches(verifyInputField.getText()))
            }
        })
        // Resending uses the same update endpoint with the address or number rather than the code;
        // success shows a toast through showNewCodeSent.
        requestNewCodeView.setOnClickListener {
            presenter.sendUpdateRequest()
        }

        requestNewCodeView.text = getStringProvider().getString(StringResourceIds.verifyMail_resend_option)

        receivedCodeView.text = getStringProvider().getString(StringResourceIds.verifyMail_noCode_label)

        verifyButtonContainer.setStartButtonText(
            getStringProvider().getString(StringResourceIds.editPhoneNumber_verify_button)
        )

        bodyOneView.text = getStringProvider().getString(StringResourceIds.verifyMail_description_signed_out)

        verifyInputField.setLabelText(getStringProvider().getString(StringResourceIds.verifyMail_activationCode_label))

        requestNewCodeView.paint.isUnderlineText = true

        // Whatever text is in the field is sent as the verification code; the button is enabled
        // only while that text matches codePattern.
        verifyButtonContainer.setOnStartClickListener {
            presenter.verifyCode(verifyInputField.text)
        }
    }

    /**
     * Returns true for every item, so no selection is passed on; only the home item acts, by going
     * back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            super.onBackPressed()
        }

        return true
    }
}
