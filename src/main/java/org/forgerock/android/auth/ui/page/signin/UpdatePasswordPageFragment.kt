/*
 * Shows the password update page. onCreateView inflates the data-bound layout and hands the page's
 * auth handler and node to UpdatePasswordViewModel. onViewCreated then wires the update button,
 * the Done key, the visibility toggle and the back arrow. A submit goes through the view model,
 * which returns whether it succeeded, and analytics events go through FRNative.eventLogger only
 * when a logger is set. Failures arrive as error codes or ErrorType values, and view model calls
 * turn them into messages on the page.
 */
package org.forgerock.android.auth.ui.page.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import org.forgerock.android.auth.ui.FRAnalyticsEvent
import org.forgerock.android.auth.ui.FRNative
import org.forgerock.android.auth.ui.R
import org.forgerock.android.auth.ui.component.materialedit.MaterialEditText
import org.forgerock.android.auth.ui.component.materialedit.filter.PasswordInputFilter
import org.forgerock.android.auth.ui.databinding.FragmentUpdatePasswordBinding
import org.forgerock.android.auth.ui.page.ErrorType
import org.forgerock.android.auth.ui.page.PageFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Handles clicks on its own views through onClick.
 */
internal class UpdatePasswordPageFragment : PageFragment(), View.OnClickListener {

    private val viewModel by viewModel<UpdatePasswordViewModel>()

    /**
     * These getters look the view up on each access and return null before the view exists or
     * after it is destroyed, so calls made through them then do nothing.
     */
    private val etPassword: MaterialEditText?
        get() = view?.findViewById(R.id.etPassword)

    private val btUpdatePassword: View?
        get() = view?.findViewById(R.id.btUpdatePassword)

    private val ivVisible: View?
        get() = view?.findViewById(R.id.ivVisible)

    private val ivBack: View?
        get() = view?.findViewById(R.id.ivBack)

    override fun onAuthenticationError(
        error: String?,
        errorType: String?,
        errorMessage: String?
    ) {
        // The base handling runs first, and only three error codes get page-specific handling
        // after it.
        super.onAuthenticationError(error, errorType, errorMessage)
        if ("error://createpasserror" == error) {
            FRNative.eventLogger?.onEventReceived(FRAnalyticsEvent.FR_NATIVE_CREATE_PASSWORD_ERROR.value, isError = true)
            viewModel.showSamePasswordError()
        } else if ("password_history_failure" == error) {
            // password_history_failure shows the same message as createpasserror but sends no
            // analytics event.
            viewModel.showSamePasswordError()
        } else if ("error://passwordupdateerror" == error) {
            // Uses a fixed text when the failure carries no message.
            viewModel.updatePasswordError(errorMessage ?: "Please try again later")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        FRNative.eventLogger?.onEventReceived(FRAnalyticsEvent.FR_NATIVE_PASSWORD_UPDATE_PAGE.value)
        val binding: FragmentUpdatePasswordBinding =
            DataBindingUtil.inflate(
                (inflater),
                (R.layout.fragment_update_password),
                container,
                false
            )
        // The handler is set before the node is parsed, and both happen before the binding
        // receives the view model.
        viewModel.setAuthHandler(requireContext(), getAuthHandler())
        viewModel.parsingNode(nodeCollector)
        binding.viewModel = viewModel
        // Lets the binding observe lifecycle-aware data only while the fragment's view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onSpecialError(errorType: ErrorType) {
        super.onSpecialError(errorType)
        // Only these two ErrorType values change the page, and each logs its own error event
        // before showing its message.
        if (errorType == ErrorType.SAME_PREVIOUS_PASSWORD_ERROR){
            FRNative.eventLogger?.onEventReceived(FRAnalyticsEvent.FR_NATIVE_CREATE_PASSWORD_ERROR.value, isError = true)
            viewModel.showSamePasswordError()
        }else if (errorType == ErrorType.INVALIDE_RESET_PASSWORD_ERROR){
            FRNative.eventLogger?.onEventReceived(FRAnalyticsEvent.FR_NATIVE_RESET_PASSWORD_ERROR.value, isError = true)
            viewModel.showPasswordInvalidError()
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btUpdatePassword?.setOnClickListener(this)
        ivVisible?.setOnClickListener(this)
        ivBack?.setOnClickListener(this)
        etPassword?.setFloatingLabelText(viewModel.translation.resetPasswordPasswordLabel)
        // The Done key takes the same path as the update button in onClick: it sends a continue
        // event, then a reset event only when submitUpdatedPassword returns true.
        etPassword?.setOnEditorActionListener { _, id, _ ->
            if (id == EditorInfo.IME_ACTION_DONE) {
                FRNative.eventLogger?.onEventReceived(FRAnalyticsEvent.FR_NATIVE_PASSWORD_UPDATE_CONTINUE.value)
                val res = viewModel.submitUpdatedPassword()
                if (res){
                    FRNative.eventLogger?.onEventReceived(FRAnalyticsEvent.FR_NATIVE_DID_RESET_PASSWORD.value)
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }
        etPassword?.setFilters(arrayOf(PasswordInputFilter()))
    }

    override fun onClick(v: android.view.View?) {
        // A null view or an unlisted id takes no action.
        when (v?.id) {
            R.id.btUpdatePassword -> {
                FRNative.eventLogger?.onEventReceived(FRAnalyticsEvent.FR_NATIVE_PASSWORD_UPDATE_CONTINUE.value)
                val res = viewModel.submitUpdatedPassword()
                if (res){
                    FRNative.eventLogger?.onEventReceived(FRAnalyticsEvent.FR_NATIVE_DID_RESET_PASSWORD.value)
                }
            }
            // The view model handles the display toggle, and the back arrow moves the journey back
            // through nodeBack.
            R.id.ivVisible -> viewModel.togglePasswordDisplay()
            R.id.ivBack -> nodeBack()
        }
    }
}
