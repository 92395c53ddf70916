package com.melneren.oneapp.ui.olddashboard

import android.content.ComponentCallbacks
import app.datetime.DateFormatter
import org.koin.core.parameter.ParametersHolder

class DateFormatterInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: sz.a_2?,
    private val parameters: (() -> ParametersHolder)?
) : () -> DateFormatter{
    /**
     * Runs the lookup on every call and keeps no reference to the result; caching is the caller's
     * choice.
     */
    override fun invoke(): DateFormatter {
        // Looks the dependency up in the Koin scope of the callbacks
        return fz.a_2.a(callbacks).e(DateFormatter::class, qualifier, parameters)
    }
}
