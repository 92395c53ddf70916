/*
 * Contract for a temperature slider row: its formatter, gradient stops, current value and bounds
 * as observables, and the callback receiving slider progress.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter

import androidx.databinding.ObservableInt
import app.progress.ColorStop
import oneapp.design.widgets.seekbar.OABaseScaleComponent
import oneapp.design.widgets.seekbar.ValueFormatter

/**
 * Interface for items with temperature values
 */
interface TemperatureItem {
    val scaleConfig: ValueFormatter.Temperature
    val temperatureSteps: MutableList<ColorStop>
    val currentTemperature: ObservableInt
    val minTemperature: ObservableInt
    val maxTemperature: ObservableInt
    val scaleListener: OABaseScaleComponent.SeekCallback
}
