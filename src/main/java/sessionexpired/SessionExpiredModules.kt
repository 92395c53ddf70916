package sessionexpired

import app.di.koin.Module

/**
 * The Koin modules of the session-expired feature, as AppModuleList lists them. No Koin module of that
 * feature is in this source tree, so the list is empty.
 */
object SessionExpiredModules {
    fun getModules(): Array<Module> = emptyArray()
}
