package com.melneren.oneapp.base.activity

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import events.EventHandler
import org.koin.android.ext.android.getKoin
import org.koin.core.annotation.KoinInternalApi
import app.resources3.StringResourceIds

import com.melneren.oneapp.base.base.BaseGlobalEventReceiver
import com.melneren.oneapp.base.base.BiometricHost

import oneapp.design.widgets.toast.OAToastManager
import oneapp.domain.internal.biometric.BiometricManager
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.bases.views.BaseActivity
import oneapp.utils.providers.BiometricServiceProvider

@StabilityInferred(parameters = 0)
abstract class BaseEventsActivity : BaseActivity() {

    /**
     * Resolved from the activity's scope on first use; synchronized so concurrent first reads
     * share one instance.
     */
    private val eventReceiver: BaseGlobalEventReceiver by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        BaseGlobalEventReceiverLookup(this, null, null)
    )

    /*
    Callback for the global event receiver: hands the biometric service provider
    to dialog openers and shows the unlock failure toast
     */
    private val eventCallback = object : BiometricHost.DialogController {
        override fun openDialog(dialogOpener: (BiometricServiceProvider) -> Unit) {
            dialogOpener(getBiometricServiceProvider(this@BaseEventsActivity))
        }

        override fun dismissDialog() {
            getToastManager(this@BaseEventsActivity)
                .setToast(
                    OAToast(
                        OAToast.Type.ERROR,
                        DialogTextModel(StringResourceIds.evreza_security_lock_unlock_failure)
                    )
                )
        }
    }

    /*
    Registers and unregisters the global event receiver while biometrics are not disabled
     */
    val biometricRegistry: EventHandler by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        EventHandlerLookup(this, null, null)
    )

    /*
    BiometricManager taken from the root dependency scope
     */
    @OptIn(KoinInternalApi::class)
    private val biometricManager: BiometricManager = getKoin()
        .scopeRegistry
        .rootScope
        .get(BiometricManager::class, null, null)

    /*
    Biometric provider using strong authenticators, bound to this activity's lifecycle
     */
    private val biometricServiceProvider =
        BiometricServiceProvider(
            BiometricManager.Authenticators.STRONG,
            biometricManager,
            lifecycle
        )


    /*
    Shows toasts on this activity
     */
    private val toastManager by lazy { OAToastManager(this, this) }


    /**
     * Never set in this class; subclasses change the result by overriding isBiometricDisabled.
     */
    private var biometricDisabled: Boolean = false
    /**
     * Checks if Biometric is disabled
     * @return true if is disabled otherwise false
     */
    open fun isBiometricDisabled() = biometricDisabled


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is set before registration so events delivered right after register find a
        // controller.
        eventReceiver.setCallback(eventCallback)

        // onDestroy repeats this check, so an override must return the same value in both calls to
        // keep register and unregister paired.
        if (!isBiometricDisabled())
            biometricRegistry.register(
                eventReceiver,
                eventReceiver.createEvents()
            )
    }

    override fun onDestroy() {
        super.onDestroy()

        if (!isBiometricDisabled())
            biometricRegistry.unregister(eventReceiver)
    }

    override fun onPause() {
        super.onPause()
        // The receiver stays registered from onCreate to onDestroy; listening is limited to the
        // resumed state.
        eventReceiver.disableListening()
    }

    override fun onResume() {
        super.onResume()
        eventReceiver.enableListening()
    }

    /**
     * Used by eventCallback; the service provider exists from construction, the toast manager is
     * created on first call.
     */
    companion object {
        /**
         * Returns the biometric service provider of the given activity
         */
        @JvmStatic
        fun getBiometricServiceProvider(activity: BaseEventsActivity) =
            activity.biometricServiceProvider

        /**
         * Returns the toast manager of the given activity
         */
        @JvmStatic
        fun getToastManager(activity: BaseEventsActivity) =
            activity.toastManager
    }
}
