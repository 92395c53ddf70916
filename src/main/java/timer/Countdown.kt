/*
 * Adapts Android's CountDownTimer into an abstract class whose subclasses receive onTick and
 * onFinish. start and cancel are forwarded to the wrapped timer.
 */
package timer

import android.os.CountDownTimer

abstract class Countdown(
    private val millisInFuture: Long,
    private val countDownInterval: Long
) : Cancelable {

    /**
     * Created with the object, so the duration and interval are fixed for its lifetime.
     */
    private val timer = object : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            this@Countdown.onFinish()
        }

        override fun onTick(millisUntilFinished: Long) {
            this@Countdown.onTick(millisUntilFinished)
        }
    }

    open fun start() {
        timer.start()
    }

    override fun cancel() {
        timer.cancel()
    }

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()
}
