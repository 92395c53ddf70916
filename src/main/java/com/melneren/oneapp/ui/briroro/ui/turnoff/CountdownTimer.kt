/*
 * Counts the climate run time down in one-second steps, mirroring the remaining milliseconds into
 * the view model and dismissing its screen at the end.
 */
package com.melneren.oneapp.ui.briroro.ui.turnoff

import com.melneren.oneapp.ui.briroro.ui.turnoff.BriroRoTurnOffState.DisclaimerEvent
import timer.Countdown

class CountdownTimer(timerMs: Long,
                     private val vm: BriroRoTurnOffVM) : Countdown(timerMs, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        vm.lastUpdatedMillis.set(millisUntilFinished)
    }

    override fun onFinish() {
        vm.stateEvent.value = DisclaimerEvent.Dismiss
    }
}
