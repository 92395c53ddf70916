package app.di.core

/**
 * The Koin module type, as the start-up module list names it.
 */
typealias KoinModule = org.koin.core.module.Module
