package digitalkeyfeature

import app.di.koin.Module

/**
 * The digital key feature's app-side Koin modules (view models and use cases of app.evreza.di).
 * AppModuleList spreads them into its private digital key array.
 */
fun getModules(): Array<Module> = app.evreza.di.modules
