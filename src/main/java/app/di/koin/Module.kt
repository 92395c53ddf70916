package app.di.koin

/**
 * The Koin module type, as the module files name it.
 */
typealias Module = org.koin.core.module.Module

fun module(
    createdAtStart: Boolean = false,
    moduleDeclaration: Module.() -> Unit
): Module {
    // The declaration block runs right away on the new module, before it is returned.
    val module = Module(createdAtStart)
    module.moduleDeclaration()
    return module
}
