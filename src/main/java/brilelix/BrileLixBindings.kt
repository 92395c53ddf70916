package brilelix

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.progress.ProgressBarColorRange
import oneapp.utils.bases.binding.ObservableFieldKt

/**
 * Observable state and callbacks that a data-binding layout reads for an EV status view. Setting a
 * field updates the bound view.
 */
interface BrileLixBindings {
    val title: ObservableFieldKt<String>
    val subtitle: ObservableFieldKt<String>
    val description: ObservableFieldKt<String>
    val maxValue: ObservableInt
    val width: ObservableInt
    val height: ObservableInt
    val color: ObservableInt
    val iconRes: ObservableInt
    val isEnabled: ObservableBoolean
    val isLoading: ObservableBoolean
    val isError: ObservableBoolean
    val isExpanded: ObservableBoolean
    val isCharging: ObservableBoolean
    val isVisible: ObservableBoolean
    val progress: ObservableInt
    /**
     * ranges and steps are plain lists, not observables, so replacing their contents does not
     * notify the view.
     */
    val ranges: List<ProgressBarColorRange>
    val steps: List<ProgressBarColorRange>

    fun onClick()
    fun onDismiss()
    fun onRefresh()
}
