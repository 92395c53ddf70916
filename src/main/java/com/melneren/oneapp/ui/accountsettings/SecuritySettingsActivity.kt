/*
 * Runs the account security settings screen by binding its layout to SecuritySettingsViewModel and
 * reacting to the view model's loginSuccess, authenticationError and events streams. On create it
 * tells the view model whether biometric authentication is available, starts PIN feature
 * observation, configures the toolbar and reports the screen to analytics. onResume refreshes the
 * settings each time the screen comes back. A true loginSuccess opens ResetPinActivity through
 * resultLauncher. A false one shows a confirm dialog, and confirming it runs biometric
 * authentication, or a login prompt if the device can't authenticate. Every biometric cancel,
 * error, failure or lockout reopens that dialog, and an OK result from the reset screen triggers
 * checkForPin.
 */
package com.melneren.oneapp.ui.accountsettings

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import app.res.DesignViewIds
import app.res.DrawableIds
import app.resources.AppDefaults
import app.resources.LayoutIds
import app.resources.ViewIds
import app.resources3.StringResourceIds
import analytics.AnalyticsScreenData
import analytics3.ScreenAnalytics
import com.melneren.oneapp.databinding.ActivityAccountSecuritySettingsBinding
import com.melneren.oneapp.ui.baseclasses.UiBaseActivity
import com.melneren.oneapp.util.BiometryUtil
import dialogs.DialogActionListener
import dialogs.DialogHelper
import navigator.intents.ActivityNavigator
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.ProfileAnalyticsFlow
import oneapp.design.widgets.button.OASmallListButton
import oneapp.design.widgets.toolbar.OAToolbar
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.bases.ToolbarController
import oneapp.utils.bases.getStringProvider
import oneapp.utilsnative.extensions.isTrue
import org.forgerock.android.auth.ui.FRNative
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent
import java.security.Signature

class SecuritySettingsActivity : UiBaseActivity(), ToolbarController {

    /**
     * Resolved lazily from Koin and shared by the binding, the observers and every dialog callback
     * below.
     */
    private val viewModel by viewModel<SecuritySettingsViewModel>()

    /**
     * Despite its name this holds a ScreenAnalytics, and it is used only in setupBiometryManager
     * to report the screen.
     */
    private val biometryManager by inject<ScreenAnalytics>()

    /**
     * The value is forced during construction, not lazily, so Koin must already be started when
     * the activity object is created.
     */
    private val activityNavigator: ActivityNavigator =
        KoinJavaComponent.inject<ActivityNavigator>(ActivityNavigator::class.java).value

    // Re-checks the PIN state once the reset PIN screen returns successfully
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
        if (result != null && result.resultCode == RESULT_OK) {
            // Only RESULT_OK re-checks the PIN; a null or cancelled result leaves the view model's
            // state as it was.
            viewModel.checkForPin()
        }
    }

    /**
     * The getter calls findViewById on each access, so it works only after setContentView has run
     * in onCreate.
     */
    private val biometricButton: OASmallListButton
        get() = findViewById(ViewIds.biometric)

    override fun getToolbar(): OAToolbar = findViewById(DesignViewIds.OA_Toolbar)

    override fun getToolbarConfig(): ToolbarController.ToolbarConfig {
        return ToolbarController.ToolbarConfig(
            stringTitle = getStringProvider(this).getString(StringResourceIds.securitySettings_screen_title).orEmpty(),
            navigationIcon = DrawableIds.oa_ic_back,
            navigationClickListener = {
                navigateBack()
            }
        )
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        val binding: ActivityAccountSecuritySettingsBinding =
            DataBindingUtil.setContentView<ActivityAccountSecuritySettingsBinding>(
                this,
                LayoutIds.activity_account_security_settings
            ).apply {
                // Without a lifecycle owner, LiveData expressions in the layout would not update
                // the views.
                lifecycleOwner = this@SecuritySettingsActivity
                setViewModel(this@SecuritySettingsActivity.viewModel)
                // Device biometric support is read once here, from the device's state at creation
                // time.
                this@SecuritySettingsActivity.viewModel.setBiometricReady(BiometryUtil.canAuthenticate(this@SecuritySettingsActivity))
            }
        observeViewModel()
        with(binding) {
            fingerprintLabel.text = getStringProvider(this@SecuritySettingsActivity)
                .getString(StringResourceIds.securitySettings_extraSecurity_description)
            // Tapping timeoutLayout opens SavedVehicleProfileActivity; the tapped view passed
            // along is not read.
            timeoutLayout.setOnClickListener { onSavedVehicleClicked(it) }
            // The touch ID row's visibility depends only on the constant AppDefaults.FALSE_FLAG,
            // and GONE also removes its space from the layout.
            if (AppDefaults.FALSE_FLAG)
                touchIdLayout.visibility = View.VISIBLE
            else
                touchIdLayout.visibility = View.GONE

        }
        FRNative.initResultLauncher(this)
        viewModel.observePinFeature()
        // The title falls back to an empty string when the provider returns null, and the back
        // icon routes through navigateBack.
        applyToolbarConfig(getToolbarConfig())
        setupBiometryManager()
    }

    private fun navigateBack() {
        onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's home item behaves exactly like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including after the PIN, web view or saved
        // vehicle screens close.
        viewModel.refreshSettings()
    }

    private fun observeViewModel() {
        observeViewModel(viewModel)
        viewModel.loginSuccess.observe(this) {
            if (it) {
                openResetPinScreen()
            } else {
                showPinVerificationDialog()
            }
        }

        viewModel.authenticationError.observe(this) {
            // Every emission shows the same toast, whatever its Boolean value.
            showSameUserError(it)
        }

        viewModel.events.observe(this) {
            handleEvent(it)
        }
    }

    private fun showSameUserError(it: Boolean) {
        showErrorToast(DialogTextModel(StringResourceIds.login_as_same_user))
    }

    private fun handleEvent(event: NavigationEvent) {
        when (event) {
            is NavigationEvent.RequiredAuth -> {
                openSettingsDataWebView()
            }

            is NavigationEvent.ShowBiometricNotEnabledDialog -> {
                // The switch is unchecked before the popup, so the control never shows biometrics
                // as on while the explanation is displayed.
                biometricButton.setChecked(false)
                showBiometricPopup()
            }

            NavigationEvent.NavigateToPinPage -> {
                // The flow is "reset_pin" when authenticationSuccess holds true and "create_pin"
                // otherwise.
                val navigationFlow =
                    if (viewModel.authenticationSuccess.value.isTrue()) "reset_pin"
                    else "create_pin"
                val pinIntent: Intent = activityNavigator.showFlow(this, navigationFlow)
                startActivity(pinIntent)
                // Finishing removes this screen from the back stack, so leaving the PIN flow does
                // not return here.
                this.finish()
            }
        }
    }

    private fun onSavedVehicleClicked(view: View) {
        openSavedVehicleProfile()
    }

    fun setupBiometryManager() {
        biometryManager.reportScreen(this) { createAnalyticsFlow() }
    }

    private fun openResetPinScreen() {
        val intent = Intent(this@SecuritySettingsActivity, ResetPinActivity::class.java)
        // The extra carries authenticationSuccess as-is, which may be null if the LiveData has no
        // value yet.
        intent.putExtra("pin_status", viewModel.authenticationSuccess.value)
        // Launching through resultLauncher, not startActivity, is what lets an OK result re-run
        // checkForPin.
        resultLauncher.launch(intent)
    }

    private fun showPinVerificationDialog() {
        DialogHelper.showConfirmDialog(this,
            titleText = DialogTextModel(StringResourceIds.pin_verification_title),
            messageText = DialogTextModel(StringResourceIds.pin_verification_mes),
            positiveText = DialogTextModel(StringResourceIds.Common_confirm),
            negativeText = DialogTextModel(StringResourceIds.general_cancel),
            cancelable = true,
            dialogAction = object : DialogActionListener {
                override fun onConfirmClick() {
                    enableBiometry()
                }

                // Cancelling only dismisses the dialog and changes no state.
                override fun onCancelClick() {
                }

            })
    }

    private fun enableBiometry() {
        // Support is checked again at call time instead of reusing the value passed to the view
        // model in onCreate.
        if (BiometryUtil.canAuthenticate(this)) {
            val title = getString(StringResourceIds.Biometry_dialog_title)

            val loginMessage = getString(StringResourceIds.Biometry_login_to_OneApp)

            val cancel = getString(StringResourceIds.general_cancel)

            // Any outcome other than onSucceeded reopens the verification dialog, so the user
            // loops until authentication succeeds or the dialog is cancelled.
            BiometryUtil.authenticate(this, title, loginMessage, cancel, object : BiometryUtil.AuthCallback {
                override fun onCanceled() {
                    showPinVerificationDialog()
                }

                override fun onError(errorCode: Int) {
                    showPinVerificationDialog()
                }

                override fun onFailed() {
                    showPinVerificationDialog()
                }

                override fun onLockout() {
                    showPinVerificationDialog()
                }

                override fun onSucceeded(signature: Signature?) {
                    openResetPinScreen()
                }

            })
        } else {
            // When the device can't authenticate, this dialog has no title and only an OK button,
            // and confirming starts the view model's login with this activity.
            DialogHelper.showConfirmDialog(this, null,
                messageText = DialogTextModel(StringResourceIds.show_login_msg),
                positiveText = DialogTextModel(StringResourceIds.general_ok),
                negativeText = null,
                cancelable = true,
                dialogAction = object : DialogActionListener {
                    override fun onConfirmClick() {
                        viewModel.login(this@SecuritySettingsActivity)
                    }

                    override fun onCancelClick() {
                    }

                })
        }
    }

    private fun showBiometricPopup() {
        showDialog(StringResourceIds.securitysettings_biometric_popup_text)
    }

    /**
     * Built inside the reportScreen lambda, so the data is created only when the analytics
     * component asks for it.
     */
    private fun createAnalyticsFlow(): AnalyticsScreenData {
        return AnalyticsScreenData(analyticsScreen = AnalyticsScreen.ProfileScreen(path = ProfileAnalyticsFlow.ProfileRoute.SecuritySettings))
    }

    private fun openSavedVehicleProfile() {
        val intent = Intent(this, SavedVehicleProfileActivity::class.java)
        startActivity(intent)
    }

    private fun openSettingsDataWebView() {
        // Opened for the RequiredAuth navigation event.
        val intent = Intent(this, SecuritySettingsExpActivity::class.java)
        startActivity(intent)
    }
}
