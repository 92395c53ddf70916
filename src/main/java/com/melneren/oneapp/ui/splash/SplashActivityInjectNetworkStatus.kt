/*
 * Supplies a NetworkStatus on demand as a function object, resolved from the Koin scope of the
 * given ComponentCallbacks.
 */
package com.melneren.oneapp.ui.splash

import android.content.ComponentCallbacks
import network.NetworkStatus
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class SplashActivityInjectNetworkStatus(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> NetworkStatus {
    /**
     * Opt-in is needed because getKoinScope is marked KoinInternalApi; each call repeats the
     * lookup.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): NetworkStatus = callbacks.getKoinScope().get(NetworkStatus::class, qualifier,
            parameters)
}
