/*
 * Provides default helpers that chart configurations use for sample size, value scaling, label
 * rounding and the top of the Y axis. Two modes, TIME_DRIVEN and EV_TIME, are divided by 60 and
 * rounded. FUEL_CONSUMPTION, AVG_SPD, DISTANCE and EV_DISTANCE data are converted from
 * L_PER_100KM, KMH or KM into the user's current units before being rounded up. Implementers such
 * as a config class call these defaults directly or through super.
 */
package ui.chart

import app.units.UnitTypeManager
import com.melneren.oneapp.ui.commondafhiubi.charts.ChartTypeEnum
import oneapp.domain.dto.units.ConsumptionUnit
import oneapp.domain.dto.units.DistanceUnit
import oneapp.domain.dto.units.SpeedUnit
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.round

/**
 * Calculations shared by chart configurations.
 */
interface ChartCalculations {

    /** Sample size for the given chart type: 60 for time charts, 1 otherwise. */
    fun getSampleSize(
        cte: ChartTypeEnum?,
        data: List<Float>
    ): Int {
        // Only the chart type decides the result; the contents of data do not change it.
        return when (cte) {
            ChartTypeEnum.TIME_DRIVEN, ChartTypeEnum.EV_TIME -> 60
            else -> 1
        }
    }

    /** Converts raw data into the scale expected by the chart. */
    fun scaleData(
        cte: ChartTypeEnum?,
        data: List<Float>
    ): List<Float> {
        return if (cte == ChartTypeEnum.TIME_DRIVEN || cte == ChartTypeEnum.EV_TIME) {
            // Each value is divided by 60, so 150 becomes 2.5.
            data.map { it / 60 }
        } else {
            data
        }
    }

    /** Rounds a value for display on axis labels or averages. */
    fun roundAxis(
        cte: ChartTypeEnum?,
        value: Float,
        limit: Float
    ): Float {
        return if (cte == ChartTypeEnum.TIME_DRIVEN || cte == ChartTypeEnum.EV_TIME) {
            // For a top value such as 2.4, ceil gives 3.0 so the top label is not rounded below
            // the axis limit. Other values use kotlin.math.round, which rounds halves to even, so
            // 2.5 gives 2.0.
            if (value == limit) {
                ceil(value)
            } else {
                round(value)
            }
        } else {
            value
        }
    }

    /** Computes the top value of the Y axis according to the current unit settings. */
    fun computeMaxAxisValue(
        cte: ChartTypeEnum?,
        data: List<Float>,
        unitTypeManager: UnitTypeManager
    ): Float {
        return when (cte) {
            ChartTypeEnum.FUEL_CONSUMPTION -> {
                // The when result is null when no value is positive, and the elvis then supplies
                // 0.0. For MPG the smallest positive L/100km value is taken because fewer litres
                // per 100 km means more miles per gallon, so it becomes the largest MPG.
                val maxValue = when (unitTypeManager.currentUnits().consumptionUnit) {
                    ConsumptionUnit.L_PER_100KM -> {
                        data.filter { it > 0 }.maxOrNull()?.toDouble()
                    }

                    ConsumptionUnit.MPG -> data.filter { it > 0 }
                        .minOrNull()?.toDouble()
                } ?: 0.0
                // The 0.1 floor followed by ceil keeps the top at 1.0 or more. For example, data
                // 5.2, 7.8 and 0 in L_PER_100KM gives 7.8 and a top of 8.0.
                ceil(
                    max(
                        ConsumptionUnit.convert(
                            maxValue,
                            ConsumptionUnit.L_PER_100KM,
                            unitTypeManager.currentUnits().consumptionUnit
                        ),
                        0.1
                    )
                )
            }

            ChartTypeEnum.AVG_SPD -> {
                // This mode has no lower floor. A maximum of 87.3 km/h shown in KMH gives 88.0.
                ceil(
                    SpeedUnit.convert(
                        data.maxOrNull()?.toDouble() ?: 0.0,
                        SpeedUnit.KMH,
                        unitTypeManager.currentUnits().speedUnit
                    )
                )
            }

            ChartTypeEnum.DISTANCE, ChartTypeEnum.EV_DISTANCE -> {
                ceil(
                    max(
                        DistanceUnit.convert(
                            distance = data.maxOrNull()?.toDouble() ?: 0.0,
                            sourceUnit = DistanceUnit.KM,
                            expectedUnit = unitTypeManager.currentUnits().majorDistanceUnit
                        ), 1.0
                    )
                )
            }

            else -> {
                // Other modes use the raw maximum with a floor of 1, so data of 0.4 gives 1.0.
                ceil(max(data.maxOrNull() ?: 0.0f, 1.0f)).toDouble()
            }
        }.toFloat()
    }

}
