/*
 * Chart page kinds; the adapter reads each view type as an ordinal here.
 */
package com.melneren.oneapp.ui.commondafhiubi.charts

enum class ChartTypeEnum {
    AVG_SPD,
    DISTANCE,
    TIME_DRIVEN,
    EV_TIME,
    EV_DISTANCE,
    FUEL_CONSUMPTION,
    DRIVER_SCORE,
    USAGE_SCORE
}
