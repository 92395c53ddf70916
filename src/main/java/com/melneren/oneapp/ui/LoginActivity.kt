/*
 * Runs the sign-in screen. It wires the login and sign-up buttons, the keep-me-signed-in checkbox
 * and the biometric row to LoginPresenter, which calls back through the LoginView overrides to
 * show progress, errors and dialogs. LoginVM's viewEvents are fed back into the presenter, so
 * control passes back and forth between presenter and view model until a login succeeds. On
 * success the session is marked logged in and refreshed, and LoginVM modules are loaded. The user
 * then goes either to the old dashboard or to a fresh login screen. PreferenceHolder holds the
 * state shared across these steps: access token, keep-me-login guid and session flags.
 */
package com.melneren.oneapp.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import app.banner2.WelsaVelBinder
import app.info.AppInfoSource
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ViewIds
import app.resources3.StringResourceIds
import app.usecase.Refreshable
import analytics.AnalyticsEventData
import analytics.AnalyticsScreenData
import analytics3.RegionalSettings
import analytics3.ScreenAnalytics
import com.google.android.material.snackbar.Snackbar
import com.melneren.oneapp.databinding.ActivityLoginBindingImpl
import com.melneren.oneapp.ui.analyticsconsent.AnalyticsConsentFragment
import com.melneren.oneapp.ui.login.ui.LoginScreenState
import com.melneren.oneapp.ui.login.ui.LoginVM
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import com.melneren.oneapp.ui.vinscan.QRScanActivity
import com.melneren.oneapp.util.BiometryUtil
import com.melneren.oneapp.util.LoginUtil
import dialogs.DialogActionListener
import dialogs.showAlertDialog
import dialogs.showDialog
import java.security.Signature
import navigator.intents.ActivityNavigator
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.LoginAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.design.widgets.button.OAPrimaryButton
import oneapp.design.widgets.button.OASecondaryButton
import oneapp.design.widgets.checkable.OACheckbox
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.sharedpresentation.viewmodels.welsavel.IWelsaVelVM
import oneapp.utils.bases.ToolbarController
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.getContextString
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.logMessage
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.java.KoinJavaComponent
import session.config.SessionConfig
import app.screens.NavHostConfig

/**
 * Serves as both the binding host and the LoginView that LoginPresenter drives; most overrides
 * below are callbacks that hand work back to the presenter or to LoginVM.
 */
@StabilityInferred(parameters = 0)
class LoginActivity : BaseBindingActivity<LoginPresenter, ActivityLoginBindingImpl>(),
    LoginPresenter.LoginView {

    /**
     * Resolved from Koin when the activity is constructed; getPresenter and getLoginPresenter both
     * return this same instance.
     */
    private val presenter: LoginPresenter = KoinJavaComponent.inject<LoginPresenter>(LoginPresenter::class.java).value
    private val sessionConfig: SessionConfig = KoinJavaComponent.inject<SessionConfig>(SessionConfig::class.java).value
    /**
     * Delegated, so the Koin lookup happens on first access rather than at construction like the
     * neighbouring fields.
     */
    private val preferenceHolder by KoinJavaComponent.inject<PreferenceHolder>(PreferenceHolder::class.java)
    private val activityNavigator: ActivityNavigator =
        KoinJavaComponent.inject<ActivityNavigator>(ActivityNavigator::class.java).value
    /**
     * Looked up under LoginScreenState's class key and typed as LoginVM; it is both the
     * data-binding view model and the source of the login events observed in observeViewModel.
     */
    private val loginVM: LoginVM = KoinJavaComponent.inject<LoginVM>(LoginScreenState::class.java).value
    private val welsaVelVM: IWelsaVelVM =
        KoinJavaComponent.inject<IWelsaVelVM>(IWelsaVelVM::class.java).value
    private val welsaVelBinder: WelsaVelBinder =
        KoinJavaComponent.inject<WelsaVelBinder>(WelsaVelBinder::class.java).value
    private val screenAnalytics: ScreenAnalytics =
        KoinJavaComponent.inject<ScreenAnalytics>(ScreenAnalytics::class.java).value
    private val regionalSettings: RegionalSettings =
        KoinJavaComponent.inject<RegionalSettings>(RegionalSettings::class.java).value
    private val appInfoSource: AppInfoSource = KoinJavaComponent.inject<AppInfoSource>(AppInfoSource::class.java).value

    /**
     * Biometric row; its visibility is driven by setBiometricAvailable, and it is null until
     * onCreate binds it, so earlier calls are no-ops.
     */
    private var touchIDLL: View? = null
    private var keepMeLoginCheckBox: OACheckbox? = null
    /**
     * Form container, hidden while loading and for the existing_account deep link.
     */
    private var loginView: RelativeLayout? = null
    /**
     * Shows the loading message, replaced by the no-response message if loading runs past five
     * seconds.
     */
    private var mLoadingTextView: TextView? = null
    private var snackbar: Snackbar? = null
    /**
     * Times of the last accepted taps in elapsedRealtime milliseconds, one per button so each
     * debounce is independent; a start value of 0 lets the first tap through once the device has
     * been up over two seconds.
     */
    private var lastLoginClickTime = 0L
    private var lastRegisterClickTime = 0L
    private var lastSignUpClickTime = 0L
    /**
     * Registered in onCreate; while null, the launch in shouldSkipAccountFetch does nothing but
     * the method still returns true.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Created non-cancelable in onCreate and shown when LoginVM emits Cleared.
     */
    private var mAnalyticsFragment: AnalyticsConsentFragment? = null

    /**
     * Carries dashboard_route to the dashboard intent and is cleared right after copying, so
     * nothing carries over to a later launch.
     */
    private val deepLinkExtras = Bundle()
    /**
     * Koin's lazy android inject; refreshed in onLoginSucceeded after the logged-in flag is
     * written.
     */
    private val sessionManagerLazy: Refreshable by inject()

    // deep link handling
    private fun handleDeepLinkRouting() {
        // Only an intent flagged is_deep_link_routing has its referring params parsed; every other
        // path ends in the one-time app-update notice.
        if (intent.getBooleanExtra(
                "is_deep_link_routing",
                false
            )
        ) {
            val params =
                intent.getStringExtra("branch_referring_param")
            var dashboardRoute = ""
            // A missing or malformed param throws here and is only logged, leaving dashboardRoute
            // empty so the notice branch runs; optString gives an empty string when the key is
            // absent.
            try {
                dashboardRoute = JSONObject(params)
                    .optString("\$deeplink_path")
            } catch (e: Exception) {
                logMessage(
                    LoginActivity::class.java,
                    e.localizedMessage
                )
            }
            // Hides the form and removes the flag, so a later call on the same intent falls
            // through to showAppUpdateSignIn.
            if ("existing_account" == dashboardRoute) {
                loginView?.visibility = GONE_VISIBILITY
                intent.removeExtra("is_deep_link_routing")
            } else {
                showAppUpdateSignIn()
            }
        } else {
            showAppUpdateSignIn()
        }
    }

    /**
     * Forwards the presenter's saved view state with DashboardRefresh set to true; this activity
     * is not finished here.
     */
    private fun openDashboard() {
        val bundle =
            presenter.getViewState()
        val intent = Intent(this, DashboardOldActivity::class.java)
        bundle.putBoolean("DashboardRefresh", true)
        intent.putExtras(bundle)
        startActivitySuper(intent)
    }

    private fun saveKeepMeLogin(isKeepMeLogin: Boolean) {
        val model = preferenceHolder.getIdsPreferenceModel()
        // Unchecked stores an empty guid, which is how keep-me-login is turned off.
        val guid = if (isKeepMeLogin) model.guid else ""
        // Throws if the box is checked but the stored guid is null.
        model.setKeepMeLogin(guid!!)
    }

    /**
     * Biometrics are offered only when an access token is stored and biometrics are enabled in
     * settings; otherwise control falls back to deep-link routing.
     */
    private fun startBiometricLogin() {
        if (!TextUtils.isEmpty(preferenceHolder.idpData2.accessToken)) {
            //Token is present in shared preferences
            if (preferenceHolder.getSingletonPreferenceModel().isBiometricEnabled) {
                // A device that cannot authenticate gets the not-enrolled dialog instead of a
                // prompt.
                if (BiometryUtil.canAuthenticate(this)) {
                    BiometryUtil.authenticate(
                        context = this,
                        title = getContextString(StringResourceIds.homeScreen_biometric_option),
                        description = getString(StringResourceIds.Biometry_login_to_OneApp),
                        cancelBtn = getString(StringResourceIds.general_cancel),
                        callback = object : BiometryUtil.AuthCallback {
                            // Failure, cancel, error and lockout are ignored, leaving the form in
                            // place for a manual sign-in.
                            override fun onFailed() {}

                            override fun onCanceled() {}

                            override fun onError(errorCode: Int) {}

                            override fun onLockout() {}

                            override fun onSucceeded(signature: Signature?) {
                                // Only success acts: the presenter logs in in biometric mode with
                                // the first flag false, unlike a button tap which passes true.
                                presenter.attemptLogin(
                                    false,
                                    "biometric"
                                )
                            }
                        }
                    )
                } else {
                    showAlertDialog(
                        message = DialogTextModel(resId = StringResourceIds.Login_biometry_not_enrolled),
                        positiveButton = DialogTextModel(resId = StringResourceIds.general_ok)
                    )
                }
            } else {
                handleDeepLinkRouting()
            }
        } else {
            handleDeepLinkRouting()
        }
    }

    /**
     * Shown when the biometric row is tapped with biometrics disabled, and after a failed
     * non-keep-me-login retry.
     */
    private fun showBiometricInfo() {
        showAlertDialog(
            message = DialogTextModel(resId = StringResourceIds.login_biometric),
            positiveButton = DialogTextModel(resId = StringResourceIds.general_ok)
        )
    }

    /**
     * Shown once at creation when the intent carries show_generic_error; both listener methods are
     * empty, so either button only closes the dialog.
     */
    private fun showGenericError() {
        showDialog(
            message = DialogTextModel(resId = StringResourceIds.login_error_signout),
            positiveButton = DialogTextModel(resId = StringResourceIds.general_ok),
            dialogActionListener = object : DialogActionListener {
                override fun onConfirmClick() {
                }

                override fun onCancelClick() {
                }
            }
        )
    }

    private fun showAppUpdateSignIn() {
        val keepMeSignIn = preferenceHolder.getIdsPreferenceModel()
        // The shown flag is written before the dialog appears, so the notice shows at most once
        // even if the dialog is never acknowledged.
        if (!keepMeSignIn.isAppUpdateSignInShown) {
            keepMeSignIn.appUpdateSignInShowed()
            showAlertDialog(
                message = DialogTextModel(
                    resId = StringResourceIds.login_app_version,
                    *arrayOf<DialogTextModel.FormatArg<*>>(
                        DialogTextModel.FormatArg.StringArg(getString(StringResourceIds.oa_app_name))
                    )
                ),
                positiveButton = DialogTextModel(resId = StringResourceIds.general_ok)
            )
        }
    }

    /**
     * hide = true means the form is hidden and the loading text shown, with the five-second
     * no-response timer started.
     */
    private fun onLoginSucceeded() {
        setProgressVisible(hide = true)
        // The logged-in flag is written before the session refresh and navigation, and
        // showBiometricPrompt reads it on later launches.
        preferenceHolder.getIdsPreferenceModel().isLoggedIn = true
        getSessionManager().refresh()
        loginVM.loadKoinModules()
        navigateAfterLogin()
    }

    /**
     * Opens the dashboard only when a subscriber exists, has accepted terms and is not cpMigrated;
     * otherwise the login screen is relaunched with CLEAR_TOP and this one finishes.
     */
    private fun navigateAfterLogin() {
        val queryAccount = preferenceHolder.appData2.getSubscriber()
        var termsAccepted = false
        var cpMigrated = false
        // With no stored subscriber both flags stay false, so the login screen is relaunched.
        if (queryAccount != null) {
            termsAccepted = queryAccount.additionalAttributes?.isTermsAccepted == true
            cpMigrated = queryAccount.cpMigrated == true
        }
        if (termsAccepted && !cpMigrated) {
            openDashboard()
        } else {
            startActivity(
                activityNavigator.showLogin(this)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            finish()
        }
    }

    /**
     * Returns the injected Refreshable.
     */
    private fun getSessionManager(): Refreshable = sessionManagerLazy

    /**
     * Public accessor for code outside that holds only the activity.
     */
    fun getLoginPresenter(): LoginPresenter = presenter

    private fun observeViewModel() {
        loginVM.viewEvents.observe(this) { vmEvent ->
            dismissDialog()
            when (vmEvent) {
                is LoginScreenState.LoginEvent.Idle -> {
                    // Idle hands control back to the presenter's primary action.
                    presenter.onPrimaryButtonClicked()
                }

                is LoginScreenState.LoginEvent.OrdersEvent -> {
                    presenter.onRetryClicked()
                }

                is LoginScreenState.LoginEvent.VehicleResult -> {
                    // Vehicle data and error go together to the presenter, which decides the next
                    // view callback.
                    presenter.onVehiclesLoaded(
                        vmEvent.vehicleList,
                        vmEvent.error
                    )
                }

                // Refreshing needs no UI change.
                LoginScreenState.LoginEvent.Refreshing -> {
                }

                // Any consent dialog already attached under the tag is dismissed before the stored
                // one is shown, so two copies are never stacked.
                LoginScreenState.LoginEvent.Cleared -> {
                    (supportFragmentManager.findFragmentByTag("TAG_ANALYTICS_CONSENT_DIALOG") as AnalyticsConsentFragment?)
                        ?.dismiss()
                    mAnalyticsFragment?.show(
                        supportFragmentManager,
                        "TAG_ANALYTICS_CONSENT_DIALOG"
                    )
                }
            }
        }

        // Only vehicle server errors are handled here: the form is restored and a code-specific
        // message is shown.
        loginVM.defaultErrorEvent.observe(this) { event ->
            if (event is BaseViewModel.ErrorEvent.VehicleServerError) {
                setProgressVisible(false)
                showErrorForCode(event.code)
            }
        }

        // Hands toastManager and welsaVelVM to the binder with this activity; onResume dismisses
        // the banner on each return.
        welsaVelBinder.show(toastManager, welsaVelVM, this)
    }

    override fun getPresenter(): LoginPresenter {
        return presenter
    }

    /**
     * The flag is inverted from what its name suggests: true hides the form and shows loading,
     * while false restores the form.
     */
    override fun setProgressVisible(hide: Boolean) {

        if (hide) {
            loginView?.visibility = View.INVISIBLE
            mLoadingTextView?.visibility = View.VISIBLE
            // After 5000 ms the loading text is replaced with the no-response message; the form is
            // not brought back.
            LoginUtil.delayWith(this, 5000L) { showNoResponseError(this) }
        } else {
            // Resets the text so the next loading phase starts with the loading message rather
            // than a leftover no-response one.
            mLoadingTextView?.text = getContextString(StringResourceIds.general_loading)
            mLoadingTextView?.visibility = GONE_VISIBILITY
            loginView?.visibility = View.VISIBLE
        }
    }

    /**
     * No vehicles leads to an orders fetch through LoginVM.
     */
    override fun showNoVehicles() {
        loginVM.fetchOrders()
    }

    override fun navigateToSignUp() {
        // The keep-me-login choice is saved before navigation here, and after it in
        // navigateToLogin.
        keepMeLoginCheckBox?.let { keepMeLogin ->
            saveKeepMeLogin(keepMeLogin.isCheckedState)
        }
        onLoginSucceeded()
    }

    override fun navigateToLogin() {
        // Marks the app session active, which lets a relaunch carrying a category extra skip
        // straight to onLoginSucceeded in onCreate.
        preferenceHolder.appData2.setAppSessionActive(true)
        onLoginSucceeded()
        keepMeLoginCheckBox?.let { keepMeLogin ->
            saveKeepMeLogin(keepMeLogin.isCheckedState)
        }
    }

    /**
     * loginMode is not used; every mode gets the same generic error dialog.
     */
    override fun showError(loginMode: String) {
        showAlertDialog(
            title = DialogTextModel(resId = StringResourceIds.error_error),
            message = DialogTextModel(resId = StringResourceIds.login_error_other),
            positiveButton = DialogTextModel(resId = StringResourceIds.general_ok)
        )
    }

    override fun showVehicles() {
        loginVM.completeLogin()
    }

    /**
     * Debounced to one accepted tap per 2000 ms: a tap at 10000 ms, then one at 11500 ms, leaves
     * the second ignored (1500 < 2000); a tap at 12100 ms passes.
     */
    fun onLoginClick() {
        // Prevent multiple taps within a short interval
        if (SystemClock.elapsedRealtime() - lastLoginClickTime < 2000) return
        regionalSettings.logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickCTA,
                analyticsScreen = AnalyticsScreen.LoginScreen(LoginAnalyticsFlow.LoginRoute.DynamicRoute),
                assetType = LoginAnalyticsFlow.AssetType.AccountSignIn.type,
                excludeVehicleModelData = true,
                properties = emptyList(),
            )
        )
        // The time is recorded only for accepted taps, after the analytics event.
        lastLoginClickTime = SystemClock.elapsedRealtime()
        // The first flag is true, in contrast to the biometric and retry paths, which pass false.
        presenter.attemptLogin(true, "")
    }

    /**
     * Same 2000 ms debounce as login, using its own timestamp; logs the register CTA before asking
     * the presenter to register.
     */
    fun onRegisterClick() {
        // Prevent multiple taps within a short interval
        if (SystemClock.elapsedRealtime() - lastRegisterClickTime < 2000) return
        regionalSettings.logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickCTA,
                analyticsScreen = AnalyticsScreen.LoginScreen(LoginAnalyticsFlow.LoginRoute.DynamicRoute),
                assetType = LoginAnalyticsFlow.AssetType.AccountRegister.type,
                excludeVehicleModelData = true,
                properties = emptyList(),
            )
        )
        lastRegisterClickTime = SystemClock.elapsedRealtime()
        presenter.registerNewUser()
    }

    /**
     * Delegates to LoginVM's device-locale setup.
     */
    override fun hideLoadingScreen() {
        loginVM.setDeviceLocale()
    }

    /**
     * Retry sits on the negative button, so onCancelClick re-attempts the login with the same
     * mode; the positive callback is empty.
     */
    override fun showSpeedWarning(loginMode: String) {
        showDialog(
            message = DialogTextModel(resId = StringResourceIds.general_connection_lost),
            negativeButton = DialogTextModel(resId = StringResourceIds.error_retry),
            dialogActionListener = object : DialogActionListener {
                override fun onCancelClick() {
                    presenter.attemptLogin(
                        false,
                        loginMode
                    )
                }

                override fun onConfirmClick() {}
            }
        )
    }

    /**
     * Unloads LoginVM's Koin modules; onLoginSucceeded loads them again.
     */
    override fun showLoginLoading() {
        loginVM.unloadKoinModules()
    }

    /**
     * Matches codes ignoring case: "one-vl-10002" shows the 10002 message, while any unknown or
     * empty code falls to the 10001 message.
     */
    fun showErrorForCode(code: String) {
        val errorResId: Int = when {
            code.equalsIgnoreCase("ONE-VL-10003") -> {
                StringResourceIds.error_guid_10003
            }

            code.equalsIgnoreCase("ONE-VL-10002") -> {
                StringResourceIds.error_guid_10002
            }

            else -> {
                StringResourceIds.error_guid_10001
            }
        }
        // Both listener methods are empty, so the dialog only informs.
        showDialog(
            message = DialogTextModel(resId = errorResId),
            positiveButton = DialogTextModel(resId = StringResourceIds.general_ok),
            dialogActionListener = object : DialogActionListener {
                override fun onConfirmClick() {
                }

                override fun onCancelClick() {
                }
            }
        )
    }

    /**
     * Sets the checkbox; before onCreate binds it this does nothing.
     */
    override fun setLogoutFlag(isON: Boolean) {
        keepMeLoginCheckBox?.setChecked(isON)
    }

    /**
     * Skipped when launched with Logout. Otherwise it runs when keep-me-login is off, or when it
     * is on and the user is already logged in; keep-me-login on with isLoggedIn false gives no
     * biometric attempt.
     */
    override fun showBiometricPrompt() {
        val keepMeSignIn = preferenceHolder.getIdsPreferenceModel()
        if (!intent.getBooleanExtra("Logout", false)
            && (!keepMeSignIn.isKeepMeLogin || keepMeSignIn.isLoggedIn)
        ) {
            startBiometricLogin()
        }
    }

    override fun showNetworkError() {
        // Clearing the token makes startBiometricLogin skip biometrics until a new token is
        // stored.
        preferenceHolder.idpData2.accessToken = ""
        showAlertDialog(
            message = DialogTextModel(resId = StringResourceIds.login_error_signout),
            positiveButton = DialogTextModel(resId = StringResourceIds.general_ok)
        )
    }

    override fun getAppActivity(): Activity {
        return this
    }

    override fun showSlowNetwork() {
        // Any earlier snackbar is dismissed first, so only one warning shows; hideProgress
        // dismisses it too.
        snackbar?.dismiss()
        snackbar = LoginUtil.showSnackbar(
            findViewById(android.R.id.content),
            getString(StringResourceIds.poor_internet_connection_snac_msg),
            DrawableIds.ic_warning
        )
    }

    override fun setBiometricAvailable(visible: Boolean) {
        // Uses GONE rather than INVISIBLE, so the row takes no space when unavailable.
        touchIDLL?.visibility = if (visible) View.VISIBLE else GONE_VISIBILITY
    }

    override fun setKeepMeLogin2(isKeepMeLogin: Boolean) {
        keepMeLoginCheckBox?.setChecked(isKeepMeLogin)
    }

    override fun showNoNetwork() {
        // Only dismisses dialogs; no message is shown for this case.
        dismissDialog2()
    }

    override fun hideProgress() {
        snackbar?.dismiss()
    }

    /**
     * Informational only; both listener methods are empty.
     */
    override fun showRetryError() {
        showDialog(
            message = DialogTextModel(resId = StringResourceIds.login_error_vehicle),
            positiveButton = DialogTextModel(resId = StringResourceIds.general_ok),
            dialogActionListener = object : DialogActionListener {
                override fun onConfirmClick() {
                }

                override fun onCancelClick() {
                }
            }
        )
    }

    override fun showRetryLoginMessage(loginMode: String) {
        dismissDialog()
        // The token is cleared for every mode, so biometrics stay unavailable until the next
        // successful login stores one.
        preferenceHolder.idpData2.accessToken = ""
        // A keep-me-login failure (any case of "keepmesignin") also clears the stored guid; any
        // other mode gets the biometric info dialog.
        if ("keepmesignin".equalsIgnoreCase(loginMode)) {
            saveKeepMeLogin(false)
            showAlertDialog(
                message = DialogTextModel(resId = StringResourceIds.Login_keepmesignin_fail),
                positiveButton = DialogTextModel(resId = StringResourceIds.general_ok)
            )
        } else {
            showBiometricInfo()
        }
    }

    /**
     * Starts LoginVM's user-language fetch.
     */
    override fun showLoading() {
        loginVM.fetchUserLanguage()
    }

    /**
     * Opens biometric settings under request code 1002; onActivityResult resumes the account flow
     * for that code whatever the result code.
     */
    override fun showLoginFailure() {
        startActivityForResult(
            Intent(
                this,
                BiometricSettingActivity::class.java
            ), 1002
        )
    }

    /**
     * Returns true when a deep link has taken over navigation, so the caller can skip the account
     * fetch; no deeplink path, or an unmatched one, gives false.
     */
    override fun shouldSkipAccountFetch(): Boolean {
        val params = presenter.getBranchParams()
        val dashboardRoute = params?.optString("\$deeplink_path")
        if (dashboardRoute.isNullOrEmpty()) return false

        val refCode = params?.optString("\$user_code")
        when {
            // The registration route opens QR scanning with the referral code; when that returns,
            // the launcher callback fetches account info.
            getString(StringResourceIds.deep_link_registration).equalsIgnoreCase(dashboardRoute) -> {
                val intent = Intent(this, QRScanActivity::class.java)
                intent.putExtra("\$user_code", refCode)
                activityResultLauncher?.launch(intent)
                return true
            }
            // Subscription, remote-access and PIN-reset routes are honoured only while the app
            // session is active; otherwise they fall to false.
            preferenceHolder.appData2.getAppSessionActive() &&
                    (getString(StringResourceIds.deep_link_subscription).equalsIgnoreCase(dashboardRoute) ||
                            getString(StringResourceIds.deep_link_remote_access).equalsIgnoreCase(dashboardRoute) ||
                            getString(StringResourceIds.deep_link_pin_reset).equalsIgnoreCase(dashboardRoute)) -> {
                val intent = Intent(this, DashboardOldActivity::class.java)
                // Writes the refresh flag into this activity's own intent, then copies all of its
                // extras to the dashboard intent.
                getIntent().putExtra("DashboardRefresh", true)
                intent.putExtras(getIntent())
                deepLinkExtras.putString("dashboard_route", dashboardRoute)
                if (!deepLinkExtras.isEmpty) {
                    intent.putExtras(deepLinkExtras)
                    // Cleared so the stored route never reaches a later launch.
                    deepLinkExtras.clear()
                }
                startActivitySuper(intent)
                return true
            }
            else -> return false
        }
    }

    override fun showAccountInfo() {
        loginVM.fetchVehicleList()
    }

    override fun setupBinding(dataBinding: ActivityLoginBindingImpl) {
        // Binds LoginVM to the layout, so layout expressions read from the same instance whose
        // events are observed.
        dataBinding.setViewModel(loginVM)
    }

    override fun getLayout(): NavHostConfig {
        return LoginLayoutConfig()
    }

    /**
     * Supplies the login layout with no toolbar configuration and isReady set to false.
     */
    private class LoginLayoutConfig : NavHostConfig {
        override val uiState: ToolbarController.ToolbarConfig? get() = null
        override val layoutRes get() = LayoutIds.activity_login
        override val isReady get() = false
    }

    /**
     * Takes a View so it can serve as a click handler; the view itself is unused.
     */
    fun onBackArrowClick(view: View) {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Non-cancelable, so the consent dialog cannot be dismissed by back or an outside tap once
        // shown.
        mAnalyticsFragment =
            AnalyticsConsentFragment().apply {
                setCancelable(false)
            }
        // Reports the login screen using the data built in the companion.
        screenAnalytics.reportScreen(this) {
            createLoginFlowEventData()
        }
        touchIDLL = findViewById(ViewIds.login_touch_id_ll)
        val version: TextView = findViewById(ViewIds.login_version_name)
        keepMeLoginCheckBox = findViewById<OACheckbox>(ViewIds.login_keep_login_txt)
        loginView = findViewById(ViewIds.login_view)
        val loginButton: OAPrimaryButton = findViewById(ViewIds.login_login_btn)
        val signUpButton: OASecondaryButton = findViewById(ViewIds.login_sign_up_btn)
        mLoadingTextView = findViewById<TextView>(ViewIds.tv_loading)
        touchIDLL?.setOnClickListener { onTouchIDClick(it) }
        val category = intent.getStringExtra("category")
        // A returning user with an active session and a category extra goes straight through
        // onLoginSucceeded; in any other case the session flag is reset to inactive.
        if (preferenceHolder.appData2.getAppSessionActive() && category != null) {
            onLoginSucceeded()
        } else {
            preferenceHolder.appData2.setAppSessionActive(false)
        }
        loginView?.setVisibility(View.VISIBLE)
        loginButton.setOnClickListener {
            onLoginClick()
        }
        signUpButton.setOnClickListener {
            onRegisterClick()
        }
        // Drops the window background.
        window.setBackgroundDrawable(null)
        // Passes the IsBackPressed flag from the intent to the presenter, defaulting to false.
        presenter.setBackPressed(intent.getBooleanExtra("IsBackPressed", false))
        if (intent.getBooleanExtra("show_generic_error", false)) {
            showGenericError()
        }
        // Observers are attached once here, tied to this activity's lifecycle.
        observeViewModel()

        // Registered during onCreate, as the result API requires. The result itself is ignored:
        // any return, including cancel, triggers an account fetch.
        activityResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result -> getPresenter().fetchAccountInfo() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Pairs with showLoginFailure's request code; other codes are ignored here.
        if (requestCode == 1002) {
            presenter.startAccountFlow()
        }
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new extras replace the presenter's view state before deep-link routing is rechecked;
        // the boolean result is not used.
        presenter.setViewState(intent.extras)
        shouldSkipAccountFetch()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first.
        welsaVelVM.dismissBanner()
    }

    fun onTouchIDClick(sender: View?) {
        // Enabled biometrics start the biometric flow; otherwise the info dialog explains the
        // option.
        if (preferenceHolder.getSingletonPreferenceModel().isBiometricEnabled)
            startBiometricLogin()
        else
            showBiometricInfo()
    }

    /**
     * Has its own 2000 ms debounce, separate from the register button, and logs no analytics
     * before registering.
     */
    fun singUpFromExistingUser(view: View?) {
        // Prevent multiple taps within a short interval
        if (SystemClock.elapsedRealtime() - lastSignUpClickTime < 2000) return
        lastSignUpClickTime = SystemClock.elapsedRealtime()
        presenter.registerNewUser()
    }

    companion object {
        /**
         * Alias used wherever views are hidden without keeping their space.
         */
        private const val GONE_VISIBILITY = View.GONE
        /**
         * Lives in the companion, so the delayed timer callback reaches the loading text only
         * through the activity passed in.
         */
        private fun showNoResponseError(activity: LoginActivity) {
            activity.mLoadingTextView?.text =
                activity.getContextString(StringResourceIds.login_error_no_response)
        }
        /**
         * Screen-level data includes vehicle model data, unlike the click events, which exclude
         * it.
         */
        private fun createLoginFlowEventData(): AnalyticsScreenData {
            val loginRoute = LoginAnalyticsFlow.LoginRoute.DynamicRoute
            val screen = AnalyticsScreen.LoginScreen(loginRoute)
            return AnalyticsScreenData(
                analyticsScreen = screen,
                excludeVehicleModelData = false,
                properties = emptyList()
            )
        }
    }


}
