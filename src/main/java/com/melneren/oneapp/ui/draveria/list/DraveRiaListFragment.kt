/*
 * Shows the warning list screen. When binding is ready, it builds the adapter and an optional
 * spacing decoration, decodes the warnings from the fragment arguments, passes all three to the
 * view model's initFromFragment, and binds the view model to the layout. Separately, onViewCreated
 * subscribes to the view model's events, so a ShowDetails event starts the details activity that
 * navigator supplies.
 */
package com.melneren.oneapp.ui.draveria.list

import android.os.Bundle
import android.view.View
import analytics.AnalyticsScreenData
import app.resources.LayoutIds
import com.google.gson.reflect.TypeToken
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.ScreenDraveRiaListBinding
import com.melneren.oneapp.ui.draveria.list.adapter.DraveRiaListAdapter
import app.resources2.DimenResources
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.design.widgets.recyclerview.SpacesCardItemDecoration
import oneapp.utils.extensions.getFragmentArguments
import oneapp.utilsnative.extensions.safeLet
import vehicle.health.VehicleHealthStatus.Warning
import app.viewmodel2.ViewModelConfig

class DraveRiaListFragment :
    UIDataBindingFragment<ScreenDraveRiaListBinding>(ViewModelConfig(DraveRiaListVM::class)) {

    override fun getCurrentScreen(): AnalyticsScreenData = AnalyticsScreenData(
        analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.DraveRiaOverviewRoute)
    )

    override fun getLayoutResId(): Int = LayoutIds.screen_warning_lights_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }

    /**
     * Inside the block the view model is the receiver, which is why initFromFragment and
     * setList(this) refer to DraveRiaListVM.
     */
    override fun onBindingReady(dataBinding: ScreenDraveRiaListBinding) =
        vmInit<DraveRiaListVM> {
            val adapter = DraveRiaListAdapter()

            val horizontalMargin = context?.resources?.getDimensionPixelSize(DimenResources.oa_medium_margin)
            val verticalMargin = context?.resources?.getDimensionPixelSize(DimenResources.oa_small_margin)
            // Decoration is only created when both margins are available.
            val itemDecoration = safeLet(horizontalMargin, verticalMargin, ::createItemDecoration)

            initFromFragment(adapter, itemDecoration, parseWarnings())

            dataBinding.setList(this)
        }

    /**
     * Passes the horizontal margin in three positions and the vertical margin in the third,
     * following the order of the SpacesCardItemDecoration constructor.
     */
    private fun createItemDecoration(horizontalMargin: Int, verticalMargin: Int) =
        SpacesCardItemDecoration(
            horizontalMargin,
            horizontalMargin,
            verticalMargin,
            horizontalMargin
        )

    /**
     * Yields null when getFragmentArguments returns null; otherwise fromBundle throws if the key
     * is missing or holds null.
     */
    private fun getArgs() = getFragmentArguments(
        arrayOf("warningListJson")
    )?.let { DraveRiaListFragmentArgs.fromBundle(it) }


    /**
     * The TypeToken keeps the generic element type, so Gson builds Warning objects. If the
     * arguments are missing, or the JSON decodes to null, orEmpty returns an empty list instead.
     */
    private fun parseWarnings(): List<Warning> =
        getArgs()?.warningListJson?.let {
            val listType = object : TypeToken<List<Warning>>() {}.type
            gsonDomain.gson.fromJson<List<Warning>>(it, listType)
        }.orEmpty()

    private fun observeEvents() {
        vmInit<DraveRiaListVM> {
            events.observe(viewLifecycleOwner, ::handleEvent)
        }
    }

    private fun handleEvent(events: DraveRiaListBindings.DraveRiaListEvent) {
        when (events) {
            is DraveRiaListBindings.DraveRiaListEvent.ShowDetails -> {
                // Does nothing when the fragment has no context, so an event that arrives while it
                // is detached starts no activity.
                context?.let { startActivity(navigator.showDetailsItem(it, events.warning)) }
            }
        }
    }
}
