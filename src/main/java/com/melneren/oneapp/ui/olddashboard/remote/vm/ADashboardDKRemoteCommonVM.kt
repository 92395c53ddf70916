/*
 * Extends the remote base with digital key access state. onPrepare, which startCommandIfAllowed
 * calls, subscribes to the key state use case, and applyState copies each state into the two
 * command flags and onInRangeChanged. Errors on that stream are only logged, unlike the base
 * class's lock/unlock errors, which trigger a retry. resetPending also hides and disables the
 * command before clearing the pending flags.
 */
package com.melneren.oneapp.ui.olddashboard.remote.vm

import app.evreza.usecase.KeyAccessState
import app.evreza.usecase.KeyInvokeState
import app.evreza.usecase.KeyModeUseCase
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import events.EventHandler
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorCallbacks
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState

/**
 * Abstract remote view model that also observes the digital key state
 */
abstract class ADashboardDKRemoteCommonVM(
    lockUnlockUC: KeyModeUseCase,
    dkStateUC: KeyInvokeState,
    localEventsManager: EventHandler,
    contextProvider: CoroutineDispatchers
) : ADKRemoteCommonVM(lockUnlockUC, localEventsManager, contextProvider), DashboardRemoteFlags {

    /***************************************** VARS **************************************************/
    private val dkStateUC = dkStateUC
    /**
     * Kept here because the base class holds its own copy privately; dkStateUC is kept the same
     * way for later use in onPrepare.
     */
    private val contextProvider = contextProvider

    /**
     * Both getters return the private fields below, so setting commandVisible or commandEnabled
     * writes lockedState or activeState.
     */
    override val commandVisible: ObservableFieldKt<Boolean>
        get() = lockedState

    override val commandEnabled: ObservableFieldKt<Boolean>
        get() = activeState

    private val lockedState = ObservableFieldKt<Boolean>(false)

    private val activeState = ObservableFieldKt<Boolean>(false)

    private val errorHandler = DkStateErrorHandler(serviceCallback)

    /***************************************** INIT ****************************************************/
    override fun onPrepare() {
        launchSubscribeState(
            { dkStateUC.invoke() },
            SubscribeStateConfig(contextProvider),
            errorHandler,
            onStateUpdate = ::applyState
        )
    }

    /***************************************** PRIVATE FUN **************************************************/
    private fun applyState(state: KeyAccessState) {
        // Visibility follows isGranted; the enabled flag and the in-range callback both follow
        // isRevoked.
        commandVisible.set(state.isGranted)
        commandEnabled.set(state.isRevoked)
        onInRangeChanged(state.isRevoked)
    }

    /***************************************** OPEN FUN **************************************************/

    open fun onInRangeChanged(isInRange: Boolean) = Unit

    /***************************************** OVERRIDE FUN **************************************************/

    override fun resetPending() {
        // Clears the command flags before the base clears the pending requests.
        commandVisible.set(false)
        commandEnabled.set(false)
        super.resetPending()
    }

    /***************************************** INTERNAL CLASS **************************************************/
    internal class DkStateErrorHandler(callbacks: ServiceErrorCallbacks?) : ServiceErrorHandler<KeyAccessState>(callbacks) {
        override fun onError(errors: List<Resource.Error<*>>, state: KeyAccessState?) {
            // Logs only, so a key state failure leaves the flags at their last values.
            errors.logErrors(this::class.java)
        }
    }
}
