/*
 * Drives the account-registration page. It inflates a data-bound layout and wires its buttons,
 * checkboxes and link text to CreateAccountViewModel. The form fields are listed in a RecyclerView
 * whose items come from that view model's listDataSource. A second view model,
 * CreateAccountCtpViewModel, fetches terms and privacy documents; the fragment passes its results
 * back to CreateAccountViewModel and keeps the documents in termsOfUse and privacyPolicy until a
 * DisplayTerms event asks to show one. Errors from either view model appear as dialogs, and
 * authentication errors from PageFragment become field errors or dialogs.
 */
package org.forgerock.android.auth.ui.page.register

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsClient
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsScreenData
import analytics3.ScreenAnalytics
import app.info.ResourceResolver
import app.progress.TextLinkBuilder
import app.resources2.ColorResources
import app.resources3.StringResourceIds
import com.drakeet.multitype.MultiTypeAdapter
import json.GsonDomain
import textlink.TextLink
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.CreateAccountFlow
import oneapp.design.widgets.button.OAPrimaryButton
import oneapp.design.widgets.checkable.OACheckbox
import oneapp.domain.dto.reaceptterms.LocaleTermsPrivacy
import oneapp.domain.internal.AppBrand
import oneapp.domain.internal.compress.CompressedItem
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.bases.views.DialogHost
import org.forgerock.android.auth.exception.AuthenticationException
import org.forgerock.android.auth.ui.BuildConfig
import org.forgerock.android.auth.ui.DialogUtil
import org.forgerock.android.auth.ui.FRAnalyticsEvent
import org.forgerock.android.auth.ui.FRNative
import org.forgerock.android.auth.ui.databinding.FragmentRegisterAccountBinding
import org.forgerock.android.auth.ui.page.IShowTermsOfUse
import org.forgerock.android.auth.ui.page.PageFragment
import org.forgerock.android.auth.ui.page.SpecialError
import org.forgerock.android.auth.ui.page.social.CustomTabsPackageHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateAccountPageFragment : PageFragment(), View.OnClickListener, DialogHost {
    private val viewModel by viewModel<CreateAccountViewModel>()
    private val ctpViewModel: CreateAccountCtpViewModel by viewModel()

    /**
     * Each getter searches the view tree on every access. It yields null before onCreateView
     * returns or after the view is destroyed, so every use goes through ?. and does nothing when
     * there is no view.
     */
    private val btRegister: OAPrimaryButton? get() = view?.findViewById(org.forgerock.android.auth.ui.R.id.btRegister)
    private val btApple: OAPrimaryButton? get() = view?.findViewById(org.forgerock.android.auth.ui.R.id.btApple)
    private val btFacebook: OAPrimaryButton? get() = view?.findViewById(org.forgerock.android.auth.ui.R.id.btFacebook)
    private val btGoogle: OAPrimaryButton? get() = view?.findViewById(org.forgerock.android.auth.ui.R.id.btGoogle)
    private val ivBack: ImageView? get() = view?.findViewById(org.forgerock.android.auth.ui.R.id.ivBack)
    private val tvNameDetail: TextView? get() = view?.findViewById(org.forgerock.android.auth.ui.R.id.tvNameDetail)
    private val tvRegisterTitle: TextView? get() = view?.findViewById(org.forgerock.android.auth.ui.R.id.tvRegisterTitle)
    private val tvRegisterBottomHint: TextView? get() = view?.findViewById(org.forgerock.android.auth.ui.R.id.tvRegisterBottomHint)
    private val tvRegisterBottomSignIn: TextView? get() = view?.findViewById(org.forgerock.android.auth.ui.R.id.tvRegisterBottomSignIn)
    private val termsAndConditionsTxt: OACheckbox? get() = view?.findViewById(org.forgerock.android.auth.ui.R.id.terms_and_conditions_txt)
    private val privacyPolicyTxt: OACheckbox? get() = view?.findViewById(org.forgerock.android.auth.ui.R.id.privacy_policy_txt)
    private val rvRegisterType: RecyclerView? get() = view?.findViewById(org.forgerock.android.auth.ui.R.id.rvRegisterType)
    /**
     * One adapter lives as long as the fragment; initView registers its item binders and the
     * listDataSource observer replaces its items.
     */
    private val adapter = MultiTypeAdapter()
    /**
     * Filled from the latest successful, non-empty terms response and read when a DisplayTerms
     * event arrives. Until then both lists are empty, and an empty list is what gets handed to the
     * terms page.
     */
    var termsOfUse: List<LocaleTermsPrivacy<CompressedItem<String>>> = emptyList()
    var privacyPolicy: List<LocaleTermsPrivacy<CompressedItem<String>>> = emptyList()

    private val analyticsLogger by inject<ScreenAnalytics>()
    private val resourceProvider by inject<ResourceResolver>()
    private val showTermsOfUse by inject<IShowTermsOfUse>()
    private val gsonDomain by inject<GsonDomain>()

    /**
     * Given to the common and mobile field binders. When a field loses focus and the progress bar
     * is not shown, progress display is switched off before the field's label is submitted for
     * verification, so a single-field check does not show the spinner. Gaining focus does nothing.
     */
    private val focusChanged: (View, Boolean, String?) -> Unit = { _, hasFocus, label ->
        if (!hasFocus && userViewModel.progressBarDisplay.value != true) {
            userViewModel.setAllowToShowProgressbar(displayProgress = false)
            viewModel.submitToVerify(label)
        }
    }

    /**
     * Hands the chosen document list, the terms-or-privacy flag and the JSON helper to the
     * injected presenter with the host activity; requireActivity throws if the fragment is
     * detached.
     */
    private fun openTermsPrivacyPage(showTerms: Boolean, data: List<LocaleTermsPrivacy<CompressedItem<String>>>) {
        showTermsOfUse(requireActivity(), data, showTerms, gsonDomain)
    }

    /**
     * Builds the privacy checkbox text: the label translation, parsed as HTML, is the full text,
     * and the hyperlink translation is the span that becomes tappable inside it.
     */
    private fun privacyDetail(): SpannableStringBuilder {
        // Compares two fixed build names; the uppercase styling applies only when they match
        val text = if ("ExampleBrand".equals("sampleVariantDisabled", ignoreCase = true)) {
            viewModel.translation.registerAcceptPrivacyPolicyLabel.uppercase()
        } else {
            viewModel.translation.registerAcceptPrivacyPolicyLabel
        }
        val privacyTitle = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val privacyHyperlink = HtmlCompat.fromHtml(
            if ("ExampleBrand".equals("sampleVariantDisabled", ignoreCase = true)) {
                "<u>" + viewModel.translation.registerAcceptPrivacyPolicyHyperlink + "</u>"
            } else {
                viewModel.translation.registerAcceptPrivacyPolicyHyperlink
            }, HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        // Links are drawn bold for one specific AppBrand value and in normal weight for every
        // other brand.
        val shouldMakeTextBold = BuildConfig.APP_BRAND == AppBrand.SUBARU

        val spanString = TextLinkBuilder.buildLinkedText(
            privacyTitle,
            resourceProvider,
            underlineTextColorResId = ColorResources.OA_blackFull,
            links = arrayOf(TextLink(privacyHyperlink) {
                // Tapping the link logs an open-privacy event if an event logger is set, then asks
                // the view model to check and display the privacy document (showTerms = false).
                FRNative.eventLogger?.onEventReceived(FRAnalyticsEvent.FR_NATIVE_OPEN_PRIVACY.value, isScreenEvent = false)
                viewModel.checkAndDisplayTerms(showTerms = false)
            }),
            typefaceLink = if (shouldMakeTextBold) Typeface.BOLD else Typeface.NORMAL
        )
        return spanString
    }

    /**
     * Subscribes to both view models' error streams and to the CTP view model's action stream, all
     * bound to the view lifecycle so they stop when the view is destroyed.
     */
    private fun registerObservers() {
        ctpViewModel.defaultErrorEvent.observe(this.viewLifecycleOwner) { event ->
            when (event) {
                is BaseViewModel.ErrorEvent.CustomError -> {
                    // A CustomError that requires the resumed state is dropped if the fragment is
                    // not resumed when it arrives; one that does not require it is always shown.
                    // Other error kinds are ignored.
                    if ((event.resumeStateRequired && isResumed) || !event.resumeStateRequired) {
                        showDefaultErrorDialog(
                            event.errorTitle,
                            event.errorMessage,
                            event.positiveLabel,
                            event.positiveButtonClickCallback,
                            event.negativeLabel,
                            event.negativeButtonClickCallback,
                            event.closeCallback,
                            event.isCancellable
                        )
                    }
                }

                else -> {
                    // Do nothing
                }
            }
        }
        ctpViewModel.baseActionEvent.observe(viewLifecycleOwner, { event ->
            when (event) {
                // Only CloseActivity is acted on; it finishes the host activity if one is still
                // attached.
                BaseViewModel.BaseAction.CloseActivity -> activity?.finish()
                else -> {}
            }
        })
        // Handles errors raised by CreateAccountViewModel the same way as the CTP errors above.
        viewModel.defaultErrorEvent.observe(this.viewLifecycleOwner) { event ->
            when (event) {
                is BaseViewModel.ErrorEvent.CustomError -> {
                    if ((event.resumeStateRequired && isResumed) || !event.resumeStateRequired) {
                        showDefaultErrorDialog(
                            event.errorTitle,
                            event.errorMessage,
                            event.positiveLabel,
                            event.positiveButtonClickCallback,
                            event.negativeLabel,
                            event.negativeButtonClickCallback,
                            event.closeCallback,
                            event.isCancellable
                        )
                    }
                }

                else -> {
                    // Do nothing
                }
            }
        }
    }

    /**
     * Builds the terms checkbox text the same way as privacyDetail. The label translation, held in
     * tcHyperlink, is the full text, and the hyperlink translation, held in tcTitle, is the
     * tappable span.
     */
    private fun termsAndConditionsDetail(): SpannableStringBuilder {
        val text =
            if ("ExampleBrand".equals("sampleVariantDisabled", ignoreCase = true)) {
                viewModel.translation.registerAcceptTCLabel.uppercase()
            } else {
                viewModel.translation.registerAcceptTCLabel
            }
        val tcHyperlink = HtmlCompat.fromHtml(
            text,
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        val tcTitle =
            HtmlCompat.fromHtml(
                if ("ExampleBrand".equals("sampleVariantDisabled", ignoreCase = true)) {
                    viewModel.translation.registerAcceptTCHyperlink.uppercase()
                } else {
                    viewModel.translation.registerAcceptTCHyperlink
                },
                HtmlCompat.FROM_HTML_MODE_LEGACY,
            )
        val shouldMakeTextBold = BuildConfig.APP_BRAND == AppBrand.SUBARU
        val spanString = TextLinkBuilder.buildLinkedText(
            tcHyperlink,
            resourceProvider,
            underlineTextColorResId = ColorResources.OA_blackFull,
            links = arrayOf(TextLink(tcTitle) {
                // Logs an open-terms event, then asks for the terms document (showTerms = true).
                FRNative.eventLogger?.onEventReceived(FRAnalyticsEvent.FR_NATIVE_OPEN_TERMS.value, isScreenEvent = false)
                viewModel.checkAndDisplayTerms(showTerms = true)
            }),
            typefaceLink = if (shouldMakeTextBold) Typeface.BOLD else Typeface.NORMAL
        )
        return spanString
    }

    override fun onAuthenticationError(error: String?, errorType: String?, errorMessage: String?) {
        // Maps the error string to a reaction. An existing email or phone is reported on the
        // matching field with the code UNIQUE, and the ocpr error shows an unauthorized dialog.
        // Anything else, null included, shows a generic unexpected-error dialog with a single OK
        // label.
        when (error) {
            "error://emailexists" -> viewModel.showEmailExistError("UNIQUE")
            "error://phoneexists" -> viewModel.showPhoneExistError("UNIQUE")
            "error://ocprerror" -> {
                DialogUtil.showDialog(
                    requireActivity(),
                    DialogTextModel(StringResourceIds.error_error),
                    DialogTextModel(StringResourceIds.register_errorUnauthorized),
                    DialogTextModel(StringResourceIds.general_ok),
                    null,
                    null,
                    true
                )
            }

            else -> DialogUtil.showDialog(
                requireActivity(),
                DialogTextModel(StringResourceIds.error_error),
                DialogTextModel(StringResourceIds.register_errorUnexpected),
                DialogTextModel(StringResourceIds.general_ok),
                null,
                null,
                true
            )
        }
    }

    override fun onAuthenticationException(e: AuthenticationException) {
        // Field validation state is reset to correct before the base class handles the exception.
        viewModel.allValidateItemCorrect()
        super.onAuthenticationException(e)
    }

    override fun onClearFields() {
        viewModel.clearField()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Sign-in hands off to the shared user view model's login with the current context,
            // which is null if the fragment is detached.
            org.forgerock.android.auth.ui.R.id.tvRegisterBottomSignIn -> userViewModel.login(context)
            org.forgerock.android.auth.ui.R.id.btRegister -> {
                // Progress display is allowed before the form is submitted. Focus then moves to
                // the name detail view, which takes it off any input field that held it.
                userViewModel.setAllowToShowProgressbar(displayProgress = true)
                viewModel.submitInputRegister()


                tvNameDetail?.requestFocus()
            }

            org.forgerock.android.auth.ui.R.id.btApple -> {
                // Each social button allows progress display, then passes its provider name string
                // to setupSocial.
                userViewModel.setAllowToShowProgressbar(true)
                viewModel.setupSocial("Apple")
            }

            org.forgerock.android.auth.ui.R.id.btGoogle -> {
                userViewModel.setAllowToShowProgressbar(true)
                viewModel.setupSocial("Google")
            }

            org.forgerock.android.auth.ui.R.id.btFacebook -> {
                userViewModel.setAllowToShowProgressbar(true)
                viewModel.setupSocial("Facebook")
            }

            org.forgerock.android.auth.ui.R.id.ivBack -> nodeBack()
            // Checkbox taps report the checkbox's current checked state; a missing view reports
            // false.
            org.forgerock.android.auth.ui.R.id.terms_and_conditions_txt ->
                viewModel.termsCheckedState(termsAndConditionsTxt?.isCheckedState ?: false)

            org.forgerock.android.auth.ui.R.id.privacy_policy_txt ->
                viewModel.privacyCheckedState(privacyPolicyTxt?.isCheckedState ?: false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Screen analytics are tied to the view lifecycle owner and exclude vehicle model data.
        analyticsLogger.reportScreen(viewLifecycleOwner) {
            AnalyticsScreenData(
                analyticsScreen = AnalyticsScreen.CreateAccountScreen(CreateAccountFlow.CreateAccountRoute.PersonalDataRoute),
                excludeVehicleModelData = true
            )
        }
        val binding = DataBindingUtil.inflate<FragmentRegisterAccountBinding>(
            inflater, org.forgerock.android.auth.ui.R.layout.fragment_register_account,
            container, false
        )
        // The auth handler and node collector reach the view model before the binding receives it,
        // so the layout's bindings are evaluated against a view model that has already parsed the
        // current node.
        viewModel.setAuthHandler(requireContext(), getAuthHandler())
        viewModel.parsingNode(nodeCollector)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData-backed expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModelCTP = ctpViewModel
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground puts focus back on the name detail view.
        tvNameDetail?.requestFocus()
    }

    override fun onSpecialError(error: String?, errorType: String?, specialErrors: List<SpecialError>?) {
        // Base handling runs first, then the view model shows the same error on its fields.
        super.onSpecialError(error, errorType, specialErrors)
        viewModel.showError(error, errorType, specialErrors)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btRegister?.setOnClickListener(this)
        btApple?.setOnClickListener(this)
        btGoogle?.setOnClickListener(this)
        btFacebook?.setOnClickListener(this)
        ivBack?.setOnClickListener(this)
        tvRegisterBottomSignIn?.setOnClickListener(this)
        termsAndConditionsTxt?.setOnClickListener(this)
        privacyPolicyTxt?.setOnClickListener(this)

        termsAndConditionsTxt?.setText(termsAndConditionsDetail())
        privacyPolicyTxt?.setText(privacyDetail())

        // LinkMovementMethod lets the ClickableSpans inside the checkbox text receive taps;
        // without it the terms and privacy links would not respond.
        termsAndConditionsTxt?.movementMethod = LinkMovementMethod()
        privacyPolicyTxt?.movementMethod = LinkMovementMethod()

        // Error observers and adapter binders are set up before the CTP view model is initialized
        // and before listDataSource is observed, so items delivered to the adapter already have a
        // registered binder.
        registerObservers()
        initView()

        userViewModel.setAllowToShowProgressbar(true)
        ctpViewModel.initFromFragment()
        // Keeps up to five off-screen field rows bound instead of rebinding them while scrolling.
        rvRegisterType?.setItemViewCacheSize(5)

        ctpViewModel.termsEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is CreateAccountCtpViewModel.GetTermsEvent.UpdateData -> {
                    // Example: a successful response with three entries, one of which has a null
                    // dataPrivacy, reports the first entry's version with the selected locale and
                    // stores three terms documents and two privacy documents. An empty success
                    // leaves both lists unchanged; an error resets the country choices.
                    if (!event.isError) {
                        if (event.resp.isNotEmpty()) {
                            viewModel.onTermsSuccess(event.resp.first().version, event.selectedLocale)
                            termsOfUse = event.resp.mapNotNull { it.general }
                            privacyPolicy = event.resp.mapNotNull { it.dataPrivacy }
                        }
                    } else {
                        viewModel.resetCountries()
                    }
                }

                // Cancelling after a failed fetch only clears the selected country.
                CreateAccountCtpViewModel.GetTermsEvent.CancelAfterFailedTermsFetch -> {
                    viewModel.resetSelectedCountry()
                }
            }
        }

        // GetTerms forwards the locale to the CTP view model for fetching, DisplayTerms picks the
        // stored list that matches showTerms, and LanguageChanged is passed on to the CTP view
        // model.
        viewModel.event.observe(viewLifecycleOwner) { events ->
            when (events) {
                is CreateAccountViewModel.CreateAccountEvents.GetTerms -> ctpViewModel.getTermsOfUse(events.locale)
                is CreateAccountViewModel.CreateAccountEvents.DisplayTerms -> openTermsPrivacyPage(
                    showTerms = events.showTerms,
                    data = if (events.showTerms) termsOfUse else privacyPolicy
                )

                CreateAccountViewModel.CreateAccountEvents.LanguageChanged -> ctpViewModel.onLanguageChanged()
            }
        }

        ctpViewModel.loadingScreenEvent.observe(viewLifecycleOwner) {
            // postValue queues the loading state onto the main thread instead of setting it at
            // once.
            userViewModel.progressBarDisplay.postValue(it)
        }

        viewModel.listDataSource.observe(viewLifecycleOwner) { dataList ->
            adapter.items = dataList
            // Each new list replaces all items, and assigning the adapter again makes the
            // RecyclerView drop its current rows and bind from scratch.
            rvRegisterType?.adapter = adapter
        }

        // Static texts are read from the view model's translation once per view creation; the
        // sign-in text is underlined through its paint.
        tvRegisterTitle?.text = viewModel.translation.registerTitle
        tvRegisterBottomHint?.text = viewModel.translation.registerAlreadyAccountDescription
        tvRegisterBottomSignIn?.text = viewModel.translation.registerSignInOption
        tvRegisterBottomSignIn?.paint?.isUnderlineText = true
        btRegister?.text = viewModel.translation.registerRegisterButton
    }

    private fun initView() {
        // If a package that supports Custom Tabs is found, its service is connected and
        // initialized ahead of any browser launch; otherwise nothing happens.
        CustomTabsPackageHelper.getPackageNameToUse(requireContext())?.let {
            CustomTabsClient.connectAndInitialize(requireContext(), it)
        }
        // Each item class gets its own binder. The common and mobile binders share focusChanged,
        // so losing focus in either kind of field triggers verification.
        adapter.register(RegisterPasswordItem::class.java, RegisterPasswordViewBinder())
        adapter.register(RegisterCommonItem::class.java, RegisterCommonViewBinder(focusChanged))
        adapter.register(
            RegisterCountrySelectorItem::class.java,
            RegisterCountrySelectorViewBinder()
        )
        adapter.register(
            RegisterMobileItem::class.java,
            RegisterMobileViewBinder(focusChanged, context)
        )
    }

    /**
     * Returns null when the fragment is not attached to a context.
     */
    override fun provideContext(): Context? = context
}
