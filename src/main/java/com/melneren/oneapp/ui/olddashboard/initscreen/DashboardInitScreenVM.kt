/*
 * Runs a use case when the fragment calls initFromFragment and turns the InitScreen it reports
 * into a screen event. An activation reminder or migrated-customer result is posted to screenEvent
 * with its vin, while an unavailable result only makes an analytics call. Loading changes from the
 * subscription are written to loadingScreenEvent, and errors go to logOnlyErrorHandler.
 */
package com.melneren.oneapp.ui.olddashboard.initscreen

import com.melneren.oneapp.base.vm.UIViewModel
import app.context.CoroutineDispatchers
import dashboard.usecase.ClimateFlowUseCase
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import screen.InitScreen
import app.util4.AnalyticsTracker

class DashboardInitScreenVM(
    getInitializeScreenUC: ClimateFlowUseCase,
    private val contextProvider: CoroutineDispatchers,

    ) : UIViewModel() {


    private val useCase = getInitializeScreenUC

    sealed interface InitScreenEvent {
        data class ActivationReminder(val vin: String) : InitScreenEvent
        data class MigratedCustomer(val vin: String) : InitScreenEvent
    }

    val screenEvent = SingleLiveEvent<InitScreenEvent>()

    private fun checkInitScreens() {
        val config = SubscribeStateConfig(contextProvider)

        launchSubscribeState(
            function = { useCase() },
            config = config,
            errorHandler = logOnlyErrorHandler(),
            onStateUpdate = {
                handleInitScreen(it.initScreen)
            },
            onStateLoading = { loading, _ ->
                loadingScreenEvent.value = loading
            },
        )
    }

    /**
     * Maps each InitScreen case to this view model's own event type and carries the vin across
     * unchanged.
     */
    private fun handleInitScreen(initScreen: InitScreen) {
        when (initScreen) {
            is InitScreen.ActivationReminder -> {
                screenEvent.value = InitScreenEvent.ActivationReminder(initScreen.vin)
            }
            is InitScreen.MigratedCustomer -> {
                screenEvent.value = InitScreenEvent.MigratedCustomer(initScreen.vin)
            }
            // No screen event is posted here, so observers of screenEvent get nothing for this
            // case.
            InitScreen.Unavailable -> {
                AnalyticsTracker.track()
            }
        }
    }

    fun initFromFragment() {
        checkInitScreens()
    }
}
