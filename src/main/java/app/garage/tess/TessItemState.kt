/*
 * Exposes a selectable Tess item's title, description, image and checked flag as observables that
 * bindings can follow.
 */
package app.garage.tess

import androidx.databinding.ObservableBoolean
import com.melneren.oneapp.ui.garage.vehicleswitcher.tess.info.adapter.TessItemImage
import oneapp.utils.bases.binding.ObservableFieldKt

interface TessItemState {
    val title: ObservableFieldKt<String>
    val description: ObservableFieldKt<String>
    val image: ObservableFieldKt<TessItemImage>

    val isChecked: ObservableBoolean
}
