/*
 * Drives the second profile installation screen, which shows a countdown and then moves on to step
 * three. The screen moves on when the countdown ends or when the user presses continue. Nothing
 * ticks until initFromFragment is called. After that, each CountdownState from the use case is
 * formatted and written into state, and an end state triggers the same navigation as the button.
 * The countdown use case is reset when the user continues and when the view model is cleared.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.profileinstallation

import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.profileinstallation.MVProfileInstallationStepTwoContract.StepTwoState
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MVBaseVM
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MelraNixNavArgs
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MelraNixNavigator
import app.context.CoroutineDispatchers
import app.countdown.Countdown
import app.countdown.CountdownState
import app.errorlog.logErrors
import java.util.concurrent.TimeUnit.MINUTES
import java.util.concurrent.TimeUnit.SECONDS
import json.GsonDomain
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorCallbacks
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState

class MVProfileInstallationStepTwoVM(
    mvRouteNavigatorProvider: MelraNixNavigator,
    private val stringFactory: ProfileInstallationStringFactory,
    private val countdownUseCase: Countdown,
    private val contextProvider: CoroutineDispatchers,
    private val gsonDomain: GsonDomain,
) : MVBaseVM(mvRouteNavigatorProvider), MVProfileInstallationStepTwoContract {

    /**
     * The screen shows text before the first tick because the initial countdown is built from
     * PROFILE_INSTALLATION_SIZE minutes. With 2 MINUTES this gives "2:00".
     */
    override val state = MutableStateFlow(
        StepTwoState(
            countdown = stringFactory.formatCountdown(
                time = PROFILE_INSTALLATION_SIZE.toLong(),
                unit = MINUTES
            ),
            title = stringFactory.getInstallingTitle(),
            description = stringFactory.getInstallingDescription(),
            remark = stringFactory.getInstallingRemark(),
            continueButton = stringFactory.getProceedLabel()
        )
    )

    class StepTwoErrorHandler(callbacks: ServiceErrorCallbacks) :
        ServiceErrorHandler<CountdownState>(callbacks) {
        // This handler only logs the errors. It does not touch state or navigate, so the screen
        // keeps its last countdown text.
        override fun onError(errors: List<Resource.Error<*>>, data: CountdownState?) {
            logErrors(errors, StepTwoErrorHandler::class.java)
        }
    }

    override val screenClass = MelraNixNavArgs.ProfileInstallationStepTwoDestination::class

    // BEGIN _______________________________ Countdown Logic
    private fun startCountdown() {
        // The ticker is called with 120 (two minutes converted to seconds), 1 and SECONDS. Every
        // emitted state is passed to applyCountdownState.
        launchSubscribeState(
            function = { countdownUseCase.ticker(MINUTES.toSeconds(PROFILE_INSTALLATION_SIZE.toLong()), 1, SECONDS) },
            config = SubscribeStateConfig(contextProvider = contextProvider),
            errorHandler = StepTwoErrorHandler(serviceCallback),
            onStateUpdate = ::applyCountdownState
        )
    }

    private fun applyCountdownState(countdownState: CountdownState) {
        // On the end state, onContinue resets the use case and navigates first. The final
        // countdown text is still written after that.
        if (countdownState.end) onContinue()

        val countdownString =
            stringFactory.formatCountdown(countdownState.time, countdownState.timeUnit)
        state.update { it.copy(countdown = countdownString) }
    }
    // END _________________________________ Countdown Logic

    override fun onContinue() {
        // The reset runs on both paths: when the user presses continue, and when
        // applyCountdownState sees the end state.
        countdownUseCase.reset()
        // Step three receives the deep-link flag, countdown, status and subscription data taken
        // from the base class getters.
        navigate(
            MelraNixNavArgs.ProfileInstallationStepThreeDestination(
                isDeepLink = isDeepLink(),
                melraNixCountDown = getMelraNixCountDown(),
                melraNixStatus = getMelraNixStatus(),
                submitSubscriptionData = getSubmitSubscriptionData(),
                gsonDomain = gsonDomain
            )
        )
    }

    override fun initFromFragment() {
        // The countdown starts only here, not when the view model is constructed.
        startCountdown()
    }

    override fun onCleared() {
        super.onCleared()
        // The countdown use case is also reset when this view model is destroyed without
        // navigating onward.
        countdownUseCase.reset()
    }

    companion object {
        /**
         * This is the countdown length in minutes. It sets both the initial text and the ticker
         * duration.
         */
        private const val PROFILE_INSTALLATION_SIZE = 2
    }
}
