/*
 * Builds the account settings screen: it inflates a data-bound layout, looks up each row by id
 * whenever it is used, and wires each row to a screen opened through the navigator or a local
 * activity. The view model's load starts in onPreCreate, and bindViewModel observes account info,
 * the assistant-settings flag and UI events to show rows, fill the greeting and set up the rewards
 * button. Sign-out runs through a toolbar menu item and a confirmation dialog. Both
 * activity-result launchers are registered as fields, because the result API requires registration
 * before the fragment is started.
 */
package com.melneren.oneapp.ui.accountsettings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import app.AppBuildInfo
import oneapp.framework.BuildConfig
import app.resources.LayoutIds
import app.resources.MenuIds
import app.ViewIds
import app.info.AppInfoSource
import analytics.AnalyticsEventData
import analytics.AnalyticsScreenData
import app.binding2.ViewBindings2.bindThrottledClick
import design.DesignViewIds
import dialogs.DialogActionListener
import dialogs.DialogHelper
import app.labels.formatVersionLabel
import navigator.intents.ActivityNavigator
import session.config.SessionConfig
import resources.ColorResources
import app.resources3.StringResourceIds
import analytics3.RegionalSettings
import analytics3.ScreenAnalytics
import app.util.ActivityHelper
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.design.widgets.button.OAMiniButton
import oneapp.design.widgets.text.OATextView
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utils.bases.ToolbarController
import oneapp.utils.extensions.getContextString
import oneapp.utils.extensions.getFragmentString
import oneapp.utils.extensions.hide
import oneapp.utils.extensions.inflateBinding
import oneapp.utils.extensions.setVisibleOrHidden
import oneapp.utils.extensions.show
import oneapp.utils.permissions.PermissionsWizard
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import org.koin.java.KoinJavaComponent
import com.melneren.oneapp.databinding.ActivityAccountSettingsBinding
import com.melneren.oneapp.domainoneapp.subscription.AccountInfoSubscriber
import com.melneren.oneapp.ui.BaseMvvmFragment
import com.melneren.oneapp.ui.accountsettings.AccountSettingsViewModel.ViewEvent2
import com.melneren.oneapp.util.BiometryUtil

/**
 * The ToolbarController side supplies getToolbarConfig and getToolbar, which setupToolbar applies
 * after the view exists.
 */
class AccountSettingsFragment :
  BaseMvvmFragment<AccountSettingsViewModel>(),
  ToolbarController {
  private val activityLayoutId = LayoutIds.activity_account_settings

  /**
   * The Koin delegate creates the view model on first read, so onPreCreate's call to getViewModel
   * is what normally creates it.
   */
  private val viewModelLazy = koinViewModel<AccountSettingsViewModel>()

  override fun getViewModel(): AccountSettingsViewModel =
    viewModelLazy.value

  private val preferencesLazy = inject<PreferenceHolder>()
  /**
   * The navigator is resolved eagerly at construction, unlike the inject fields that resolve on
   * first use, so Koin must already be started when the fragment is instantiated.
   */
  private val navigator = getKoin().get<ActivityNavigator>()

  private val analyticsLoggerLazy = inject<ScreenAnalytics>()

  private val analyticsLogger get() = analyticsLoggerLazy.value
  private val appInfoLazy = inject<AppInfoSource>()

  private val appInfo get() = appInfoLazy.value

  private val analyticsServiceLazy = inject<RegionalSettings>()

  private val analyticsService get() = analyticsServiceLazy.value

  /**
   * Resolved eagerly and cast at construction, so the Koin definition for SessionConfig must yield
   * that type or construction fails.
   */
  private var globalProperties =
    KoinJavaComponent.inject<Any>(SessionConfig::class.java).value as SessionConfig

  /**
   * Set to true while the sign-out dialog is open and set back to false on either cancel or
   * confirm.
   */
  private var signOutPending = false

  private val permissionsWizard = PermissionsWizard(this)

  /**
   * Each of these getters runs findViewById on the current view, so it returns null before
   * onCreateView or after the view is gone; every use below is therefore null-safe and is skipped
   * when there is no view.
   */
  private val permissionsLayout: View? get() = view?.findViewById(ViewIds.account_permissions_layout)

  private var accountInfoSubscriber: AccountInfoSubscriber? = null
  private val preferences get() = preferencesLazy.value

  private val personalInfoLayout: View? get() = view?.findViewById(ViewIds.personal_info_layout)

  private val notificationSettingsLayout: View? get() = view?.findViewById(ViewIds.notification_settings_layout)

  private val notificationSecurityLayout: View? get() = view?.findViewById(ViewIds.notification_security_layout)

  private val paymentMethodLayout: View? get() = view?.findViewById(ViewIds.payment_method_layout)

  private val legalLayout: View? get() = view?.findViewById(ViewIds.legal_layout)

  private val legalInfoLayout: View? get() = view?.findViewById(ViewIds.legal_info_layout)

  private val deleteAccountLayout: View? get() = view?.findViewById(ViewIds.delete_account_layout)

  private val greetingsView: TextView? get() = view?.findViewById(ViewIds.tv_greetings_name)

  private val appVersionView: OATextView? get() = view?.findViewById(ViewIds.app_version)

  private val loyaltyButton: OAMiniButton? get() = view?.findViewById(ViewIds.loyalty_and_rewards_button)
  private val vaSettingsLayout: View? get() = view?.findViewById(ViewIds.va_settings_layout)

  /**
   * The callback ignores the result and always passes 100, so returning from the registration
   * screen refetches account info whatever the result code was.
   */
  private val openConsentLauncher =
    registerForActivityResult(
      ActivityResultContracts.StartActivityForResult(),
    ) { result: ActivityResult ->
      onConsentResult(100)
    }

  private val vehicleSelectLauncher =
    registerForActivityResult(
      ActivityResultContracts.StartActivityForResult(),
    ) { result: ActivityResult ->
      if (result.resultCode == Activity.RESULT_OK) {
        // Only RESULT_OK marks the host activity's intent; a cancelled selection leaves the intent
        // unchanged.
        activity?.intent?.putExtra("ConsentDeclineRefresh", true)
      }
    }

  override val layoutId: Int
    get() = activityLayoutId

  override fun onPreCreate() {
    // Starts the load; results arrive later through the LiveData observed in bindViewModel.
    getViewModel().loadData()
  }

  override fun bindViewModel(viewModel: AccountSettingsViewModel) {
    super.bindViewModel(viewModel)
    // The observers use the fragment as owner, not viewLifecycleOwner, so they outlive a destroyed
    // view; updates that arrive then hit null view getters and are dropped.
    viewModel.accountInfo.observe(this) { subscriber ->
      onSubscriberLoaded(subscriber)
    }
    viewModel.vaSettingLiveData.observe(this) { visible ->
      vaSettingsLayout?.visibility = if (visible) View.VISIBLE else View.GONE
    }
    // Events only ever make rows visible; the rewards button is the one element that can also be
    // hidden again.
    viewModel.uiEvents.observe(this) { event ->
      when (event) {
        is ViewEvent2.NotificationSettingsEvent ->
          notificationSettingsLayout?.visibility = View.VISIBLE
        ViewEvent2.GoogleAnalyticsEvent ->
          permissionsLayout?.visibility = View.VISIBLE
        ViewEvent2.PaymentMethodsEvent -> {
          // The payment row appears only when the build flag is on; otherwise it keeps the
          // visibility set in the layout.
          if (AppBuildInfo.PAYMENT_METHODS_ENABLED) paymentMethodLayout?.visibility = View.VISIBLE
        }
        is ViewEvent2.ShowRewardsCta -> {
          loyaltyButton?.setVisibleOrHidden(true)
          // The loading state drives the button's end spinner, and the click handler in bindViews
          // ignores taps while it is set.
          loyaltyButton?.setEndLoading(event.isLoading)
          loyaltyButton?.text = getFragmentString(StringResourceIds.myrewards_points_cta)
          loyaltyButton?.setEndText(event.points.toString())
        }
        ViewEvent2.HideRewardsCta -> {
          loyaltyButton?.setVisibleOrHidden(false)
        }
      }
    }
  }

  @Suppress("DEPRECATION")
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Tied to the view lifecycle owner, so the screen report follows the view rather than the
    // fragment.
    analyticsLogger.reportScreen(viewLifecycleOwner) {
      AnalyticsScreenData(
        analyticsScreen = AnalyticsScreen.ProfileScreen(oneapp.analytics.flows.ProfileAnalyticsFlow.ProfileRoute.DefaultRoute)
      )
    }

    setProgressDialog(DialogHelper.createProgressDialog(activity))

    // These window calls are deprecated, which is why the suppression sits on this method.
    activity?.let { context ->
      context.window?.statusBarColor = context.getColor(ColorResources.oneUiColorSecondaryBase)
      context.window?.decorView?.systemUiVisibility =
        (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    val binding = requireContext().inflateBinding<ActivityAccountSettingsBinding>(
      layoutId,
      inflater,
      container,
      false
    )
    // Lets LiveData bound in the layout stop updating once the view is destroyed.
    binding.lifecycleOwner = viewLifecycleOwner
    return binding.root
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Runs after the status bar colour set in onCreateView, so whatever this helper changes
    // applies last.
    ActivityHelper.makeStatusBarTransparent(activity?.window)
    // Both calls need the inflated view, since the row and toolbar getters read it.
    bindViews()
    setupToolbar()
  }

  override fun getToolbarConfig(): ToolbarController.ToolbarConfig =
    ToolbarController.ToolbarConfig(
      stringTitle = getFragmentString(StringResourceIds.account_screen_title),
      showNavigationIcon = false
    )

  override fun getToolbar(): Toolbar? = view?.findViewById(DesignViewIds.OA_Toolbar)

  private fun bindViews() {
    context?.let {
      // The security row is shown only when biometric authentication is available; otherwise it
      // keeps its layout visibility.
      if (BiometryUtil.canAuthenticate(it)) {
        notificationSecurityLayout?.visibility = View.VISIBLE
      }
    }

    vaSettingsLayout?.setOnClickListener {
      context?.let {
        startActivity(Intent(it, VirtualAssistantSettingsActivity::class.java))
      }
    }
    personalInfoLayout?.setOnClickListener {
      activity?.let {
        openConsentLauncher.launch(navigator.showRegistration(it))
      }
    }
    notificationSettingsLayout?.setOnClickListener {
      context?.let {
        startActivity(navigator.showSplash(it))
      }
    }
    notificationSecurityLayout?.setOnClickListener {
      startActivity(Intent(activity, SecuritySettingsActivity::class.java))
    }
    paymentMethodLayout?.setOnClickListener {
      context?.let {
        startActivity(navigator.showEmptyState(it))
      }
    }
    // For this brand flag the legal row is hidden, but its click listener below is still attached.
    if (BuildConfig.APP_BRAND.isSubaruApp) {
      legalLayout?.hide()
    }
    legalLayout?.setOnClickListener {
      onLegalClick()
    }
    permissionsLayout?.setOnClickListener {
      onPermissionsClick()
    }
    legalInfoLayout?.setOnClickListener {
      context?.let {
        startActivity(navigator.showHelp(it))
      }
    }
    deleteAccountLayout?.setOnClickListener {
      startActivity(navigator.showHomeScreen(requireContext()))
    }
    // The label combines the server setting from the session config with the app token and build
    // number.
    appVersionView?.text =
      globalProperties.server.formatVersionLabel(
        appInfo.getToken(),
        appInfo.getBuildNumber(),
      )
    loyaltyButton?.bindThrottledClick {
      // A null button compares as null, not false, so the tap is ignored in that case too; the
      // analytics event is logged before navigating.
      if (loyaltyButton?.isLoadingState() == false) {
        context?.let {
          logViewRewardsEvent()
          startActivity(navigator.showProfile(it))
        }
      }
    }
  }

  companion object {}

  private fun setupToolbar() {
    // The config is applied before the menu is inflated, and the item title is then replaced from
    // a string resource.
    applyToolbarConfig(getToolbarConfig())
    getToolbar()?.inflateMenu(MenuIds.menu_toolbar_account_settings)
    getToolbar()?.menu?.findItem(ViewIds.account_settings_menu_item)?.title =
      context?.getContextString(StringResourceIds.signout_signOut_option)

    // Every click handed to this listener opens the sign-out dialog and returns true to mark it
    // handled.
    setMenuItemClickListener {
      signOutPending = true
      DialogHelper.buildAlertDialog(
        requireActivity(),
        DialogTextModel(StringResourceIds.signout_signOut_option),
        DialogTextModel(StringResourceIds.signout_text),
        DialogTextModel(StringResourceIds.signout_signOut_option),
        DialogTextModel(StringResourceIds.general_cancel),
        object : DialogActionListener {
          override fun onCancelClick() {
            signOutPending = false
          }

          override fun onConfirmClick() {
            // Biometric settings are reset before the activity state, and the pending flag is
            // cleared only after both.
            getViewModel().resetBiometricSettings()
            resetActivityState()
            signOutPending = false
          }
        },
        false
      )
      return@setMenuItemClickListener true
    }
  }

  private fun onLegalClick() {
    // The legal row opens the vehicle selector, whose result is handled by vehicleSelectLauncher.
    launchVehicleSelector()
  }

  private fun onPermissionsClick() {
    context?.let {
      // The permissions row opens the about screen.
      startActivity(navigator.showAbout(it))
    }
  }

  private fun logViewRewardsEvent() {
    analyticsService.logEvent(
      analyticsEventData = AnalyticsEventData(
        analyticsEvent = oneapp.analytics.utils.AnalyticsEvent.ClickButton,
        analyticsScreen = AnalyticsScreen.ProfileScreen(oneapp.analytics.flows.ProfileAnalyticsFlow.ProfileRoute.DefaultRoute),
        assetType = oneapp.analytics.flows.ProfileAnalyticsFlow.AssetType.Profile.type,
        actionType = oneapp.analytics.utils.ActionType.ViewMyRewards.id,
        excludeVehicleModelData = true
      )
    )
  }

  private fun onSubscriberLoaded(subscriber: AccountInfoSubscriber) {
    // Stored so that scheduleNameUpdate prefers the subscriber's names over the view model's.
    accountInfoSubscriber = subscriber
    scheduleNameUpdate()
  }

  // 100 is the request code of the personal info screen
  fun onConsentResult(requestCode: Int) {
    // Only code 100 refetches; the consent launcher always passes 100.
    if (requestCode == 100) {
      getViewModel().fetchAccountInfo()
    }
  }

  private fun launchVehicleSelector() {
    context?.let {
      // The vehicle list read from stored preferences is passed to the selection screen.
      vehicleSelectLauncher.launch(
        navigator.showVehicleSelection(
          it,
          preferences.appData2.getVehicleList()
        )
      )
    }
  }

  private fun scheduleNameUpdate() {
    // Does nothing when the fragment has no activity.
    activity?.runOnUiThread {
      val firstName = accountInfoSubscriber?.firstName ?: getViewModel().firstName
      // Only the last name falls back to an empty string, so a first name of Ana with no last name
      // gives the text "Ana " with a trailing space.
      val lastName = accountInfoSubscriber?.lastName ?: getViewModel().lastName.orEmpty()
      greetingsView?.text = String.format("%s %s", firstName, lastName)
    }
  }
}
