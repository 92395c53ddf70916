/*
 * When invoked as a plain function, reports the upcoming downtime event consumed.
 */
package com.melneren.oneapp.ui.splash

/* (Downtimes) */

class UpcomingDowntimeConsumer(private val receiver: SplashViewModelActions) :
    () -> Unit {

    override fun invoke() {
        receiver.onUpcomingDowntimeEventConsumed()
    }
}
