/*
 * Creates and rebinds the pages of a chart pager. onCreateViewHolder reads the view type as a
 * ChartTypeEnum ordinal and gets the matching page view model from the scope behind the parent's
 * context. It sets that view model's two label string ids, lets it inflate the shared item layout,
 * and wraps the binding and view model in a ChartPageVH. When ChartItemDiffCallback reports a
 * "ChartContent" payload, onBindViewHolder only hands the new item to the holder's view model.
 * Otherwise the base adapter does a full bind.
 */
package com.melneren.oneapp.ui.commondafhiubi.charts.viewpager

import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import app.charts.ChartItemWrapper
import app.tallevik.TalleVikProvider
import app.koin2.getScope
import app.resources3.StringResourceIds
import com.melneren.oneapp.ui.commondafhiubi.charts.ChartTypeEnum
import com.melneren.oneapp.ui.commondafhiubi.charts.viewpager.viewmodels.BaseChartPageVM
import com.melneren.oneapp.ui.commondafhiubi.charts.viewpager.viewmodels.ConsumptionChartPageVM
import com.melneren.oneapp.ui.commondafhiubi.charts.viewpager.viewmodels.DistanceChartPageVM
import com.melneren.oneapp.ui.commondafhiubi.charts.viewpager.viewmodels.DriverScoreChartPageVM
import com.melneren.oneapp.ui.commondafhiubi.charts.viewpager.viewmodels.SpeedChartPageVM
import com.melneren.oneapp.ui.commondafhiubi.charts.viewpager.viewmodels.TimeChartPageVM
import oneapp.design.widgets.universalrecycler.OAAnimationsAwareUniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.domain.dto.units.UnitType

/**
 * Every page inflates the same itemLayoutId. The provider's current unit type is read only when a
 * fuel page is created.
 */
@StabilityInferred(0)
class ChartPageAdapter(
    private val itemLayoutId: Int,
    private val talleVikProvider: TalleVikProvider
) :  OAAnimationsAwareUniversalAdapter<ChartItemWrapper>(ChartItemDiffCallback()) {

    @Suppress("DEPRECATION")
    override fun onBindViewHolder(holder: UniversalViewHolder<ChartItemWrapper>, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind is wanted, as for a new or non-partial change.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload is read. It is expected to be the set of strings built by
            // ChartItemDiffCallback.
            val pay = payloads.firstOrNull() as Set<*>?
            (holder as ChartPageVH).apply {
                // An empty set rebinds nothing. The fallback to super runs only when the payload
                // is null, because forEach otherwise yields Unit and the elvis never fires.
                pay?.forEach { scope ->
                    if (scope == "ChartContent") {
                        // Pushes the adapter's current item at this position into the existing
                        // view model, so the layout is not inflated again.
                        bindData(items.get(position))
                    }
                } ?: super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UniversalViewHolder<ChartItemWrapper> {
        // The ordinal must be inside the enum. For example, view type 5 gives FUEL_CONSUMPTION,
        // and a value of 8 or more throws.
        val chartType = ChartTypeEnum.values()[viewType]

        // Several chart types share a view model class: EV_TIME uses TimeChartPageVM, EV_DISTANCE
        // uses DistanceChartPageVM and USAGE_SCORE uses DriverScoreChartPageVM. Only the label ids
        // set afterwards tell them apart.
        val vm: BaseChartPageVM = when (chartType) {
            ChartTypeEnum.AVG_SPD -> {
                // Both label holders get the same string id here, as in every branch except
                // FUEL_CONSUMPTION.
                parent.context.asComponentCallbacks().getScope().get<SpeedChartPageVM>(SpeedChartPageVM::class, null, null).apply {
                    getSelectedIndex2().set(StringResourceIds.drivepulse_average_speed_label)
                    selectedIndex.set(StringResourceIds.drivepulse_average_speed_label)
                }
            }
            ChartTypeEnum.DISTANCE -> {
                parent.context.asComponentCallbacks().getScope().get<DistanceChartPageVM>(DistanceChartPageVM::class, null, null).apply {
                    getSelectedIndex2().set(StringResourceIds.drivepulse_distance_driven_label)
                    selectedIndex.set(StringResourceIds.drivepulse_distance_driven_label)
                }
            }
            ChartTypeEnum.TIME_DRIVEN -> {
                parent.context.asComponentCallbacks().getScope().get<TimeChartPageVM>(TimeChartPageVM::class, null, null).apply {
                    getSelectedIndex2().set(StringResourceIds.drivepulse_time_driven_label)
                    selectedIndex.set(StringResourceIds.drivepulse_time_driven_label)
                }
            }
            ChartTypeEnum.EV_TIME -> {
                parent.context.asComponentCallbacks().getScope().get<TimeChartPageVM>(TimeChartPageVM::class, null, null).apply {
                    getSelectedIndex2().set(StringResourceIds.drivepulse_ev_time_driven_label)
                    selectedIndex.set(StringResourceIds.drivepulse_ev_time_driven_label)
                }
            }
            ChartTypeEnum.EV_DISTANCE -> {
                parent.context.asComponentCallbacks().getScope().get<DistanceChartPageVM>(DistanceChartPageVM::class, null, null).apply {
                    getSelectedIndex2().set(StringResourceIds.drivepulse_ev_distance_driven_label)
                    selectedIndex.set(StringResourceIds.drivepulse_ev_distance_driven_label)
                }
            }
            ChartTypeEnum.FUEL_CONSUMPTION -> {
                parent.context.asComponentCallbacks().getScope().get<ConsumptionChartPageVM>(ConsumptionChartPageVM::class, null, null).apply {
                    // With IMPERIAL units this holder gets the fuel economy label, and any other
                    // unit type gets the consumption label. The unit type is read once, when the
                    // holder is created, so an existing page keeps its label.
                    getSelectedIndex2().set(
                        when (talleVikProvider.current.unitType) {
                            UnitType.IMPERIAL -> StringResourceIds.drivepulse_fuel_economy_label
                            else -> StringResourceIds.drivepulse_fuel_consumption_label
                        }
                    )
                    // This holder keeps the consumption label whatever the unit type, so for
                    // imperial units the two label holders differ.
                    selectedIndex.set(StringResourceIds.drivepulse_fuel_consumption_label)
                }
            }
            ChartTypeEnum.DRIVER_SCORE -> {
                parent.context.asComponentCallbacks().getScope().get<DriverScoreChartPageVM>(DriverScoreChartPageVM::class, null, null).apply {
                    getSelectedIndex2().set(StringResourceIds.drivepulse_performance_title)
                    selectedIndex.set(StringResourceIds.drivepulse_performance_title)
                }
            }
            ChartTypeEnum.USAGE_SCORE -> {
                parent.context.asComponentCallbacks().getScope().get<DriverScoreChartPageVM>(DriverScoreChartPageVM::class, null, null).apply {
                    getSelectedIndex2().set(StringResourceIds.insurance_ubi_histogram_usage_score_title)
                    selectedIndex.set(StringResourceIds.insurance_ubi_histogram_usage_score_title)
                }
            }
        }

        // The view model inflates the layout itself. The root width is then copied from the
        // parent's measured width, which is 0 if the parent has not been measured yet.
        val b = vm.inflateLayout(parent, itemLayoutId).apply {
            // Item takes the full measured width of the parent
            root.layoutParams.width = (parent.measuredWidth * 1f).toInt()
        }
        // The holder keeps the view model so that later partial rebinds can reach it through
        // bindData.
        return ChartPageVH(b, vm)
    }

    // Resolves the component callbacks behind a context, unwrapping wrapper contexts
    private fun Context.asComponentCallbacks(): ComponentCallbacks = when (this) {
        is ComponentCallbacks -> this
        is ContextThemeWrapper -> baseContext as ComponentCallbacks
        is androidx.appcompat.view.ContextThemeWrapper -> baseContext as ComponentCallbacks
        is ContextWrapper -> baseContext as ComponentCallbacks
        else -> throw TypeCastException("Context ${this.javaClass} cannot be cast to ComponentCallbacks")
    }
}
