/*
 * View model backing a bottom sheet through data-binding observables that implement
 * BottomSheetController. The sheet state starts collapsed. State changes from the sheet behaviour
 * reach subclasses through onSheetStateChanged. The top bar height is recomputed from
 * topBarVisible and draggableState when either icon changes. That recompute callback is registered
 * in init and removed in onCleared.
 */
package com.melneren.oneapp.base.vm

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.bottomsheet.controller.BottomSheetController
import oneapp.design.widgets.bottomsheets.AnchorBottomSheetBehavior
import oneapp.design.widgets.bottomsheets.BottomSheetState
import oneapp.utils.bases.binding.ObservableFieldNullSafeKt
import app.resources2.DimenResources

abstract class BaseBottomSheetVM : UIViewModel(), BottomSheetController {

    override var leftIconClickAction: (() -> Unit)? = null
    override var rightIconAction: (() -> Unit)? = null

    // BottomSheetController implementation
    override final val bottomSheetState: ObservableFieldNullSafeKt<BottomSheetState?> = ObservableFieldNullSafeKt(BottomSheetState.COLLAPSED, true)
    override final val topBarVisible = ObservableBoolean()
    override final val title = ObservableField<String>()
    override final val leftIcon = ObservableInt()
    override final val rightIcon = ObservableInt()
    override final val draggableState = ObservableBoolean()
    override final val topBarHeight = ObservableInt(DimenResources.dimen_0)
    /**
     * Calls the interface's default handling first, then forwards the new state to the subclass
     * hook.
     */
    override final val bottomSheetCallback = object : AnchorBottomSheetBehavior.BottomSheetCallback {
        override fun onStateChanged(newState: BottomSheetState) {
            super.onStateChanged(newState)
            onSheetStateChanged(newState)
        }
    }

    /**
     * No-op by default; subclasses override it to react to the sheet state.
     */
    open fun onSheetStateChanged(newState: BottomSheetState) = Unit

    private val onIconChangeCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Example: with topBarVisible false and draggableState true, setting leftIcon gives
            // oa_item_size; with both false it gives dimen_0. Changing topBarVisible or
            // draggableState alone does not rerun this.
            topBarHeight.set(if (topBarVisible.get() || draggableState.get()) DimenResources.oa_item_size else DimenResources.dimen_0)
        }
    }

    init {
        leftIcon.addOnPropertyChangedCallback(onIconChangeCallback)
        rightIcon.addOnPropertyChangedCallback(onIconChangeCallback)
    }

    /**
     * Undoes the registrations made in init on the same two icon fields.
     */
    override fun onCleared() {
        super.onCleared()
        leftIcon.removeOnPropertyChangedCallback(onIconChangeCallback)
        rightIcon.removeOnPropertyChangedCallback(onIconChangeCallback)
    }
}
