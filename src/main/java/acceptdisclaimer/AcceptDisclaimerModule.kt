package acceptdisclaimer

import app.di.koin.Module

/**
 * The Koin modules of the accept-disclaimer feature, as AppModuleList lists them. No Koin module of that
 * feature is in this source tree, so the list is empty.
 */
object AcceptDisclaimerModule {
    fun getModules(): Array<Module> = emptyArray()
}
