package backoffline

import app.di.koin.Module

/**
 * The Koin modules of the back-offline feature, as AppModuleList lists them. No Koin module of that
 * feature is in this source tree, so the list is empty.
 */
object BackOfflineModuleHolder {
    fun getBackOfflineModules(): Array<Module> = emptyArray()
}
