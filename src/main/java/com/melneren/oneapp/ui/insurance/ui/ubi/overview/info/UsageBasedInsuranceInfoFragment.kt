/*
 * Shows the insurance "about" screen as a bottom sheet dialog. Back presses and outside taps do
 * not dismiss it because isCancelable is false, so the toolbar close icon, which calls dismiss, is
 * the way out. onCreateView inflates the layout through data binding, ties it to the view
 * lifecycle and binds the UsageBasedInsuranceInfoVM found in the base class's view model list.
 * onViewCreated then calls hideSheet. The screen reports itself to analytics as the UBI about
 * route.
 */
package com.melneren.oneapp.ui.insurance.ui.ubi.overview.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import analytics.AnalyticsScreenData
import com.melneren.oneapp.base.base.UIBottomSheetDialogFragment
import com.melneren.oneapp.databinding.FragmentUsageBasedInsuranceInfoBinding
import app.res.DrawableIds
import app.resources.LayoutIds
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.utils.bases.ToolbarController
import oneapp.utils.extensions.getContextFormattedString
import oneapp.utils.extensions.getContextString
import oneapp.utilsnative.extensions.orEmpty
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig

class UsageBasedInsuranceInfoFragment : UIBottomSheetDialogFragment<FragmentUsageBasedInsuranceInfoBinding>(
    ViewModelConfig(viewModelClass = UsageBasedInsuranceInfoVM::class)
) {

    override fun getLayoutRes(): Int = LayoutIds.fragment_usage_based_insurance_info

    override fun isCancelable(): Boolean = false

    override fun getToolbarConfig(): ToolbarController.ToolbarConfig =
        ToolbarController.ToolbarConfig(
            stringTitle = context?.getContextFormattedString(
                StringResourceIds.insurance_about_title,
                context?.run { getContextString(StringResourceIds.services_insurance) }
            ).orEmpty(),
            navigationIcon = DrawableIds.oa_ic_close,
            navigationClickListener = { dismiss() }
        )

    override fun getCurrentScreen(): AnalyticsScreenData =
        AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.VehicleScreen(path = VehicleAnalyticsFlow.FlowRoute.UbiAboutRoute)
        )

    companion object {
        fun createFragment(): UsageBasedInsuranceInfoFragment {
            return UsageBasedInsuranceInfoFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        // Tying the binding to the view lifecycle stops LiveData-backed bindings from updating the
        // view after it is destroyed.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        bindViewModel(dataBinding)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideSheet()
    }

    fun bindViewModel(dataBinding: FragmentUsageBasedInsuranceInfoBinding) {
        // first throws if no UsageBasedInsuranceInfoVM is in the list. The ViewModelConfig passed
        // to the superclass names that class.
        dataBinding.setViewModel(getViewModelList().first { it is UsageBasedInsuranceInfoVM }
                as UsageBasedInsuranceInfoVM)
    }
}
