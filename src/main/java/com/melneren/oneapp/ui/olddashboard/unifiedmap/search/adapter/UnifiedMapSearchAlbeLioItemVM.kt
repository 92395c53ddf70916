/*
 * Shows the saved-destinations row of the unified map search list by copying the home, work and
 * favourites of an UnifiedMapSearchDestinations item into observable texts for a data-bound
 * layout. bind fills the fields from the item, and inflateLayout attaches this view model to the
 * inflated binding. shouldUpdate rebinds on every payload. selectType passes a chosen destination
 * type, together with the row wrapper, to the action callback.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.rowlist.RowItem
import app.strings.StringResolver
import app.ui.items.AlbeLioState
import app.ui.items.UnifiedMapSearchItemWrapper
import com.melneren.oneapp.databinding.ItemUnifiedMapAlbeLioSearchBinding
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.letBoth
import oneapp.utilsnative.extensions.colon
import oneapp.utilsnative.extensions.empty

class UnifiedMapSearchAlbeLioItemVM(private val stringProvider: StringResolver) : UnifiedMapSearchBaseVM(), AlbeLioState {
    override val subtitle2: String? = null
    override val isSelected: Boolean = false
    override val layoutId: Int = LayoutIds.item_unified_map_my_destinations_search
    override val secondaryText: ObservableFieldKt<String> = ObservableFieldKt()
    override val primaryText: ObservableFieldKt<String> = ObservableFieldKt()
    override val footerText: ObservableFieldKt<String> = ObservableFieldKt()
    val isEnabled: ObservableBoolean = ObservableBoolean()
    override val isLoading: ObservableBoolean = ObservableBoolean()

    override fun bind(data: UnifiedMapSearchItemWrapper) {
        super.bind(data)

        val type = data.item
        // Any other item type leaves all fields as they were, because nothing is reset before this
        // check.
        if (type is AppFeaturesState.UnifiedMapSearchDestinations) {
            isEnabled.set(true)
            isLoading.set(false)
            // The formatted address is shown only when a location is present; otherwise the setup
            // label is used. Here secondary holds home and primary holds work.
            secondaryText.set(type.home?.location?.let { type.home.formattedAddress } ?: stringProvider.getLabel(StringResourceIds.albelio_setup_home))
            primaryText.set(type.work?.location?.let { type.work.formattedAddress } ?: stringProvider.getLabel(StringResourceIds.albelio_setup_work))
            // Null favourites count as zero, so three favourites give the saved label, a colon, a
            // space and 3.
            footerText.set(stringProvider.getLabel(StringResourceIds.general_saved) + String.colon + " " + (type.favourites ?: emptyList()).size)

            // On error or while loading, the texts are cleared
            if (type.isError) {
                isEnabled.set(false)
                secondaryText.set(String.empty)
                primaryText.set(String.empty)
                footerText.set(String.empty)
            } else if (type.isLoading) {
                isLoading.set(true)
                secondaryText.set(String.empty)
                primaryText.set(String.empty)
                footerText.set(String.empty)
            }
        }
    }

    /**
     * The layout is inflated without attaching it to the parent, which supplies only the context
     * and layout params.
     */
    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        val binding = DataBindingUtil.inflate<ItemUnifiedMapAlbeLioSearchBinding>(LayoutInflater.from(pParent.context), layoutId, pParent, false)
        binding.setViewModel(this)
        return binding
    }

    /**
     * Always rebinds and reports a change, whatever the payload.
     */
    override fun shouldUpdate(data: UnifiedMapSearchItemWrapper, payload: UnifiedMapSearchAdapter.Payload): Boolean {
        bind(data)
        return true
    }

    override fun selectType(type: AlbeLioType) {
        // Passes the chosen destination type to the item action once both action and holder are set
        letBoth(actionCallback, holder) { action, holder ->
            action.bind(RowItem(holder.getSize(), wrapper, type))
        }
    }
}
