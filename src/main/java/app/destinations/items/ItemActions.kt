package app.destinations.items

import androidx.databinding.ObservableInt
import oneapp.utils.bases.binding.ObservableFieldKt

/**
 * Values are exposed as observables, so bound views can follow changes.
 */
interface ItemActions {
    fun title(): ObservableFieldKt<String>

    fun description(): ObservableFieldKt<String>

    fun onClick()

    fun badgeCount(): ObservableInt
}
