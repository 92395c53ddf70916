/*
 * Shows the roadside assistance screen bound to RoadsideAssistanceVM and turns its events into
 * actions. The costs-and-terms event navigates with the data as a JSON argument, and dismiss
 * finishes the host activity. Call and website events go to IntentLauncher. The adapter is created
 * only when the view model lacks one, so a view model that outlives the view keeps its adapter.
 */
package com.melneren.oneapp.ui.rsa

import analytics.AnalyticsScreenData
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.intents.IntentLauncher
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.ScreenRoadsideAssistanceBinding
import com.melneren.oneapp.ui.rsa.RoadsideAdapterProvider.RoadsideAssistanceEvent
import com.melneren.oneapp.ui.rsa.adapter.RoadsideAssistanceAdapter
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.SupportAnalyticsFlow
import oneapp.domain.dto.user.RSAContact

@StabilityInferred(parameters = 1)
class RoadsideAssistanceFragment : UIDataBindingFragment<ScreenRoadsideAssistanceBinding>(ViewModelConfig(viewModelClass = RoadsideAssistanceVM::class)) {

    override fun getLayoutResId() = LayoutIds.screen_roadside_assistance

    override fun onBindingReady(dataBinding: ScreenRoadsideAssistanceBinding) {
        // first throws NoSuchElementException if no RoadsideAssistanceVM is present; its class
        // comes from the ViewModelConfig given to the superclass.
        val vm = viewModels.first { it is RoadsideAssistanceVM } as RoadsideAssistanceVM
        // Guards against replacing an adapter the view model already holds when the view is
        // rebuilt.
        if (!vm.hasAdapter()) {
            vm.initFromFragment(RoadsideAssistanceAdapter())
        }
        dataBinding.setViewModel(vm)
    }

    override fun getMessageResId() = StringResourceIds.rsa_title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }

    private fun observeEvents() {
        val vm = viewModels.first { it is RoadsideAssistanceVM } as RoadsideAssistanceVM
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed, and
        // re-registering in each onViewCreated leaves no duplicates.
        vm.events.observe(viewLifecycleOwner, Observer { event ->
            when (event) {
                is RoadsideAssistanceEvent.OpenCostsAndTerms -> navigateToContact(event.data)
                is RoadsideAssistanceEvent.DismissEvent -> activity?.finish()
                is RoadsideAssistanceEvent.Call -> {
                    // With no context, as when the fragment is detached, the call event is
                    // dropped.
                    context?.let { IntentLauncher.dialPhone(it, event.phone) }
                }
                is RoadsideAssistanceEvent.OpenWebsite -> {
                    context?.let { IntentLauncher.openWebsite(it, event.website) }
                }
            }
        })
    }

    /**
     * Gson serializes with the runtime class of data, so fields of any subclass are included in
     * the argument.
     */
    private fun navigateToContact(data: RSAContact.CostsAndTerms) {
        // Pass the costs and terms to the next screen as a JSON argument
        val jsonData = gsonDomain.gson.toJson(data, data::class.java)
        findNavController().navigate(RoadsideAssistanceNavDirections.actionCostsTerms(jsonData))
    }

    override fun getCurrentScreen(): AnalyticsScreenData? {
        // isScreenView is true, so this screen is reported under the RSA support route.
        return AnalyticsScreenData(
                analyticsScreen = AnalyticsScreen.SupportScreen(SupportAnalyticsFlow.SupportRoute.RSA),
                isScreenView = true
        )
    }
}
