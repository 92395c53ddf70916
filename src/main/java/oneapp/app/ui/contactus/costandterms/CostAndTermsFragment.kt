/*
 * Shows cost and terms text that arrives as a navigation argument, under a fixed title. It binds
 * the CostAndTermsViewModel created from its ViewModelConfig and reports itself to analytics as
 * the support cost-and-terms screen.
 */
package oneapp.app.ui.contactus.costandterms

import androidx.navigation.fragment.navArgs
import app.viewmodel2.ViewModelConfig
import app.resources3.StringResourceIds
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.SupportAnalyticsFlow
import analytics.AnalyticsScreenData
import oneapp.app.LayoutIds
import oneapp.app.databinding.ScreenCostAndTermsBinding

class CostAndTermsFragment :
    UIDataBindingFragment<ScreenCostAndTermsBinding>(ViewModelConfig(CostAndTermsViewModel::class)) {
    private val navArgs: CostAndTermsFragmentArgs by navArgs()
    override fun getLayoutResId(): Int = LayoutIds.screen_cost_and_terms

    override fun onBindingReady(dataBinding: ScreenCostAndTermsBinding) {
        // Picks the view model by type from those created for the config; first throws if none of
        // them is a CostAndTermsViewModel.
        dataBinding.setViewModel(viewModels.first { it is CostAndTermsViewModel } as CostAndTermsViewModel)
        setTitleResource(StringResourceIds.ContactUs_MyT_CostandTerms_Label)
        // content is nullable, and a null value leaves the text view empty.
        dataBinding.termsText.text = navArgs.content
    }

    override fun getCurrentScreen(): AnalyticsScreenData {
        return AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.SupportScreen(
                path = SupportAnalyticsFlow.SupportRoute.CostTerms
            )
        )
    }
}
