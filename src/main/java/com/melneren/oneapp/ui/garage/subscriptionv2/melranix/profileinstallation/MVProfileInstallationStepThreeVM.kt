/*
 * Backs the step-three profile installation screen with a fixed state of title, description and
 * continue label, built once from the string factory, and moves on to the verification screen when
 * the user continues. The values forwarded there come from the base view model's getters, so they
 * reflect whatever that base holds when onContinue runs.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.profileinstallation

import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MVBaseVM
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MelraNixNavArgs.ProfileInstallationStepThreeDestination
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MelraNixNavArgs.VerificationDestination
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MelraNixNavigator
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.VerificationConfig
import json.GsonDomain
import kotlinx.coroutines.flow.MutableStateFlow

class MVProfileInstallationStepThreeVM(
    mvRouteNavigatorProvider: MelraNixNavigator,
    stringFactory: ProfileInstallationStringFactory,
    private val gsonDomain: GsonDomain
) : MVBaseVM(mvRouteNavigatorProvider),
    MVProfileInstallationStepOneContract {

    /**
     * Filled at construction from the string factory, and nothing in this class later updates its
     * value.
     */
    override val state: MutableStateFlow<MVProfileInstallationStepOneContract.StepOneState> =
        MutableStateFlow(
            MVProfileInstallationStepOneContract.StepOneState(
                title = stringFactory.getTurnVehicleOnTitle(),
                description = stringFactory.getTurnVehicleOnDescription(),
                continueButton = stringFactory.getConfirmLabel()
            )
        )

    override fun onContinue() {
        // Opens verification in its Loading configuration and passes gsonDomain along with the
        // carried-over deep-link flag, countdown, status and subscription data.
        navigate(
            VerificationDestination(
                verificationConfig = VerificationConfig.Loading,
                isDeepLink = isDeepLink(),
                melraNixCountDown = getMelraNixCountDown(),
                melraNixStatus = getMelraNixStatus(),
                submitSubscriptionData = getSubmitSubscriptionData(),
                gsonDomain = gsonDomain
            )
        )
    }

    override val screenClass = ProfileInstallationStepThreeDestination::class
}
