/*
 * Single-method callback that passes BottomSheetMeasuredInfo on to a listener.
 */
package app.bottomsheet.controller

import bottomSheet.BottomSheetMeasuredInfo

interface BottomSheetDataListener {
    fun onDataChanged(data: BottomSheetMeasuredInfo)
}
