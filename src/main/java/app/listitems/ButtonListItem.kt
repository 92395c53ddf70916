package app.listitems

import oneapp.design.widgets.button.base.OABaseListButton
import oneapp.utils.bases.binding.ObservableFieldKt

/**
 * Contract for a button row: every displayed value is an ObservableFieldKt, and taps go to
 * onItemClick.
 */
interface ButtonListItem {
    val id: ObservableFieldKt<String>

    val title: ObservableFieldKt<String>

    val subtitle: ObservableFieldKt<String>

    val trailingItem: ObservableFieldKt<OABaseListButton.TrailingItemType>

    val isEnabled: ObservableFieldKt<Boolean>

    fun onItemClick()
}
