/*
 * Declares what a data-binding layout needs for one expandable item: observable flags, numbers and
 * texts, plus two lists of ProgressBarColorRange and three click callbacks. An implementation
 * writes new values into the observable fields and the bound view refreshes from them.
 */
package brilelix

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.progress.ProgressBarColorRange
import oneapp.utils.bases.binding.ObservableFieldKt

interface BrileLixBindings {
    val expanded: ObservableBoolean
    val hasData: ObservableBoolean
    /**
     * Nullable string fields let an implementation clear a text by setting it to null.
     */
    val percentText: ObservableFieldKt<String?>
    val percent: ObservableInt
    val rangeText: ObservableFieldKt<String?>
    val iconRes: ObservableInt
    val rangeValue: ObservableInt
    val labelRes: ObservableInt
    val timeText: ObservableFieldKt<String?>
    val textColor: ObservableInt
    val hasValue: ObservableBoolean
    val buttonLabelRes: ObservableInt
    val buttonEnabled: ObservableBoolean
    val inProgress: ObservableBoolean
    val progressVisible: ObservableBoolean
    /**
     * primaryActions and secondaryActions are plain lists, not observables, so replacing their
     * contents does not notify the view.
     */
    val primaryActions: List<ProgressBarColorRange>
    val secondaryActions: List<ProgressBarColorRange>

    fun onButtonClick()
    fun onMiniButtonClick()
    fun onInfoClick()
}
