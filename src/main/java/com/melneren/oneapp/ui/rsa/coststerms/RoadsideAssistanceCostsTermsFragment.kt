/*
 * Shows the costs-and-terms screen from a JSON string passed as a navigation argument. Once the
 * binding is ready, it reads the arguments and finds the costs-terms view model among the
 * fragment's view models. It then parses the JSON with the domain Gson into
 * RSAContact.CostsAndTerms, fills the VM, sets the title and attaches the VM to the binding.
 * Analytics report the screen as the RSA cost-and-terms support route.
 */
package com.melneren.oneapp.ui.rsa.coststerms

import analytics.AnalyticsScreenData
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.ScreenRoadsideAssistanceCostsAndTermsBinding
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.SupportAnalyticsFlow
import oneapp.domain.dto.user.RSAContact
import oneapp.utils.extensions.getFragmentArguments
import oneapp.utilsnative.extensions.orEmpty
import app.resources.LayoutIds
import app.viewmodel2.ViewModelConfig

class RoadsideAssistanceCostsTermsFragment :
    UIDataBindingFragment<ScreenRoadsideAssistanceCostsAndTermsBinding>(ViewModelConfig(RoadsideAssistanceCostsTermsVM::class)) {

    private fun readArgs(): RoadsideAssistanceCostsTermsFragmentArgs? =
        getFragmentArguments(arrayOf("costsTermsJson"))?.let { RoadsideAssistanceCostsTermsFragmentArgs.fromBundle(it) }

    override fun getLayoutResId() = LayoutIds.screen_roadside_assistance_costs_and_terms

    override fun onBindingReady(dataBinding: ScreenRoadsideAssistanceCostsAndTermsBinding) {
        // With no arguments found, binding stops with a NullPointerException instead of showing an
        // empty screen.
        val args = readArgs() ?: throw NullPointerException("missing data")

        val costsTermsJson = args.costsTermsJson

        (viewModels.first { it is RoadsideAssistanceCostsTermsVM } as RoadsideAssistanceCostsTermsVM).apply {
            val costsTerms = gsonDomain.gson.fromJson(costsTermsJson, RSAContact.CostsAndTerms::class.java)

            bindCostsTerms(costsTerms)
            (setTitleText(costsTerms.title.orEmpty()))
            // The VM is attached only after its fields are filled.
            dataBinding.setViewModel(this)
        }
    }

    override fun getCurrentScreen(): AnalyticsScreenData =
        AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.SupportScreen(
                SupportAnalyticsFlow.SupportRoute.RSACostAndTerms
            )
        )

    companion object
}
