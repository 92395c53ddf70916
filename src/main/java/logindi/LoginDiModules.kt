package logindi

import app.di.koin.Module

/**
 * The Koin modules of the login DI feature, as AppModuleList lists them. No Koin module of that
 * feature is in this source tree, so the list is empty.
 */
object LoginDiModules {
    fun getModules(): Array<Module> = emptyArray()
}
