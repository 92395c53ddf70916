/*
 * Resolves RegionalSettings from Koin when invoked, using the scope derived from the given
 * component callbacks. The callbacks reference is held for as long as this object lives.
 */
package com.melneren.oneapp.ui.olddashboard

import analytics3.RegionalSettings
import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.koin2.getScope

class RegionalSettingsInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> RegionalSettings{
    override fun invoke(): RegionalSettings {
        // Looks the dependency up in the Koin scope of the callbacks
        return getScope(callbacks).get(RegionalSettings::class, qualifier, parameters)
    }
}
