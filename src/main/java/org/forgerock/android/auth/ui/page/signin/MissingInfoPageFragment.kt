/*
 * Collects sign-in details that an authentication node reports as missing: phone number with
 * country code, email and first name. onCreateView reports the screen to analytics, inflates the
 * data-bound layout, and hands MissingInfoViewModel the auth handler and the node collector.
 * onViewCreated then attaches click, focus and editor listeners, sets the floating labels and the
 * starting country code. Clicks and focus loss are routed into the view model, and errors from the
 * base page are passed on to viewModel.showError.
 */
package org.forgerock.android.auth.ui.page.signin

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import analytics.AnalyticsScreenData
import app.tallevik.CountryNames
import analytics3.ScreenAnalytics
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.LoginAnalyticsFlow
import oneapp.domain.internal.AppBrand
import oneapp.utils.bases.getStringProvider
import org.forgerock.android.auth.ui.BuildConfig
import org.forgerock.android.auth.ui.R
import org.forgerock.android.auth.ui.component.materialedit.MaterialEditText
import org.forgerock.android.auth.ui.databinding.FragmentMissingInfoBinding
import org.forgerock.android.auth.ui.extension.getPhonePrefixWithCountryName
import org.forgerock.android.auth.ui.extension.getPrefix
import org.forgerock.android.auth.ui.page.PageFragment
import org.forgerock.android.auth.ui.page.SpecialError
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MissingInfoPageFragment : PageFragment(), View.OnClickListener,
    View.OnFocusChangeListener {
    private val viewModel: MissingInfoViewModel by viewModel()
    private val analyticsLogger by inject<ScreenAnalytics>()

    /**
     * Each getter runs findViewById again on every access and yields null while no view exists, so
     * every caller uses safe calls.
     */
    private val btContinue: View?
        get() = view?.findViewById(R.id.btContinue)
    private val ivBack: View?
        get() = view?.findViewById(R.id.ivBack)
    private val etPhone: MaterialEditText?
        get() = view?.findViewById(R.id.etPhone)
    private val etCountryCode: MaterialEditText?
        get() = view?.findViewById(R.id.etCountryCode)
    private val etEmail: MaterialEditText?
        get() = view?.findViewById(R.id.etEmail)
    private val etFirstName: MaterialEditText?
        get() = view?.findViewById(R.id.etFirstName)

    /**
     * Labels come from the view model's translation, so this runs from onViewCreated, once the
     * fields exist.
     */
    private fun setTranslationValues() {
        etPhone?.floatingLabelText = viewModel.translation.missingInfoPhoneNumberLabel
        etCountryCode?.floatingLabelText = viewModel.translation.missingInfoCountryCodeLabel
        etEmail?.floatingLabelText = viewModel.translation.missingInfoEmailLabel
        etFirstName?.floatingLabelText = viewModel.translation.missingInfoFirstNameLabel
    }

    override fun onAuthenticationError(
        error: String?,
        errorType: String?,
        errorMessage: String?
    ) {
        // The base page handles the error first; the view model then shows it on this page.
        super.onAuthenticationError(error, errorType, errorMessage)
        viewModel.showError(error, errorType)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btContinue -> {
                // The progress bar is enabled only for an explicit submit; focus-loss checks below
                // set this flag to false so that background validation shows no progress bar.
                userViewModel.allowToShowProgressbar = true
                viewModel.submitMissingInfo()
            }

            R.id.ivBack -> {
                nodeBack()
            }

            R.id.etCountryCode -> {
                // Each menu entry combines a phone prefix with a country name; extractDialCode
                // reduces the chosen entry's title back to the dial code written into the field.
                val menu = android.widget.PopupMenu(context, v)
                CountryNames.getPhonePrefixWithCountryName(context?.getStringProvider(), false).forEach {
                    menu.menu.add(it)
                }
                menu.setOnMenuItemClickListener { item: MenuItem ->
                    etCountryCode?.setText(CountryNames.extractDialCode(item.title.toString()))
                    true
                }
                menu.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns off refresh on the shared user view model while this page is created.
        userViewModel.enableRefresh.value = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reporting is tied to the view lifecycle, and vehicle model data is excluded for this
        // login route.
        analyticsLogger.reportScreen(owner = viewLifecycleOwner) {
            AnalyticsScreenData(
                analyticsScreen = AnalyticsScreen.LoginScreen(
                    path = LoginAnalyticsFlow.LoginRoute.MissingInformationRoute,
                ),
                excludeVehicleModelData = true,
            )
        }

        val binding: FragmentMissingInfoBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_missing_info,
            container,
            false
        )

        // The view model gets the auth handler and parses the current node before the binding
        // receives it, so the layout binds to data from the parsed node.
        viewModel.setAuthHandler(requireContext(), getAuthHandler())
        viewModel.parsingNode(nodeCollector)

        // Set the view model
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData used in the layout's bindings would not update the
        // views.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Only losing focus acts. Email and first name record their field type and run
        // verifyMissingInfo, while phone records only its type.
        if (!hasFocus) {
            when (v?.id) {
                R.id.etEmail -> {
                    userViewModel.allowToShowProgressbar = false
                    viewModel.selectItemType = "mail"
                    viewModel.verifyMissingInfo()
                }

                R.id.etPhone -> {
                    userViewModel.allowToShowProgressbar = false
                    viewModel.selectItemType = "Phone Number"
                }

                R.id.etFirstName -> {
                    userViewModel.allowToShowProgressbar = false
                    viewModel.selectItemType = "givenName"
                    viewModel.verifyMissingInfo()
                }
            }
        }
    }

    override fun onSpecialError(error: String?, errorType: String?, specialErrors: List<SpecialError>?) {
        super.onSpecialError(error, errorType, specialErrors)
        viewModel.showError(error, errorType, specialErrors)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btContinue?.setOnClickListener(this)
        ivBack?.setOnClickListener(this)
        etCountryCode?.setOnClickListener(this)
        etFirstName?.onFocusChangeListener = this
        etEmail?.onFocusChangeListener = this
        etPhone?.onFocusChangeListener = this

        // Set translation values
        setTranslationValues()

        // Submit when the keyboard's done action is pressed
        etPhone?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The Done key submits the form just like the Continue button. Returning false
                // leaves the default editor action handling in place.
                userViewModel.allowToShowProgressbar = true
                viewModel.submitMissingInfo()
            }
            false
        }

        // For the SUBARU brand the field starts as "-", and other brands start with the prefix
        // that getPrefix gives for this context.
        if (BuildConfig.APP_BRAND == AppBrand.SUBARU) {
            viewModel.ui.countryCode.set("-")
        } else {
            viewModel.ui.countryCode.set(CountryNames.getPrefix(context))
        }
        // With TYPE_NULL and no cursor, the keyboard does not open, so the country code changes
        // only through the popup opened by the click listener.
        etCountryCode?.inputType = InputType.TYPE_NULL
        etCountryCode?.isCursorVisible = false
    }


}
