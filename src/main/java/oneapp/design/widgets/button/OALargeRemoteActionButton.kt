/*
 * A remote action button that runs three things while running: a rotating icon, a visible
 * countdown and a completion callback delayed on the main thread. showRunning starts all three.
 * onCompleted and showLoading pause the icon, stop the countdown and drop the pending callback.
 * showDefault and showError pause and stop but leave that callback scheduled. Detaching from the
 * window tears everything down. When the countdown finishes it hides its text, sets the state to
 * LOADING and notifies the CountdownListener.
 */
package oneapp.design.widgets.button

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.os.CountDownTimer
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import app.config.AppDefaults
import app.res.LayoutIds
import app.res.StyleableIds
import app.res.ViewIds
import java.util.concurrent.TimeUnit
import listeners.ButtonClickListener
import oneapp.design.widgets.button.base.OABaseRemoteActionButton
import oneapp.design.widgets.text.OATextView
import oneapp.utils.extensions.getBooleanOrDefault
import oneapp.utils.extensions.getColorOrDefault
import oneapp.utils.extensions.getResourceIdOrDefault
import oneapp.utils.extensions.getStringOrNull
import oneapp.utils.extensions.runDelayedOnMainThread

/**
 * Large remote action button with icon animation, info button and a countdown timer.
 */
class OALargeRemoteActionButton(context: Context, attr: AttributeSet?) : OABaseRemoteActionButton(context, attr) {

    /**
     * Both views are fetched on every access and throw if the id is missing from the inflated
     * layout.
     */
    private val timerText get() = findViewById<OATextView>(ViewIds.OA_LargeRemoteActionButton_Timer)!!
    private val infoButton get() = findViewById<OAImageButton>(ViewIds.OA_LargeRemoteActionButton_Info_Button)!!

    /**
     * Kept only so the pending delayed completion can be removed later; null means nothing is
     * scheduled.
     */
    private var handler: Handler? = null
    private var iconAnimator: ObjectAnimator? = null

    /**
     * Gates whether setTimerTime restarts the countdown; set true by activateTimer and false by
     * stopTimer.
     */
    private var timerRunning = false
    private var countdownListener: CountdownListener? = null
    /**
     * Null means startTimer falls back to DEFAULT_TIMEOUT_MILLIS.
     */
    private var timerValue: Long? = null

    private var countDownTimer: CountDownTimer? = null

    private fun activateTimer() {
        timerRunning = true

        startTimer()
    }

    /**
     * The old timer is cancelled before it is replaced, so two timers never write to timerText at
     * once. Ticks come every 1000 ms.
     */
    private fun startTimer() {
        val millis = timerValue ?: DEFAULT_TIMEOUT_MILLIS
        countDownTimer?.cancel()
        countDownTimer = Countdown(millis = millis, button = this)
            .also { timer -> timer.start() }
    }

    private fun stopTimer() {
        timerRunning = false
        timerText.visibility = View.INVISIBLE
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * An existing animator is only resumed when paused; a running one is left alone. A new 0 to
     * 360 degree linear rotation repeating every 1500 ms is created only after cancelIconAnimation
     * has cleared the field, or on first use.
     */
    private fun startIconAnimation() {
        iconAnimator?.let {
            if (it.isPaused) {
                it.resume()
            }
        } ?: ObjectAnimator.ofFloat(icon, "rotation", 0f, 360f).apply {
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()

            iconAnimator = this

            start()
        }
    }

    private fun pauseIconAnimation() {
        iconAnimator?.let {
            if (it.isRunning) {
                it.pause()
            }
        }
    }

    private fun cancelIconAnimation() {
        iconAnimator?.cancel()
        iconAnimator = null
    }

    /**
     * Removes every pending callback and message on the stored handler, then forgets it.
     */
    private fun cancelDelayedCallbacks() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    override fun applyTypedArray(attrs: TypedArray) {
        isEnabled = attrs.getBooleanOrDefault(StyleableIds.OALargeRemoteActionButton_android_enabled, true)
        text = attrs.getStringOrNull(context, StyleableIds.OALargeRemoteActionButton_android_text)

        if (attrs.hasValue(StyleableIds.OALargeRemoteActionButton_icon)) {
            setIcon(attrs.getResourceIdOrDefault(StyleableIds.OALargeRemoteActionButton_icon, -1))
        }

        if (attrs.hasValue(StyleableIds.OARemoteActionButton_smallIcon)) {
            setSmallIcon(attrs.getResourceIdOrDefault(StyleableIds.OARemoteActionButton_smallIcon, -1))
        }

        if (attrs.hasValue(StyleableIds.OARemoteActionButton_smallIconTint)) {
            setSmallIconTint(attrs.getColorOrDefault(StyleableIds.OARemoteActionButton_smallIconTint, -1))
        }

        // The info button is hidden unless the attribute is true, and it keeps its layout space
        // because INVISIBLE is used.
        setInfoVisible(attrs.getBooleanOrDefault(StyleableIds.OALargeRemoteActionButton_infoVisible, false))
    }

    override fun getLayoutId() = LayoutIds.oa_large_remote_action_button
    override fun getStyleableId() = StyleableIds.OALargeRemoteActionButton

    override fun onCompleted() {
        pauseIconAnimation()
        stopTimer()
        cancelDelayedCallbacks()
        super.onCompleted()
    }

    override fun showDefault() {
        pauseIconAnimation()
        stopTimer()
        super.showDefault()
    }

    override fun showError() {
        pauseIconAnimation()
        stopTimer()
        super.showError()
    }

    override fun showLoading() {
        pauseIconAnimation()
        stopTimer()
        cancelDelayedCallbacks()
        super.showLoading()
    }

    override fun onDetachedFromWindow() {
        stopTimer()
        pauseIconAnimation()
        cancelIconAnimation()
        cancelDelayedCallbacks()
        super.onDetachedFromWindow()
    }

    /**
     * Starts the icon animation and the countdown, and completes the progress after a delay
     */
    override fun showRunning() {
        super.showRunning()
        startIconAnimation()

        activateTimer()

        cancelDelayedCallbacks() // Cancel any previous scheduled operation
        handler = runDelayedOnMainThread(delay = 2500) { onDelayElapsed() }
    }

    /**
     * The handler is cleared before completing, so later cancelDelayedCallbacks calls find nothing
     * to remove.
     */
    private fun onDelayElapsed() {
        handler = null
        completeProgress()
    }

    /**
     * onStart is called right away on registration, not when a countdown later begins.
     */
    fun setCountdownEventListener(listener: CountdownListener) {
        countdownListener = listener
        listener.onStart()
    }

    /**
     * Resetting rotation first keeps a new icon from appearing at the partial angle left by a
     * paused animator.
     */
    override fun setIcon(iconResId: Int) {
        icon?.rotation = 0F

        super.setIcon(iconResId)
    }

    fun setInfoVisible(visible: Boolean) {
        infoButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Clicks are routed to clickableBackground; if that view is null, the listener is dropped.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        clickableBackground?.setOnClickListener(listener)
    }

    override fun setOnLongClickListener(listener: OnLongClickListener?) {
        clickableBackground?.setOnLongClickListener(listener)
    }

    fun setOnInfoClickListener(infoListener: OnClickListener) {
        infoButton.setOnClickListener(ButtonClickListener(infoListener))
    }

    /**
     * The countdown restarts only when the value actually changes while it is running. For
     * example, while running with 60000, passing 60000 does nothing. Passing 30000 restarts it
     * from 30 s, and passing null restarts it from the 10-minute default.
     */
    fun setTimerTime(time: Long?) {
        val changed = time != timerValue

        timerValue = time

        if (changed) {
            if (timerRunning) {
                startTimer()
            }
        }
    }

    interface CountdownListener {
        fun onFinish()
        fun onStart()
    }

    internal class Countdown(millis: Long, private val button: OALargeRemoteActionButton) : CountDownTimer(millis, 1000) {
        override fun onFinish() {
            button.timerText.visibility = View.INVISIBLE
            button.state = State.LOADING

            button.countdownListener?.onFinish()
        }

        /**
         * The whole minutes and whole seconds left are each reduced modulo
         * AppDefaults.timeoutSeconds and printed as two two-digit fields. For example, 125000 ms
         * gives 2 minutes and 125 seconds before the modulo is applied.
         */
        override fun onTick(millisUntilFinished: Long) {
            val time = String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % AppDefaults.timeoutSeconds,
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % AppDefaults.timeoutSeconds
            )

            button.timerText.text = time
            button.timerText.visibility = View.VISIBLE
        }
    }

    companion object {
        private val DEFAULT_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(10)
    }

}
