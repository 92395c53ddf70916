/*
 * Contract for an integer scale control: observable min, max, step and current values, a
 * SeekCallback for the scale widget, a formatted selected value and color stops.
 */
package briroro

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.progress.ColorStop
import oneapp.design.widgets.seekbar.OABaseScaleComponent
import oneapp.design.widgets.seekbar.ValueFormatter

interface ScaleViewModel {
    val minValue: ObservableInt

    val maxValue: ObservableInt

    val stepValue: ObservableInt

    val currentValue: ObservableInt

    val scale: OABaseScaleComponent.SeekCallback

    val selectedValue: ObservableField<ValueFormatter>

    val items: List<ColorStop>
}
