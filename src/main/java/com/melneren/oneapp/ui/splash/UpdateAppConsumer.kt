/*
 * When invoked as a function, reports the update app event consumed.
 */
package com.melneren.oneapp.ui.splash

class UpdateAppConsumer(private val receiver: SplashViewModelActions) :
    () -> Unit {

    override fun invoke() {
        receiver.onUpdateAppEventConsumed()
    }
}
