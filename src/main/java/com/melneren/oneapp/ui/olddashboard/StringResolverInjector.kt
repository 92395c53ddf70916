/*
 * Defers a Koin lookup of StringResolver to invoke time. If the definition cannot be found, the
 * failure surfaces at the first call, not when the object is built.
 */
package com.melneren.oneapp.ui.olddashboard

import android.content.ComponentCallbacks
import app.strings.StringResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.koin2.getScope

class StringResolverInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> StringResolver{
    override fun invoke(): StringResolver {
        // Looks the dependency up in the Koin scope of the callbacks
        return getScope(callbacks).get(StringResolver::class, qualifier, parameters)
    }
}
