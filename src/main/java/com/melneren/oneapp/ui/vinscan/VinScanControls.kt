/*
 * Defines the contract the scan layout binds to: text, barcode and flash button callbacks, close,
 * and torch and flash flags. Action lists what an implementation such as VinScanViewModel emits
 * for each callback.
 */
package com.melneren.oneapp.ui.vinscan

import androidx.databinding.ObservableBoolean

interface VinScanControls {

    sealed class Action {
        /**
         * flashStatus is the torch state to apply, where true means on.
         */
        data class ShowFlashClicked(val flashStatus: Boolean) : Action()
        object Close : Action()
        object BarcodeMode: Action()
        object TextMode: Action()
    }

    fun onTextScanClicked()

    fun onFlashClicked()

    fun onBarcodeScanClicked()

    val torchEnabled: ObservableBoolean

    val flashAvailable: ObservableBoolean

    fun close()
}
