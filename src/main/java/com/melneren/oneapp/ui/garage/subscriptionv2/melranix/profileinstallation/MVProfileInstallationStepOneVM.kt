/*
 * Drives the first installation step. Its state starts with the string factory's turn-vehicle-off
 * title, turn-vehicle-off description and continue label, and nothing in this class changes it.
 * onContinue moves on to step two, and gsonDomain is kept only to hand to that destination.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.profileinstallation

import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MVBaseVM
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MelraNixNavArgs
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MelraNixNavigator
import json.GsonDomain
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.MutableStateFlow

class MVProfileInstallationStepOneVM(
    mvRouteNavigatorProvider: MelraNixNavigator,
    stringFactory: ProfileInstallationStringFactory,
    private val gsonDomain: GsonDomain
) : MVBaseVM(mvRouteNavigatorProvider), MVProfileInstallationIntroContract {

    override val state: MutableStateFlow<MVProfileInstallationIntroContract.IntroState> = MutableStateFlow(
        MVProfileInstallationIntroContract.IntroState(
            stringFactory.getTurnVehicleOffTitle(),
            stringFactory.getTurnVehicleOffDescription(),
            stringFactory.getContinueLabel(),
        )
    )

    /**
     * Tells the base view model which destination this view model serves.
     */
    override val screenClass: KClass<MelraNixNavArgs.ProfileInstallationStepOneDestination> =
        MelraNixNavArgs.ProfileInstallationStepOneDestination::class

    override fun onContinue() {
        // Passes the deep-link flag and the three values read back through the base view model's
        // getters, in that order, with gsonDomain last, so step two gets the same kinds of data
        // this step was given.
        navigate(
            MelraNixNavArgs.ProfileInstallationStepTwoDestination(
                isDeepLink(),
                getMelraNixCountDown(),
                getMelraNixStatus(),
                getSubmitSubscriptionData(),
                gsonDomain,
            )
        )
    }
}
