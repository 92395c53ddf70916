/*
 * Receives measured bottom-sheet info; overriding state changes is optional.
 */
package app.ui.state2

import bottomSheet.BottomSheetMeasuredInfo

abstract class ScreenStateHandler {
    open fun onStateChanged(newState: Int) {}
    abstract fun handleInfo(info: BottomSheetMeasuredInfo)
}
