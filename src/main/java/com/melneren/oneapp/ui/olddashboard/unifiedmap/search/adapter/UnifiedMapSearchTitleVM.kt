/*
 * Shows a section title row in the unified map search list. bind resolves the title's string
 * resource into an observable field, inflateLayout attaches this view model to the data-bound
 * layout, and shouldUpdate rebinds on every payload.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.resources.LayoutIds
import app.strings.StringResolver
import app.ui.items.TitledItem
import app.ui.items.UnifiedMapSearchItemWrapper
import com.melneren.oneapp.databinding.ItemUnifiedMapSearchTitleBinding
import oneapp.utils.bases.binding.ObservableFieldKt

class UnifiedMapSearchTitleVM(private val stringProvider: StringResolver) : UnifiedMapSearchBaseVM(), TitledItem {
    override val subtitle2: String? = null
    override val isSelected: Boolean = false
    override val layoutId: Int = LayoutIds.item_unified_map_search_title
    override val title: ObservableFieldKt<String> = ObservableFieldKt()

    override fun bind(data: UnifiedMapSearchItemWrapper) {
        super.bind(data)

        val type = data.item
        // A non-title item keeps the previous title.
        if (type is AppFeaturesState.UnifiedMapSearchTitle) {
            // The resource id is resolved again on each bind, so every rebind sets whatever label
            // the provider returns at that time.
            title.set(stringProvider.getLabel(type.resId))
        }
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        val binding = DataBindingUtil.inflate<ItemUnifiedMapSearchTitleBinding>(LayoutInflater.from(pParent.context), layoutId, pParent, false)
        binding.setViewModel(this)
        return binding
    }

    /**
     * Returns true whatever the payload, so no update is skipped.
     */
    override fun shouldUpdate(data: UnifiedMapSearchItemWrapper, payload: UnifiedMapSearchAdapter.Payload): Boolean {
        bind(data)
        return true
    }
}
