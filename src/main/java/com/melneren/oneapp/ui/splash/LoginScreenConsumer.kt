/*
 * When invoked as a function, reports the login screen event consumed.
 */
package com.melneren.oneapp.ui.splash

class LoginScreenConsumer(private val receiver: SplashViewModelActions) :
    () -> Unit {

    override fun invoke() {
        receiver.onLoginScreenEventConsumed()
    }
}
