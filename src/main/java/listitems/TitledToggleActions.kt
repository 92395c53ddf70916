/*
 * Declares nullable observable title, subtitle and description, an enabled flag and a click
 * handler for a bound row.
 */
package listitems

import androidx.databinding.ObservableBoolean

import oneapp.utils.bases.binding.ObservableFieldKt

interface TitledToggleActions {
    val title: ObservableFieldKt<String?>
    val subtitle: ObservableFieldKt<String?>
    val description: ObservableFieldKt<String?>
    val enabled: ObservableBoolean
    fun onClick()
}
