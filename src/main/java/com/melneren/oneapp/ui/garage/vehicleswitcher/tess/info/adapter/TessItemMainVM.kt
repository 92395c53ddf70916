/*
 * Recycler row view model for the main item. inflateLayout inflates the row and binds it to this
 * view model. bind copies a MainItem's title, description and image into observable fields that
 * the layout reads. shouldUpdate rebinds only when the payload type is 1. The private backing
 * fields are exposed through the TessItemState overrides, so the layout reads the same instances
 * that bind writes to.
 */
package com.melneren.oneapp.ui.garage.vehicleswitcher.tess.info.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.databinding.ItemTessMainBinding
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.isNotNullOrZero
import app.resources.LayoutIds
import app.garage.tess.TessItemState
import app.garage.tess.TessItemWrapper

class TessItemMainVM : TessItemBaseVM(), TessItemState {

    override val layoutId = LayoutIds.item_tess_main

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        return DataBindingUtil.inflate<ItemTessMainBinding>(LayoutInflater.from(pParent.context), layoutId, pParent, false)
            .apply {
                setViewModel(this@TessItemMainVM)
            }
    }

    override fun bind(data: TessItemWrapper) {
        super.bind(data)
        // Any other item kind returns after the base bind, so the previous values stay in place.
        val dataItem = data.item as? TessListItem.MainItem ?: return
        this.title.set(dataItem.title)
        this.description.set(dataItem.description)
        this.image.set(dataItem.image)
        // isChecked depends on the image id, and the safe call passes a null id when there is no
        // image.
        this.isChecked.set(dataItem.image?.imageId.isNotNullOrZero())
    }

    /**
     * Type 1 rebinds the whole row from data and returns true; any other type leaves the row as it
     * is and returns false.
     */
    override fun shouldUpdate(data: TessItemWrapper, payload: TessInfoAdapter.Payload): Boolean {
        when (payload?.type) {
            1 -> {
                bind(data)
                return true
            }
            else -> {
                // ignoring
            }
        }
        return false
    }

    /**
     * Each field is created once per view model and reused across bind calls, so bind overwrites
     * its value rather than replacing the field.
     */
    private val titleField = ObservableFieldKt<String>()
    override val title: ObservableFieldKt<String> get() = titleField

    private val descriptionField = ObservableFieldKt<String>()
    override val description: ObservableFieldKt<String> get() = descriptionField

    private val imageField = ObservableFieldKt<TessItemImage>()
    override val image: ObservableFieldKt<TessItemImage> get() = imageField

    /**
     * Backing field for isChecked.
     */
    private val hasImage = ObservableBoolean()
    override val isChecked: ObservableBoolean get() = hasImage
}
