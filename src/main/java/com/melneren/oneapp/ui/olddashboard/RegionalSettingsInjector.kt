package com.melneren.oneapp.ui.olddashboard

import analytics3.RegionalSettings
import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersHolder

class RegionalSettingsInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: sz.a_2?,
    private val parameters: (() -> ParametersHolder)?
): () -> RegionalSettings{
    /**
     * Runs the lookup on every call and keeps no reference to the result, so any caching is up to
     * the caller.
     */
    override fun invoke(): RegionalSettings {
        // Looks the dependency up in the Koin scope of the callbacks
        return fz.a_2.a(callbacks).e(RegionalSettings::class, qualifier, parameters)
    }
}
