/*
 * Runs the welcome-back sign-in screen: it greets the stored subscriber, offers biometric or
 * regular sign-in through FRNative, and moves the user on to the dashboard or shows dialogs. A
 * LandingScreenViewModel publishes LoginAuthState values, and dispatchViewEvent maps each one onto
 * a handler. Several handlers call back into the view model (login, resetState, onLoggedIn), so
 * control loops between the two. Shared state lives in PreferenceHolder: the access token, the
 * biometric-enabled flag, the subscriber and a one-time sign-in dialog flag. Intent extras carry a
 * logout flag and deep-link data, which are read here and passed on to the dashboard.
 */
package com.melneren.oneapp.ui.loginauth

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ViewIds
import app.resources3.StringResourceIds
import com.google.android.material.snackbar.Snackbar
import com.melneren.oneapp.ui.BiometricSettingActivity
import com.melneren.oneapp.ui.baseclasses.UiBaseActivity
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import com.melneren.oneapp.util.BiometryUtil
import com.melneren.oneapp.util.LoginUtil
import dialogs.DialogActionListener
import dialogs.DialogHelper
import network.NetworkStatus
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.logMessage
import org.forgerock.android.auth.ui.FRNative
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import elbenex.commonlib.location.RealUserLocationProvider
import java.security.Signature

class LoginWelcomeBackActivity : UiBaseActivity() {
    private val landingViewModel : LandingScreenViewModel by viewModel()
    /**
     * Holds the offline snackbar currently shown, so the next one can dismiss it first.
     */
    private var snackbar: Snackbar? = null
    private val userPreferences : PreferenceHolder by inject()
    private val networkMonitor2 : NetworkStatus by inject()

    /**
     * Each of these getters calls findViewById on every access and caches nothing, so they only
     * work after setContentView in onCreate.
     */
    private val existingUserView : View get() = findViewById(ViewIds.existing_user_view)
    private val loginView: View get() = findViewById(ViewIds.login_view)
    private val welcomeBackText: TextView get() = findViewById(ViewIds.welcomebackText)
    private val faceIdButton: View get() = findViewById(ViewIds.faceIdButton)
    private val returnToLoginView: View get() = findViewById(ViewIds.returnToLogin)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_login_welcome_back)

        // Observers are attached before any view setup, so states the view model emits from then
        // on reach dispatchViewEvent.
        lifecycle.addObserver(landingViewModel)
        observeViewModel(landingViewModel)
        landingViewModel.viewState.observe(this, ::dispatchViewEvent)
        // The provider is created once per activity instance, bound to this lifecycle and handed
        // to the view model; it fills the lateinit field below.
        mUserLocationProvider = RealUserLocationProvider(this)
        lifecycle.addObserver(mUserLocationProvider)
        landingViewModel.setUserLocationProvider(mUserLocationProvider)

        val subscriber = userPreferences.appData2.getSubscriber()
        // With no stored subscriber, the greeting falls back to the generic text without a first
        // name.
        if (subscriber != null) {
            welcomeBackText.text = getString(StringResourceIds.welcome_back_user, subscriber.getFirstName())
        } else {
            welcomeBackText.text = getString(StringResourceIds.welcome_back)
        }

        faceIdButton.setOnClickListener {
            maybeStartBiometricLogin()
        }
        // The return-to-login view calls onFaceIdTapped, which starts a regular FRNative login
        // through the view model, while the face-ID button goes down the biometric path.
        returnToLoginView.setOnClickListener {
            onFaceIdTapped()
        }
    }

    private fun dispatchViewEvent(state: LoginAuthState) {
        // Any state not listed falls into the empty else branch and is ignored.
        when (state) {
            is LoginAuthState.HasVehicleData -> onAuthSuccess(state.hasVehicle)
            is LoginAuthState.HasAuthenticatedVehicleData -> onVehicleAuthResult(state.hasAuthVehicle)
            is LoginAuthState.Success -> onBackToAuth()
            is LoginAuthState.Loading -> startLogin()
            is LoginAuthState.Dismissed -> restartActivity()
            is LoginAuthState.Cancelled -> startRegistration()
            is LoginAuthState.ShowToast -> showToast(state.message)
            is LoginAuthState.Refreshing -> maybeStartBiometricLogin()
            is LoginAuthState.Completed -> openBiometricSettings()
            is LoginAuthState.Unknown -> showOfflineSnackbar()
            is LoginAuthState.Idle -> dismissSnackbar()
            is LoginAuthState.Failure -> resetAccessToken()
            is LoginAuthState.ShowRetryFailedMessage -> showRetryFailedDialog()
            is LoginAuthState.ShowNetworkLowBandwidthDialog -> showConnectionLostDialog(state.loginMode)
            else -> {}
        }
    }

    private fun showConnectionLostDialog(loginType: String?) {
        DialogHelper.showConfirmDialog(
            this,
            null,
            DialogTextModel(StringResourceIds.general_connection_lost),
            null,
            DialogTextModel(StringResourceIds.error_retry),
            object : DialogActionListener {
                // Only the cancel callback repeats the login with the same loginType; the confirm
                // callback does nothing.
                override fun onCancelClick() {
                    landingViewModel.login(false, loginType)
                }

                override fun onConfirmClick() {}
            },
            false
        )
    }

    private fun handleDeepLinkRouting() {
        // Reached only when no stored token or biometrics are usable (from checkBiometricLogin).
        val isDeepLinkRouting: Boolean = intent.getBooleanExtra("is_deep_link_routing", false)
        if (isDeepLinkRouting) {
            val callPushNotificationData = intent.getStringExtra("branch_referring_param")
            var path = ""
            // Any exception while parsing is logged and leaves path empty, which falls through to
            // the sign-in dialog.
            try {
                val objectData = JSONObject(callPushNotificationData)
                path = objectData.optString("\$deeplink_path")
            } catch (e: java.lang.Exception) {
                LoginWelcomeBackActivity::class.java.logMessage(e.localizedMessage)
            }

            if ("existing_account" == path) {
                existingUserView.visibility = View.VISIBLE
                loginView.visibility = View.GONE
                // Removing the flag means a later run takes the sign-in dialog branch, and
                // navigateToDashboard no longer forwards deep-link data.
                intent.removeExtra("is_deep_link_routing")
            } else showSignInDialog()
        } else showSignInDialog()
    }

    /**
     * Ignores taps that come within two seconds of the previous one.
     */
    private var lastTapTime: Long = 0
    /**
     * Ignored taps do not move lastTapTime, so the window counts from the last accepted tap.
     * Example: accepted at 10000 ms, a tap at 11500 gives 1500 < 2000 and is dropped, one at 12100
     * gives 2100 and logs in.
     */
    private fun onFaceIdTapped() {
        if (SystemClock.elapsedRealtime() - lastTapTime < 2000) {
            return
        }
        lastTapTime = SystemClock.elapsedRealtime()
        landingViewModel.login(true, String.empty)
    }

    private fun startLogin() {
        // The FRNative static fields are set before login so the flow starts with the current
        // device token and biometric capability; the result goes to the view model's listener.
        FRNative.pushTokenId = userPreferences.getIdsPreferenceModel().deviceToken
        FRNative.biometricSupport = BiometryUtil.canAuthenticate(this)
        FRNative.login(this, landingViewModel.resultListener)
    }

    private fun startRegistration() {
        // isSignUp is set before the network check, so it stays true even when the offline branch
        // runs.
        landingViewModel.isSignUp = true
        if (networkMonitor2.hasNetwork()) {
            FRNative.pushTokenId = userPreferences.getIdsPreferenceModel().deviceToken
            FRNative.biometricSupport = BiometryUtil.canAuthenticate(this)
            FRNative.register(this, landingViewModel.resultListener)
        } else {
            landingViewModel.resetState()
            onBackToAuth()
        }
    }

    private fun restartActivity() {
        // recreate runs onCreate again, which rebuilds the observers and click listeners.
        recreate()
    }

    private fun openBiometricSettings() {
        val intent = BiometricSettingActivity.Launcher.createIntent(this)
        // The result comes back through biometricLauncher to onBiometricSettingsResult.
        biometricLauncher.launch(intent)
    }

    private fun checkBiometricLogin() {
        // Both a non-empty access token and the enabled flag are needed; without them the
        // deep-link or sign-in dialog path runs instead.
        if (!TextUtils.isEmpty(userPreferences.idpData2.accessToken) && userPreferences.getSingletonPreferenceModel().isBiometricEnabled()) {
            if (BiometryUtil.canAuthenticate(this)) {
                val title = getString(StringResourceIds.Biometry_dialog_title)
                val description = getString(StringResourceIds.Biometry_login_to_OneApp)
                val negativeBtn = getString(StringResourceIds.general_cancel)
                BiometryUtil.authenticate(this, title, description, negativeBtn, object : BiometryUtil.AuthCallback {
                    override fun onSucceeded(signature: Signature?) {
                        // Only a successful prompt leads anywhere; cancel, failure, error and
                        // lockout are no-ops that leave the user on this screen.
                        landingViewModel.login(false, "biometric")
                    }

                    override fun onCanceled() {}

                    override fun onFailed() {}

                    override fun onError(errorCode: Int) {}

                    override fun onLockout() {}
                })
            } else {
                DialogHelper.showAlertDialog(
                    this,
                    titleText = null,
                    messageText = DialogTextModel(StringResourceIds.Login_biometry_not_enrolled),
                    positiveText = DialogTextModel(StringResourceIds.general_ok)
                )
            }
        } else{
            handleDeepLinkRouting()
        }
    }

    private fun maybeStartBiometricLogin() {
        val isLoggedOut: Boolean = intent.getBooleanExtra("Logout", false)
        // With the Logout extra set or biometrics disabled, nothing happens at all, not even the
        // deep-link or sign-in dialog.
        if (!isLoggedOut && userPreferences.getSingletonPreferenceModel().isBiometricEnabled()) {
            checkBiometricLogin()
        }
    }

    private fun onBackToAuth() {
        dismissDialog2()
    }

    /**
     * Registered as a field initializer so registration happens during construction, before the
     * activity is started, as the Activity Result API requires.
     */
    private val biometricLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onBiometricSettingsResult(it) }

    private fun showRetryFailedDialog() {
        DialogHelper.showAlertDialog(
            this,
            titleText = DialogTextModel(StringResourceIds.error_error),
            messageText = DialogTextModel(StringResourceIds.Login_retry_fail),
            positiveText = DialogTextModel(StringResourceIds.general_ok)
        )
    }

    private fun showSignInDialog() {
        // The first call marks the flag before showing the app-update message with the app name;
        // every later call shows the biometric note instead.
        if (userPreferences.getIdsPreferenceModel().isAppUpdateSignInShown()) {
            DialogHelper.showAlertDialog(
                this,
                titleText = DialogTextModel(StringResourceIds.homeScreen_signIn_button),
                messageText = DialogTextModel(StringResourceIds.Login_use_biometry_note),
                positiveText = DialogTextModel(StringResourceIds.general_ok)
            )
        } else {
            userPreferences.getIdsPreferenceModel().appUpdateSignInShowed()
            val key = StringResourceIds.Login_App_Update
            val appName = getString(StringResourceIds.oa_app_name)
            DialogHelper.showAlertDialog(
                this,
                titleText = null,
                messageText = DialogTextModel(key, *arrayOf(DialogTextModel.FormatArg.StringArg(appName))),
                positiveText = DialogTextModel(StringResourceIds.general_ok)
            )
        }
    }

    private fun showToast(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    private fun resetAccessToken() {
        // Clearing the token makes checkBiometricLogin skip the biometric prompt afterwards.
        userPreferences.idpData2.accessToken = String.empty
        DialogHelper.showAlertDialog(
            this,
            titleText = null,
            messageText = DialogTextModel(StringResourceIds.Login_refresh_token_failed),
            positiveText = DialogTextModel(StringResourceIds.general_ok)
        )
    }

    private fun navigateToDashboard(refreshResults: Boolean) {
        // The flag is read from the activity's intent before the local val named intent shadows
        // it, which is why the qualified this@ reference is used inside apply.
        val isDeepLinkRouting: Boolean = intent.getBooleanExtra("is_deep_link_routing", false)
        val intent = Intent(this, DashboardOldActivity::class.java).apply {
            // All extras are copied first, then the deep-link flag and param are written
            // explicitly.
            putExtras(this@LoginWelcomeBackActivity.intent)
            if (isDeepLinkRouting) {
                val callPushNotificationData = this@LoginWelcomeBackActivity.intent.getStringExtra("branch_referring_param")
                putExtra("is_deep_link_routing", true)
                putExtra("branch_referring_param", callPushNotificationData)
            }
        }
        startActivitySuper(intent)
    }


    private fun onBiometricSettingsResult(activityResult: ActivityResult) {
        // Any result other than RESULT_OK, including the user backing out, leaves the view model
        // untouched.
        if (activityResult.resultCode == RESULT_OK) {
            landingViewModel.onLoggedIn()
        }
    }

    private fun onVehicleAuthResult(quakification: Boolean) {
        // The session is marked active before navigating; onAuthSuccess does the same two steps.
        userPreferences.appData2.setAppSessionActive(true)
        navigateToDashboard(quakification)
    }

    private fun showOfflineSnackbar() {
        // Dismissing first keeps at most one snackbar referenced and visible from this activity.
        snackbar?.dismiss()
        snackbar = LoginUtil.showSnackbar(
            findViewById<View>(android.R.id.content),
            getString(StringResourceIds.poor_internet_connection_snac_msg),
            DrawableIds.ic_warning
        )
    }

    private fun onAuthSuccess(quakification: Boolean) {
        userPreferences.appData2.setAppSessionActive(true)
        navigateToDashboard(quakification)
    }

    private fun dismissSnackbar() {
        // The reference is kept after dismissal; showOfflineSnackbar replaces it on the next
        // offline state.
        snackbar?.dismiss()
    }


    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mUserLocationProvider: RealUserLocationProvider

    companion object
}
