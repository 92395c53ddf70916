/*
 * Supplies an EvreZaFileLogger by querying Koin each time it is invoked. When the parameters
 * producer is non-null, it is passed through so Koin can call it to build the definition's
 * arguments.
 */
package com.melneren.oneapp.ui.olddashboard

import android.content.ComponentCallbacks
import app.evreza.EvreZaFileLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.koin2.getScope

class EvreZaFileLoggerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> EvreZaFileLogger  {
    override fun invoke(): EvreZaFileLogger {
        // Looks the dependency up in the Koin scope of the callbacks
        return getScope(callbacks).get(EvreZaFileLogger::class, qualifier, parameters)
    }
}
