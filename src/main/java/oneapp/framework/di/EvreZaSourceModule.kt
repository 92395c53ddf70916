/*
 * Defines the Koin module that supplies the EvreZa persona repository as one shared
 * EvreZaSDKSource, and exposes it as an array for loading.
 */
package oneapp.framework.di

import app.data.evreza.EvreZaPersonaRepository
import oneapp.framework.sources.evreza.EvreZaSDKSource
import app.di.koin.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

private val evreZaSourceModule = module {
    // Single, so every consumer of EvreZaPersonaRepository shares one EvreZaSDKSource
    // instance.
    single(definition = ::createEvreZaSource)
}

/**
 * Declared after evreZaSourceModule so that the module is already initialized when this array is
 * built.
 */
val evreZaSourceModules: Array<Module> = arrayOf(
    evreZaSourceModule
)

/**
 * Koin binds the definition to this declared return type, so lookups must ask for
 * EvreZaPersonaRepository and not for EvreZaSDKSource.
 */
private fun createEvreZaSource(
    scope: Scope,
    params: ParametersHolder
): EvreZaPersonaRepository {
    // The logger is resolved from the same scope when the single is first created.
    return EvreZaSDKSource(
        dkFileLogger = scope.get()
    )
}
