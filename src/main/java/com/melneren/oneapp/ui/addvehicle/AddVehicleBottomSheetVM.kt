/*
 * Relays Dismiss and Confirm actions from a bottom sheet through a SingleLiveEvent. postValue lets
 * either action be triggered from any thread.
 */
package com.melneren.oneapp.ui.addvehicle

import com.melneren.oneapp.base.vm.UIViewModel
import oneapp.utils.bases.binding.SingleLiveEvent

class AddVehicleBottomSheetVM : UIViewModel() {

    val events = SingleLiveEvent<SheetAction>()

    fun dismissSheet()=events.postValue(SheetAction.Dismiss)
    fun confirmSheet()=events.postValue(SheetAction.Confirm)

    sealed class SheetAction{
        object Dismiss : SheetAction()
        object Confirm : SheetAction()
    }
}
