/*
 * Loads a link through a stream use case and turns the outcome into screen events for the
 * fragment. initFromFragment subscribes on the supplied dispatchers. Loading flags go to
 * loadingScreenEvent. Each state update emits OpenWebsite with the state's title. Errors are
 * logged, raise an unexpected-error event whose close emits CloseScreen, and record an analytics
 * error event.
 */
package com.melneren.oneapp.ui.osb.web

import analytics.AnalyticsEventData
import androidx.compose.runtime.internal.StabilityInferred
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.screen.Unexpected
import app.usecase.stream3.StreamUseCase
import app.usecase.stream3.TitledUseCase
import com.melneren.oneapp.base.vm.UIViewModel
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.empty

@StabilityInferred(parameters = 0)
class OSBWelcomeScreenVM(
    private val getOSBLinkUC: StreamUseCase,
    private val contextProvider: CoroutineDispatchers,
) : UIViewModel(), OSBWelcomeScreenContract {


    /**
     * The fragment's only channel for navigation. It is written from the subscription callbacks
     * below.
     */
    val screenEvent: SingleLiveEvent<OSBWelcomeScreenContract.ScreenEvent> =
        SingleLiveEvent()

    fun initFromFragment() {

        // A state whose title is null is not dropped: it still emits OpenWebsite, carrying
        // String.empty as the url.
        launchSubscribeState(
            function = { getOSBLinkUC() },
            config = SubscribeStateConfig(contextProvider = contextProvider),
            errorHandler = object : ServiceErrorHandler<TitledUseCase>(serviceCallback) {
                // Runs three steps in order. It logs the errors under this class, shows the error
                // dialog, and records the analytics event.
                override fun onError(errors: List<Resource.Error<*>>, state: TitledUseCase?) {
                    errors.logErrors(OSBWelcomeScreenVM::class.java)
                    // Closing the dialog does not finish the activity by itself. It emits
                    // CloseScreen, and the fragment then calls finish.
                    defaultErrorEvent.value = BaseViewModel.ErrorEvent.UnexpectedError(
                        closeCallback = {
                            screenEvent.value =
                                OSBWelcomeScreenContract.ScreenEvent.CloseScreen
                        },
                    )
                    // Uses the same VehicleScreen WebOsbRoute as the fragment's getCurrentScreen,
                    // tagged with the Unexpected error id.
                    logEventAction.value = AnalyticsEventData(
                        analyticsEvent = AnalyticsEvent.ErrorMessage,
                        analyticsScreen = AnalyticsScreen.VehicleScreen(
                            path = VehicleAnalyticsFlow.FlowRoute.WebOsbRoute
                        ),
                        baseErrorId = Unexpected,
                    )
                }
            },
            onStateUpdate = { state ->
                screenEvent.value =
                    OSBWelcomeScreenContract.ScreenEvent.OpenWebsite(state.title ?: String.empty)
            },
            onStateLoading = { loading, _ -> loadingScreenEvent.value = loading },
        )
    }
}
