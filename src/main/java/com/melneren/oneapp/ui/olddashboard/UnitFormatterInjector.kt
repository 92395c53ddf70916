/*
 * Resolves UnitFormatter from Koin on invoke, using the captured qualifier and optional parameter
 * producer. Being a () -> UnitFormatter, it fits any API that takes a producer function.
 */
package com.melneren.oneapp.ui.olddashboard

import android.content.ComponentCallbacks
import app.units.UnitFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.koin2.getScope

class UnitFormatterInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> UnitFormatter{
    override fun invoke(): UnitFormatter {
        // Looks the dependency up in the Koin scope of the callbacks
        return getScope(callbacks).get(UnitFormatter::class, qualifier, parameters)
    }
}
