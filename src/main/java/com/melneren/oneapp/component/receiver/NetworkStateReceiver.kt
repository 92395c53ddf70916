/*
 * Reports connectivity to the listener given at construction each time a broadcast arrives. It
 * finds the NetworkStatus from the Koin scope tied to the receiving context and passes its
 * hasNetwork result to the listener. It also passes a flag that says whether an API check
 * requested the broadcast. The context must be, or must directly wrap, a ComponentCallbacks, or
 * the lookup fails before the listener is called.
 */
package com.melneren.oneapp.component.receiver

import android.content.BroadcastReceiver
import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.ContextThemeWrapper
import events.EventHandler
import network.NetworkStatus
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

class NetworkStateReceiver(private val networkStateChangeListener: NetworkStateChangeListener) : BroadcastReceiver(), EventHandler.Receiver {

    interface NetworkStateChangeListener {
        fun onNetworkStateChanged(isConnected: Boolean, isFromAPICheck: Boolean)
    }

    /**
     * The branches unwrap only one level of baseContext. If that base is not a ComponentCallbacks,
     * the cast throws a ClassCastException. A context that is not a wrapper at all throws a
     * TypeCastException.
     */
    @OptIn(KoinInternalApi::class)
    override fun onReceive(context: Context, intent: Intent) {
        // Find the ComponentCallbacks whose Koin scope provides the network status
        val callbacks = when (context) {
            is ComponentCallbacks -> context
            is androidx.appcompat.view.ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is ContextWrapper -> context.baseContext as ComponentCallbacks
            else -> throw TypeCastException("Context ${context.javaClass} cannot be cast to ComponentCallbacks")
        }
        val networkStatus = callbacks.getKoinScope().get<NetworkStatus>()
        // This is true only for the CHECK_NETWORK_ACTION action when the FromAPI extra is true.
        // Any other action, or a missing extra, gives false.
        val isFromAPICheck = when (intent.action) {
            "com.melneren.oneapp.component.receiver.NetworkStateReceiver.CHECK_NETWORK_ACTION" -> intent.getBooleanExtra("FromAPI", false)
            else -> false
        }
        networkStateChangeListener.onNetworkStateChanged(networkStatus.hasNetwork(), isFromAPICheck)
    }
}
