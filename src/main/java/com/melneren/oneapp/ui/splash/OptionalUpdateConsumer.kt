/*
 * When invoked as a function, reports the optional update event consumed.
 */
package com.melneren.oneapp.ui.splash

class OptionalUpdateConsumer(private val vm: SplashViewModelActions) :
    () -> Unit {

    override fun invoke() {
        vm.onOptionalUpdateEventConsumed()
    }
}
