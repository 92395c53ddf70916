/*
 * Observable text, icon and clickable state for one bound list row, with the callback the row
 * calls on click.
 */
package brilelix

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import oneapp.utils.bases.binding.ObservableFieldKt

interface ItemBindings {
    val text: ObservableFieldKt<String>
    val icon: ObservableInt
    val rightText: ObservableFieldKt<String>
    val bottomText: ObservableFieldKt<String?>
    val clickable: ObservableBoolean
    fun onClick()
}
