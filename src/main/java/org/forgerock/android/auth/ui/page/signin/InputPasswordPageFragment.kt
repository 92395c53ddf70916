/*
 * Runs the password step of a sign-in flow. The fragment inflates a data-bound layout whose state
 * lives in InputPasswordViewModel, and it sends clicks, the keyboard Done action and
 * authentication errors to that view model. onCreateView must run first, because it attaches the
 * auth handler and the error observer before onViewCreated loads preselected values from
 * nodeCollector and wires the listeners. Child views are looked up through getters on each access,
 * so they are null whenever the fragment has no view. When the view model reports an error, one
 * entry is popped from userViewModel's request node stack.
 */
package org.forgerock.android.auth.ui.page.signin

import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import analytics.AnalyticsScreenData
import analytics3.ScreenAnalytics
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.LoginAnalyticsFlow
import oneapp.design.widgets.image.OAImageView
import oneapp.design.widgets.text.OATextView
import org.forgerock.android.auth.ui.FRAnalyticsEvent
import org.forgerock.android.auth.ui.FRNative
import org.forgerock.android.auth.ui.R
import org.forgerock.android.auth.ui.component.materialedit.MaterialEditText
import org.forgerock.android.auth.ui.component.materialedit.filter.PasswordInputFilter
import org.forgerock.android.auth.ui.databinding.FragmentInputPasswordBinding
import org.forgerock.android.auth.ui.extension.CustomTypefaceSpan
import org.forgerock.android.auth.ui.page.PageFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.FontResources

class InputPasswordPageFragment : PageFragment(), View.OnClickListener {

    private val viewModel: InputPasswordViewModel by viewModel()

    private val analyticsLogger: ScreenAnalytics by inject()

    /**
     * Builds the prompt followed by a reset link. The link span starts at the first match of the
     * reset text, so with "Forgot password?" and "Reset it" it covers indices 17 to 25. If the
     * reset text also appears inside the prompt, the span lands there instead. If the font fails
     * to load, only the clickable span is applied.
     */
    private fun bottomTips(): SpannableString {
        val resetItOption =
            if ("BrandAlpha".equals("brandBetaSwitchOff", true)) {
                viewModel.translation.loginResetItOption.uppercase()
            } else {
                viewModel.translation.loginResetItOption
            }

        val content =
            SpannableString("${viewModel.translation.loginDoNotRememberPassword} $resetItOption")

        val spanResetStart = content.indexOf(resetItOption)
        val font = if ("BrandAlpha".equals("brandBetaSwitchOff", true)) {
            ResourcesCompat.getFont(
                requireContext(),
                FontResources.nobel_bold
            )
        } else {
            ResourcesCompat.getFont(
                requireContext(),
                FontResources.toyotatype_bold
            )
        }

        font?.let { typeface ->
            content.setSpan(
                CustomTypefaceSpan(newType = typeface),
                spanResetStart,
                spanResetStart + resetItOption.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        content.setSpan(
            resetPasswordClick(),
            spanResetStart,
            spanResetStart + resetItOption.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return content
    }

    /**
     * Only the two password error codes and the lock code are handled, and any other error is
     * ignored here. A null message is passed on as an empty string.
     */
    override fun onAuthenticationError(error: String?, errorType: String?, errorMessage: String?) {
        when (error) {
            ERROR_PASSWORD, INVALID_PASSWORD -> {
                viewModel.showPasswordError(errorMessage.orEmpty())
            }
            ACCOUNT_LOCKED -> viewModel.isLockedAccount()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivActivation -> {
                viewModel.togglePasswordDisplay()
                // The cursor is moved after the toggle, so it sits at the end of the text once the
                // display mode changes.
                viewModel.moveCursorToEnd()
            }
            R.id.btSignIn -> {
                FRNative.eventLogger
                    ?.onEventReceived(FRAnalyticsEvent.FR_NATIVE_PASSWORD_SIGNIN.value)
                viewModel.submitPassword()
            }
            R.id.tvReturnLogin -> {
                clearBackStack()
                userViewModel.login(requireContext())
            }
            R.id.tvResetPassword -> viewModel.resetPassword()
            R.id.ivBack -> nodeBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        analyticsLogger.reportScreen(viewLifecycleOwner) {
            AnalyticsScreenData(
                analyticsScreen = AnalyticsScreen.LoginScreen(LoginAnalyticsFlow.LoginRoute.PasswordRoute),
                isPageView = true
            )
        }
        FRNative.eventLogger?.onEventReceived(FRAnalyticsEvent.FR_NATIVE_PASSWORD_PAGE.value)
        val binding = DataBindingUtil.inflate<FragmentInputPasswordBinding>(
            inflater, R.layout.fragment_input_password, container, false
        )
        // apply sets the auth handler on the view model and then hands that same instance to the
        // binding, so the layout is bound only after the handler is in place.
        binding.viewModel = viewModel.apply {
            this.setAuthHandler(requireContext(), getAuthHandler())
        }
        binding.lifecycleOwner = viewLifecycleOwner

        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed.
        // Each true emission pops one node.
        viewModel.errorHappened.observe(viewLifecycleOwner) {
            if (it) {
                userViewModel.requestNodeStack.pop()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.fetchPreselectedValues(nodeCollector)
        ivActivation?.setOnClickListener(this)
        btSignIn?.setOnClickListener(this)
        tvResetPassword?.setOnClickListener(this)
        tvReturnLogin?.setOnClickListener(this)
        ivBack?.setOnClickListener(this)
        // The label text comes from the translation bundle rather than from the layout.
        etPassword?.floatingLabelText = viewModel.translation.loginPasswordLabel
        // Returning false leaves the event unconsumed, so the default IME handling still runs
        // after Done submits the password.
        etPassword?.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.submitPassword()
            }
            false
        }
        // Assigning a new array replaces any filters set in the layout, leaving
        // PasswordInputFilter as the only one.
        etPassword?.filters = arrayOf(PasswordInputFilter())
        tvResetPassword?.let { it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG }
    }

    /**
     * Each getter calls findViewById on every access and returns null once the view is gone, which
     * is why callers use safe calls.
     */
    private val btSignIn: View?
        get() {
            return view?.findViewById(R.id.btSignIn)
        }

    private val etPassword: MaterialEditText?
        get() {
            return view?.findViewById(R.id.etPassword)
        }

    private val ivActivation: OAImageView?
        get() {
            return view?.findViewById(R.id.ivActivation)
        }
    private val ivBack: View?
        get() {
            return view?.findViewById(R.id.ivBack)
        }

    private val tvResetPassword: OATextView?
        get() {
            return view?.findViewById(R.id.tvResetPassword)
        }

    private val tvReturnLogin: View?
        get() {
            return view?.findViewById(R.id.tvReturnLogin)
        }

    /**
     * Each call creates a new span that logs the reset event and then asks the view model to reset
     * the password.
     */
    private fun resetPasswordClick(): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                FRNative.eventLogger?.onEventReceived(
                    FRAnalyticsEvent.FR_NATIVE_PASSWORD_RESET.value
                )
                viewModel.resetPassword()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // requireContext throws when the fragment is detached, so in that case the link
                // keeps the default styling applied by super.
                if (context != null) {
                    ds.color = ContextCompat.getColor(
                        requireContext(),
                        R.color.fr_button_back_color_enable
                    )
                    ds.isUnderlineText =
                        "BrandAlpha".equals("brandBetaSwitchOff", true)
                    ds.clearShadowLayer()
                }
            }
        }
    }

    /**
     * These are the error codes matched against the error argument of onAuthenticationError.
     */
    companion object {
        const val ACCOUNT_LOCKED = "error://accountlock"
        const val INVALID_PASSWORD = "Invalid Password"
        const val ERROR_PASSWORD = "error://passworderror"
    }
}
