/*
 * Shows the info layout as a bottom-sheet dialog backed by a TallaTraInfoVM. onCreateView inflates
 * the binding and passes it to bindDataBinding, which starts the view model's load, binds the view
 * model as the layout's contract and then listens for its events. Bound fields update the layout
 * directly. The SetTitle event becomes a formatted toolbar header with a close button that
 * dismisses the sheet.
 */
package com.melneren.oneapp.ui.tallatra.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import analytics.AnalyticsScreenData
import app.res.DrawableIds
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.base.UIBottomSheetDialogFragment
import com.melneren.oneapp.databinding.FragmentTallaTraInfoBinding
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.utils.bases.ToolbarController
import oneapp.utils.extensions.getContextFormattedString
import oneapp.utils.extensions.getContextString
import oneapp.utilsnative.extensions.empty

class TallaTraInfoFragment :
    UIBottomSheetDialogFragment<FragmentTallaTraInfoBinding>(
        ViewModelConfig(TallaTraInfoVM::class)
    ) {

    override fun getLayoutRes(): Int = LayoutIds.fragment_driving_analytics_info

    private fun observeViewEvents() {
        // first() throws if the view model list holds no TallaTraInfoVM. Events are observed with
        // the view lifecycle, so delivery stops once the view is destroyed.
        getViewModelList().filterIsInstance<TallaTraInfoVM>().first().viewEvents.observe(viewLifecycleOwner) { event ->
            handleViewEvent(event)
        }
    }

    private fun handleViewEvent(event: TallaTraInfoContract.ViewEvent) {
        when (event) {
            is TallaTraInfoContract.ViewEvent.SetTitle -> {
                // The event's title string is the only format argument to the about-title
                // template. If the fragment has no context, the header falls back to an empty
                // string.
                val header = context?.getContextFormattedString(
                    StringResourceIds.drivepulse_about_title,
                    *listOf(context?.getContextString(event.title)).toTypedArray()
                ) ?: String.empty()
                applyToolbarConfig(
                    ToolbarController.ToolbarConfig(
                        navigationIcon = DrawableIds.oa_ic_close,
                        navigationClickListener = { dismiss() },
                        stringTitle = header,
                    )
                )
            }
        }
    }

    override fun bindDataBinding(dataBinding: FragmentTallaTraInfoBinding) {
        // Loading starts before the contract is set, so any values stored early are read when the
        // binding first evaluates the observables.
        val vm = getViewModelList().filterIsInstance<TallaTraInfoVM>().first()
        vm.initFromFragment()
        dataBinding.setContract(vm)
        // Runs after dataBinding.contract is set, so fields and events come from the same view
        // model instance.
        observeViewEvents()
    }

    companion object {

        fun newInstance() = TallaTraInfoFragment()
    }

    /**
     * Reports the sheet as not cancelable. The toolbar close icon's dismiss() is the exit shown
     * here.
     */
    override fun isCancelable(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        // Lets the binding observe lifecycle-aware data only while the fragment's view exists.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        bindDataBinding(dataBinding)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideSheet()
    }

    override fun getCurrentScreen(): AnalyticsScreenData = AnalyticsScreenData(
        analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.TallaTraAboutRoute)
    )
}
