/*
 * Runs the username step of a sign-in flow. onCreateView reports the screen to analytics, inflates
 * the data-bound layout and gives the view model its auth handler and preselected node values
 * before attaching it to the binding. onViewCreated wires the buttons, and the keyboard's done
 * action leads to the same submitUserName call as the continue button. Authentication errors from
 * the base page are matched against fixed strings and turned into view-model error states. Each
 * view property runs a fresh lookup on the current view, so it yields null before the view exists
 * or after it is destroyed.
 */
package org.forgerock.android.auth.ui.page.signin

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import analytics.AnalyticsScreenData
import analytics3.ScreenAnalytics
import app.binding4.setTextViewText
import app.resources3.StringResourceIds
import androidx.databinding.DataBindingUtil
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.LoginAnalyticsFlow
import oneapp.design.widgets.button.OAPrimaryButton
import oneapp.design.widgets.text.OATextView
import org.forgerock.android.auth.ui.FRAnalyticsEvent
import org.forgerock.android.auth.ui.FRNative
import org.forgerock.android.auth.ui.R
import org.forgerock.android.auth.ui.component.materialedit.MaterialEditText
import org.forgerock.android.auth.ui.databinding.FragmentInputUsernameBinding
import org.forgerock.android.auth.ui.page.PageFragment

class InputUsernamePageFragment : PageFragment(), View.OnClickListener {

    private val viewModel: InputUsernameViewModel by viewModel()
    private val analyticsLogger: ScreenAnalytics by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        analyticsLogger.reportScreen(viewLifecycleOwner) {
            AnalyticsScreenData(
                analyticsScreen = AnalyticsScreen.LoginScreen(LoginAnalyticsFlow.LoginRoute.EmailRoute),
                isScreenView = true
            )
        }
        FRNative.eventLogger?.onEventReceived(
            FRAnalyticsEvent.FR_NATIVE_LOGIN_PAGE.value
        )
        val binding = DataBindingUtil.inflate<FragmentInputUsernameBinding>(
            inflater, R.layout.fragment_input_username,
            container, false
        )
        // Both view-model calls run before the binding receives the view model, so the layout
        // binds to a model that is already set up.
        viewModel.setAuthHandler(requireContext(), getAuthHandler())
        viewModel.fetchPreselectedValues(nodeCollector)
        binding.viewModel = viewModel
        // With the view lifecycle owner set, bound LiveData values update the layout only while
        // the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These properties are nullable getters, so safe calls are needed even though the view
        // exists by now.
        btContinue?.setOnClickListener(this)
        tvRegister?.setOnClickListener(this)
        // The OR keeps the existing paint flags and adds only the underline bit.
        tvRegister?.let { it.setPaintFlags(it.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG) }
        ivBack?.setOnClickListener(this)
        tvReturnLogin?.setOnClickListener(this)
        // Returning false marks the action as unhandled, so the editor's default handling still
        // runs after a done submission.
        etName?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.submitUserName()
            }
            false
        }
        etName?.setTextViewText(StringResourceIds.login_emailmobile_label)
        tvWelcomeTitle?.setTextViewText(StringResourceIds.login_screen_title)
    }

    /**
     * The error string must match exactly. Two different strings both mean an unknown username,
     * and any other value is ignored here.
     */
    override fun onAuthenticationError(
        error: String?,
        errorType: String?,
        errorMessage: String?,
    ) {
        when (error) {
            "User Not Found", "error://usernameerror" -> {
                FRNative.eventLogger?.onEventReceived(
                    FRAnalyticsEvent.FR_NATIVE_USER_NAME_ERROR.value,
                    isError = true
                )
                viewModel.showNameError()
            }

            "error://accountlock" -> {
                FRNative.eventLogger?.onEventReceived(
                    FRAnalyticsEvent.FR_NATIVE_ACCOUNT_LOCK_ERROR.value,
                    isError = true
                )
                viewModel.showLockedAccount()
            }
        }
    }

    /**
     * Dispatches on the clicked view's id, and a null view or an unlisted id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btContinue -> {
                FRNative.eventLogger?.onEventReceived(
                    FRAnalyticsEvent.FR_NATIVE_LOGIN_CONTINUE.value
                )
                viewModel.submitUserName()
            }

            R.id.tvRegister -> {
                FRNative.eventLogger?.onEventReceived(
                    FRAnalyticsEvent.FR_NATIVE_LOGIN_REGISTER.value
                )
                userViewModel.register(context)
            }

            R.id.ivBack -> {
                nodeBack()
            }

            R.id.tvReturnLogin -> {
                // The back stack is cleared before the login call, so the new login does not sit
                // on top of old flow pages.
                clearBackStack()
                userViewModel.login(requireContext())
            }
        }
    }

    /**
     * Each access calls findViewById again instead of caching the view, so a stale view from a
     * destroyed layout is never held.
     */
    private val btContinue: OAPrimaryButton?
        get() = view?.findViewById(R.id.btContinue)
    private val ivBack: View?
        get() = view?.findViewById(R.id.ivBack)
    private val tvRegister: OATextView?
        get() = view?.findViewById(R.id.tvRegister)
    private val tvReturnLogin: View?
        get() = view?.findViewById(R.id.tvReturnLogin)
    private val etName: MaterialEditText?
        get() = view?.findViewById(R.id.etName)
    private val tvWelcomeTitle: TextView?
        get() = view?.findViewById(R.id.tvWelcomeTitle)

}
