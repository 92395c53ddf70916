/*
 * When invoked as a function, reports the downtime alert event consumed.
 */
package com.melneren.oneapp.ui.splash

class DowntimeAlertConsumer(private val receiver: SplashViewModelActions) :
    () -> Unit {

    override fun invoke() {
        receiver.onDowntimeAlertEventConsumed()
    }
}
