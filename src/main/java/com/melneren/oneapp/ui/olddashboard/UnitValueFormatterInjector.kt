/*
 * Fetches UnitValueFormatter from the Koin scope of the stored component callbacks whenever
 * invoked. Whether the same instance comes back each time depends on how the definition was
 * declared, not on this class.
 */
package com.melneren.oneapp.ui.olddashboard

import android.content.ComponentCallbacks
import app.units.UnitValueFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.koin2.getScope

class UnitValueFormatterInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> UnitValueFormatter{
    override fun invoke(): UnitValueFormatter {
        // Looks the dependency up in the Koin scope of the callbacks
        return getScope(callbacks).get(UnitValueFormatter::class, qualifier, parameters)
    }
}
