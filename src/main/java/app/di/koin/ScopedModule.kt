/*
 * Holds a Koin module together with the ValueHolder that qualifies its scope.
 */
package app.di.koin

import app.keys.ValueHolder
import org.koin.core.module.Module as KoinModule

class ScopedModule(val scopeQualifier: ValueHolder, val module: KoinModule)
