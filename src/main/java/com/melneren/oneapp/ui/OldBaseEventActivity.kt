/*
 * Base activity that ties a screen to an event-driven lock. On create it gives a shared event
 * receiver a callback that can open biometric prompts or show a failure toast, and registers the
 * receiver with an event handler unless biometricSkipped is true. The receiver stops listening
 * while paused and listens again on resume. It is unregistered on destroy under the same
 * biometricSkipped condition. The lock manager and receiver are resolved from Koin lazily, while
 * the biometric manager is resolved when the activity is constructed.
 */
package com.melneren.oneapp.ui

import android.content.Context
import android.os.Bundle
import com.melneren.oneapp.base.base.BaseGlobalEventReceiver
import com.melneren.oneapp.base.base.BiometricHost
import events.EventHandler
import oneapp.design.widgets.toast.OAToastManager
import oneapp.domain.internal.biometric.BiometricManager
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.bases.views.DialogHost
import oneapp.utils.providers.BiometricServiceProvider
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import app.resources3.StringResourceIds
import elbenex.commonlib.mvpcore.EXMVPBaseAppCompatActivity
import elbenex.commonlib.mvpcore.EXMVPBasePresenter

// FIXME: This is implementation to bind UI to event lock manager
@Deprecated("Use UIActivity chain instead for new / refactored screens")
@OptIn(KoinInternalApi::class)
abstract class OldBaseEventActivity<P : EXMVPBasePresenter<*>> :
    EXMVPBaseAppCompatActivity<P>(), DialogHost {

    override fun provideContext(): Context = this

    private val lockManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<EventHandler>(EventHandler::class)
    }

    private val globalEventReceiver: BaseGlobalEventReceiver by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<BaseGlobalEventReceiver>(BaseGlobalEventReceiver::class)
    }

    /**
     * Resolved from the root scope when the activity object is built, so Koin must already be
     * started at that point; the provider below asks for strong authenticators and is tied to this
     * activity's lifecycle.
     */
    private val biometricManager =
        getKoin().scopeRegistry.rootScope
            .get<BiometricManager>(BiometricManager::class)
    private val biometricServiceProvider =
        BiometricServiceProvider(
            BiometricManager.Authenticators.STRONG,
            biometricManager, lifecycle
        )

    private val toastManager by lazy {
        OAToastManager(this, this)
    }

    /**
     * Is lock feature is optional?
     */
    open val biometricSkipped = false
    /**
     * openDialog hands the caller's prompt opener this activity's provider; dismissDialog shows an
     * error toast with the unlock-failure text.
     */
    private val biometricLockCallback = object : BiometricHost.DialogController {
        override fun openDialog(dialogOpener: (BiometricServiceProvider) -> Unit) {
            dialogOpener(biometricServiceProvider)
        }

        override fun dismissDialog() {
            toastManager.setToast(OAToast(
                OAToast.Type.ERROR,
                DialogTextModel(StringResourceIds.evreza_security_lock_unlock_failure)
            ))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /**
         * Secure this activity.
         */
        globalEventReceiver.setCallback(biometricLockCallback)

        // Register here and unregister in onDestroy read biometricSkipped separately, so a
        // subclass should keep its value fixed for the activity's whole life to keep the two calls
        // paired.
        if (!biometricSkipped) {
            lockManager.register(globalEventReceiver, globalEventReceiver.createEvents())
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        /**
         * Unsecure this activity.
         */

        if (!biometricSkipped) {
            lockManager.unregister(globalEventReceiver)
        }
    }

    override fun onPause() {
        super.onPause()

        /**
         * Ignore events while paused.
         */
        globalEventReceiver.disableListening()
    }

    /**
     * Start receiving events after pause.
     */
    override fun onResume() {
        super.onResume()

        globalEventReceiver.enableListening()
    }
}
