/*
 * Backs one search result row: bind copies a UnifiedMapSearchResult into observable fields, and
 * inflateLayout hands this object to the layout so the layout reads those fields. shouldUpdate
 * rebinds on any payload and reports the update as handled. onClick sends the wrapper from the
 * last bind to the action callback.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import app.res.DrawableIds
import app.resources.LayoutIds
import app.strings.StringResolver
import app.rowlist.RowItem
import app.ui.endaction.EndActionConfig
import app.ui.items.ListButtonState
import app.ui.items.UnifiedMapSearchItemWrapper
import com.melneren.oneapp.databinding.ItemUnifiedMapSearchBinding
import com.melneren.oneapp.ui.olddashboard.unifiedmap.search.adapter.AppFeaturesState.UnifiedMapSearchResult
import oneapp.design.widgets.button.base.OABaseListButton
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.letBoth
import oneapp.utilsnative.extensions.empty

class UnifiedMapSearchItemVM(
    private val stringProvider: StringResolver,
) :
    UnifiedMapSearchBaseVM(), ListButtonState {

    override val layoutId: Int = LayoutIds.item_unified_map_search
    override val icon = ObservableInt()
    override val label = ObservableFieldKt<String>()
    override val subtitle = ObservableFieldKt<String?>()
    /**
     * Starts as NONE, and each result bind resets it to NONE.
     */
    override val trailingItemType = ObservableFieldKt<OABaseListButton.TrailingItemType>(OABaseListButton.TrailingItemType.NONE)
    override val isEnabled = ObservableBoolean()
    private var itemType: UnifiedMapSearchItemType? = null
    /**
     * Nothing in this class assigns it, so it stays false unless set from outside; the holder's
     * isSelected reads it.
     */
    override var isSelected: Boolean = false

    override val actionHandler: EndActionConfig = EndActionConfig(true, String.empty, null, 1)

    /**
     * Only setSubtitle writes it, and bind passes the same address it shows as the subtitle.
     */
    override var subtitle2: String? = null
        private set

    /**
     * Only UnifiedMapSearchResult updates the fields; other items keep the values from the
     * previous bind of this reused view model.
     */
    override fun bind(data: UnifiedMapSearchItemWrapper) {
        // Runs first so that wrapper, used by onClick, always holds the current data.
        super.bind(data)
        val item = data.item
        if (item is UnifiedMapSearchResult) {
            setItemType(item.type)
            setSubtitle(item.address)

            // RESULT shows oa_ic_pin and RECENT shows oa_ic_clock; DESTINATIONS falls to the else
            // branch and sets 0 as the drawable id.
            icon
                .set(
                    when (item.type) {
                        UnifiedMapSearchItemType.RESULT -> DrawableIds.oa_ic_pin
                        UnifiedMapSearchItemType.RECENT -> DrawableIds.oa_ic_clock
                        else -> 0
                    }
                )

            isEnabled.set(true)

            trailingItemType.set(OABaseListButton.TrailingItemType.NONE)

            // Takes name.value, while the address feeds both subtitle and subtitle2.
            label.set(item.name.value)
            subtitle.set(item.address)
        }
    }

    fun getLayoutRes(): Int = layoutId

    override fun inflateLayout(
        pParent: ViewGroup,
        layoutId: Int,
    ): ViewDataBinding {
        // Inflated with attachToParent false, since the list attaches row views itself.
        val binding: ItemUnifiedMapSearchBinding = DataBindingUtil.inflate(
            LayoutInflater.from(pParent.context),
            layoutId,
            pParent,
            false
        )
        // Binding this object lets the layout's expressions observe the fields that bind updates.
        binding.setViewModel(this)
        return binding
    }

    /**
     * The payload's type is never consulted; any payload causes a full rebind of this view model,
     * and true reports it as handled.
     */
    override fun shouldUpdate(
        data: UnifiedMapSearchItemWrapper,
        payload: UnifiedMapSearchAdapter.Payload,
    ): Boolean? {
        bind(data)
        return true
    }

    fun setItemType(itemType: UnifiedMapSearchItemType?) {
        this.itemType = itemType
    }

    fun setSubtitle(subtitle: String?) {
        this.subtitle2 = subtitle
    }

    /**
     * Builds a RowItem from the holder's size and the wrapper from the last bind, then passes it
     * to the action callback's bind.
     */
    override fun onClick() {
        letBoth(
            actionCallback,
            holder
        ) { action, holder ->
            action.bind(RowItem(holder.getSize(), wrapper, null))
        }
    }
}
