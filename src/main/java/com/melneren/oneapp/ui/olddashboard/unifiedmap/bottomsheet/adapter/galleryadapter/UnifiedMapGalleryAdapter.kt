/*
 * Feeds gallery images into a RecyclerView and builds each holder around a view model taken from
 * the scope reachable through the parent's context. When rows change, GalleryDiffCallback emits a
 * set of ImagePayload only if the old and new image info are equal. onBindViewHolder then lets the
 * holder's shouldUpdate decide per payload whether its bind is enough. Otherwise it calls bindItem
 * or the base full bind.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.galleryadapter

import android.content.ComponentCallbacks
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup

import app.koin2.getScope
import gallery.UnifiedMapGalleryItemWrapper
import geocoder.GeocoderResult.ImageInfo

import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback

class UnifiedMapGalleryAdapter :
    UniversalAdapter<UnifiedMapGalleryItemWrapper>(GalleryDiffCallback()) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UniversalViewHolder<UnifiedMapGalleryItemWrapper> {
        // The item view model is resolved through the ComponentCallbacks behind the parent's context
        val context = parent.context
        // Uses the context itself if it implements ComponentCallbacks, otherwise unwraps one level
        // of a theme or context wrapper. A base context that isn't ComponentCallbacks throws
        // ClassCastException, and any other context type throws TypeCastException.
        val callbacks = context as? ComponentCallbacks ?: when (context) {
            is ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is androidx.appcompat.view.ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is ContextWrapper -> context.baseContext as ComponentCallbacks
            else -> throw TypeCastException("Context ${context.javaClass} cannot be cast to ComponentCallbacks")
        }
        // createBinding runs before the holder is built because the holder takes both the binding
        // and the view model that produced it.
        val itemVM = callbacks.getScope().get<UnifiedMapBottomSheetGalleryItemVM>()
        val binding = itemVM.createBinding(parent)
        return UnifiedMapGalleryItemVH(binding, itemVM)
    }

    override fun onBindViewHolder(
        holder: UniversalViewHolder<UnifiedMapGalleryItemWrapper>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            // Only the first non-empty Set among the payloads is used and other payload objects
            // are ignored; if no such set exists, the row gets a full bind.
            payloads.find { it is Set<*> && it.isNotEmpty() }?.let {
                it as Set<ImagePayload>
                // A true result means the holder handled the payload, and false calls bindItem
                // with the current item. A null result means the holder isn't a
                // UnifiedMapGalleryItemVH, so the base bind runs with all payloads.
                it.forEach { payload ->
                    when ((holder as? UnifiedMapGalleryItemVH)?.shouldUpdate(items[position], payload)) {
                        null -> super.onBindViewHolder(holder, position, payloads)
                        true -> {} // do nothing
                        false -> (holder as? UnifiedMapGalleryItemVH)?.bindItem(items[position])
                    }
                }
            } ?: super.onBindViewHolder(holder, position, payloads)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    private class GalleryDiffCallback : UniversalDiffCallback<UnifiedMapGalleryItemWrapper>() {
        override fun getChangePayload(
            oldItem: UnifiedMapGalleryItemWrapper,
            newItem: UnifiedMapGalleryItemWrapper
        ): Any? {
            val payload = mutableSetOf<ImagePayload>()
            val oldImageItem = oldItem.item
            val newImageItem = newItem.item

            // Equal ImageInfo yields a one-element set; differing images yield an empty set,
            // returned as null, so DiffUtil falls back to a full rebind without payloads.
            if (newImageItem == oldImageItem) {
                payload.add(ImagePayload(newImageItem))
            }

            return payload.ifEmpty { null }
        }
    }

    /**
     * Data-class equality over image means two payloads for the same ImageInfo collapse into one
     * set entry.
     */
    data class ImagePayload(val image: ImageInfo) {
        override fun toString(): String = "PayloadObject(image=$image)"
    }
}
