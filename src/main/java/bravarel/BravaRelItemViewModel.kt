/*
 * Describes a list item with observable title, subtitle and enabled state that can be selected.
 */
package bravarel

import androidx.databinding.ObservableBoolean
import oneapp.utils.bases.binding.ObservableFieldKt

interface BravaRelItemViewModel {
    val title: ObservableFieldKt<String>
    val subtitle: ObservableFieldKt<String>
    fun select()
    val isEnabled: ObservableBoolean
}
