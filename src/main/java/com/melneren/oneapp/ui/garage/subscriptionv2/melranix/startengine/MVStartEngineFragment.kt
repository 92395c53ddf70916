/*
 * Hosts the start-engine screen and wires it to its view model. Of its navigation arguments, three
 * are JSON strings, which it turns back into objects with the shared Gson instance. It passes
 * those objects and the deep-link flag to the view model, starts the vehicle load, and binds the
 * view model to the layout.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.startengine

import androidx.navigation.fragment.navArgs
import app.resources.LayoutIds
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.databinding.FragmentMvStartEngineBinding
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MVBaseFragment
import melranix.MelraNixCountDown
import melranix.MelraNixStatus
import subscription.SubmitSubscriptionData

class MVStartEngineFragment :
    MVBaseFragment<FragmentMvStartEngineBinding>(ViewModelConfig(MVStartEngineVM::class)) {

    // Picks this screen's view model out of the ones created by the base fragment.
    override val viewModel by lazy { viewModels.first { it is MVStartEngineVM } as MVStartEngineVM }
    private val args by navArgs<MVStartEngineFragmentArgs>()

    override fun getLayoutResId(): Int = LayoutIds.fragment_mv_start_engine
    /**
     * fromBundle always supplies this flag, because it throws when the key is missing.
     */
    override val isDeepLink: Boolean
        get() = args.isDeepLink

    private val vM: MVStartEngineContract
        get() = viewModel

    override fun onBindingReady(dataBinding: FragmentMvStartEngineBinding) {
        val navVM = vM
        val countDownJson = args.melraNixCountDown
        // A null argument stays null and is never parsed, so each decoded object may be absent.
        val countDown: MelraNixCountDown? =
            countDownJson?.let { gsonDomain.gson.fromJson(it, MelraNixCountDown::class.java) }
        val mvStatusJson = args.melraNixStatus
        val mvStatus: MelraNixStatus? =
            mvStatusJson?.let { gsonDomain.gson.fromJson(it, MelraNixStatus::class.java) }
        val submitSubscriptionJson = args.submitSubscriptionData
        val submitSubscription: SubmitSubscriptionData? =
            submitSubscriptionJson?.let { gsonDomain.gson.fromJson(it, SubmitSubscriptionData::class.java) }
        // The decoded state is handed over before loadVehicle runs, so the view model already has
        // it when the vehicle load starts.
        navVM.initialize(countDown, mvStatus, submitSubscription, isDeepLink)
        navVM.loadVehicle(vin, activationType)
        dataBinding.setViewModel(navVM)
    }
}
