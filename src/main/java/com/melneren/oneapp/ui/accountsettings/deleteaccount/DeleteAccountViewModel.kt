/*
 * Drives the delete-account screen: a click runs the injected flow use case, and when it reports a
 * non-null status, the stored app data and token are wiped before AccountDeleted is posted. While
 * the call runs, its loading state is mirrored into loadingScreenEvent. Service errors are logged
 * and turned into a generic error event. Back only posts the Back event, and the screen learns of
 * both outcomes through viewEvent.
 */
package com.melneren.oneapp.ui.accountsettings.deleteaccount

import androidx.compose.runtime.internal.StabilityInferred
import analytics.AnalyticsEventData
import app.context.CoroutineDispatchers
import app.screen.Unexpected
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.accountsettings.deleteaccount.DeleteAccountActions.DeleteAccountEvent
import flowusecase.FlowUseCase
import flowusecase.StatusUseCase
import app.errorlog.logErrors
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState

@StabilityInferred(parameters = 0)
class DeleteAccountViewModel(
    private val sharePreferenceManager: PreferenceHolder,
    private val contextProvider: CoroutineDispatchers,
    private val useCase: FlowUseCase
) : UIViewModel(), DeleteAccountActions {

    val viewEvent: SingleLiveEvent<DeleteAccountEvent> = SingleLiveEvent()

    /**
     * Always reports Unexpected as the error id, whatever errors actually came back.
     */
    private fun logErrorEvent() {
        logEvent(AnalyticsEventData(analyticsEvent = AnalyticsEvent.ErrorMessage, baseErrorId = Unexpected))
    }

    override fun onDeleteAccountClick() {
        val subscribeStateConfig =
            SubscribeStateConfig(contextProvider = contextProvider)
        launchSubscribeState(
            function = { useCase.observe() },
            config = subscribeStateConfig,
            errorHandler = object : ServiceErrorHandler<StatusUseCase>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: StatusUseCase?) {
                    logErrorEvent()
                    logErrors(errors, DeleteAccountViewModel::class.java)
                    // Every failure maps to the same GenericError, so the screen cannot tell error
                    // kinds apart.
                    defaultErrorEvent.value = BaseViewModel.ErrorEvent.GenericError
                }
            },
            onStateUpdate = { status ->
                status.observeStatus()?.let {
                    // Runs only when observeStatus() is non-null. The data is reset before the
                    // event is posted, so whatever reacts to AccountDeleted already sees the
                    // cleared preferences.
                    sharePreferenceManager.appData2.reset()
                    sharePreferenceManager.idpData2.clearToken()
                    viewEvent.value = DeleteAccountEvent.AccountDeleted
                }
            },
            onStateLoading = { isLoading, _ ->
                loadingScreenEvent.value = isLoading
            }
        )
    }

    override fun onBackClick() {
        viewEvent.value = DeleteAccountEvent.Back
    }
}
