/*
 * Shows the MFA one-time-code page: it inflates a data-bound layout, hands the current auth node
 * to MFAOTPViewModel and routes clicks on its buttons and links through one onClick. Sign-in
 * either submits directly or first asks about remembering the device; the reset links request a
 * fresh code; back calls nodeBack. Authentication errors reported through PageFragment are
 * filtered here and become error text in the view model's ui state, which the layout shows through
 * binding.
 */
package org.forgerock.android.auth.ui.page.mfa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.google.android.material.button.MaterialButton
import oneapp.domain.internal.dialogs.DialogTextModel
import org.forgerock.android.auth.ui.DialogUtil
import org.forgerock.android.auth.ui.FRAnalyticsEvent
import org.forgerock.android.auth.ui.FRNative
import org.forgerock.android.auth.ui.OnCusDialogInterface
import org.forgerock.android.auth.ui.R
import org.forgerock.android.auth.ui.databinding.FragmentMfaOtpBinding
import org.forgerock.android.auth.ui.page.ErrorType
import org.forgerock.android.auth.ui.page.PageFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources3.StringResourceIds

internal class MFAOTPFragment : PageFragment(), View.OnClickListener {

    /**
     * Koin scopes this instance to the fragment, and the same instance is bound into the layout
     * and receives every submit, resend and error call below.
     */
    private val viewModel by viewModel<MFAOTPViewModel>()
    /**
     * Each getter searches the current view on every access, so it yields null before onCreateView
     * has returned or after the view is destroyed; callers use safe calls for that reason.
     */
    private val btCodeSignIn: MaterialButton?
        get() = view?.findViewById(R.id.btCodeSignIn)
    private val tvReset: TextView?
        get() = view?.findViewById(R.id.tvReset)
    private val tvLexusReset: TextView?
        get() = view?.findViewById(R.id.tvLexusReset)
    private val tvInputPassword: TextView?
        get() = view?.findViewById(R.id.tvInputPassword)
    private val ivBack: ImageView?
        get() = view?.findViewById(R.id.ivBack)
    private val mfaCheckbox: CheckBox?
        get() = view?.findViewById(R.id.mfaCheckbox)
    override fun onAuthenticationError(error: String?, errorType: String?, errorMessage: String?) {
        super.onAuthenticationError(error, errorType, errorMessage)
        if ("error://otperror" == error) {
            FRNative.eventLogger?.onEventReceived(FRAnalyticsEvent.FR_NATIVE_OTP_ERROR.value, null, true)
            viewModel.showLockedOutError(errorMessage)

        }
    }

    /**
     * One listener serves all five views registered in onViewCreated and branches on the clicked
     * view's id.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.btCodeSignIn) {
            FRNative.eventLogger?.onEventReceived(FRAnalyticsEvent.FR_NATIVE_MFA_VERIFY.value)
            userViewModel.allowToShowProgressbar = true
            // An unchecked remember-device box requires confirming a dialog before submitting with
            // false, and cancelling submits nothing; a checked box submits with true at once.
            if (this.mfaCheckbox?.isChecked == false) {
                DialogUtil.showDialog(
                    requireActivity(),
                    DialogTextModel(R.string.fr_mfa_remember_device),
                    DialogTextModel(R.string.fr_mfa_dialog_message),
                    DialogTextModel(StringResourceIds.general_continue),
                    DialogTextModel(StringResourceIds.general_cancel),
                    dialogInterface = object : OnCusDialogInterface {
                        override fun onCancelClick() {
                        }

                        override fun onConfirmClick() {
                            viewModel.submitActivationCode(false)
                        }
                    },
                    false
                )
            } else if (this.mfaCheckbox?.isChecked == true) {
                viewModel.submitActivationCode(true)
            }
        } else if (v?.id == R.id.tvReset || v?.id == R.id.tvLexusReset) {
            userViewModel.allowToShowProgressbar = true
            viewModel.requestNewCode()
            // The success dialog appears as soon as requestNewCode returns, and its confirm
            // handler is empty.
            DialogUtil.showDialog(
                requireActivity(),
                DialogTextModel(StringResourceIds.general_success),
                DialogTextModel(R.string.fr_login_label_temporaryactivationcode),
                DialogTextModel(StringResourceIds.general_ok),
                null,
                dialogInterface = object : OnCusDialogInterface {
                    override fun onCancelClick() {
                    }

                    override fun onConfirmClick() {
                    }
                },
                false
            )
        } else if (v?.id == R.id.tvInputPassword) {
            viewModel.requestInputPassword()
        } else if (v?.id == R.id.ivBack) {
            nodeBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FRNative.eventLogger?.onEventReceived(FRAnalyticsEvent.FR_NATIVE_MFA_PAGE.value)
        val binding = DataBindingUtil.inflate<FragmentMfaOtpBinding>(
            inflater,
            R.layout.fragment_mfa_otp,
            container,
            false
        )
        // Parsing fills the ui fields and attaches the code listener before the binding receives
        // the view model.
        viewModel.setAuthHandler(requireContext(), getAuthHandler())
        viewModel.parsingNode(nodeCollector)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Both OTP code error types show the same fixed activation-code message; other error types are
     * not handled here.
     */
    override fun onSpecialError(errorType: ErrorType) {

        errorType.let {
            if (it == ErrorType.OTP_CODE_ERROR || it == ErrorType.OTP_CODE_ERROR2) {
                FRNative.eventLogger?.onEventReceived(FRAnalyticsEvent.FR_NATIVE_OTP_ERROR.value, null, true)
                viewModel.showActivationCodeError()


            }
        }

    }

    /**
     * Listeners are attached here because the getters look up views through the fragment's view,
     * which exists only after onCreateView returns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btCodeSignIn?.setOnClickListener(this)
        tvReset?.setOnClickListener(this)
        tvLexusReset?.setOnClickListener(this)
        tvInputPassword?.setOnClickListener(this)
        ivBack?.setOnClickListener(this)
        userViewModel.allowToShowProgressbar = true
        tvInputPassword?.let {
            it.isAllCaps = "BrandAlpha".equals(
                "brandBetaSwitchOff", true
            )
        }

        tvLexusReset?.let {
            it.isAllCaps = "BrandAlpha".equals(
                "brandBetaSwitchOff", true
            )
        }
    }
}
