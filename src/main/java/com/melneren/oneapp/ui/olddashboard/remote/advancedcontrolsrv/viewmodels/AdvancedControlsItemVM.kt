/*
 * Drives one button row in the advanced controls list: the adapter inflates the layout through
 * inflateLayout, then bind or shouldUpdate copies a Button item's fields into observable fields
 * that the data-bound layout reads. Clicks and long clicks build a RowItem from the holder size,
 * the last bound list item and a tag, and hand it to the action callback. bind must run before any
 * click, because the click path reads the bound item.
 */
package com.melneren.oneapp.ui.olddashboard.remote.advancedcontrolsrv.viewmodels

import dashboard.advancedcontrols.AdvancedControlsListItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.databinding.ItemAdvancedControlsButtonBinding
import com.melneren.oneapp.ui.olddashboard.remote.advancedcontrolsrv.AdvancedControlsAdapter
import com.melneren.oneapp.ui.olddashboard.remote.advancedcontrolsrv.AdvancedControlsItem
import oneapp.design.helpers.BindingTextSource
import oneapp.design.widgets.button.base.OABaseRemoteActionButton
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.letBoth
import remotebutton.RemoteButtonViewModel
import advancedcontrols.AdvancedControlsButtonVM
import app.resources.LayoutIds
import app.rowlist.RowItem

class AdvancedControlsItemVM : BaseRecyclerViewModelWithPayload<AdvancedControlsListItem, AdvancedControlsAdapter.AdvancedControlsAdapterPayloadObject, ViewDataBinding>(),
    RemoteButtonViewModel, AdvancedControlsButtonVM {

    /**
     * Set by every bind and read only when a click is sent; it is lateinit, so a click before the
     * first bind throws.
     */
    private lateinit var wrapper: AdvancedControlsListItem

    override val enabled = ObservableFieldKt(false)
    override val visibility = ObservableFieldKt(false)
    override val icon = ObservableFieldKt<Int>()
    override val description = ObservableFieldKt(BindingTextSource())
    override val state = ObservableFieldKt(OABaseRemoteActionButton.State.DEFAULT)

    override val layoutId: Int = LayoutIds.item_advanced_controls_button

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        // attachToParent is false, so the parent only supplies layout params and the list attaches
        // the row later; the binding then gets this view model so its expressions read the fields
        // above.
        val binding = DataBindingUtil.inflate<ItemAdvancedControlsButtonBinding>(
            LayoutInflater.from(pParent.context),
            layoutId,
            pParent,
            false
        )
        binding.setViewModel(this)
        return binding
    }

    override fun shouldUpdate(data: AdvancedControlsListItem,
                                 payload: AdvancedControlsAdapter.AdvancedControlsAdapterPayloadObject): Boolean {
        // The payload is never looked at: every update rebinds the whole item and reports it as
        // applied.
        bind(data)
        return true
    }

    override fun bind(data: AdvancedControlsListItem) {
        wrapper = data
        // Items that are not a Button leave all five fields at their previous values, so a reused
        // row keeps the last button's state.
        if (data.getItem() is AdvancedControlsItem.Button) {
            enabled.set((data.getItem() as AdvancedControlsItem.Button).clickEnabled)
            visibility.set((data.getItem() as AdvancedControlsItem.Button).visible)
            icon.set((data.getItem() as AdvancedControlsItem.Button).icon)
            description.set((data.getItem() as AdvancedControlsItem.Button).description)
            state.setWithoutCompare((data.getItem() as AdvancedControlsItem.Button).state)
        }
    }

    override fun onClick() {
        sendAction(SHORT_CLICK_TAG)
    }

    override fun onLongClick(): Boolean {
        // Returning true marks the long press as handled.
        sendAction(LONG_CLICK_TAG)
        return true
    }

    // Passes the holder value, the bound item and the click tag on to the action
    private fun sendAction(tag: String) {
        // The holder size, the item from the last bind and the tag go into one RowItem, which is
        // passed to the action callback's bind.
        letBoth(
                holder,
                actionCallback
            ) { holder, action ->
                val itemVM = this
                action.bind(
                    RowItem(
                        holder.getSize(),
                        itemVM.wrapper,
                        tag
                    )
                )
            }
    }

    companion object {
        /**
         * Public, unlike the short tag, so code receiving a RowItem can tell a long click apart.
         */
        const val LONG_CLICK_TAG = "LONG_CLICK_TAG"
        private const val SHORT_CLICK_TAG = "SHORT_CLICK_TAG"
    }
}
