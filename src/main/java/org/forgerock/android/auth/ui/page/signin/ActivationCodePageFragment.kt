/*
 * Shows the activation-code sign-in page, wires its controls to ActivationCodeViewModel and turns
 * authentication errors into error states on that view model. onCreateView reports the screen to
 * analytics, inflates the data-bound layout and hands the auth handler and node collector to the
 * view model. onViewCreated then looks up the controls, attaches this fragment as their click
 * listener and maps the keyboard Done action onto the sign-in button. Clicks either call the view
 * model directly or, for sign-in, may first ask the user through a dialog.
 */
package org.forgerock.android.auth.ui.page.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import analytics.AnalyticsScreenData
import analytics3.ScreenAnalytics
import app.resources3.StringResourceIds
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.CreateAccountFlow
import oneapp.design.widgets.checkable.OACheckbox
import oneapp.design.widgets.text.OATextView
import oneapp.domain.internal.dialogs.DialogTextModel
import org.forgerock.android.auth.ui.DialogUtil
import org.forgerock.android.auth.ui.FRAnalyticsEvent
import org.forgerock.android.auth.ui.FRNative
import org.forgerock.android.auth.ui.OnCusDialogInterface
import org.forgerock.android.auth.ui.R
import org.forgerock.android.auth.ui.component.materialedit.MaterialEditText
import org.forgerock.android.auth.ui.databinding.FragmentActivationCodeBinding
import org.forgerock.android.auth.ui.page.ErrorType
import org.forgerock.android.auth.ui.page.PageFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivationCodePageFragment : PageFragment(), View.OnClickListener {

    /**
     * Injected through Koin and scoped to this fragment, so it is the same instance the layout
     * binding receives in onCreateView.
     */
    private val viewModel: ActivationCodeViewModel by viewModel()
    private val analyticsLogger by inject<ScreenAnalytics>()

    /**
     * Each of these getters runs findViewById on every access, so it returns null before the view
     * exists or after it is destroyed; callers use safe calls for that reason.
     */
    private val btCodeSignIn: View?
        get() = view?.findViewById(R.id.btCodeSignIn)

    private val etCode: MaterialEditText?
        get() = view?.findViewById(R.id.etCode)

    private val ivBack: View?
        get() = view?.findViewById(R.id.ivBack)

    private val mfaCheckbox: OACheckbox?
        get() = view?.findViewById(R.id.mfaCheckbox)

    private val tvInputPassword: OATextView?
        get() = view?.findViewById(R.id.tvInputPassword)

    private val tvReset: OATextView?
        get() = view?.findViewById(R.id.tvReset)

    /**
     * The base handling runs first, then the raw error string is compared exactly; the two checks
     * are independent, and any other error string gets no extra handling here.
     */
    override fun onAuthenticationError(error: String?, errorType: String?, errorMessage: String?) {
        super.onAuthenticationError(error, errorType, errorMessage)
        if ("Invalid OTP" == error) {
            viewModel.showActivationCodeError()
        }
        if ("error://otperror" == error) {
            // The event is only logged when an event logger has been set; otherwise the safe call
            // skips it and the locked-out error is still shown.
            FRNative.eventLogger?.onEventReceived(
                FRAnalyticsEvent.FR_NATIVE_OTP_ERROR.value,
                isError = true
            )
            viewModel.showLockedOutError(errorMessage)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvReset, R.id.tvLexusReset -> {
                userViewModel.setAllowToShowProgressbar(true)
                this.viewModel.requestNewCode()
            }

            R.id.btCodeSignIn -> {
                userViewModel.setAllowToShowProgressbar(true)
                // The dialog appears only when the view model reports an MFA option and the
                // checkbox exists and is unchecked; if the checkbox is missing, the comparison
                // with false fails and the code is submitted directly with true.
                if (this.viewModel.hasMFAOption() && mfaCheckbox?.isCheckedState == false) {
                    // step 1 -> show dialogue( yes or no)
                    DialogUtil.showDialog(requireActivity(),
                        DialogTextModel(R.string.fr_mfa_remember_device),
                        DialogTextModel(R.string.fr_mfa_dialog_message),
                        DialogTextModel(StringResourceIds.general_continue),
                        DialogTextModel(StringResourceIds.general_cancel),
                        object : OnCusDialogInterface {
                            override fun onConfirmClick() {
                                // Continuing from the dialog submits with false, while the direct
                                // path below submits with true.
                                viewModel.submitActivationCode(false)
                            }

                            override fun onCancelClick() {
                                // do nothing
                            }
                        },
                        false)
                } else {
                    // step 2 -> submit the code to server
                    viewModel.submitActivationCode(true)
                }
            }

            R.id.tvInputPassword -> {
                this.viewModel.requestInputPassword()
            }

            R.id.ivBack -> {
                nodeBack()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        analyticsLogger.reportScreen(viewLifecycleOwner) {
            AnalyticsScreenData(
                analyticsScreen = AnalyticsScreen.CreateAccountScreen(
                    CreateAccountFlow.CreateAccountRoute.VerifyAccountRoute
                ),
                isPageView = true
            )
        }

        val binding = DataBindingUtil.inflate<FragmentActivationCodeBinding>(
            inflater, R.layout.fragment_activation_code, container, false
        )
        // The auth handler and the parsed node are given to the view model before it is attached
        // to the binding.
        viewModel.setAuthHandler(requireContext(), getAuthHandler())
        viewModel.parsingNode(this.nodeCollector)
        binding.viewModel = viewModel
        // Binding to the view lifecycle lets the layout observe lifecycle-aware data only while
        // the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onSpecialError(errorType: ErrorType) {
        // Both OTP error types lead to the same activation-code error.
        if (errorType == ErrorType.OTP_CODE_ERROR || errorType == ErrorType.OTP_CODE_ERROR2) {
            this.viewModel.showActivationCodeError()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.btCodeSignIn?.setOnClickListener(this)
        this.tvReset?.setOnClickListener(this)
        this.tvInputPassword?.setOnClickListener(this)
        this.ivBack?.setOnClickListener(this)
        tvReset?.paint?.isUnderlineText = true

        etCode?.setFloatingLabelText(this.viewModel.translation.verifyMailActivationCodeLabel)
        // On Done the sign-in click is forwarded only when the button is enabled. The listener
        // returns false for every action, so the editor's default handling of the action still
        // runs.
        etCode?.setOnEditorActionListener { v, actionId, event ->
            when {
                actionId == EditorInfo.IME_ACTION_DONE -> {
                    if (btCodeSignIn?.isEnabled == true) {
                        btCodeSignIn?.callOnClick()
                    }
                    false
                }

                else -> {
                    false
                }
            }

        }

        // Progress display is allowed again once setup is finished, as the click paths also do
        // before each request.
        userViewModel.setAllowToShowProgressbar(true)

    }
}
