/*
 * Hosts the biometric login settings screen. On creation it reports an analytics screen for the
 * create-account biometric route, binds the layout to BiometricSettingViewModel and watches the
 * view model's events2 stream. Every resume asks the view model to refresh its summary. An Idle
 * event closes the screen with RESULT_OK, and a Loaded event opens SecuritySettingsExpActivity on
 * top of it.
 */
package com.melneren.oneapp.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import analytics.AnalyticsScreenData
import analytics3.ScreenAnalytics
import app.resources.LayoutIds
import com.melneren.oneapp.databinding.NewLoginSettingScreenBinding
import com.melneren.oneapp.ui.accountsettings.SecuritySettingsExpActivity
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.CreateAccountFlow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BiometricSettingActivity : BaseActivity() {
    private val viewModel: BiometricSettingViewModel by viewModel()
    private val tracker: ScreenAnalytics by inject()

    companion object Launcher {
        fun createIntent(context: Context) = Intent(context, BiometricSettingActivity::class.java)
    }

    private fun createFlowConfig(): AnalyticsScreenData {
        val createAccountRoute = CreateAccountFlow.CreateAccountRoute.EnableBiometricSigninRoute
        return AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.CreateAccountScreen(path = createAccountRoute),
            isLoggedIn = true
        )
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // The screen data is passed as a lambda, so it is built only when the tracker asks for it,
        // and it always marks the user as logged in.
        tracker.reportScreen(owner = this) { createFlowConfig() }

        val dataBinding =
            DataBindingUtil.setContentView<NewLoginSettingScreenBinding>(this, LayoutIds.new_login_setting_screen)
        // Data binding only observes LiveData, such as the view model's summary, when a lifecycle
        // owner is set.
        dataBinding.lifecycleOwner = this
        dataBinding.setViewModel(viewModel)
        viewModel.events2.observe(this, ::handleEvent)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from the security settings screen opened on
        // Loaded refreshes the summary.
        viewModel.loadSummary()
    }

    private fun handleEvent(event: UiState) {
        when (event) {
            is UiState.Idle -> {
                // The view model posts Idle only after saving the settings, so the caller gets
                // RESULT_OK once the preferences are written.
                setResult(Activity.RESULT_OK)
                finish()
            }
            is UiState.Loaded -> startActivity(
                Intent(
                    this,
                    SecuritySettingsExpActivity::class.java
                )
            )
        }
    }

}
