/*
 * Converts either a chart type enum value or a chart item subtype into the histogram type used for
 * analytics. Both mappings agree branch for branch, and only fuel consumption depends on the unit
 * type.
 */
package app.bratenia

import app.charts.ChartItem
import com.melneren.oneapp.ui.commondafhiubi.charts.ChartTypeEnum
import oneapp.analytics.utils.HistogramType
import oneapp.domain.dto.units.UnitType

/**
 * The when covers every ChartTypeEnum value without an else branch, so a new chart type will not
 * compile until it is mapped here.
 */
fun ChartTypeEnum.toHistogramType(unitType: UnitType): HistogramType =
    when (this) {
        ChartTypeEnum.AVG_SPD -> HistogramType.AverageSpeed
        ChartTypeEnum.DISTANCE -> HistogramType.DistanceDriven
        ChartTypeEnum.TIME_DRIVEN -> HistogramType.TimeDriven
        ChartTypeEnum.EV_TIME -> HistogramType.EvTimeDriven
        ChartTypeEnum.EV_DISTANCE -> HistogramType.EvDistanceDriven
        // Imperial units report fuel economy, and any other unit type reports fuel consumption;
        // for example, UnitType.IMPERIAL yields FuelEconomy.
        ChartTypeEnum.FUEL_CONSUMPTION -> if (unitType == UnitType.IMPERIAL) HistogramType.FuelEconomy else HistogramType.FuelConsumption
        ChartTypeEnum.DRIVER_SCORE -> HistogramType.Performance
        ChartTypeEnum.USAGE_SCORE -> HistogramType.UsageScore
    }

/**
 * Matches on the ChartItem subtype without an else branch, so every subtype must be listed. Keep
 * this mapping in step with toHistogramType above.
 */
fun ChartItem.toHistogramTypeFromStat(unitType: UnitType): HistogramType =
    when (this) {
        is ChartItem.SpeedChartItem -> HistogramType.AverageSpeed
        is ChartItem.DistanceChartItem -> HistogramType.DistanceDriven
        is ChartItem.ActiveChartItem -> HistogramType.TimeDriven
        is ChartItem.EVTimeChartItem -> HistogramType.EvTimeDriven
        is ChartItem.EVDistanceChartItem -> HistogramType.EvDistanceDriven
        is ChartItem.FuelConsumptionChartItem -> if (unitType == UnitType.IMPERIAL) HistogramType.FuelEconomy else HistogramType.FuelConsumption
        is ChartItem.DriverScoreChartItem -> HistogramType.Performance
        is ChartItem.UsageScoreChartItem -> HistogramType.UsageScore
    }
