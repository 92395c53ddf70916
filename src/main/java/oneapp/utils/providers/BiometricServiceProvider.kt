/*
 * Runs biometric authentication, and the flow that sends the user to system settings when
 * biometrics are not usable. getProvider hands out a PromptBuilder whose build reaches showPrompt,
 * which shows a BiometricPrompt and reports through the wrapped callbacks; getRequest hands out a
 * SettingsCheck that reaches requestEnable. onLifecycleCreate must run first, since it stores the
 * activity and registers the launcher that requestEnable uses. requestEnable stores callbacks in
 * host, and onActivityResult reads them when the user returns from settings.
 */
package oneapp.utils.providers

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import dialogs.DialogActionListener
import dialogs.DialogHelper
import app.intents.IntentLauncher
import java.security.Signature
import keystore.BiometricKeyStore
import oneapp.domain.internal.biometric.BiometricManager
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.bases.getStringProvider
import oneapp.utils.providers.base.ServiceProvider
import app.resources3.StringResourceIds
import app.provider.ProviderConfig
import app.provider.SettingsCallbacks
import app.provider.SettingsCheck
import app.location.LocationSource

class BiometricServiceProvider(
    private val authenticator: BiometricManager.Authenticators,
    private val biometricManager: BiometricManager,
    lifecycle: Lifecycle
) : ServiceProvider(lifecycle), LocationSource {

    companion object {
        private fun canUseStrong(provider: BiometricServiceProvider) = provider.canAuthenticateStrong()

        /**
         * Always passes true for strong authentication, so every prompt built through getProvider
         * uses BIOMETRIC_STRONG and a CryptoObject.
         */
        private fun promptFromData(
            provider: BiometricServiceProvider, data: PromptBuilder.Data
        ) = provider.showPrompt(
            data.title,
            data.description,
            data.subtitle,
            data.cancelButton,
            data.signature,
            true,
            data.onSuccess,
            data.onFailed,
            data.onError
        )

        private fun requestEnableFromData(
            provider: BiometricServiceProvider,
            data: SettingsCheck.SettingsData
        ) = provider.requestEnable(data.onEnabled, data.onDisabled, data.onCancel)

        private fun getActivityResultLauncher(provider: BiometricServiceProvider) = provider.activityResultLauncher

        /**
         * Runs when the user returns from a screen opened through the launcher. The result itself
         * is ignored and availability is checked again, so onEnabled runs only if the
         * authenticator can now be used. Nothing runs when requestEnable has not set host.
         */
        private fun onActivityResult(
            provider: BiometricServiceProvider,
            ignored: ActivityResult
        ) = if (provider.biometricManager.canAuthenticate(provider.authenticator)) {
            provider.host?.onEnabled?.invoke()
        } else {
            provider.host?.onDisabled?.invoke()
        }
    }


    private val state = ProviderConfig.Default
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    override fun isSourceEnabled(): Boolean {
        return biometricManager.canAuthenticate(authenticator)
    }

    override fun getRequest(): SettingsCheck =
        SettingsCheck { requestEnableFromData(this, it) }

    /**
     * Only the STRONG authenticator gets a builder, and it is created with strong authentication
     * required, so build insists on a cancel button; any other authenticator throws here.
     */
    override fun getProvider(): PromptBuilder =
        if (authenticator == BiometricManager.Authenticators.STRONG) {
            PromptBuilder(true) { promptFromData(this, it) }
        } else {
            throw UnsupportedOperationException("you can't use strong authentication, verify authenticator pass to constructor")
        }

    override fun permissions(): ProviderConfig =
        state

    /**
     * Registration happens at create time because the AndroidX result API requires registering
     * before the owner is started. For an owner that is neither an activity nor a fragment,
     * activity is left as it was and the launcher stays uninitialized, so the settings button in
     * requestEnable needs one of these two owners.
     */
    override fun onLifecycleCreate(owner: LifecycleOwner) {
        super.onLifecycleCreate(owner)
        val callback = ActivityResultCallback<ActivityResult> { onActivityResult(this, it) }
        when (owner) {
            is AppCompatActivity -> {
                activity = owner
                activityResultLauncher = owner.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), callback)
            }
            is Fragment -> {
                // A fragment that is not attached gives a null activity here, which makes
                // showPrompt and requestEnable do nothing.
                activity = owner.activity
                activityResultLauncher = owner.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), callback)
            }
        }
    }

    private fun showPrompt(
        title: DialogTextModel,
        description: DialogTextModel?,
        subtitle: DialogTextModel?,
        cancelButton: DialogTextModel?,
        signature: Signature?,
        needStrongAuthentication: Boolean,
        onSuccess: ((signature: Signature?) -> Unit)?,
        onFailed: (() -> Unit)?,
        onError: ((errorAuth: AuthResult) -> Unit)?
    ) {
        // With no activity stored, the call returns without showing anything and without invoking
        // any callback.
        activity?.let {
            val prompt = BiometricPrompt(
                it, wrapAuthenticationCallback(onSuccess, onFailed, onError)
            )


            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setDescription(description?.provideString(it.getStringProvider()))
                .setTitle(title.provideString(it.getStringProvider()))
                .setSubtitle(subtitle?.provideString(it.getStringProvider()))
                .setAllowedAuthenticators(
                    if (needStrongAuthentication) {
                        BIOMETRIC_STRONG
                    } else {
                        BIOMETRIC_WEAK
                    }
                )
                .apply {
                    // The negative button text is set only for strong prompts. BiometricPrompt
                    // needs it when device credentials are not allowed, and PromptBuilder has
                    // already required it in that case.
                    if (needStrongAuthentication && cancelButton != null) {
                        setNegativeButtonText(cancelButton.provideString(it.getStringProvider()))
                    }
                }
            prompt.cancelAuthentication()

            // The strong path wraps the signature in a CryptoObject, so onSuccess receives that
            // signature back from the authentication result.
            if (needStrongAuthentication) {
                // Without a caller-supplied signature, one from the "BiometricAuth" key is used
                val sign = signature ?: BiometricKeyStore.createSignature("BiometricAuth")
                prompt.authenticate(
                    promptInfo.build(), BiometricPrompt.CryptoObject(sign)
                )
            } else {
                prompt.authenticate(promptInfo.build())
            }
        }



    }

    private fun wrapAuthenticationCallback(
        onSuccess: ((signature: Signature?) -> Unit)?,
        onFailed: (() -> Unit)?,
        onError: ((errorAuth: AuthResult) -> Unit)?
    ) = object : BiometricPrompt.AuthenticationCallback() {
        // Every error, including the user closing the prompt, arrives here and is mapped through
        // AuthResult.create before it reaches onError.
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            onError?.invoke(AuthResult.create(errorCode, errString.toString()))
        }

        // Called for a rejected attempt while the prompt stays open, so onFailed may run several
        // times before a success or an error.
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            onFailed?.invoke()
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            // Null when the authentication carried no CryptoObject, which happens only in the
            // non-strong branch of showPrompt.
            val cryptoObject = result.cryptoObject?.signature
            onSuccess?.invoke(cryptoObject)
        }
    }

    /**
     * Reports onEnabled at once when the source is already usable. Otherwise it stores the enable
     * and disable callbacks in host for onActivityResult and shows a dialog that offers settings.
     * Without an activity it returns with no callback at all.
     */
    private fun requestEnable(
        onEnabled: (() -> Unit)?, onDisabled: (() -> Unit)?, onCancel: (() -> Unit)?
    ) {
        if (isSourceEnabled()) {
            onEnabled?.invoke()
            return
        }
        val safeActivity = activity ?: return

        host = SettingsCallbacks(onEnabled, onDisabled)
        DialogHelper.buildAlertDialog(
            safeActivity,
            null,
            messageText = DialogTextModel(StringResourceIds.general_biometrics_permissions_dialog_description),
            positiveText = DialogTextModel(StringResourceIds.general_settings),
            negativeText = DialogTextModel(StringResourceIds.general_cancel),
            dialogAction = object : DialogActionListener {
                // Opens the enrollment screen when strong biometrics are enrolled and security
                // settings otherwise, through the launcher, so the result comes back to
                // onActivityResult. If nothing resolves the intent, general settings open instead,
                // outside the launcher.
                override fun onConfirmClick() {
                    if (canUseStrong(this@BiometricServiceProvider)) {
                        val intent = IntentLauncher.getEnrollIntent()
                        if (IntentLauncher.canResolve(safeActivity, intent)) {
                            getActivityResultLauncher(this@BiometricServiceProvider).launch(intent)
                        } else {
                            IntentLauncher.openSettings(safeActivity)
                        }
                    } else {
                        val intent = IntentLauncher.getSecuritySettingsIntent()
                        if (IntentLauncher.canResolve(safeActivity, intent)) {
                            getActivityResultLauncher(this@BiometricServiceProvider).launch(intent)
                        } else {
                            IntentLauncher.openSettings(safeActivity)
                        }
                    }
                }

                override fun onCancelClick() {
                    onCancel?.invoke()
                }
            },
            false
        )
    }

    private fun canAuthenticateStrong(): Boolean {
        return biometricManager.hasEnrolledBiometrics(BiometricManager.Authenticators.STRONG)
    }
}
