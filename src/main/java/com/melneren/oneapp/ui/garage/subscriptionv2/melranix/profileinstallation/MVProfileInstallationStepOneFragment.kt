/*
 * Shows the first profile-installation step. The fragment decodes its navigation arguments, hands
 * them to the view model, then draws the view model's state stream as a title, a description and
 * one primary button. Each of the three optional arguments arrives as a JSON string and is parsed
 * with Gson only when present, so a missing one reaches initialize as null. Tapping the button
 * calls onContinue on the view model, which handles the move to the next step.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.profileinstallation

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.binding2.bindTextStrings
import com.melneren.oneapp.databinding.FragmentMvProfileInstallationStepOneBinding
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MVBaseFragment
import melranix.MelraNixCountDown
import melranix.MelraNixStatus
import oneapp.design.widgets.button.OAButtonContainer
import oneapp.utils.extensions.collectFlow
import app.resources.LayoutIds
import subscription.SubmitSubscriptionData
import app.viewmodel2.ViewModelConfig

class MVProfileInstallationStepOneFragment :
    MVBaseFragment<FragmentMvProfileInstallationStepOneBinding>(
        ViewModelConfig(MVProfileInstallationStepOneVM::class)
    ) {

    // Picks this screen's view model out of the ones held by the base fragment
    private val vm: MVProfileInstallationIntroContract by lazy {
        // first throws NoSuchElementException if the base fragment holds no instance of this
        // class, so the ViewModelConfig above must keep naming it; lazy waits for the first use
        // before doing the lookup.
        viewModels.first { it is MVProfileInstallationStepOneVM } as MVProfileInstallationStepOneVM
    }

    private val navArgs: MVProfileInstallationStepOneFragmentArgs by navArgs()

    override val viewModel: MVProfileInstallationIntroContract get() = vm

    override fun onBindingReady(dataBinding: FragmentMvProfileInstallationStepOneBinding) {
        // A null string skips parsing and passes null, while a malformed string makes Gson throw
        // here before initialize runs.
        viewModel.initialize(
            navArgs.melraNixCountDown?.let {
                gsonDomain.gson.fromJson(it, MelraNixCountDown::class.java)
            },
            navArgs.melraNixStatus?.let {
                gsonDomain.gson.fromJson(it, MelraNixStatus::class.java)
            },
            navArgs.submitSubscriptionData?.let {
                gsonDomain.gson.fromJson(it, SubmitSubscriptionData::class.java)
            },
            isDeepLink
        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState()
    }

    override fun getLayoutResId(): Int = LayoutIds.fragment_mv_profile_installation_step_one

    /**
     * Read from the arguments on each access rather than stored, so it always matches the flag the
     * screen was opened with.
     */
    override val isDeepLink: Boolean
        get() = navArgs.isDeepLink

    private fun observeState() {
        // A StateFlow gives a new collector its current value at once, so the screen is filled on
        // subscribe and redrawn in full on every later state.
        collectFlow(viewModel.state) {
            passState(it)
        }
    }

    private fun passState(state: MVProfileInstallationIntroContract.IntroState) {
        with(dataBinding) {
            titleText.text = state.title
            descriptionText.text = state.description
            buttonContainer.bindTextStrings(
                state.continueButton,
                null,
                0,
                View.OnClickListener {
                    viewModel.onContinue()
                },
                null,
                true,
                null,
                true,
                null,
                OAButtonContainer.ButtonType.PRIMARY,
                null,
            )
            buttonContainer.apply {
                setWithShadow(false)
                setNeedDefaultPadding(true)
            }
        }
    }
}
