/*
 * Offers biometric sign-in to a logged-in user. The primary button runs enableBiometry, which
 * either explains why biometry cannot be set up or opens the system prompt. The secondary button
 * and back both leave through closeScreen, which logs the account out. Only a successful prompt
 * reaches onBiometryConfirmed, which loads Koin modules chosen from the IDKSupportCheck flags and
 * then finishes without logging out.
 */
package com.melneren.oneapp.ui.accountsettings.biometric

import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import org.koin.core.context.loadKoinModules
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import com.melneren.oneapp.account.AccountManager
import com.melneren.oneapp.databinding.SecurityBiometricContentBinding
import com.melneren.oneapp.di.DkModuleProvider
import com.melneren.oneapp.ui.BaseActivity
import com.melneren.oneapp.util.BiometryUtil
import dialogs.DialogHelper
import java.security.Signature
import oneapp.domain.evreza.IDKSupportCheck
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.framework.sources.preferences.old.PreferenceHolder
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.annotation.KoinInternalApi

class BiometricActivity : BaseActivity() {

    /**
     * Koin resolves each injected dependency lazily, on first access, rather than when the
     * activity is constructed.
     */
    private val accountManager by inject<AccountManager>()

    private val preferences by inject<PreferenceHolder>()

    private val biometryMapper by inject<DkModuleProvider>()

    private fun enableBiometry() {
        // Check if there is a logged in account
        if (TextUtils.isEmpty(preferences.idpData2.accessToken)) {
            // Without a token there is no signed-in account to protect, so only a sign-in alert is
            // shown and no prompt starts.
            DialogHelper.showAlertDialog(
                this,
                DialogTextModel(StringResourceIds.homeScreen_signIn_button),
                DialogTextModel(StringResourceIds.login_biometric),
                DialogTextModel(StringResourceIds.general_ok)
            )
        } else if (BiometryUtil.canAuthenticate(this)) {
            BiometryUtil.authenticate(
                this,
                getString(StringResourceIds.Biometry_dialog_title),
                getString(StringResourceIds.Biometry_login_to_OneApp),
                getString(StringResourceIds.general_cancel),
                object : BiometryUtil.AuthCallback {
                    override fun onSucceeded(signature: Signature?) {
                        // Modules are loaded before finish so they are already registered when the
                        // activity ends. Calling finish directly skips closeScreen, so the account
                        // stays logged in.
                        onBiometryConfirmed()
                        finish()
                    }

                    // Failure, error, lockout and cancel do nothing, so the screen stays open for
                    // another try or for declining. Only success loads the modules and finishes.
                    override fun onFailed() {}

                    override fun onError(errorCode: Int) {}

                    override fun onLockout() {}

                    override fun onCanceled() {}
                })
        } else {
            // Reached when BiometryUtil reports that it cannot authenticate; this alert passes a
            // null title.
            DialogHelper.showAlertDialog(
                this,
                null,
                DialogTextModel(StringResourceIds.Login_biometry_not_enrolled),
                DialogTextModel(StringResourceIds.general_ok)
            )
        }
    }

    @OptIn(KoinInternalApi::class)
    private fun onBiometryConfirmed() {
        // Reads the support check from the root scope. Its supported and available flags decide
        // which modules modulesFor returns, and loadKoinModules adds them to the running
        // container.
        val supportProperties = getKoin().scopeRegistry.rootScope.get<IDKSupportCheck>()
        loadKoinModules(biometryMapper.modulesFor(supportProperties.isSupported(), supportProperties.isAvailable()))
    }

    override fun closeScreen() {
        // Declining or leaving the screen logs the account out before the base class closes it.
        accountManager.logout(true)
        super.closeScreen()
    }

    override fun onBackPressed() {
        closeScreen()
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        val contentBinding: SecurityBiometricContentBinding = DataBindingUtil.setContentView(this, LayoutIds.security_biometric_content)
        contentBinding.setLifecycleOwner(this)
        contentBinding.run {
            primaryButton.setOnClickListener { enableBiometry() }
            secondaryButton.setOnClickListener { closeScreen() }
        }
    }

}
