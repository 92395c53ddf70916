package com.melneren.oneapp.ui.insurance.ui.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import analytics.AnalyticsScreenData
import com.melneren.oneapp.base.base.UIBottomSheetDialogFragment
import com.melneren.oneapp.databinding.FragmentFhiInfoBinding
import app.res.DrawableIds
import fhi.FhiInfo
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.utils.bases.ToolbarController.ToolbarConfig
import oneapp.utils.extensions.getContextFormattedString
import oneapp.utils.extensions.getContextString
import oneapp.utilsnative.extensions.orEmpty
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig

class FullHybridInsuranceInfoFragment : UIBottomSheetDialogFragment<FragmentFhiInfoBinding>(
    ViewModelConfig(FullHybridInsuranceInfoVM::class)
) {

    /**
     * Returns the layout resource ID for this Fragment's view.
     *
     * @return The layout resource ID used to inflate the UI.
     */
    override fun getLayoutRes(): Int = LayoutIds.fragment_fhi_info

    /**
     * Title is the about text formatted with the insurance service name; with no context attached
     * it falls back to an empty string.
     */
    override fun getToolbarConfig(): ToolbarConfig =
        ToolbarConfig(
            stringTitle = context?.getContextFormattedString(
                StringResourceIds.insurance_about_title,
                *listOf(context?.getContextString(resId = StringResourceIds.services_insurance))
                    .toTypedArray()
            ).orEmpty(),
            navigationIcon = DrawableIds.oa_ic_close,
            navigationClickListener = { dismiss() }
        )

    override fun getCurrentScreen(): AnalyticsScreenData =
        AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.VehicleScreen(path = VehicleAnalyticsFlow.FlowRoute.FhiAboutRoute)
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated so the base class has set up the sheet first.
        hideSheet()
    }

    /**
     * Reports the sheet as not cancelable; the toolbar close icon, which calls dismiss(), is the
     * way out.
     */
    override fun isCancelable(): Boolean = false

    /**
     * Inflates the view using the dataBinding class.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the fragment.
     * @param container If non-null, this is the parent view that the fragment's UI should be attached to.
     * The fragment should not add the view itself, but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given here.
     * @return Return the View for the fragment's UI.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        // The view's lifecycle is used rather than the fragment's, so bindings stop observing once
        // the view is destroyed, even while the fragment instance is kept.
        dataBinding.lifecycleOwner = this@FullHybridInsuranceInfoFragment.viewLifecycleOwner
        bindViewModel(dataBinding)
        return dataBinding.root
    }

    // The first view model of the list backs the layout.
    fun bindViewModel(dataBinding: FragmentFhiInfoBinding) {
        // Throws NoSuchElementException if the list is empty, and ClassCastException if the first
        // entry is not a FhiInfo.
        dataBinding.setInfo(getViewModelList().first { it is Any } as FhiInfo)
    }

    companion object {
        /**
         * Takes no arguments; the view model is built from viewModelConfig.
         */
        fun create() = FullHybridInsuranceInfoFragment()
    }
}
