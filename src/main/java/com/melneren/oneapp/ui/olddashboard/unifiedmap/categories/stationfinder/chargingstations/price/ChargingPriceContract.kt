/*
 * Describes what the price fragment binds to. The fragment hands an adapter, power type and price
 * list to attach, then reads noDataFlag and freeFlag to choose the empty or free state, and
 * adapterRef for the rows.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.price

import app.result.DataAdapter
import androidx.databinding.ObservableBoolean
import oneapp.domain.dto.unifiedmap.poi.POIDetails
import oneapp.utils.bases.binding.ObservableFieldKt
import charging.pricing.ChargingPricingItemWrapper

interface ChargingPriceContract {
    val noDataFlag: ObservableBoolean
    fun attach(adapter: DataAdapter<ChargingPricingItemWrapper>, phaseType: POIDetails.Connector.PowerType, priceList: List<POIDetails.PriceListItem>?)
    val adapterRef: ObservableFieldKt<DataAdapter<ChargingPricingItemWrapper>>
    val freeFlag: ObservableBoolean
}
