/*
 * Declares the observable title, optional description, trailing item type and badge count that a
 * bound list row reads, plus its click handler.
 */
package destination

import androidx.databinding.ObservableInt

import oneapp.design.widgets.button.base.OABaseListButton
import oneapp.utils.bases.binding.ObservableFieldKt

interface DestinationViewModel {
    val title: ObservableFieldKt<String>
    val description: ObservableFieldKt<String?>
    val trailingItemType: ObservableFieldKt<OABaseListButton.TrailingItemType>
    val badgeCount: ObservableInt
    fun onClick()
}
