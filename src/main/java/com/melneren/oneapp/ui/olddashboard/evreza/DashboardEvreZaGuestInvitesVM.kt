/*
 * Runs a guest's pending shared-key invites on the dashboard. It loads the invite task list, keeps
 * those tasks in a queue, and fetches and shows them one at a time. It tells the screen what to do
 * through one-shot events. Accepting or declining goes through the key-share use case. When a
 * result carries a verified signature, the screen is asked to authenticate, and authenticate()
 * passes that signature back to the matching use case. The task queue and the current invite are
 * shared by every flow, so onOpenedFromDeepLink or refreshInviteState must fill the queue before
 * showNextInvite has anything to show.
 */
package com.melneren.oneapp.ui.olddashboard.evreza

import analytics.AnalyticsScreenData
import app.context.CoroutineDispatchers
import app.evreza.EvreZaFileLogger
import app.evreza.usecase.KeyResultUseCase
import app.evreza.usecase.KeyShareUseCase
import app.evreza.usecase.KeySignatureState2
import app.evreza.usecase.KeyStatus
import app.evreza.usecase.PersonaTaskState
import app.evreza.usecase.PersonaUseCase
import app.errorlog.logErrorsToFile
import app.resources3.StringResourceIds
import app.screen.FlowRoute
import app.strings.StringResolver
import com.melneren.oneapp.base.vm.UIViewModel
import evreza.DKErrorMessageBuilder
import java.security.Signature
import job.SingleJobTracker
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.domain.dto.evreza.DKSignatureResult
import oneapp.domain.dto.evreza.EvreZaAssetPersonaTask
import oneapp.domain.dto.evreza.EvreZaGuestVehicle
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.StateUpdateStatus
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.replaceContents

/**
 * The dashboard invites use case both lists tasks and takes the enrolment signature. The persona
 * use case fetches one invite's details. The key-share use case answers invites and takes the
 * task-completion signature.
 */
class DashboardEvreZaGuestInvitesVM(
    private val evreZaDashboardGuestInvitesUC: KeyResultUseCase,
    private val getDKInviteDetailsUC: PersonaUseCase,
    private val evreZaCompleteAssetPersonaTaskUC: KeyShareUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val dkFileLogger: EvreZaFileLogger,
    private val stringProvider: StringResolver
) : UIViewModel(), EvreZaListener {

    /**
     * Posted through a SingleLiveEvent, so each event is delivered to the screen once.
     */
    sealed class Events {

        data object CheckMyGarageButton : Events()

        data object NoPendingInvites : Events()

        /**
         * Posted after an accepted invite needs no signature, using the vin the caller passed to
         * onInviteAccepted.
         */
        data class OpenSetupPrompt(val vin: String) : Events()

        /**
         * Built in onNextInviteLoaded from the fetched invite; missing text fields become empty
         * strings and carName falls back to the vin.
         */
        data class OpenSharedKeyDialog(
            val vin: String,
            val personaId: String,
            val userName: String,
            val carName: String,
            val carImageUrl: String,
            val modelCode: String,
            val modelDescription: String
        ) : Events()

        /**
         * The type decides which use case's handleResult receives the signature when the screen
         * calls authenticate().
         */
        data class Authenticate(val dkSignature: Signature?, val authenticateType: AuthenticateType) : Events() {

            enum class AuthenticateType {
                ENROLL_USER_DEVICE, COMPLETE_TASK
            }
        }

        data object AdditionalSteps : Events()
    }

    /**
     * Set only when an invite's details load, and sent to shareKey on accept and decline. It is
     * null before the first load and keeps the previous invite while the next one is fetched.
     */
    var invite: EvreZaGuestVehicle? = null
        private set

    val events = SingleLiveEvent<Events>()

    /**
     * Replaced on every task-list load and consumed from the front, one task per showNextInvite
     * call.
     */
    private val pendingTasks = mutableListOf<EvreZaAssetPersonaTask>()
    /**
     * Tracks the task-list load from onOpenedFromDeepLink and refreshInviteState; accept and
     * decline requests use inviteRequests instead.
     */
    private val deepLinkRequests = SingleJobTracker()
    private val inviteRequests = SingleJobTracker()

    /**
     * Order matters: the pending list is replaced before showNextInvite pops its first task.
     * NoPendingInvites is posted after CheckMyGarageButton, and only when the loaded list is
     * empty and [showNoPendingInvites] (a deep link, not a refresh).
     */
    private fun handleInvitesLoaded(state: PersonaTaskState, showNoPendingInvites: Boolean) {
        pendingTasks.replaceContents(state.tasks)
        events.value = Events.CheckMyGarageButton
        // Only one task is popped here. With three loaded tasks, the first is fetched and the
        // other two wait for a later call, from a decline or an error dialog closing.
        showNextInvite()
        if (state.tasks.isEmpty() && showNoPendingInvites) {
            events.value = Events.NoPendingInvites
        }
    }

    private fun postAuthenticate(signature: Signature?, authenticateType: Events.Authenticate.AuthenticateType) {
        events.value = Events.Authenticate(signature, authenticateType)
    }

    private fun postAdditionalSteps() {
        events.value = Events.AdditionalSteps
    }

    /**
     * After a decline, a verified signature means the task must be completed through
     * authentication; otherwise the queue moves straight to the next invite.
     */
    private fun onInviteDeclinedResult(state: KeySignatureState2) {
        if (state.isVerified) {
            postAuthenticate(state.signature, Events.Authenticate.AuthenticateType.COMPLETE_TASK)
        } else {
            showNextInvite()
        }
    }

    /**
     * Mirrors the loading flag onto the loading screen for every state update of a decline.
     */
    private fun onDeclineStatusChanged(state: KeySignatureState2): StateUpdateStatus {
        loadingScreenEvent.value = state.isLoading
        return StateUpdateStatus.NOT_HANDLED
    }

    /**
     * Model code and description come from the current invite, while vin is passed as an empty
     * string.
     */
    private fun logDashboardScreen() {
        logScreen(
            AnalyticsScreenData(
                analyticsScreen = AnalyticsScreen.VehicleScreen(
                    VehicleAnalyticsFlow.FlowRoute.EvreZa(
                            screen = FlowRoute.ShareRoute.InviteAcceptSuccess
                    )
                ),
                tmeModelId = invite?.details?.modelCode,
                modelName = invite?.details?.modelDescription,
                vin = String.empty()
            )
        )
    }

    /**
     * A verified signature wins. Otherwise a known vin logs the success screen and opens setup,
     * and a null vin becomes an unexpected-error dialog.
     */
    private fun onInviteAcceptedResult(vin: String?, state: KeySignatureState2) {
        if (state.isVerified) {
            postAuthenticate(state.signature, Events.Authenticate.AuthenticateType.COMPLETE_TASK)
        } else {
            if (vin != null) {
                logDashboardScreen()
                events.value = Events.OpenSetupPrompt(vin)
            } else {
                defaultErrorEvent.value = BaseViewModel.ErrorEvent.UnexpectedError()
            }
        }
    }

    /**
     * Mirrors the loading flag onto the loading screen for every state update of an accept.
     */
    private fun onAcceptStatusChanged(state: KeySignatureState2): StateUpdateStatus {
        loadingScreenEvent.value = state.isLoading
        return StateUpdateStatus.NOT_HANDLED
    }

    /**
     * A verified signature takes precedence over the additional-step check (isReady4). Any other state is treated as a loaded
     * invite list.
     */
    private fun onDeepLinkResult(state: PersonaTaskState, showNoPendingInvites: Boolean) {
        if (state.isVerified) {
            // ENROLL_USER_DEVICE routes the signature back to the dashboard invites use case, not
            // the key-share one.
            postAuthenticate(state.signature, Events.Authenticate.AuthenticateType.ENROLL_USER_DEVICE)
        } else if(state.isReady4) {
            postAdditionalSteps()
        } else {
            handleInvitesLoaded(state, showNoPendingInvites)
        }
    }

    /**
     * Mirrors the loading flag onto the loading screen for every state update of the task-list
     * load.
     */
    private fun onDeepLinkStatusChanged(state: PersonaTaskState): StateUpdateStatus {
        loadingScreenEvent.value = state.isLoading
        return StateUpdateStatus.NOT_HANDLED
    }

    /**
     * A non-null signature becomes KeyUpdateSuccess and null becomes a Failure, so the key-share
     * use case receives a result in both cases.
     */
    private fun completeTask(signature: Signature?) {
        evreZaCompleteAssetPersonaTaskUC.handleResult(
            signature?.let { DKSignatureResult.KeyUpdateSuccess(it) } ?: DKSignatureResult.Failure(
                NullPointerException("signature is null")
            )
        )
    }

    /**
     * Same wrapping as completeTask, but the result goes to the dashboard invites use case to
     * finish device enrolment.
     */
    private fun enrollUserDevice(signature: Signature?) {
        evreZaDashboardGuestInvitesUC.handleResult(
            signature?.let { DKSignatureResult.KeyUpdateSuccess(it) } ?: DKSignatureResult.Failure(
                NullPointerException("signature is null")
            )
        )
    }

    /**
     * The built message is inserted into a generic placeholder string under a fixed error title;
     * the close action runs only if one was given.
     */
    private fun showError(stringProvider: StringResolver, errors: List<Resource.Error<*>>, closeCallback: (() -> Unit)?) {
        val message = DKErrorMessageBuilder.buildErrorMessage(stringProvider, errors)
        defaultErrorEvent.value =
            BaseViewModel.ErrorEvent.CustomError(
                errorTitle = DialogTextModel(StringResourceIds.error_error),
                errorMessage = DialogTextModel(
                    StringResourceIds.general_args_placeholder,
                    *arrayOf(DialogTextModel.FormatArg.StringArg(message))
                ),
                closeCallback = { closeCallback?.invoke() }
            )
    }

    /**
     * When the state has no config, nothing is posted and invite keeps its old value.
     */
    private fun onNextInviteLoaded(state: KeyStatus) {
        state.config?.let {
            invite = it
            events.value =
                Events.OpenSharedKeyDialog(
                    vin = it.vin,
                    personaId = state.keyId,
                    userName = it.ownerData?.fullName ?: String.empty(),
                    carName = it.details?.carName ?: it.vin,
                    carImageUrl = it.details?.imageUrl ?: String.empty(),
                    modelCode = it.details?.modelCode ?: String.empty(),
                    modelDescription = it.details?.modelDescription ?: String.empty()
                )
        }
    }

    private fun onNextInviteLoading(loading: Boolean) {
        loadingScreenEvent.value = loading
    }

    /**
     * Answers the task with true and the current invite. The vin is captured for the result
     * handler, and errors go to serviceErrorHandler.
     */
    fun onInviteAccepted(taskId: String, vin: String?) {
        inviteRequests.track(launchSubscribeState(
                function = {
                    evreZaCompleteAssetPersonaTaskUC.shareKey(taskId, true, invite)
                },
                config = SubscribeStateConfig(contextProvider),
                errorHandler = serviceErrorHandler,
                onStateUpdate = { onInviteAcceptedResult(vin, it) },
                onEveryStateUpdated = ::onAcceptStatusChanged
        ))
    }

    /**
     * Same as onInviteAccepted but answers false; there is no vin, because a decline never opens
     * setup.
     */
    fun onInviteDeclined(taskId: String) {
        inviteRequests.track(launchSubscribeState(
            function = {
                evreZaCompleteAssetPersonaTaskUC.shareKey(taskId,false, invite)
            },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = serviceErrorHandler,
            onStateUpdate = ::onInviteDeclinedResult,
            onEveryStateUpdated = ::onDeclineStatusChanged
        ))
    }

    /**
     * Defaults to showing the no-pending-invites message when the loaded list is empty.
     */
    fun onOpenedFromDeepLink(showNoPendingInvites: Boolean = true) {
        deepLinkRequests.track(launchSubscribeState(
            function = {
                evreZaDashboardGuestInvitesUC.invoke()
            },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<PersonaTaskState>(serviceCallback) {
                // Errors are logged and shown with no close action, so a failed list load does not
                // touch the queue.
                override fun onError(errors: List<Resource.Error<*>>, state: PersonaTaskState?) {
                    logErrorsToFile(errors, this.javaClass, dkFileLogger, true)
                    showError(stringProvider, errors, null)
                }
            },
            onStateUpdate = { onDeepLinkResult(it, showNoPendingInvites) },
            onEveryStateUpdated = { onDeepLinkStatusChanged(it) }
        ))
    }

    /**
     * As the deep link (enrolment, next invite), but an empty invite list shows nothing.
     */
    fun refreshInviteState() = onOpenedFromDeepLink(showNoPendingInvites = false)

    /**
     * Turns the loading screen on before handing the signature to the use case chosen by the type.
     */
    fun authenticate(signature: Signature?, authenticateType: Events.Authenticate.AuthenticateType) {
        loadingScreenEvent.value = true
        when (authenticateType) {
            Events.Authenticate.AuthenticateType.ENROLL_USER_DEVICE -> enrollUserDevice(signature)
            Events.Authenticate.AuthenticateType.COMPLETE_TASK -> completeTask(signature)
        }
    }

    /**
     * On an empty queue this does nothing and posts no event; its request is not added to either
     * job tracker.
     */
    fun showNextInvite() {
        pendingTasks.removeFirstOrNull()?.let { assetPersonaTask ->
            launchSubscribeState(
                function = { getDKInviteDetailsUC.applyPersona(assetPersonaTask) },
                config = SubscribeStateConfig(contextProvider),
                errorHandler = object : ServiceErrorHandler<KeyStatus>(serviceCallback) {
                    override fun onError(errors: List<Resource.Error<*>>, state: KeyStatus?) {
                        logErrorsToFile(errors, this.javaClass, dkFileLogger, true)
                        // Closing the dialog moves to the following task, so a failing invite is
                        // skipped rather than retried.
                        showError(stringProvider, errors) {
                            showNextInvite()
                        }
                    }
                },
                onStateUpdate = { onNextInviteLoaded(it) },
                onStateLoading = { isLoading, _ -> onNextInviteLoading(isLoading) }
            )
        }
    }

    /**
     * Shared by accept and decline. After an error dialog closes, the queue advances as if the
     * invite had been dealt with.
     */
    private val serviceErrorHandler = object : ServiceErrorHandler<KeySignatureState2>(
        serviceCallback
    ) {
        override fun onError(errors: List<Resource.Error<*>>, state: KeySignatureState2?) {
            logErrorsToFile(errors, this.javaClass, dkFileLogger, true)
            showError(stringProvider, errors) { showNextInvite() }
        }
    }

}
