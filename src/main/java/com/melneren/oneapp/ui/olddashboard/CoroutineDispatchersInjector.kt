package com.melneren.oneapp.ui.olddashboard

import android.content.ComponentCallbacks
import app.context.CoroutineDispatchers
import org.koin.core.parameter.ParametersHolder

class CoroutineDispatchersInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: sz.a_2?,
    private val parameters: (() -> ParametersHolder)?
): () -> CoroutineDispatchers{
    /**
     * Runs the lookup on every call and keeps no reference to the result, so any caching is up to
     * the caller.
     */
    override fun invoke(): CoroutineDispatchers {
        // Looks the dependency up in the Koin scope of the callbacks
        return fz.a_2.a(callbacks).e(CoroutineDispatchers::class, qualifier, parameters)
    }
}
