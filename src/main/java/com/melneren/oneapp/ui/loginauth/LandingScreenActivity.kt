/*
 * Runs the app's landing screen, where a user signs in, registers or uses biometric login, and
 * turns each state the view model emits into a screen action. onCreate must call bindViews first,
 * because it inflates the binding, reads the launch intent extras and sets the lateinit fields
 * that setupObservers and setupBottomSheet use. Button handlers call the view model or FRNative,
 * and FRNative results come back through viewModel.resultListener as new states. The screen
 * switches between coordinatorLayout, middleLayout and firstPanel by visibility. Vehicle-data
 * states mark the user logged in and open the dashboard, which receives a copy of this activity's
 * intent extras.
 */
package com.melneren.oneapp.ui.loginauth

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.melneren.oneapp.databinding.ActivityLandingScreenBinding
import com.melneren.oneapp.ui.BiometricSettingActivity
import com.melneren.oneapp.ui.baseclasses.UiBaseActivity
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import com.melneren.oneapp.util.BiometryUtil
import com.melneren.oneapp.util.LoginUtil
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.RawIds
import app.resources.ViewIds
import app.resources.AppDefaults
import app.resources3.StringResourceIds
import app.locale3.LocaleProvider
import app.info.AppInfoSource
import network.NetworkStatus
import session.config.SessionConfig
import oneapp.framework.sources.preferences.old.PreferenceHolder
import dialogs.DialogActionListener
import dialogs.DialogHelper
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.logMessage
import org.json.JSONObject
import org.forgerock.android.auth.ui.FRNative
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.security.Signature
import elbenex.commonlib.location.RealUserLocationProvider

class LandingScreenActivity : UiBaseActivity() {
    /**
     * Assigned only in bindViews, so any access before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityLandingScreenBinding
    /**
     * Taken from contentLayout in bindViews; setupBottomSheet adds its callback, so it has to run
     * after bindViews.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * Holds the current snackbar so an Idle state can dismiss it and a new network error can
     * replace it.
     */
    private var snackbar: Snackbar? = null
    private val viewModel: LandingScreenViewModel by viewModel()
    private val preferences: PreferenceHolder by inject()
    private val networkStatus: NetworkStatus by inject()
    private val localeManager: LocaleProvider by inject()
    private val sessionRepository: SessionConfig by inject()
    private val loginRepository: AppInfoSource by inject()
    /**
     * The last accepted tap of each button, in SystemClock.elapsedRealtime milliseconds. Each
     * handler keeps its own timestamp, and the sign-in and register handlers are shared by several
     * views. Example: an accepted tap at 10000 stores 10000, a tap at 11500 is 1500 ms later and
     * is ignored, and a tap at 12100 is accepted.
     */
    private var lastRegisterClickMillis: Long = 0
    private var lastRetryClickMillis: Long = 0
    private var lastLoginClickMillis: Long = 0
    /**
     * Created in bindViews with this activity and added as a lifecycle observer before it is
     * passed to the view model.
     */
    private lateinit var mUserLocationProvider: RealUserLocationProvider
    /**
     * Registered while the activity is being constructed, because the Activity Result API requires
     * registration before the activity is started. OK tells the view model the login is complete.
     * Canceled resets the state and shows the main content again. Any other result code is
     * ignored.
     */
    private val biometricSettingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        when (result.resultCode) {
            RESULT_OK -> viewModel.onLoggedIn()
            RESULT_CANCELED -> {
                viewModel.resetState()
                setContentVisibility(false)
            }
        }
    }

    /**
     * Clears the stored access token as well as the state, so the next biometric tap fails the
     * token check and goes to handleDeepLinkRouting instead of the biometric prompt.
     */
    private fun showKeepSignedInFailure() {
        viewModel.resetState()
        preferences.idpData2.accessToken = String.empty()
        DialogHelper.showAlertDialog(
            this,
            null,
            DialogTextModel(StringResourceIds.Login_keepmesignin_fail),
            DialogTextModel(StringResourceIds.general_ok),
        )
    }

    private fun showVerifyEmailPhoneMessage() {
        viewModel.showMessage(DialogTextModel(StringResourceIds.Verify_email_phone_confirmation))
    }

    /**
     * true hides both content layouts and shows only firstPanel. false hides firstPanel and shows
     * coordinatorLayout but leaves middleLayout as it was.
     */
    private fun setContentVisibility(hideView: Boolean) {
        if (hideView) {
            binding.coordinatorLayout.visibility = View.GONE
            binding.middleLayout.visibility = View.GONE
            binding.firstPanel.visibility = View.VISIBLE
        } else {
            binding.firstPanel.visibility = View.GONE
            binding.coordinatorLayout.visibility = View.VISIBLE
        }
    }

    private fun setupBottomSheet() {
        // While the sheet is expanded the overlay is shown and the bottom hint is hidden. Every
        // other state, including dragging and settling, reverses this.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    binding.bottomText.visibility = View.GONE
                    binding.bottomIcon.visibility = View.GONE
                    binding.overlayView.visibility = View.VISIBLE
                } else {
                    binding.bottomText.visibility = View.VISIBLE
                    binding.bottomIcon.visibility = View.VISIBLE
                    binding.overlayView.visibility = View.GONE
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        binding.bottomPanel.setOnClickListener {
            // BottomSheetBehavior.from returns the behavior already attached to contentLayout, so
            // this is the same instance as the field that the callback watches.
            val bottomSheetBehavior = BottomSheetBehavior.from(binding.contentLayout)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setLanguageText(languageCode: String?) {
        binding.thirdText.text = languageCode
    }

    /**
     * The dialog is formatted with two arguments: the display name of the subscriber's preferred
     * language tag and the string form of the parsed locale. The !! means a subscriber with a
     * preferred language must already be stored. Both buttons call onAccountSynced, so either
     * choice lets the flow go on, and the dialog is made non-cancelable so it can't be skipped.
     */
    private fun showPreferredLanguageDialog() {
        val currentLanguageTag = preferences.appData2.getSubscriber()?.preferredLanguage
        val message = StringResourceIds.AccountSettings_preferred_language_update_error
        val languageName = localeManager.getLanguageFromLocale(currentLanguageTag!!)
        val languageArg = DialogTextModel.FormatArg.StringArg(languageName)
        val locale = localeManager.parseLocale(currentLanguageTag).toString()
        val regionArg = DialogTextModel.FormatArg.StringArg(locale)
        val text = DialogTextModel(message, *arrayOf(languageArg, regionArg))
        val title = DialogTextModel(StringResourceIds.personalinfo_preferredlanguage_option)
        DialogHelper.buildAlertDialog(
            this, title, text,
            DialogTextModel(StringResourceIds.general_ok),
            null,
            object : DialogActionListener {
                override fun onCancelClick() {
                    viewModel.onAccountSynced()
                }

                override fun onConfirmClick() {
                    viewModel.onAccountSynced()
                }
            },
            false,
        ).setCancelable(false)
    }

    /**
     * Shows the country name that the locale provider maps from the region code.
     */
    private fun setRegionText(regionCode: String) {
        binding.footerText.text = localeManager.getCountryName(regionCode)
    }

    private fun showRetryFailedDialog() {
        DialogHelper.showAlertDialog(
            this,
            DialogTextModel(StringResourceIds.error_error),
            DialogTextModel(StringResourceIds.Login_retry_fail),
            DialogTextModel(StringResourceIds.general_ok),
        )
    }

    /**
     * The first call sets the shown flag before it shows the app-update message with the app name
     * filled in. Every later call shows the biometry note under a sign-in title instead.
     */
    private fun showSignInPrompt() {
        if (preferences.getIdsPreferenceModel().isAppUpdateSignInShown) {
            DialogHelper.showAlertDialog(
                this,
                DialogTextModel(StringResourceIds.homeScreen_signIn_button),
                DialogTextModel(StringResourceIds.Login_use_biometry_note),
                DialogTextModel(StringResourceIds.general_ok),
            )
        } else {
            preferences.getIdsPreferenceModel().appUpdateSignInShowed()
            val appName = getString(StringResourceIds.oa_app_name)
            val arg = DialogTextModel.FormatArg.StringArg(appName)
            val text = DialogTextModel(StringResourceIds.Login_App_Update, *arrayOf(arg))
            DialogHelper.showAlertDialog(
                this,
                null,
                text,
                DialogTextModel(StringResourceIds.general_ok),
            )
        }
    }

    private fun bindViews() {
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_landing_screen)
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)
        // A launch with the "Logout" extra set to true marks the biometry prompt as skipped before
        // any observer runs.
        val logoutClicked = intent.getBooleanExtra("Logout", false)
        viewModel.biometryPromptSkipped = logoutClicked
        bottomSheetBehavior = BottomSheetBehavior.from(binding.contentLayout)
        mUserLocationProvider = RealUserLocationProvider(this)
        lifecycle.addObserver(mUserLocationProvider)
        // Both the location provider and the view model follow this activity's lifecycle, and the
        // view model receives the same provider instance.
        lifecycle.addObserver(viewModel)
        viewModel.setUserLocationProvider(mUserLocationProvider)
        observeViewModel(viewModel)
        binding.topLayout.setOnClickListener { startActivity(Intent(this, LanguageRegionActivity::class.java)) }
        val redirectToAuth = intent.getStringExtra("category")
        // Only an already logged-in user whose intent has a "category" extra goes straight to the
        // dashboard, with hasVehicle true when the stored vehicle list is non-empty. Every other
        // launch clears the logged-in flag.
        if (preferences.getIdsPreferenceModel().isLoggedIn() && redirectToAuth != null) {
            val isAuthVehicle = preferences.appData2.getVehicleList()
            openDashboard(!isAuthVehicle.isNullOrEmpty())
        } else {
            preferences.getIdsPreferenceModel().setLoggedIn(false)
        }
        binding.middleLayout.visibility = View.GONE
        binding.coordinatorLayout.visibility = View.VISIBLE
        // The biometric button appears only when BiometryUtil reports that this device can
        // authenticate.
        binding.biometricButton.visibility =
            if (BiometryUtil.canAuthenticate(this)) View.VISIBLE else View.GONE
        // Lexus builds loop a raw-resource video. Looping is turned on in the prepared listener,
        // and the completion listener seeks back to the start.
        if (AppDefaults.DEFAULT_BRAND.isLexusApp) {
            binding.videoView.visibility = View.VISIBLE
            val uri = Uri.parse("android.resource://$packageName/${RawIds.lexus_landing_video}")
            binding.videoView.run {
                setVideoURI(uri)
                setOnPreparedListener {
                    it.isLooping = true
                    start()
                }
                setOnCompletionListener {
                    seekTo(0)
                }
            }
        }
        // Sign-in can be started from three views and registration from two. Each group shares one
        // handler, so they also share one tap timestamp.
        findSignInButton().setOnClickListener {
            onSignInClicked()
        }
        findRegisterButton().setOnClickListener {
            onRegisterClicked()
        }
        findBottomSheetSignInButton().setOnClickListener {
            onSignInClicked()
        }
        findBottomSheetRegisterButton().setOnClickListener {
            onRegisterClicked()
        }
        binding.take_a_repair_btn.setOnClickListener {
            onSignInClicked()
        }
        binding.primaryButton.setOnClickListener {
            onRetryClicked()
        }
        binding.logoImage.setOnClickListener {
            // The logo acts like back, so it closes middleLayout first when that panel is visible.
            onBackPressed()
        }
        binding.biometricButton.setOnClickListener {
            onBiometricLogin()
        }
        window.setBackgroundDrawable(null)
        // The "IsBackPressed" extra goes to the view model, and "show_generic_error" shows the
        // verify email or phone message.
        viewModel.setBackPressed(intent.getBooleanExtra("IsBackPressed", false))
        if (intent.getBooleanExtra("show_generic_error", false)) {
            showVerifyEmailPhoneMessage()
        }
    }

    /**
     * Runs on the Finished state and sends the current language code to the view model to update
     * the account.
     */
    private fun proceedWithRegion() {
        val languageCode = localeManager.currentLanguageCode
        viewModel.updateAccountLanguage(languageCode)
    }

    private fun onRetryClicked() {
        // Ignore repeated taps within two seconds.
        if (SystemClock.elapsedRealtime() - lastRetryClickMillis < 2000) {
            return
        } else {
            lastRetryClickMillis = SystemClock.elapsedRealtime()
        }
        // Passes the tap to the view model's reset.
        viewModel.postReset()
    }

    private fun openDashboard(hasVehicle: Boolean) {
        // The local intent shadows the activity's intent, so the extras are read from this.intent.
        // putExtras already copies every incoming extra, and the deep-link pair is set again
        // explicitly when routing is active.
        val isDeepLinkRouting = intent.getBooleanExtra("is_deep_link_routing", false)
        val intent = Intent(this, DashboardOldActivity::class.java)
        intent.putExtras(this.intent)
        if (isDeepLinkRouting) {
            val branchReferringParam = this.intent.getStringExtra("branch_referring_param")
            intent.putExtra("is_deep_link_routing", true)
            intent.putExtra("branch_referring_param", branchReferringParam)
        }
        startActivitySuper(intent)
    }

    /**
     * This and onVehicleFound both set the logged-in flag before opening the dashboard, so the
     * flag is stored by the time DashboardOldActivity starts.
     */
    private fun onAuthVehicleFound(hasAuthVehicle: Boolean) {
        preferences.getIdsPreferenceModel().setLoggedIn(true)
        openDashboard(hasAuthVehicle)
    }

    private fun onVehicleFound(hasVehicle: Boolean) {
        preferences.getIdsPreferenceModel().setLoggedIn(true)
        openDashboard(hasVehicle)
    }

    private fun showConnectionLostDialog(loginMode: String?) {
        // No message title or confirm text is passed, only a retry label. onCancelClick calls
        // login again without the interactive flag and with the same login mode, and
        // onConfirmClick does nothing.
        DialogHelper.buildAlertDialog(
            this,
            null,
            DialogTextModel(StringResourceIds.general_connection_lost),
            null,
            DialogTextModel(StringResourceIds.error_retry),
            object : DialogActionListener {
                override fun onCancelClick() {
                    viewModel.login(false, loginMode)
                }

                override fun onConfirmClick() {
                }
            },
            false,
        )
    }

    /**
     * These four look up views by id from the layout tree rather than through the binding.
     */
    private fun findBottomSheetRegisterButton(): View =
        findViewById(ViewIds.loginAuthBottomSheetRegisterButton)

    private fun findBottomSheetSignInButton(): View =
        findViewById(ViewIds.loginAuthBottomSheetSignInButton)

    private fun findRegisterButton(): View =
        findViewById(ViewIds.loginAuthRegisterButton)

    private fun findSignInButton(): View =
        findViewById(ViewIds.loginAuthSignInButton)

    private fun handleDeepLinkRouting() {
        if (intent.getBooleanExtra("is_deep_link_routing", false)) {
            val branchParam = intent.getStringExtra("branch_referring_param")
            // The referring parameter is read as JSON and its "$deeplink_path" value is used. Any
            // exception while parsing is logged and gives an empty path, which falls through to
            // the sign-in prompt.
            val deepLinkValue = try {
                JSONObject(branchParam).optString("\$deeplink_path")
            } catch (e: Exception) {
                logMessage(LandingScreenActivity::class.java, e.localizedMessage)
                ""
            }
            // "existing_account" opens middleLayout and removes the routing flag from the intent,
            // so a later openDashboard or another call here doesn't act on the deep link again.
            if ("existing_account" == deepLinkValue) {
                binding.middleLayout.visibility = View.VISIBLE
                binding.coordinatorLayout.visibility = View.GONE
                intent.removeExtra("is_deep_link_routing")
            } else {
                showSignInPrompt()
            }
        } else {
            showSignInPrompt()
        }
    }

    /**
     * Clears the stored access token like showKeepSignedInFailure does, but it leaves the
     * view-model state as it is.
     */
    private fun showRefreshTokenFailed() {
        preferences.idpData2.accessToken = String.empty()
        DialogHelper.showAlertDialog(
            this,
            null,
            DialogTextModel(StringResourceIds.Login_refresh_token_failed),
            DialogTextModel(StringResourceIds.general_ok),
        )
    }

    private fun setupObservers() {
        // Each view-model state maps to one screen action. Dismissed rebuilds the whole activity,
        // and Refreshing, LanguageCodeAndUi, Reset and Closed leave the screen as is.
        viewModel.viewState.observe(this) { state ->
            when (state) {
                is LoginAuthState.Cancelled -> startRegistration()
                is LoginAuthState.Logout -> showPreferredLanguageDialog()
                is LoginAuthState.Idle -> dismissSnackbar()
                is LoginAuthState.Refreshing -> {}
                is LoginAuthState.ShowNetworkLowBandwidthDialog ->
                    showConnectionLostDialog(state.loginMode)
                is LoginAuthState.Dismissed -> recreate()
                is LoginAuthState.ShowDialogWithMessage -> showKeepSignedInFailure()
                is LoginAuthState.Loading -> startLogin()
                is LoginAuthState.ShowRetryFailedMessage -> showRetryFailedDialog()
                is LoginAuthState.ShowLanguageUI -> setLanguageText(state.languageCode)
                is LoginAuthState.HideViewObserver -> setContentVisibility(state.hideView)
                is LoginAuthState.Unknown -> showNetworkErrorSnackbar()
                is LoginAuthState.HasAuthenticatedVehicleData ->
                    onAuthVehicleFound(state.hasAuthVehicle)
                is LoginAuthState.Success -> dismissDialog2()
                is LoginAuthState.Failure -> showRefreshTokenFailed()
                is LoginAuthState.HasVehicleData -> onVehicleFound(state.hasVehicle)
                is LoginAuthState.Completed -> openBiometricSettings()
                is LoginAuthState.ShowToast -> showToast(state.message)
                is LoginAuthState.Finished -> proceedWithRegion()
                is LoginAuthState.LanguageCodeAndUi -> {}
                is LoginAuthState.Reset -> {}
                is LoginAuthState.Closed -> {}
            }
        }
        // Each event carries a callback. It is called with true only when both location
        // permissions are granted, and the rationale path shows the location dialog instead.
        viewModel.permissionRequestEvent.observe(this) { onPermissionGranted ->
            permissionsWizard
                .requestPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .onGranted {
                    onPermissionGranted(true)
                }
                .onRationale {
                    showLocationPermissionDialog()
                }
                .launch()
        }
        viewModel.resolutionEvent.observe(this) { exception ->
            exception.startResolutionForResult(this, 777)
        }
        // The !! means every region code posted to this LiveData must be non-null.
        viewModel.regionCode.observe(this) { code -> setRegionText(code!!) }
    }

    private fun showToast(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    private fun onSignInClicked() {
        // Ignore repeated taps within two seconds.
        if (SystemClock.elapsedRealtime() - lastLoginClickMillis < 2000) {
            return
        } else {
            lastLoginClickMillis = SystemClock.elapsedRealtime()
        }
        // true with an empty mode starts the interactive login, unlike the retry and biometric
        // calls, which pass false.
        viewModel.login(true, String.empty())
    }

    private fun onRegisterClicked() {
        // Ignore repeated taps within two seconds.
        if (SystemClock.elapsedRealtime() - lastRegisterClickMillis < 2000) {
            return
        } else {
            lastRegisterClickMillis = SystemClock.elapsedRealtime()
        }
        // Without a selected region the registration panel is shown directly.
        if (viewModel.getRegionItem() != null) {
            // A region is shown as available only when its base code is US, compared ignoring
            // case. For example, "us" goes through to the panel and "CA" resets the state and
            // returns.
            val isAvailable = viewModel.getRegionItem() != null &&
                "US".equalsIgnoreCase(viewModel.getRegionItem()?.regionBaseCode)

            if (!isAvailable) {
                viewModel.postReset()
                return
            }
        }
        binding.middleLayout.visibility = View.VISIBLE
        binding.coordinatorLayout.visibility = View.GONE
    }

    private fun dismissSnackbar() {
        snackbar?.dismiss()
    }

    private fun showNetworkErrorSnackbar() {
        // The old snackbar is dismissed before the new one is stored, so at most one network-error
        // snackbar is tracked.
        snackbar?.dismiss()
        val view = findViewById<View>(android.R.id.content)
        val message = getString(StringResourceIds.poor_internet_connection_snac_msg)
        snackbar = LoginUtil.showSnackbar(
            view,
            message,
            DrawableIds.ic_warning,
        )
    }

    private fun startLogin() {
        // FRNative's push token and biometric-support flag have to be set before login, because
        // they are the values it reads for this call.
        FRNative.pushTokenId = preferences.getIdsPreferenceModel().deviceToken
        FRNative.biometricSupport = BiometryUtil.canAuthenticate(this)
        FRNative.login(this, viewModel.resultListener)
    }

    private fun startRegistration() {
        // isSignUp is set before the network check, so it stays true even when the device is
        // offline and the state is reset.
        viewModel.isSignUp = true
        if (networkStatus.hasNetwork()) {
            FRNative.pushTokenId = preferences.getIdsPreferenceModel().deviceToken
            FRNative.biometricSupport = BiometryUtil.canAuthenticate(this)
            FRNative.register(this, viewModel.resultListener)
        } else {
            viewModel.resetState()
            dismissDialog2()
        }
    }

    private fun openBiometricSettings() {
        val intent = BiometricSettingActivity.createIntent(this)
        biometricSettingsLauncher.launch(intent)
    }

    private fun onBiometricLogin() {
        // Biometric login needs both a non-empty stored token and the biometric-enabled
        // preference. Without them the tap falls back to deep-link routing or the sign-in prompt.
        if (!TextUtils.isEmpty(preferences.idpData2.accessToken) &&
            preferences.getSingletonPreferenceModel().isBiometricEnabled
        ) {
            if (BiometryUtil.canAuthenticate(this)) {
                val title = getString(StringResourceIds.Biometry_dialog_title)
                val subTitle = getString(StringResourceIds.Biometry_login_to_OneApp)
                val cancel = getString(StringResourceIds.general_cancel)
                BiometryUtil.authenticate(
                    this, title, subTitle, cancel,
                    object : BiometryUtil.AuthCallback {
                        override fun onSucceeded(cryptoObject: Signature?) {
                            // A successful match logs in without the interactive flag and with the
                            // "biometric" mode. Lockout, cancel, failure and error leave the
                            // screen unchanged.
                            viewModel.login(false, "biometric")
                        }

                        override fun onLockout() {
                        }

                        override fun onCanceled() {
                        }

                        override fun onFailed() {
                        }

                        override fun onError(errorCode: Int) {
                        }
                    },
                )
            } else {
                // Shown when the token and the preference allow biometric login but the device
                // can't authenticate right now.
                DialogHelper.showAlertDialog(
                    this, null,
                    DialogTextModel(StringResourceIds.Login_biometry_not_enrolled),
                    DialogTextModel(StringResourceIds.general_ok),
                )
            }
        } else {
            handleDeepLinkRouting()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // An open middleLayout is closed back to the main content first. Only when it is hidden
        // does back use the default behavior.
        if (binding.middleLayout.visibility == View.VISIBLE) {
            binding.middleLayout.visibility = View.GONE
            binding.coordinatorLayout.visibility = View.VISIBLE
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order matters: bindViews sets binding and bottomSheetBehavior, which the observers
        // and the bottom-sheet setup use.
        bindViews()
        setupObservers()
        setupBottomSheet()
    }
}
