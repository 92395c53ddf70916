/*
 * Exposes observable text, caption and icon resource for an item, plus its click action.
 */
package app.destinations.items

import androidx.databinding.ObservableInt
import oneapp.utils.bases.binding.ObservableFieldKt

interface ItemActions {
    val text: ObservableFieldKt<String>

    val caption: ObservableFieldKt<String>

    fun onClick()

    val iconRes: ObservableInt
}
