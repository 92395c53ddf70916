package app.bottomsheet.controller

import android.view.ViewGroup
import android.view.ViewParent
import oneapp.design.widgets.bottomsheets.AnchorBottomSheetBehavior
import oneapp.design.widgets.bottomsheets.AnchorBottomSheetBehavior.BottomSheetCallback
import oneapp.design.widgets.bottomsheets.BottomSheetState

internal interface BottomSheetHost<ParentType : ViewGroup> {
    val bottomSheetBehavior : AnchorBottomSheetBehavior<ParentType>
    val topPos : Int
    val viewParent : ViewParent
    val bottomPos : Int
    val scrollYPos : Int

    /**
     * The host view itself.
     */
    fun get(): ParentType

    /**
     * Helpers delegate to bottomSheetBehavior, so callbacks live on the behavior.
     */
    fun addCallback(callback: BottomSheetCallback){
        bottomSheetBehavior.addCallback(callback)
    }

    /**
     * The default moves the sheet to its collapsed state; the callbacks stay attached.
     */
    fun collapse(){
        bottomSheetBehavior.setState(BottomSheetState.COLLAPSED)
    }

    fun removeCallback(callback: BottomSheetCallback){
        bottomSheetBehavior.removeCallback(callback)
    }

    /**
     * Called when the sheet view leaves the window; the default detaches every callback on the
     * behavior.
     */
    fun reset(){
        bottomSheetBehavior.clearCallbacks()
    }
}
