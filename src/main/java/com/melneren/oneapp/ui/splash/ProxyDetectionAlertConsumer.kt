/*
 * When invoked as a function, reports the proxy detection alert consumed.
 */
package com.melneren.oneapp.ui.splash

class ProxyDetectionAlertConsumer(private val receiver: SplashViewModelActions) :
    () -> Unit {

    override fun invoke() {
        receiver.onProxyDetectionAlertEventConsumed()
    }
}
