package basemodules

import app.di.koin.Module

/**
 * The base Koin modules every screen relies on: the event handler, network status, date
 * formatting, feature flags, biometrics, Gson and the vehicle aggregator (di.AppModules).
 */
fun getAllModules(): Array<Module> = di.AppModules.modules
