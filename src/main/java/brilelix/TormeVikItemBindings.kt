package brilelix

import androidx.databinding.ObservableBoolean
import oneapp.design.widgets.button.base.OABaseListButton.TrailingItemType
import oneapp.utils.bases.binding.ObservableFieldKt

/**
 * Observable fields the smart-charging row's layout reads, plus its click callback.
 */
interface TormeVikItemBindings {
    val statusText: ObservableFieldKt<String?>
    val detailText: ObservableFieldKt<String?>
    val actionEnabled: ObservableBoolean
    val trailingItemType: ObservableFieldKt<TrailingItemType>
    fun onClick()
}
