/*
 * Shows the prices for one connector. It reads the phase type and the JSON price list from its
 * arguments, turns them into a power type and a typed list, and passes both with its adapter to
 * the injected contract once the binding is ready. For analytics it derives the screen variant
 * from the contract's flags, so the reported variant follows whatever attach produced.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.price

import androidx.compose.runtime.internal.StabilityInferred
import analytics.AnalyticsScreenData
import com.google.gson.reflect.TypeToken
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.FragmentChargingPriceBinding
import com.melneren.oneapp.ui.olddashboard.unifiedmap.price.adapter.ChargingPricingAdapter
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.PriceVariation
import oneapp.domain.dto.unifiedmap.poi.POIDetails
import oneapp.utils.extensions.getFragmentArguments
import org.koin.android.ext.android.inject
import app.resources.LayoutIds
import app.screen.NavigationRoute
import app.viewmodel2.ViewModelConfig

@StabilityInferred(parameters = 0)
class ChargingPriceFragment : UIDataBindingFragment<FragmentChargingPriceBinding>(ViewModelConfig(ChargingPriceVM::class)) {
    private val viewModel: ChargingPriceContract by inject()
    /**
     * Both keys are optional. A missing bundle gives null args, and a missing key gives a null
     * field, so the phase type and price list fall back to null rather than failing.
     */
    private fun readArgs(): ChargingPriceFragmentArgs? = getFragmentArguments(optionalKeys = arrayOf("phaseType", "priceList"))?.let { ChargingPriceFragmentArgs.fromBundle(it) }
    private fun resolvePowerType(): POIDetails.Connector.PowerType {
        return POIDetails.Connector.PowerType.fromPhaseType(readArgs()?.phaseType)
    }
    private fun parsePriceList(): List<POIDetails.PriceListItem>? {
        val list: List<POIDetails.PriceListItem>? = readArgs()?.priceList?.let {
            // The TypeToken keeps the generic element type, so Gson builds PriceListItem objects
            // rather than untyped maps. A null priceList string skips parsing and reaches
            // loadPrices as null.
            gsonDomain.gson.fromJson(it, object : TypeToken<List<POIDetails.PriceListItem>>() {}.type)
        }
        return list
    }
    private val pricingAdapter = ChargingPricingAdapter()
    override fun getLayoutResId(): Int = LayoutIds.fragment_charging_price
    override fun onBindingReady(dataBinding: FragmentChargingPriceBinding) {
        dataBinding.setViewModel(viewModel)
        // The view model is bound before attach so the layout observes the flags and adapter that
        // attach then fills.
        viewModel.attach(pricingAdapter, resolvePowerType(), parsePriceList())
    }
    override fun getCurrentScreen(): AnalyticsScreenData {
        val vm = viewModel
        val route = VehicleAnalyticsFlow.FlowRoute.ChargingStation(
            NavigationRoute.PriceList(
                when {
                    // Empty is checked before Free. loadPrices sets these flags through separate
                    // early returns, so after a single load at most one of them is true.
                    vm.noDataFlag.get() -> PriceVariation.Empty
                    vm.freeFlag.get() -> PriceVariation.Free
                    else -> PriceVariation.Regular
                }
            )
        )
        return AnalyticsScreenData(analyticsScreen = AnalyticsScreen.VehicleScreen(route))
    }
}
