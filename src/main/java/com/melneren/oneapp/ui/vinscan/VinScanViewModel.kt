/*
 * Turns the scan screen's button callbacks into Action events for the fragment. It also holds the
 * torch and flash-available flags the layout binds to.
 */
package com.melneren.oneapp.ui.vinscan

import androidx.databinding.ObservableBoolean
import com.melneren.oneapp.base.vm.UIViewModel
import oneapp.utils.bases.binding.SingleLiveEvent

class VinScanViewModel : UIViewModel(), VinScanControls {

    /**
     * Each assignment emits one Action to the observer registered in VinScanFragment.onCreate.
     */
    val events = SingleLiveEvent<VinScanControls.Action>()

    override val torchEnabled: ObservableBoolean = ObservableBoolean(false)

    /**
     * VinScanFragment sets this after each successful camera bind, from hasFlashUnit.
     */
    override val flashAvailable: ObservableBoolean = ObservableBoolean(false)

    override fun onTextScanClicked() {
        events.value = VinScanControls.Action.TextMode
    }

    override fun onFlashClicked() {
        // Toggles the flag first, then sends the new value. A press while off therefore emits
        // ShowFlashClicked(true).
        val flashStatus = torchEnabled.get()
        torchEnabled.set(!flashStatus)
        events.value = VinScanControls.Action.ShowFlashClicked(torchEnabled.get())
    }

    override fun onBarcodeScanClicked() {
        events.value = VinScanControls.Action.BarcodeMode
    }

    override fun close() {
        events.value = VinScanControls.Action.Close
    }
}
