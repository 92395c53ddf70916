/*
 * Abstract base for seek-bar widgets built on OABaseButton. Subclasses supply the seek bar,
 * background, min and max labels, and frame. alreadyInited flips to true once the inherited
 * onViewInflated callback has run.
 */
package oneapp.design.widgets.seekbar.bases

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import androidx.annotation.CallSuper
import androidx.compose.runtime.internal.StabilityInferred

import oneapp.design.widgets.button.base.OABaseButton
import oneapp.design.widgets.image.OAImageView
import oneapp.design.widgets.seekbar.OASeekBar
import oneapp.design.widgets.text.OATextView

@StabilityInferred(parameters = 0)
abstract class OASeekBarBase(context: Context, attrs: AttributeSet?) : OABaseButton(context, attrs) {

    /**
     * Stays false until markInited runs, so subclasses can tell whether inflation has finished.
     */
    protected var alreadyInited = false

    abstract val seekBar: OASeekBar
    abstract val backgroundItem: OAImageView
    abstract val minimumField: OATextView
    abstract val maximumField: OATextView
    abstract val frame: RelativeLayout

    /**
     * Overrides must call super so that markInited still runs after inflation.
     */
    @CallSuper
    override fun onViewInflated() {
        super.onViewInflated()
        markInited()
    }

    open fun markInited() {
        alreadyInited = true
    }
}
