/*
 * When invoked as a function, reports the EvreZa invitation event consumed.
 */
package com.melneren.oneapp.ui.splash

/* (Digital Key) */

class EvreZaInvitationConsumer(private val receiver: SplashViewModelActions) :
    () -> Unit {

    override fun invoke() {
        receiver.onEvreZaInvitationEventConsumed()
    }
}
