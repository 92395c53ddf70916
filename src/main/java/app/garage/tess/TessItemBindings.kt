/*
 * Declares the observable values a Tess list row binds to: its texts, leading and trailing images,
 * trailing item type, visibility, enabled and loading flags, description and its colour, and
 * accessibility text. It also declares a click handler; implementations publish changes through
 * these observables.
 */
package app.garage.tess

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.melneren.oneapp.ui.garage.vehicleswitcher.tess.info.adapter.TessItemImage
import oneapp.design.widgets.button.base.OABaseListButton
import oneapp.utils.bases.binding.ObservableFieldKt

interface TessItemBindings {
    val title: ObservableInt
    val subtitle: ObservableFieldKt<String>
    val detail: ObservableFieldKt<String>

    val leadingImage: ObservableFieldKt<TessItemImage>
    val trailingImage: ObservableFieldKt<TessItemImage>
    val trailingType: ObservableFieldKt<OABaseListButton.TrailingItemType>
    val isVisible: ObservableBoolean
    val isEnabled: ObservableBoolean
    val isLoading: ObservableBoolean

    val descriptionColor: ObservableInt
    val description: ObservableFieldKt<String>

    val accessibilityText: ObservableFieldKt<String>

    fun onClick()
}
