package bravarel

import androidx.databinding.ObservableBoolean
import oneapp.utils.bases.binding.ObservableFieldKt

/**
 * Row model for a dealer search result; title, subtitle and enabled state are observable for
 * binding.
 */
interface BravaRelItemViewModel {
    fun getTitle(): ObservableFieldKt<String>
    fun getSubtitle(): ObservableFieldKt<String>
    fun select()
    fun isEnabled(): ObservableBoolean
}
