/*
 * Shows the garage's vehicle pager and turns the view model's events into Android actions. Once
 * the binding is ready, the fragment finds its VOTVehicleVM, gives it a new adapter and a dot
 * indicator decoration, and binds it to the layout. Once the view exists, it observes the model's
 * two event streams for as long as the view lives. Call and email events open the dialer or the
 * mail composer, and a NavigateHome event starts the add-vehicle screen and closes the current
 * activity. logScreenAnalytics reports the screen using whichever vehicle is selected at that
 * moment.
 */
package com.melneren.oneapp.ui.garage.vehicleswitcher

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import analytics.AnalyticsScreenData
import app.analytics2.TrackingProperty
import app.intents.IntentLauncher
import app.resources.LayoutIds
import app.resources2.ColorResources
import app.result.AdapterMarker
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.ScreenVotVehicleLayoutBinding
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.design.widgets.recyclerview.decorator.CircleIndicatorDecoration

class VOTVehicleFragment : UIDataBindingFragment<ScreenVotVehicleLayoutBinding>(
    ViewModelConfig(VOTVehicleVM::class)
) {
    override fun getLayoutResId(): Int = LayoutIds.screen_vot_vehicle_layout

    override fun onBindingReady(dataBinding: ScreenVotVehicleLayoutBinding) {
        (viewModels.first { it is VOTVehicleVM } as VOTVehicleVM).apply {
            // init stores the adapter and decoration before it starts loading vehicles, so the
            // loaded list has an adapter to land in.
            init(VOTVehicleAdapter(), createItemDecoration())
            dataBinding.setViewModel(this)
        }
    }

    fun logScreenAnalytics() {
        // A detached fragment logs nothing.
        if (!isAdded) return

        (viewModels.first { it is VOTVehicleVM } as VOTVehicleVM).apply {
            val vehicle = selectedVehicle.get()

            val property = mutableListOf<TrackingProperty>().apply {
                // takeIf runs on the list itself, so the engine type property is added only when
                // the selected vehicle has an engine. That check is why the requireNotNull below
                // cannot fail on the local vehicle. With no engine, the properties list stays
                // empty.
                takeIf { vehicle?.orderDetails?.engine != null }?.let {
                    TrackingProperty.EngineTypeProperty(requireNotNull(vehicle?.orderDetails?.engine))
                        .let(::add)
                }
            }

            logScreen(
                AnalyticsScreen.VehicleScreen(
                    VehicleAnalyticsFlow.FlowRoute.Garage(
                        VehicleAnalyticsFlow.OwningStatus.PURCHASED
                    )
                ).let {
                    // With no selected vehicle, the model code and name are null and
                    // excludeVehicleModelData is true, so the screen is logged without vehicle
                    // model data.
                    AnalyticsScreenData(
                        analyticsScreen = it,
                        tmeModelId = vehicle?.orderDetails?.modelCode,
                        modelName = vehicle?.orderDetails?.vehicleModel,
                        excludeVehicleModelData = vehicle == null,
                        properties = property
                    )
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }

    private fun createItemDecoration(): AdapterMarker {
        return CircleIndicatorDecoration.Builder()
            .setIndicatorLength(3.0f)
            .setIndicatorPadding(6.0f)
            .setIndicatorWidth(16.0f)
            .setOrientation(LinearLayout.HORIZONTAL)
            .apply {
                // Colours are set only while a context is present; otherwise the builder keeps its
                // own colours.
                context?.let {
                    setColorActive(ContextCompat.getColor(it, ColorResources.OA_blackFull))
                    setColorInactive(ContextCompat.getColor(it, ColorResources.OA_blackUltralow))
                }
            }
            .build()
    }

    private fun navigateHome() {
        // Without a context no activity is started, but the current activity is still finished
        // below. FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target on to the
        // started one.
        context?.let {
            navigator.showAddVehicleIntent(
                context = it,
                flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT,
                refreshDashboard = true
            ).also(::startActivity)
        }
        activity?.finish()
    }

    //region VIEW MODEL

    private fun observeEvents() {
        (viewModels.first { it is VOTVehicleVM } as VOTVehicleVM).run {
            // Because these observers are tied to viewLifecycleOwner, they stop when the view is
            // destroyed and are registered again for a new view.
            viewModelEvents.observe(viewLifecycleOwner) {
                handleViewModelEvent(this@VOTVehicleFragment, it)
            }
            fragmentEvents.observe(viewLifecycleOwner) {
                handleFragmentEvent(this@VOTVehicleFragment, it)
            }
        }
    }

    private fun handleViewModelEvent(
        fragment: VOTVehicleFragment,
        event: VOTVehicleContract.VOTVehicleEvent
    ) {
        when (event) {
            is VOTVehicleContract.VOTVehicleEvent.Call -> fragment.context?.apply {
                IntentLauncher.dialPhone(this, event.phone)
            }
            is VOTVehicleContract.VOTVehicleEvent.Email -> fragment.context?.apply {
                IntentLauncher.composeEmail(this, event.email)
            }
        }
    }

    private fun handleFragmentEvent(
        fragment: VOTVehicleFragment,
        event: VOTVehicleFragmentEvent
    ) {
        if (event is VOTVehicleFragmentEvent.NavigateHome) {
            fragment.navigateHome()
        }
    }

    //endregion

    companion object
}
