/*
 * Declares an observable label, an enabled flag and a click handler for a bound toggle row.
 */
package listitems

import androidx.databinding.ObservableBoolean

import oneapp.utils.bases.binding.ObservableFieldKt

interface LabeledToggleItem {
    val label: ObservableFieldKt<String?>
    val enabled: ObservableBoolean
    fun onClick()
}
