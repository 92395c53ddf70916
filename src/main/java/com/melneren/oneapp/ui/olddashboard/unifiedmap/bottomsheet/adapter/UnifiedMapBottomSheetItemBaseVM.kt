package com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter

import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding

import app.dashboard.bottomsheet.ItemWrapper
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.SheetEvent

import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.utils.extensions.ClickableWithRipple
import oneapp.utils.extensions.setRippleClickable

/**
 * Base for bottom-sheet item view models. Subclasses that override bind must call super so
 * wrapper is set.
 */
abstract class UnifiedMapBottomSheetItemBaseVM<Binding : ViewBinding>() :
    BaseRecyclerViewModelWithPayload<ItemWrapper, UnifiedMapBottomSheetAdapter.UnifiedMapBottomSheetPayloadObject, Binding>() {

    /**
     * Set by bind. Reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var wrapper: ItemWrapper

    override fun shouldUpdate(
        data: ItemWrapper,
        payload: UnifiedMapBottomSheetAdapter.UnifiedMapBottomSheetPayloadObject
    ): Boolean {
        // A payload for another item type returns false so the caller falls back to
        // a full bind.
        if (payload.type == data.item.type) {
            bind(data)
            return true
        }
        return false
    }

    @CallSuper
    override fun bind(data: ItemWrapper) {
        this.wrapper = data
    }

    /**
     * With a null action the ripple is disabled and clickFunction is not attached.
     */
    protected fun setClickAction(action: SheetEvent?, clickFunction: () -> Unit) {
        viewBinding.root.apply {
            if (action != null) {
                setRippleClickable(ClickableWithRipple.CLICKABLE)

                setOnClickListener {
                    clickFunction.invoke()
                }
            } else {
                setRippleClickable(ClickableWithRipple.DISABLED)
            }
        }
    }
}
