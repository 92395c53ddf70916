/*
 * Provides PreferenceHolder through a Koin lookup deferred until invoke. Nothing is cached in this
 * class, so every call returns whatever the scope gives for the stored qualifier and parameters.
 */
package com.melneren.oneapp.ui.olddashboard

import android.content.ComponentCallbacks
import oneapp.framework.sources.preferences.old.PreferenceHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.koin2.getScope

class PreferenceHolderInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> PreferenceHolder{
    override fun invoke(): PreferenceHolder {
        // Looks the dependency up in the Koin scope of the callbacks
        return getScope(callbacks).get(PreferenceHolder::class, qualifier, parameters)
    }
}
