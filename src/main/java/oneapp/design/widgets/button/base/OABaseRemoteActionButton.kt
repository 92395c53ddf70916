/*
 * Drives a text button through remote-action states that restyle its text, icon, two shadow views
 * and a circular progress view. Setting state runs the matching show method before storing the
 * value, so show methods still read the previous state. A main-thread Handler in delayHandler runs
 * a reset 3000 ms after DEFAULT or a return to default after ERROR; LOADING, RUNNING, DISABLED and
 * detaching cancel it. Child views are found by id on each access.
 */
package oneapp.design.widgets.button.base

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.res.ViewIds
import app.resources2.ColorResources
import oneapp.design.widgets.image.OAImageView
import oneapp.design.widgets.progress.OACircleProgress
import oneapp.design.widgets.text.OATextView
import oneapp.utils.extensions.runDelayedOnMainThread
import oneapp.utils.extensions.setTintColor

abstract class OABaseRemoteActionButton(
    context: Context,
    attrs: AttributeSet?,
) : OABaseTextButton(context, attrs) {

    companion object {
        const val DEFAULT_PADDING = 8
    }

    /**
     * Non-null only while a delayed callback is pending; cancelDelayedReset and both delayed
     * callbacks set it back to null.
     */
    protected var delayHandler: Handler? = null

    /**
     * There is no equality check, so assigning the current value runs its show method again.
     */
    var state = State.DEFAULT
        set(value) {
            when (value) {
                State.DEFAULT -> showDefault()
                State.LOADING -> showLoading()
                State.ERROR -> showError()
                State.COMPLETED -> onCompleted()
                State.RUNNING -> showRunning()
                State.DISABLED -> showDisabled()
            }

            field = value
        }

    /**
     * Fill end triggers onCoverAnimationFinished and fade end triggers onAlphaAnimationFinished;
     * nothing is registered if the progress view is not found.
     */
    fun setAnimationCallbacks(onCoverAnimationFinished: () -> Unit, onAlphaAnimationFinished: () -> Unit) {
        progress?.setCallback(AnimationCallback(onCoverAnimationFinished, onAlphaAnimationFinished))
    }

    protected open fun onCompleted() {
        setShadows(false)
        completeProgress()
    }

    protected open fun showDefault() {
        backgroundShadow?.isVisible = true
        textView.setTextColor(context.getColor(ColorResources.OA_blackFull))
        icon?.clearColorFilter()
        stopProgress(false)

        // Scheduling only when no timer is pending keeps repeated DEFAULT assignments from
        // stacking resets.
        if (delayHandler == null) {
            // Shadows return to normal right away only when progress is neither spinning nor
            // finished; otherwise resetAfterDelay does it after 3000 ms.
            if (progress?.isSpinning == false && progress?.isFinished == false) {
                setShadows(false)
            }
            delayHandler = runDelayedOnMainThread(3000L) { resetAfterDelay(this) }
        }
    }

    protected open fun showDisabled() {
        // Cancelling first keeps a pending delayed callback from bringing back the default look
        // over the disabled one.
        cancelDelayedReset()
        setShadows(false)
        stopProgress(true)
        icon?.setTintColor(context.getColor(ColorResources.OA_blackMedium))
        textView.setTextColor(context.getColor(ColorResources.OA_blackMedium))
    }

    protected open fun showError() {
        setShadows(true)
        // Without a progress view both checks compare null with false, so no fill runs and the
        // else branch calls showDefault at once.
        if (progress?.isComplete == false) {
            showProgress(true)
        }

        // Cancelling here matters: showDefault only schedules when delayHandler is null, and the
        // new timer must replace any old one.
        cancelDelayedReset()

        if (progress?.isFading == false) {
            // After 3000 ms the button takes the default look while state still reads ERROR, and
            // that showDefault call schedules a further 3000 ms reset.
            delayHandler = runDelayedOnMainThread(3000L) { returnToDefaultAfterDelay(this) }
        } else {
            showDefault()
        }
    }

    protected open fun showLoading() {
        textView.setTextColor(context.getColor(ColorResources.OA_blackFull))
        icon?.clearColorFilter()
        cancelDelayedReset()
        setShadows(false)
        finishProgress()
    }

    override fun onDetachedFromWindow() {
        cancelDelayedReset()
        super.onDetachedFromWindow()
    }

    protected open fun showRunning() {
        cancelDelayedReset()
        setShadows(false)

        // state still holds the previous value here, so the fill runs for LOADING to RUNNING but
        // not, say, for DEFAULT to RUNNING.
        if (progress?.isComplete == false && state == State.LOADING) {
            showProgress(true)
        }
    }

    protected fun completeProgress() {
        progress?.startFade(1500L)
    }

    protected fun finishProgress() {
        progress?.startSpinning(1500L)
    }

    protected fun showProgress(withAnimation: Boolean) {
        when (withAnimation) {
            true -> {
                progress?.startFill(1500L)
            }
            false -> {
                progress?.showComplete()
            }
        }
    }

    protected fun stopProgress(forceStop: Boolean) {
        progress?.stopSpinning(forceStop)
    }

    protected fun cancelDelayedReset() {
        delayHandler?.removeCallbacksAndMessages(null)
        delayHandler = null
    }

    private fun resetAfterDelay(button: OABaseRemoteActionButton) {
        button.delayHandler = null
        button.stopProgress(false)
        button.setShadows(isInErrorState = false)
    }

    /**
     * Calls showDefault directly, so state is not updated; with delayHandler already cleared,
     * showDefault schedules a fresh reset.
     */
    private fun returnToDefaultAfterDelay(button: OABaseRemoteActionButton) {
        button.delayHandler = null
        button.setShadows(isInErrorState = false)
        button.showDefault()
    }

    protected fun setShadows(isInErrorState: Boolean) {
        // Error mode hides the normal shadow and shows the error one; INVISIBLE keeps each view's
        // layout space.
        if (isInErrorState) {
            backgroundShadow?.isInvisible = true
            backgroundErrorShadow?.isVisible = true
        } else {
            backgroundShadow?.isVisible = true
            backgroundErrorShadow?.isInvisible = true
        }
    }

    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        clickableBackground?.isEnabled = clickable
    }

    open fun setIcon(@DrawableRes iconResId: Int) {
        icon?.setImageResource(iconResId)
    }

    open fun setSmallIconTint(@ColorInt color: Int) {
        smallIcon?.setTintColor(color)
    }

    open fun setSmallIconTintRes(@ColorRes colorResId: Int) {
        smallIcon?.setTintColor(context.getColor(colorResId))
    }

    open fun setSmallIcon(@DrawableRes iconResId: Int) {
        smallIcon?.setImageResource(iconResId)
    }

    open fun setSmallIconVisibility(isVisible: Boolean) {
        // Hidden small icon keeps its space in the layout
        smallIcon?.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    enum class State {
        DEFAULT,
        LOADING,
        COMPLETED,
        ERROR,
        RUNNING,
        DISABLED,
    }

    class AnimationCallback(
        private val onCoverAnimationFinished: () -> Unit,
        private val onAlphaAnimationFinished: () -> Unit,
    ) : OACircleProgress.ProgressCallback {
        override fun onFadeEnd() {
            onAlphaAnimationFinished()
        }

        override fun onFillEnd() {
            onCoverAnimationFinished()
        }
    }

    /**
     * Each of these views is looked up by id on every read and is null if the inflated layout
     * lacks it; textView alone is declared non-null.
     */
    protected val clickableBackground: View?
        get() = findViewById(ViewIds.OA_RemoteActionButton_Clickable_Background)

    protected val backgroundErrorShadow: View?
        get() = findViewById(ViewIds.OA_RemoteActionButton_Background_Error_Shadow)

    protected val backgroundShadow: View?
        get() = findViewById(ViewIds.OA_RemoteActionButton_Background_Shadow)

    protected val content: FrameLayout?
        get() = findViewById(ViewIds.OA_RemoteActionButton_Content)

    protected val icon: OAImageView?
        get() = findViewById(ViewIds.OA_RemoteActionButton_Icon)

    protected val progress: OACircleProgress?
        get() = findViewById(ViewIds.OA_RemoteActionButton_Progress)

    protected val smallIcon: OAImageView?
        get() = findViewById(ViewIds.OA_RemoteActionButton_SmallIcon)

    protected val textView: OATextView
        get() = findViewById(ViewIds.OA_Button_Text)
}
