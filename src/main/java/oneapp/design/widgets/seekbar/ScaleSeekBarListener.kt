/*
 * Adapts the platform seek bar callbacks to an OABaseScaleComponent. It forwards the start,
 * progress and stop events, with their arguments unchanged, so the component handles each drag
 * itself.
 */
package oneapp.design.widgets.seekbar

import android.widget.SeekBar

/**
 * A [SeekBar.OnSeekBarChangeListener] implementation forwarding the events to
 * [oneapp.design.widgets.seekbar.OABaseScaleComponent].
 */
class ScaleSeekBarListener internal constructor(
    private val component: OABaseScaleComponent
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        component.onSeekProgressChanged(seekBar, progress, fromUser)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        component.onSeekStart(seekBar)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        component.onSeekStop(seekBar)
    }
}
