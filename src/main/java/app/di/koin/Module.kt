package app.di.koin

import org.koin.core.module.Module as KoinModule

fun module(
    createdAtStart: Boolean = false,
    moduleDeclaration: KoinModule.() -> Unit
): KoinModule {
    // The declaration block runs right away on the new module, before it is returned.
    val module = KoinModule(createdAtStart)
    module.moduleDeclaration()
    return module
}

/**
 * The Koin module type, as the module files name it.
 */
typealias Module = KoinModule
