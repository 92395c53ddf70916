/*
 * Defines the step two view model contract. Its state adds countdown and remark text to the usual
 * fields. initFromFragment is the hook that the step two view model in this package uses to start
 * its countdown.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.profileinstallation

import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MVViewModelContract
import kotlinx.coroutines.flow.StateFlow

sealed interface MVProfileInstallationStepTwoContract : MVViewModelContract {
    val state: StateFlow<StepTwoState>
    fun onContinue()

    fun initFromFragment()

    data class StepTwoState(
        val countdown: String,
        val title: String,
        val description: String,
        val remark: String,
        val continueButton: String
    )
}
