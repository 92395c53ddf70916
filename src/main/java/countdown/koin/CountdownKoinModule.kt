/*
 * Registers a Koin factory, so each request for a Countdown gets a new CountdownUC.
 */
package countdown.koin

import app.countdown.Countdown
import oneapp.usecases.countdown.CountdownUC
import app.di.koin.Module
import org.koin.dsl.module

private val countdownModule = module {
    factory<Countdown> { CountdownUC() }
}

val modules: Array<Module> = arrayOf(countdownModule)
