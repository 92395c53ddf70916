/*
 * Hosts the countdown screen and hands its navigation arguments to the view model. The arguments
 * arrive as JSON strings, so each is parsed into its domain type before the view model is set up.
 * The layout is bound only after both initialize calls have run.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.countdown

import androidx.navigation.fragment.navArgs
import com.melneren.oneapp.databinding.FragmentMvCountDownBinding
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MVBaseFragment
import melranix.MelraNixCountDown
import melranix.MelraNixStatus
import app.resources.LayoutIds
import subscription.SubmitSubscriptionData
import app.viewmodel2.ViewModelConfig

class MVCountDownFragment : MVBaseFragment<FragmentMvCountDownBinding>(
    ViewModelConfig(MVCountDownVM::class)
) {

    override val viewModel: MVCountDownContract by lazy {
        // Picks the first MVCountDownVM instance from the configured view models. The cast fails
        // if none is present, because first throws when nothing matches.
        viewModels.first { it is MVCountDownVM } as MVCountDownVM
    }

    override val isDeepLink: Boolean
        get() = args.isDeepLink


    private val args: MVCountDownFragmentArgs by navArgs()

    override fun getLayoutResId(): Int = LayoutIds.fragment_mv_count_down

    override fun onBindingReady(dataBinding: FragmentMvCountDownBinding) {
        viewModel.initialize(
            melraNixCountDown = args.melraNixCountDown?.let {
                gsonDomain.gson.fromJson(it, MelraNixCountDown::class.java)
            },
            melraNixStatus = args.melraNixStatus?.let {
                gsonDomain.gson.fromJson(it, MelraNixStatus::class.java)
            },
            submitSubscriptionData = args.submitSubscriptionData?.let {
                gsonDomain.gson.fromJson(it, SubmitSubscriptionData::class.java)
            },
            isDeepLink = isDeepLink
        )
        // Runs after the navigation data is handed over, since this call loads the vehicle and
        // then starts the countdown, which reads the status VIN and the countdown data.
        viewModel.initialize(vin, activationType)
        dataBinding.setViewModel(viewModel)
    }


}
