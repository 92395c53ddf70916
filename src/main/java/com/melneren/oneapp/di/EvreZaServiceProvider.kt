/*
 * Wraps a Koin scope lookup of EvreZaService as a no-argument function. It keeps the qualifier and
 * parameter supplier given at construction. Each call runs a fresh lookup, so nothing is resolved
 * until the function is invoked.
 */
package com.melneren.oneapp.di

import evreza.aggregator.EvreZaService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class EvreZaServiceProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> EvreZaService? {

    override fun invoke(): EvreZaService? {

        // Yields null when no EvreZaService definition is registered
        return scope.getOrNull(EvreZaService::class, qualifier, parameters)
    }
}
