/*
 * Bindable state of an item: observable texts and a loading flag for the view, and selectType to
 * report the chosen AlbeLioType.
 */
package app.ui.items

import androidx.databinding.ObservableBoolean
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.utils.bases.binding.ObservableFieldKt

interface AlbeLioState {
    val primaryText: ObservableFieldKt<String?>
    val secondaryText: ObservableFieldKt<String>
    val footerText: ObservableFieldKt<String>
    val isLoading: ObservableBoolean
    fun selectType(type: AlbeLioType)
}
