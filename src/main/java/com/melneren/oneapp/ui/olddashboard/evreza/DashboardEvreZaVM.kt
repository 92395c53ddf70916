/*
 * Keeps a dashboard's digital-key data in step with the EvreZa key library. startObserving starts
 * use-case subscriptions through launchSubscribeState and registers three receivers on the local
 * EventHandler. After that, app-lifecycle and key-library events trigger refreshes, key-info
 * updates and checks for pending reauthentication. The libInitialized, paused and
 * initEventReceiver fields carry state between those callbacks, and onCleared unregisters every
 * receiver.
 */
package com.melneren.oneapp.ui.olddashboard.evreza

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.annotation.VisibleForTesting

import app.util4.AnalyticsTracker
import app.info.AppInfoSource
import app.evreza.EvreZaFileLogger
import app.evreza.EvreZaManager
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import events.EventHandler
import app.notification3.Notifier
import app.resources3.StringResourceIds
import app.evreza.usecase.EvreZaListState
import app.evreza.usecase.KeyAccessFlag3
import app.evreza.usecase.KeyInfoFlowUseCase
import app.evreza.usecase.KeyInfoFlowUseCase2
import app.evreza.usecase.KeyInvokeUseCase3
import app.evreza.usecase.KeyRefreshUseCase3
import app.evreza.usecase.KeyResetUseCase
import app.evreza.usecase.KeyStateFlowUseCase
import app.evreza.usecase.KeyStateUseCase2
import app.evreza.usecase.KeyStreamUseCase
import app.evreza.usecase.VehicleConnectionState

import com.melneren.oneapp.base.vm.UIViewModel

import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorCallbacks
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.NativeConstants.BaseGlobalEvents
import oneapp.utilsnative.NativeConstants.EvreZaEvents
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.logInfo

/**
 * Every use case runs through launchSubscribeState with SubscribeStateConfig(contextProvider). All
 * of them pass logOnlyErrorHandler() except triggerAuthCall, which uses ReauthErrorHandler so that
 * a failure dispatches DK_REAUTH_FAILED.
 */
class DashboardEvreZaVM(
    private val syncAllKeysUC: KeyStateUseCase2,
    private val syncAssetDataUC: KeyStateFlowUseCase,
    private val checkSDKInitUC: KeyResetUseCase,
    private val verifyAndDeleteKeysUC: KeyRefreshUseCase3,
    private val setSecurityLockUC: KeyInfoFlowUseCase2,
    private val consumeSecurityLockUC: KeyInvokeUseCase3,
    private val getSecurityLockUC: KeyStreamUseCase,
    private val evreZaRefreshDKInfoUC: KeyInfoFlowUseCase,
    private val notificationsProvider: Notifier,
    private val localEventsManager: EventHandler,
    private val contextProvider: CoroutineDispatchers,
    private val dkFileLogger: EvreZaFileLogger,
    private val applicationManager: AppInfoSource,
) : UIViewModel(), EvreZaCallback {
    /**
     * Both receivers are created once per view model, so the same instances passed to register are
     * the ones onCleared later unregisters.
     */
    private val dkEventReceiver = DKEventReceiver()
    private val appLifecycleReceiver = AppLifecycleReceiver()
    /**
     * Set from state.isBleConnected when the init check reports a non-syncing state. When the app
     * starts, a true value makes the receiver reset checkSDKInitUC before the refreshes run.
     */
    var libInitialized = false
        private set
    /**
     * True while the last APP_ACTIVE_ACTION carried isActive=false. It starts false, so the first
     * active event does not trigger a reauth check. reauthenticate also reads it to choose between
     * a system notification and an in-app check.
     */
    private var paused = false
    /**
     * Stays null until the init check finds the library not yet registered; unregisterOnInitEvent
     * does nothing while it is null.
     */
    private var initEventReceiver: InitEventReceiver? = null

    /**
     * The library-init check runs first, so handleLibInitStatus can either refresh keys at once or
     * wait for the init event. Receivers are registered before the asset-data and all-keys
     * subscriptions are launched.
     */
    fun startObserving() {
        checkLibInitStatus()
        subscribeOnVerifyAndDeleteKeys()
        registerOnAppLifeEvents()
        registerOnDKEvents()
        syncAssetData()
        syncAllKeys()
    }

    /**
     * No onStateUpdate is given, so this subscription's results are not handled here.
     * DKEventReceiver.refreshKeys calls refresh() on the same use case when keys change.
     */
    private fun subscribeOnVerifyAndDeleteKeys() {
        launchSubscribeState(
            function = { verifyAndDeleteKeysUC.invoke() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = logOnlyErrorHandler()
        )
    }

    // Coming back from the background re-checks for pending reauthentication requests.
    private fun onPausedChanged(isPaused: Boolean) {
        // Only a change from paused to active triggers the check. For example, true→false checks,
        // while false→false and true→true only store the new value.
        if (paused && !isPaused) {
            checkForPendingReauthRequests()
        }
        paused = isPaused
    }

    private fun checkForPendingReauthRequests() {
        // Each call launches a new subscription. It is reached from resume, app start, a BLE
        // connect event, and reauthenticate while not paused.
        launchSubscribeState(
            function = { getSecurityLockUC.invoke() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = logOnlyErrorHandler(),
            onStateUpdate = ::handlePendingReauthRequests
        )
    }

    private fun handlePendingReauthRequests(securityLock: EvreZaListState) {
        // Any non-empty list dispatches exactly one dialog event, whether it holds one pending
        // request or three; an empty list does nothing.
        if (securityLock.data.isNotEmpty()) {
            sendReauthDialogEvent()
        }
    }

    @VisibleForTesting
    fun sendReauthDialogEvent() {
        localEventsManager.dispatch(EventHandler.Event(BaseGlobalEvents.DK_REAUTH_DIALOG.eventAction))
    }

    private fun syncAllKeys() {
        dkFileLogger.logD(
            DashboardEvreZaVM::class.java,
            "DKLog try to run syncAllKeys",
            true
        )
        // Later updates come from refreshSyncAllKeys, which calls refresh() on this same use case
        // instead of subscribing again.
        launchSubscribeState(
            function = { syncAllKeysUC.invoke() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = logOnlyErrorHandler(),
        )
    }

    private fun syncAssetData() {
        dkFileLogger.logD(
            DashboardEvreZaVM::class.java,
            "DKLog try to run syncAssetData",
            true
        )
        // Re-run later through refreshSyncAssetData, on app start and on refresh().
        launchSubscribeState(
            function = { syncAssetDataUC.invoke() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = logOnlyErrorHandler(),
        )
    }

    override fun onCleared() {
        // The receivers are unregistered before super.onCleared, so no event reaches this view
        // model after it is cleared.
        unregisterOnInitEvent()
        unregisterAppLifecycleReceiver()
        unregisterOnDKEvents()
        super.onCleared()
    }

    /**
     * Called by AppLifecycleReceiver when isStarted is true. It refreshes both data sets and
     * checks for pending reauthentication requests.
     */
    fun onAppStarted() {
        refreshSyncAllKeys()
        refreshSyncAssetData()
        checkForPendingReauthRequests()
    }

    private fun checkLibInitStatus() {
        dkFileLogger.logD(
            DashboardEvreZaVM::class.java,
            "DKLog checkLibInitStatus",
            true
        )
        launchSubscribeState(
            function = { checkSDKInitUC.invoke() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = logOnlyErrorHandler(),
            onStateUpdate = ::handleLibInitStatus
        )
    }

    // Refreshes keys right away when the library is already up, otherwise waits for its init event.
    private fun handleLibInitStatus(state: VehicleConnectionState) {
        // While syncing, the app cache is cleared and nothing else changes: libInitialized keeps
        // its value and no init receiver is registered.
        if (state.isSyncing) {
            applicationManager.clearCache()
        } else {
            // For example, a state with isSyncing=false and isBleConnected=true sets
            // libInitialized to true before the registration state is checked.
            libInitialized = state.isBleConnected
            // A Pending registration state is logged as the library already being initialised, so
            // keys refresh at once. Any other state waits for the INITALIZE event instead.
            if (state.connectionState == EvreZaManager.RegistrationState.Pending) {
                logInfo(
                    DashboardEvreZaVM::class.java,
                    "DKLog lib already inited",
                    true
                )
                refreshSyncAllKeys()
            } else {
                registerOnInitEvent()
            }
        }
    }

    fun refresh() {
        refreshSyncAllKeys()
        refreshSyncAssetData()
    }

    private fun refreshSyncAllKeys() {
        dkFileLogger.logD(
            DashboardEvreZaVM::class.java,
            "DKLog try to run refresh sync all keys",
            true
        )
        // Re-triggers the use case that syncAllKeys subscribed to; the new results arrive through
        // that subscription.
        syncAllKeysUC.refresh()
    }

    private fun refreshSyncAssetData() {
        dkFileLogger.logD(
            DashboardEvreZaVM::class.java,
            "DKLog try to run refresh sync asset data",
            true
        )
        syncAssetDataUC.refresh()
    }

    private fun registerOnInitEvent() {
        dkFileLogger.logD(
            DashboardEvreZaVM::class.java,
            "DKLog registerOnInitEvent in dashboard",
            true
        )
        // Removing any earlier receiver first means repeated init checks leave only one
        // InitEventReceiver registered.
        unregisterOnInitEvent()
        val receiver = InitEventReceiver()
        initEventReceiver = receiver
        localEventsManager.register(
            receiver,
            EventHandler.ReceiverFilter(
                actions = listOf(EvreZaEvents.INITALIZE.eventAction),
                emptyList()
            )
        )
    }

    private fun unregisterOnInitEvent() {
        val receiver = initEventReceiver ?: return
        dkFileLogger.logD(
            DashboardEvreZaVM::class.java,
            "DKLog unregisterOnInitEvent in dashboard",
            true
        )
        localEventsManager.unregister(receiver)
    }

    private fun registerOnDKEvents() {
        dkFileLogger.logD(
            DashboardEvreZaVM::class.java,
            "DKLog registerOnDKEvents in dashboard",
            true
        )
        // One receiver handles all five key-library actions, and DKEventReceiver.onReceive sorts
        // them by action.
        localEventsManager.register(
            dkEventReceiver,
            EventHandler.ReceiverFilter(
                listOf(
                    EvreZaEvents.SYNC_ALL_KEYS.eventAction,
                    EvreZaEvents.KEY_INFO_CHANGED.eventAction,
                    EvreZaEvents.BLE_LINK_STATUS.eventAction,
                    EvreZaEvents.AUTHENTICATE_FROM_ADVICE.eventAction,
                    EvreZaEvents.AUTHENTICATE_FROM_ADVICE_DIALOG_SUCCESS.eventAction,
                ),
                emptyList()
            )
        )
    }

    @VisibleForTesting
    fun unregisterAppLifecycleReceiver() {
        localEventsManager.unregister(appLifecycleReceiver)
    }

    private fun unregisterOnDKEvents() {
        localEventsManager.unregister(dkEventReceiver)
    }

    private fun registerOnAppLifeEvents() {
        // These raw action strings must match what the sender dispatches, and the receiver reads
        // the isStarted and isActive extras from them.
        localEventsManager.register(
            appLifecycleReceiver,
            EventHandler.ReceiverFilter(
                listOf(
                    "com.melneren.oneapp.APP_LIFE_ACTION",
                    "com.melneren.oneapp.APP_ACTIVE_ACTION"
                ),
                emptyList()
            )
        )
    }

    private inner class InitEventReceiver : BroadcastReceiver(), EventHandler.Receiver {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Both the action and a true "success" extra are required. A failed init, or a missing
            // extra (which defaults to false), leaves keys unrefreshed.
            if (intent?.action == EvreZaEvents.INITALIZE.eventAction && intent.getBooleanExtra(
                    "success",
                    false
                ).isTrue()
            ) {
                logInfo(InitEventReceiver::class.java, "DKLog dkLib init success", true)
                refreshSyncAllKeys()
            }
        }
    }

    internal inner class AppLifecycleReceiver : BroadcastReceiver(), EventHandler.Receiver {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {

                "com.melneren.oneapp.APP_LIFE_ACTION" -> {
                    // A start event resets checkSDKInitUC only when the library was seen as
                    // initialised, then runs onAppStarted. A stop event only reports to
                    // AnalyticsTracker.
                    intent.getBooleanExtra("isStarted", false).also { isStarted ->
                        if (isStarted) {
                            if (libInitialized) {
                                checkSDKInitUC.reset()
                            }
                            onAppStarted()
                        } else AnalyticsTracker.onAppStopped()
                    }
                }

                "com.melneren.oneapp.APP_ACTIVE_ACTION" -> {
                    // The extra is inverted: isActive=true means not paused, and a missing extra
                    // counts as inactive, so paused becomes true.
                    onPausedChanged(!intent.getBooleanExtra("isActive", false))
                }
            }
        }
    }

    internal inner class DKEventReceiver : BroadcastReceiver(), EventHandler.Receiver {
        override fun onReceive(context: Context?, intent: Intent?) {
            val event = intent?.action

            when (event) {
                // A full key sync only re-runs the verify-and-delete use case.
                EvreZaEvents.SYNC_ALL_KEYS.eventAction -> {
                    refreshKeys()
                }

                // A key-info change both re-runs verification and reloads the key info.
                EvreZaEvents.KEY_INFO_CHANGED.eventAction -> {
                    refreshKeys()
                    updateDKInfo()
                }

                EvreZaEvents.BLE_LINK_STATUS.eventAction -> {
                    updateDKInfo()
                    // A null intent or a missing isConnected extra counts as disconnected, so only
                    // the key info is refreshed.
                    if (intent?.getBooleanExtra("isConnected", false) ?: false) {
                        checkForPendingReauthRequests()
                    }
                }

                EvreZaEvents.AUTHENTICATE_FROM_ADVICE.eventAction -> {
                    // Without a keyInfoId extra the event is ignored.
                    intent?.getStringExtra("keyInfoId")?.also { keyInfoId ->
                        reauthenticate(keyInfoId)
                    }
                }
                EvreZaEvents.AUTHENTICATE_FROM_ADVICE_DIALOG_SUCCESS.eventAction -> triggerAuthCall()
            }
        }

        private fun updateDKInfo() {
            launchSubscribeState(
                function = { evreZaRefreshDKInfoUC.invoke() },
                config = SubscribeStateConfig(contextProvider),
                errorHandler = logOnlyErrorHandler(),
            )
        }

        fun refreshKeys() {
            verifyAndDeleteKeysUC.refresh()
        }

        fun reauthenticate(keyInfoId: String) {
            // On each state update, a paused app shows a system notification, while an active app
            // checks for pending requests so the reauth dialog can open.
            launchSubscribeState(
                function = { setSecurityLockUC.requestKeyInfo(keyInfoId) },
                config = SubscribeStateConfig(contextProvider),
                errorHandler = logOnlyErrorHandler(),
                onStateUpdate = {
                    if (paused) {
                        notificationsProvider.show(
                            title = StringResourceIds.evreza_security_lock_title,
                            message = StringResourceIds.evreza_security_lock_message,
                        )
                    } else {
                        checkForPendingReauthRequests()
                    }
                }
            )
        }

        fun triggerAuthCall() {
            // Consumes the security lock after the reauth dialog succeeds; the result itself is
            // not handled here.
            launchSubscribeState(
                function = { consumeSecurityLockUC.invoke() },
                config = SubscribeStateConfig(contextProvider),
                errorHandler = ReauthErrorHandler(this@DashboardEvreZaVM, serviceCallback),
            )
        }

        inner class ReauthErrorHandler(
            private val vm: DashboardEvreZaVM,
            callbacks: ServiceErrorCallbacks
        ) : ServiceErrorHandler<KeyAccessFlag3>(callbacks) {
            /**
             * The errors are logged with this handler's class, then DK_REAUTH_FAILED is dispatched
             * through the view model's event handler. The state argument is not used.
             */
            override fun onError(errors: List<Resource.Error<*>>, state: KeyAccessFlag3?) {
                errors.logErrors(this::class.java)
                vm.localEventsManager.dispatch(EventHandler.Event(BaseGlobalEvents.DK_REAUTH_FAILED.eventAction))
            }
        }
    }
}
