/*
 * Declares the area-limit map contract and its single view event.
 */
package com.melneren.oneapp.ui.olddashboard.arealimit

import com.melneren.oneapp.base.vm.map.MapViewModelContract

interface AreaLimitView : MapViewModelContract {
    sealed class ViewEvent  {
        object ObjectsRendered : ViewEvent()
    }
}
