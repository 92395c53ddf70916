/*
 * Shows the second profile installation step. It reads its navigation arguments, decodes the three
 * JSON strings with Gson into their model types, and hands them with the deep-link flag to the
 * step-two view model. Once the view exists, it collects the view model's state flow and rewrites
 * the countdown, title, description, remark and action button on each emission. The button's click
 * calls back into the view model's onContinue, so the view model owns both the displayed data and
 * the next navigation step.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.profileinstallation

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.binding2.bindTextStrings
import com.melneren.oneapp.databinding.FragmentMvProfileInstallationStepTwoBinding
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MVBaseFragment
import melranix.MelraNixCountDown
import melranix.MelraNixStatus
import oneapp.design.widgets.button.OAButtonContainer
import oneapp.utils.extensions.collectFlow
import app.resources.LayoutIds
import subscription.SubmitSubscriptionData
import app.viewmodel2.ViewModelConfig

class MVProfileInstallationStepTwoFragment :
    MVBaseFragment<FragmentMvProfileInstallationStepTwoBinding>(
        ViewModelConfig(MVProfileInstallationStepTwoVM::class)
    ) {

    private val args: MVProfileInstallationStepTwoFragmentArgs by navArgs()

    override fun getLayoutResId(): Int = LayoutIds.fragment_mv_profile_installation_step_two

    // Picks the step-two view model out of the ones the base fragment created.
    override val viewModel: MVProfileInstallationStepTwoContract by lazy {
        // first throws NoSuchElementException when no step-two view model is in the list, which
        // would surface on the first access to viewModel.
        viewModels.first { it is MVProfileInstallationStepTwoVM } as MVProfileInstallationStepTwoVM
    }

    override val isDeepLink: Boolean
        get() = args.isDeepLink

    override fun onBindingReady(dataBinding: FragmentMvProfileInstallationStepTwoBinding) {
        // Each nullable argument stays null when absent, and otherwise it is parsed from JSON, so
        // a malformed string makes Gson throw here.
        viewModel.initialize(
            melraNixCountDown = args.melraNixCountDown?.let {
                val gson = gsonDomain.gson
                gson.fromJson(it, MelraNixCountDown::class.java)
            },
            melraNixStatus = args.melraNixStatus?.let {
                val gson = gsonDomain.gson
                gson.fromJson(it, MelraNixStatus::class.java)
            },
            submitSubscriptionData = args.submitSubscriptionData?.let {
                val gson = gsonDomain.gson
                gson.fromJson(it, SubmitSubscriptionData::class.java)
            },
            isDeepLink = isDeepLink
        )
        viewModel.initFromFragment()
    }

    private fun observeState() {
        collectFlow(this, viewModel.state) {
            it.handleState()
        }
    }

    /**
     * Runs with the binding as receiver, so the state's own fields are reached through
     * this@handleState wherever names clash, as with countdown and title.
     */
    private fun MVProfileInstallationStepTwoContract.StepTwoState.handleState() = with(dataBinding) {
        countdown.setText(this@handleState.countdown)
        title.setText(this@handleState.title)
        description.setText(this@handleState.description)

        actionContainer.setCaptionText(remark)
        actionContainer.bindTextStrings(
            this@handleState.continueButton,
            null,
            0,
            View.OnClickListener { viewModel.onContinue() },
            null,
            true,
            null,
            true,
            null,
            OAButtonContainer.ButtonType.SECONDARY,
            null
        )
        actionContainer.setWithShadow(false)
        actionContainer.setNeedDefaultPadding(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState()
    }
}
