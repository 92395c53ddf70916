/*
 * Shared base for the remote lock and unlock screen that sends each command two ways at once:
 * through the subclass's sendRemoteRequest and through the local key SDK via performSdkAction.
 * startCommandIfAllowed must run first; it calls onPrepare and registers a receiver for result
 * events. onHideBanner, also reached from onBiometricAuthenticated, unlocks, and onDismiss locks;
 * each first marks which request is pending. A failed SDK call or a failed result event resends
 * the pending request once through dispatchRequest, while a successful result calls
 * onCommandSuccess; the receiver is unregistered in onCleared.
 */
package com.melneren.oneapp.ui.olddashboard.remote.vm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.annotation.CallSuper
import androidx.annotation.VisibleForTesting
import com.melneren.oneapp.base.vm.UIViewModel
import app.evreza.usecase.KeyModeState
import app.evreza.usecase.KeyModeUseCase
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import events.EventHandler
import java.util.concurrent.atomic.AtomicBoolean
import oneapp.domain.dto.vehicle.remote.RemoteCommandRequestType
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.NativeConstants
import oneapp.utilsnative.extensions.isTrue

/**
 * Abstract base view model with common functions for the remote control screen
 */
abstract class ADKRemoteCommonVM(
    private val lockUnlockUC: KeyModeUseCase,
    private val localEventsManager: EventHandler,
    private val contextProvider: CoroutineDispatchers
) : UIViewModel(), DashboardRemoteEventListener {

    /***************************************** VARS **********************************************************/
    override val events = SingleLiveEvent<DashboardRemoteEventListener.ScreenEvent>()

    // Biometric confirmation requests read by the screen; onBiometricAuthenticated carries out the unlock
    val biometricEvents = SingleLiveEvent<BiometricUnlockDelegate.Event>()

    // Receiver for remote control result
    private val remoteResultReceiver = RemoteResultReceiver()

    // pending remote request
    private val remoteLockPending = AtomicBoolean(false)
    /**
     * After a command starts, at most one of the two flags is true; retryPendingRequests clears
     * each flag as it reads it, so a pending request is resent at most once.
     */
    private val remoteUnlockPending = AtomicBoolean(false)

    // remote control results are handled only while the screen is not active
    private var isActive: Boolean = true

    /**
     * Handles failures of the SDK lock/unlock stream by logging them and resending whatever
     * request is still pending.
     */
    private val errorHandler = object : ServiceErrorHandler<KeyModeState>(
        serviceCallback
    ) {
        override fun onError(errors: List<Resource.Error<*>>, state: KeyModeState?) {
            errors.logErrors(this::class.java)
            retryPendingRequests()
        }
    }

    /***************************************** FUNCS PRIVATE *****************************************************/

    /**
     * Registers the receiver for remote control results
     */
    private fun registerReceiver() {
        //now we listen local command result
        localEventsManager.register(
            remoteResultReceiver, EventHandler.ReceiverFilter(
                listOf(NativeConstants.EvreZaEvents.REMOTE_CONTROL_RESULT.eventAction),
                emptyList()
            )
        )
    }

    /**
     * Runs the local SDK lock/unlock action for [mode]
     * @param mode - 1 for unlock and 0 for lock
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun performSdkAction(mode: Int) {
        // State updates are ignored; only errors matter here, and they go to errorHandler, which
        // triggers the retry. The command key comes from the subclass.
        launchSubscribeState(
            { lockUnlockUC.observeMode(getCommandKey(), mode) },
            SubscribeStateConfig(contextProvider),
            errorHandler,
            onStateUpdate = { }
        )
    }

    /**
     * shouldLock true marks a lock as pending and clears unlock; false does the reverse, so the
     * retry knows which single request to resend.
     */
    private fun setLockPendingState(shouldLock: Boolean) {
        remoteLockPending.set(shouldLock)
        remoteUnlockPending.set(!shouldLock)
    }

    /***************************************** FUNCS OPEN *****************************************************/
    open fun onPrepare() = Unit

    open fun onBeforeCommand() = Unit

    open fun onCommandSuccess() = Unit

    /***************************************** FUNCS ABSTRACT *****************************************************/
    protected abstract fun getCommandKey(): String

    abstract fun canSend(): Boolean

    abstract fun sendRemoteRequest(type: RemoteCommandRequestType)

    abstract fun dispatchRequest(type: RemoteCommandRequestType)

    /***************************************** FUNCS PUBLIC *****************************************************/
    /**
     * Runs [onPrepare] and registers the receiver if [canSend] allows it
     */
    fun startCommandIfAllowed() {
        // When canSend is false nothing is prepared or registered, so no result event reaches this
        // view model.
        if (canSend()) {
            onPrepare()
            registerReceiver()
        }
    }

    /**
     * Runs the same steps as onHideBanner: mark unlock pending, send the unlock request and run
     * the SDK with mode 1.
     */
    fun onBiometricAuthenticated() = onHideBanner()

    fun setActive(isActive: Boolean) {
        this.isActive = isActive
    }

    fun isActive() = isActive

    /**
     * Overrides must call through so that both pending flags are cleared.
     */
    @CallSuper
    protected open fun resetPending() {
        remoteLockPending.set(false)
        remoteUnlockPending.set(false)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun retryPendingRequests() {
        // getAndSet reads and clears each flag in one atomic step, so the error handler and the
        // receiver cannot both resend the same pending request; lock is checked before unlock.
        val resend = remoteLockPending.getAndSet(false)
        if (resend) {
            dispatchRequest(RemoteCommandRequestType.LOCK_REQUEST)
        }
        val resend2 = remoteUnlockPending.getAndSet(false)
        if (resend2) {
            dispatchRequest(RemoteCommandRequestType.UNLOCK_REQUEST)
        }
    }

    /***************************************** OVERRIDE FUNCS *****************************************************/
    override fun onHideBanner() {
        onBeforeCommand()
        setLockPendingState(false)
        // The pending flag is set before either path starts, so a failure reported by the SDK
        // stream or by a result event can find it and retry.
        sendRemoteRequest(RemoteCommandRequestType.UNLOCK_REQUEST)
        performSdkAction(1)
    }

    override fun onConfirm() {
        // Only closes the screen; no command is sent.
        events.value = DashboardRemoteEventListener.ScreenEvent.ScreenEventClosed
    }

    override fun onDismiss() {
        onBeforeCommand()
        // Lock counterpart of onHideBanner: marks lock pending, sends LOCK_REQUEST and runs the
        // SDK with mode 0.
        setLockPendingState(true)
        sendRemoteRequest(RemoteCommandRequestType.LOCK_REQUEST)
        performSdkAction(0)
    }

    override fun onCleared() {
        // Balances registerReceiver, so the event handler no longer holds this view model's
        // receiver.
        localEventsManager.unregister(remoteResultReceiver)
    }

    /**
     * Receiver for remote command results
     */
    private inner class RemoteResultReceiver : BroadcastReceiver(), EventHandler.Receiver {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only result events are handled, and a missing success extra counts as a failure. For
            // example, success=false resends the pending request, while success=true calls
            // onCommandSuccess.
            if (!isActive && intent?.action == NativeConstants.EvreZaEvents.REMOTE_CONTROL_RESULT.eventAction) {
                when {
                    !intent.getBooleanExtra("success", false).isTrue() -> retryPendingRequests()
                    else -> onCommandSuccess()
                }
            }
        }
    }
}
