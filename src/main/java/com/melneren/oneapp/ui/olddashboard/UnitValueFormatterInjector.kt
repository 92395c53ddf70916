package com.melneren.oneapp.ui.olddashboard

import android.content.ComponentCallbacks
import app.units.UnitValueFormatter
import org.koin.core.parameter.ParametersHolder

class UnitValueFormatterInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: sz.a_2?,
    private val parameters: (() -> ParametersHolder)?
): () -> UnitValueFormatter{
    /**
     * Runs the lookup on every call and keeps no reference to the result, so any caching is up to
     * the caller.
     */
    override fun invoke(): UnitValueFormatter {
        // Looks the dependency up in the Koin scope of the callbacks
        return fz.a_2.a(callbacks).e(UnitValueFormatter::class, qualifier, parameters)
    }
}
