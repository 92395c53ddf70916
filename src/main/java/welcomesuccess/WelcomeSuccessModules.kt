package welcomesuccess

import app.di.koin.Module

/**
 * The Koin modules of the welcome-success feature, as AppModuleList lists them. No Koin module of that
 * feature is in this source tree, so the list is empty.
 */
object WelcomeSuccessModules {
    fun getModules(): Array<Module> = emptyArray()
}
