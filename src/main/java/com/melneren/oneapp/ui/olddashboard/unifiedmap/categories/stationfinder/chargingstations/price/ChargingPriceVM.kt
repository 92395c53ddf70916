/*
 * Turns a station's price list into rows for the pricing adapter. attach stores the adapter and
 * then runs loadPrices, which finds the entry for the requested power type. It then either raises
 * the no-data or free flag and stops, or asks the price builder for price components and groups
 * them into rows. Rows are ordered start fee, time fee, energy fee, then parking fee, and each
 * group is labelled only on its first row.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.price

import app.result.DataAdapter
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ObservableBoolean
import app.chargeprice.ChargePriceListBuilder
import com.melneren.oneapp.base.vm.UIViewModel
import oneapp.domain.dto.map.chargeprice.ChargerPriceComponents
import oneapp.domain.dto.map.chargeprice.ChargerPriceValue
import oneapp.domain.dto.unifiedmap.poi.POIDetails
import oneapp.utils.bases.binding.ObservableFieldKt
import charging.pricing.ChargingPricingItem
import charging.pricing.ChargingPricingItemWrapper
import app.resources3.StringResourceIds

@StabilityInferred(parameters = 0)
internal class ChargingPriceVM(private val priceBuilder: ChargePriceListBuilder) : UIViewModel(), ChargingPriceContract {
    private val loadingFlag = ObservableBoolean(false)
    override val noDataFlag = ObservableBoolean(false)
    override val freeFlag = ObservableBoolean(false)
    override val adapterRef = ObservableFieldKt<DataAdapter<ChargingPricingItemWrapper>>()
    /**
     * Any other component type maps to 0, the same title value addPriceRow gives an unlabelled
     * row.
     */
    private fun toLabelRes(chargerPriceComponents: ChargerPriceComponents): Int = when (chargerPriceComponents) {
        is ChargerPriceComponents.StartFee -> StringResourceIds.chargingnetwork_start_fee
        is ChargerPriceComponents.EnergyFee -> StringResourceIds.chargingnetwork_energy_based_fee
        is ChargerPriceComponents.ParkingTimeFee -> StringResourceIds.chargingnetwork_parking_fee
        is ChargerPriceComponents.TimeFee -> StringResourceIds.chargingnetwork_time_based_fee
        else -> 0
    }
    @VisibleForTesting
    fun loadPrices(priceList: List<POIDetails.PriceListItem>?, phaseType: POIDetails.Connector.PowerType) {
        if (priceList == null) {
            noDataFlag.set(true)
            return
        }
        // Only the first entry matching the power type is used. No match is treated the same as a
        // missing list.
        val item = priceList.find { it.powerType == phaseType } ?: run {
            noDataFlag.set(true)
            return
        }
        // A free entry shows the free state without building any rows or touching the adapter.
        if (item.freeCharge) {
            freeFlag.set(true)
            return
        }
        val chargePrices: List<ChargerPriceValue> = priceBuilder.buildChargePrices(item)
        val tempItemList: MutableList<ChargingPricingItemWrapper> = mutableListOf()
        // The disclaimer row is added only when the builder returns two or more prices, so a
        // single start fee gets no header.
        if (chargePrices.size > 1) addHeader(tempItemList)
        // lastInType is true only for the final row of its group. For example, two time fees give
        // false then true.
        chargePrices.filter { it.type is ChargerPriceComponents.StartFee }.forEachIndexed { i, it -> addPriceRow(tempItemList, it, i, i == chargePrices.filter { it.type is ChargerPriceComponents.StartFee }.lastIndex) }
        chargePrices.filter { it.type is ChargerPriceComponents.TimeFee }.forEachIndexed { i, it -> addPriceRow(tempItemList, it, i, i == chargePrices.filter { it.type is ChargerPriceComponents.TimeFee }.lastIndex) }
        chargePrices.filter { it.type is ChargerPriceComponents.EnergyFee }.forEachIndexed { i, it -> addPriceRow(tempItemList, it, i, i == chargePrices.filter { it.type is ChargerPriceComponents.EnergyFee }.lastIndex) }
        // Parking rows always pass false for lastInType, even the last one.
        chargePrices.filter { it.type is ChargerPriceComponents.ParkingTimeFee }.forEachIndexed { i, it -> addPriceRow(tempItemList, it, i, false) }
        (adapterRef.get())?.setList(tempItemList)
    }
    override fun attach(adapter: DataAdapter<ChargingPricingItemWrapper>, phaseType: POIDetails.Connector.PowerType, priceList: List<POIDetails.PriceListItem>?) {
        // The adapter must be stored before loadPrices, because the rows are pushed through
        // adapterRef. With no adapter set, the list is built but never shown.
        adapterRef.set(adapter)
        loadPrices(priceList, phaseType)
    }
    @VisibleForTesting fun addHeader(list: MutableList<ChargingPricingItemWrapper>) {
        list.add(ChargingPricingItemWrapper(ChargingPricingItem.Disclaimer))
    }
    @VisibleForTesting fun addPriceRow(list: MutableList<ChargingPricingItemWrapper>, chargerPriceValue: ChargerPriceValue, chargerPriceValueIndex: Int, lastInType: Boolean) {
        // Only index 0 in a group carries the group label. Later rows in the same group get title
        // 0.
        list.add(ChargingPricingItemWrapper(ChargingPricingItem.PricingItem(title = if (chargerPriceValueIndex == 0) toLabelRes(chargerPriceValue.type) else 0, price = chargerPriceValue.price.value, message = chargerPriceValue.price.message, restrictions = chargerPriceValue.restrictions, lastInType = lastInType)))
    }
}
