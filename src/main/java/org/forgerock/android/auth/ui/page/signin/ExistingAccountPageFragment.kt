/*
 * Shows the page where a user signs in to an existing account, using a data-bound layout whose
 * state lives in ExistingAccountViewModel. onCreateView logs a page event, gives the view model
 * the auth handler and the node collector, and binds it to the layout. onViewCreated then sends
 * button taps and the keyboard's done action to the view model. Most user actions log an analytics
 * event first; when the event logger is null, logging is skipped but the action still runs. A
 * password failure can arrive as an error string or as an ErrorType, and either way it logs the
 * same event and calls showPasswordError.
 */
package org.forgerock.android.auth.ui.page.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.google.android.material.button.MaterialButton
import org.forgerock.android.auth.ui.FRAnalyticsEvent
import org.forgerock.android.auth.ui.FRNative
import org.forgerock.android.auth.ui.R
import org.forgerock.android.auth.ui.component.materialedit.MaterialEditText
import org.forgerock.android.auth.ui.databinding.FragmentExistingAccountBinding
import org.forgerock.android.auth.ui.page.ErrorType
import org.forgerock.android.auth.ui.page.PageFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment to display Existing Account Page
 */
class ExistingAccountPageFragment : PageFragment(), View.OnClickListener {


    /**
     * Koin resolves this view model lazily, on first access.
     */
    private val viewModel: ExistingAccountViewModel by viewModel()

    /**
     * Each getter looks the view up again on every access, so it is null before onCreateView
     * returns or after the view is destroyed, and the ?. calls below then do nothing.
     */
    private val ivBack: View?
        get() = view?.findViewById(R.id.ivBack)

    private val tvReset: TextView?
        get() = view?.findViewById(R.id.tvReset)

    private val etPassword: MaterialEditText?
        get() = view?.findViewById(R.id.etPassword)

    private val ivActivation: View?
        get() = view?.findViewById(R.id.ivActivation)

    private val btSignIn: MaterialButton?
        get() = view?.findViewById(R.id.btSignIn)

    /**
     * Only this exact error string is handled; any other error passes through with no effect.
     */
    override fun onAuthenticationError(error: String?, errorType: String?, errorMessage: String?) {
        if ("error://passworderror" == error) {
            FRNative.eventLogger?.onEventReceived(FRAnalyticsEvent.FR_NATIVE_PASSWORD_ERROR.value, null, true)
            viewModel.showPasswordError()
        }
    }

    /**
     * Dispatches on the clicked view's id; a null view or an unlisted id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btSignIn -> {
                FRNative.eventLogger?.onEventReceived(FRAnalyticsEvent.FR_NATIVE_ACCOUNT_LINK_SIGNIN.value)
                viewModel.submitPassword()
            }
            // Only toggles visibility, so no analytics event is logged here.
            R.id.ivActivation ->
                viewModel.togglePasswordDisplay()
            R.id.tvReset -> {
                FRNative.eventLogger?.onEventReceived(FRAnalyticsEvent.FR_NATIVE_ACCOUNT_LINK_RESET.value)
                viewModel.resetPassword()
            }
            R.id.ivBack -> nodeBack()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        FRNative.eventLogger?.onEventReceived(FRAnalyticsEvent.FR_NATIVE_ACCOUNT_LINK_PAGE.value)

        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it.
        val binding: FragmentExistingAccountBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_existing_account, container, false)

        // requireContext is valid here because onCreateView only runs while the fragment is
        // attached.
        viewModel.setAuthHandler(requireContext(), getAuthHandler())
        viewModel.parsingNode(nodeCollector)

        binding.viewModel = viewModel
        // Uses the view's lifecycle rather than the fragment's, so binding observers stop when the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onSpecialError(errorType: ErrorType) {
        if (errorType == ErrorType.INVALID_PASSWORD_ERROR) {
            FRNative.eventLogger?.onEventReceived(FRAnalyticsEvent.FR_NATIVE_PASSWORD_ERROR.value, null, true)
            viewModel.showPasswordError()
        }
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        btSignIn?.setOnClickListener(this)
        btSignIn?.setText(btSignIn?.text.toString())
        ivActivation?.setOnClickListener(this)

        tvReset?.setOnClickListener(this)

        ivBack?.setOnClickListener(this)

        // Returning false leaves the editor's default handling of the action in place.
        etPassword?.setOnEditorActionListener{ _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.submitPassword()
            }
            false
        }

        // Turns off the shared enableRefresh flag while this page is shown.
        userViewModel.enableRefresh.value = false
        tvReset?.isAllCaps = "BrandAlpha".equals("brandBetaToggled", ignoreCase = true)

    }
}
