/*
 * Resolves an ActivityNavigator from Koin on each invocation, with the qualifier and parameter
 * producer fixed at construction.
 */
package com.melneren.oneapp.ui.olddashboard

import android.content.ComponentCallbacks
import navigator.intents.ActivityNavigator
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ActivityNavigatorInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> ActivityNavigator{
    /**
     * Uses Koin's getKoinScope extension rather than the getScope helper the other injectors call,
     * and that extension needs the internal-API opt-in.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ActivityNavigator {
        // Looks the dependency up in the Koin scope of the callbacks
        return callbacks.getKoinScope().get(ActivityNavigator::class, qualifier, parameters)
    }
}
