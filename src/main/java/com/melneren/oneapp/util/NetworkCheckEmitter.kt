/*
 * Turns a network error reported by the global listener into a local event carrying the
 * network-check action and the app package, with its data marking the error as coming from an API
 * call.
 */
package com.melneren.oneapp.util

import app.network.GlobalNetworkListener
import events.EventHandler

/**
 * Emitter for receiver that handles Network errors
 */
 class NetworkCheckEmitter(
    private val appPackageName: String,
    private val localEventsManager: EventHandler
) : GlobalNetworkListener {

    override fun onNetworkError() {
         localEventsManager
                .dispatch(EventHandler.Event(
                        action = "com.melneren.oneapp.component.receiver.NetworkStateReceiver.CHECK_NETWORK_ACTION",
                        packageName = appPackageName,
                        eventData = mapOf("FromAPI" to true)
                ))
    }
}
