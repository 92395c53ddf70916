/*
 * Builds a dependency module with Koin's module DSL that binds CrashReporter to one shared
 * DatadogReporter, built from the Android context and dependencies resolved by get(), and exposes
 * it through downloaderModules.
 */
package oneapp.framework.di

import app.info.AppInfoSource
import app.monitoring.DatadogReporter
import org.koin.android.ext.koin.androidContext
import app.di.koin.Module
import org.koin.dsl.module
import app.logging5.CrashReporter
import app.settings.SettingsStore

private val module: Module =
    module {
        single<CrashReporter> {
            DatadogReporter(
                androidContext(),
                get(),
                get(),
                get(),
                get<AppInfoSource>(),
                get<SettingsStore>(),
                get()
            )
        }
    }

val downloaderModules = arrayOf(module)
