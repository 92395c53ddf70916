/*
 * Hosts three view models, for the dealer list, the map and the bottom sheet, and wires them
 * together through their event streams. List effects fill or reset the map, map taps select a
 * dealer or anchor the sheet, and hiding the sheet clears the map selection. Calls and websites
 * open through IntentLauncher, and the screen ends by finishing the activity, with a result only
 * for a chosen dealer.
 */
package oneapp.app.ui.selrivex.select

import analytics.AnalyticsScreenData
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.intents.IntentLauncher
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.extensions.bindMapView
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.app.LayoutIds
import oneapp.app.databinding.ScreenSelectSelriVexBinding
import oneapp.app.ui.selrivex.select.SelectSelriVexState.SelectEffect
import oneapp.app.ui.selrivex.select.adapter.SelectSelriVexAdapter
import oneapp.app.ui.selrivex.select.map.SelectSelriVexBottomSheetEvents.BottomSheetEvent
import oneapp.app.ui.selrivex.select.map.SelectSelriVexBottomSheetVM
import oneapp.app.ui.selrivex.select.map.SelectSelriVexMapEvents.MapEvent
import oneapp.app.ui.selrivex.select.map.SelectSelriVexMapVM

/**
 * Searches dealers (list and map) and picks the preferred one: the chosen dealer is saved and handed back to the
 * caller as JSON under "selriVex".
 */
class SelectSelriVexFragment : UIDataBindingFragment<ScreenSelectSelriVexBinding>(
    ViewModelConfig(SelectSelriVexVM::class),
    ViewModelConfig(SelectSelriVexMapVM::class),
    ViewModelConfig(SelectSelriVexBottomSheetVM::class)
) {

    /**
     * Each getter searches viewModels by type on every access; first throws if no view model of
     * that type is held.
     */
    private val selectVM get() = viewModels.first { it is SelectSelriVexVM } as SelectSelriVexVM
    private val mapVM get() = viewModels.first { it is SelectSelriVexMapVM } as SelectSelriVexMapVM
    private val sheetVM get() = viewModels.first { it is SelectSelriVexBottomSheetVM } as SelectSelriVexBottomSheetVM

    override fun getLayoutResId(): Int = LayoutIds.screen_select_preferred_dealer

    override fun getCurrentScreen(): AnalyticsScreenData =
        AnalyticsScreenData(analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.SelriVexListRoute))

    override fun onBindingReady(dataBinding: ScreenSelectSelriVexBinding) {
        dataBinding.setPresenter(selectVM)
        // Note the pairing: listPresenter receives the map view model and mapPresenter the bottom
        // sheet one.
        dataBinding.setListPresenter(mapVM)
        dataBinding.setMapPresenter(sheetVM)
        // The map view follows the view lifecycle and is driven by the map view model.
        dataBinding.mapBinding.mapBinding.mapView.bindMapView(viewLifecycleOwner, mapVM)
        // Each new binding gives the list view model a fresh adapter.
        selectVM.initAdapter(SelectSelriVexAdapter())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectVM.viewEvents.observe(viewLifecycleOwner) { effect ->
            when (effect) {
                // Finishes without a result, so the caller sees RESULT_CANCELED.
                SelectEffect.DismissScreen -> activity?.finish()
                SelectEffect.ResetMap -> mapVM.clearSelection()
                is SelectEffect.UpdateDealersOnMap -> mapVM.setDealers(effect.dealerList)
                is SelectEffect.CloseWithResult -> activity?.run {
                    // The dealer goes as a JSON string made with the base fragment's Gson, so the
                    // caller must parse it back into the same type.
                    setResult(Activity.RESULT_OK, Intent().putExtra("selriVex", gsonDomain.gson.toJson(effect.dealer)))
                    finish()
                }
            }
        }
        mapVM.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                MapEvent.ShowDealerList -> selectVM.showEmptyState()
                MapEvent.ShowDealerDetails -> sheetVM.anchor()
                is MapEvent.SelectDealer -> selectVM.setSelriVex(event.dealer)
                is MapEvent.Call -> context?.let { IntentLauncher.dialPhone(it, event.phoneNumber) }
                is MapEvent.OpenWebsite -> context?.let { IntentLauncher.openSecureWebsite(it, event.website) }
                // The user-location event needs nothing from the fragment.
                MapEvent.ShowUserLocation -> Unit
            }
        }
        // Only the hidden event matters here, so a closed sheet leaves no dealer selected on the
        // map.
        sheetVM.events.observe(viewLifecycleOwner) { event ->
            if (event is BottomSheetEvent.BottomSheetHidden) mapVM.clearSelection()
        }
    }
}
