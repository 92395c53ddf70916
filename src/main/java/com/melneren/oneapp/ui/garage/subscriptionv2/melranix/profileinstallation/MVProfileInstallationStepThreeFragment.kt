/*
 * Shows the third profile-installation step with the same flow as the first. Arguments arrive as a
 * Boolean and three optional JSON strings, are parsed with Gson and passed to the view model's
 * initialize. The view model's state stream then fills a title, a description and one primary
 * button whose tap calls onContinue. The instance is looked up as MVProfileInstallationStepThreeVM
 * but used through MVProfileInstallationStepOneContract, whose StepOneState is what passState
 * draws.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.profileinstallation

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.binding2.bindTextStrings
import com.melneren.oneapp.databinding.FragmentMvProfileInstallationStepThreeBinding
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MVBaseFragment
import melranix.MelraNixCountDown
import melranix.MelraNixStatus
import oneapp.design.widgets.button.OAButtonContainer
import oneapp.utils.extensions.collectFlow
import app.resources.LayoutIds
import subscription.SubmitSubscriptionData
import app.viewmodel2.ViewModelConfig

class MVProfileInstallationStepThreeFragment :
    MVBaseFragment<FragmentMvProfileInstallationStepThreeBinding>(
        ViewModelConfig(MVProfileInstallationStepThreeVM::class)
    ) {

    // Picks this screen's view model out of the ones held by the base fragment
    private val vm: MVProfileInstallationStepOneContract by lazy {
        // first throws NoSuchElementException if no held view model is an
        // MVProfileInstallationStepThreeVM, so this must match the class given to ViewModelConfig
        // above.
        viewModels.first { it is MVProfileInstallationStepThreeVM } as MVProfileInstallationStepThreeVM
    }

    private val navArgs: MVProfileInstallationStepThreeFragmentArgs by navArgs()

    override val viewModel: MVProfileInstallationStepOneContract get() = vm

    override fun onBindingReady(dataBinding: FragmentMvProfileInstallationStepThreeBinding) {
        // Each JSON argument is parsed only when non-null, and a malformed one makes Gson throw
        // before initialize is reached.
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

    override fun getLayoutResId(): Int = LayoutIds.fragment_mv_profile_installation_step_three

    /**
     * Comes from the navigation arguments, so a screen opened with isDeepLink true reports true
     * for its whole life.
     */
    override val isDeepLink: Boolean
        get() = navArgs.isDeepLink

    private fun observeState() {
        // Every emitted state, including the current one a new collector gets first, rewrites all
        // of the text and rebinds the button.
        collectFlow(viewModel.state) {
            passState(it)
        }
    }

    private fun passState(state: MVProfileInstallationStepOneContract.StepOneState) {
        with(dataBinding) {
            title.text = state.title
            description.text = state.description
            // The label comes from the state, while the listener calls onContinue on whatever view
            // model the getter returns, so a new state swaps the label but leaves the button's
            // action the same.
            actionContainer.bindTextStrings(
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
            actionContainer.apply {
                setWithShadow(false)
                setNeedDefaultPadding(true)
            }
        }
    }
}
