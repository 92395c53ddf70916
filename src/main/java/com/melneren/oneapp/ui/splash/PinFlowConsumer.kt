/*
 * When invoked as a function, reports the pin flow event consumed.
 */
package com.melneren.oneapp.ui.splash

class PinFlowConsumer(private val receiver: SplashViewModelActions) :
    () -> Unit {

    override fun invoke() {
        receiver.onPinFlowEventConsumed()
    }
}
