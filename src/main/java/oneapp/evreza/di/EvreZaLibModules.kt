/*
 * Koin module definitions that wire the EvreZa services, loggers and DK library callbacks into the
 * dependency graph. They are handed out through four getter functions. coreModule binds the
 * repository, manager, DKLib interface and CtlCallback to placeholder singletons, while
 * factoryModule binds the same four types to working implementations built on every lookup. The
 * remaining modules supply a shared file logger, a support check that uses it, a push listener
 * that uses the support check, and lifecycle callbacks. Koin resolves each definition only when it
 * is first requested, so the order of modules within an array does not matter.
 */
package oneapp.evreza.di

import evreza.aggregator.EvreZaService
import analytics.AnalyticsEvents
import android.content.Context
import app.info.AppInfoSource
import app.context.CoroutineDispatchers
import app.datetime.DateFormatter
import evreza.DKContextListenerImpl
import evreza.DKFileLogger
import evreza.DKPushHandler
import evreza.DKSupportChecker
import evreza.IntentFactory
import evreza.PushDataHandler
import app.evreza.ContextHandler
import app.evreza.EvreZaFileLogger
import app.evreza.EvreZaManager
import app.evreza.EvreZaPushListener
import app.evreza.EvreZaRepository2
import events.EventHandler
import app.feature.toggle.FeatureToggles
import jp.co.brivovik.dkctllib.DKCtlLib
import jp.co.brivovik.dklib.DKLib
import app.di.koin.bindAll
import org.koin.dsl.module
import app.locale.StringCodec
import oneapp.evreza.core.DKUtils
import oneapp.evreza.core.DkCtlEventHandler
import oneapp.evreza.core.DkCtlPlaceholderHandler
import oneapp.evreza.core.DKLibEventHandler
import oneapp.evreza.core.DKLibPlaceholderHandler
import oneapp.evreza.core.EvreZaPlaceholderService
import oneapp.evreza.core.EvreZaResultListener
import oneapp.evreza.platform.DKPlatformUtils
import oneapp.evreza.platform.PlaceholderEvreZaService
import oneapp.evreza.utils.EvreZaPushHandler
import oneapp.evreza.utils.clean.CleanLifecycleCallbacks
import oneapp.evreza.utils.clean.EvreZaCleanLifecycleCallbacks
import oneapp.domain.evreza.IDKSupportCheck
import org.koin.android.ext.koin.androidContext
import session.config.SessionConfig

/**
 * These four modules depend on one another: sessionModule needs IDKSupportCheck from
 * supportCheckModule, which in turn needs the logger bound in eventModule.
 */
fun getAllModules() = arrayOf(dkCleanModule, sessionModule, eventModule, supportCheckModule)

/**
 * coreModule and factoryModule declare the same four types, so they are returned as separate
 * arrays rather than combined.
 */
fun getCoreModules() = arrayOf(coreModule)

fun getFactoryModules() = arrayOf(factoryModule)

/**
 * Unlike the other getters, this one returns a single module rather than an array.
 */
fun getUtilsModule() = utilsModule

private val supportCheckModule = module {
    // Needs the EvreZaFileLogger bound in eventModule.
    single<IDKSupportCheck> {
        DKSupportChecker(
            androidContext(),
            get<EvreZaFileLogger>(),
            get<AppInfoSource>()
        )
    }
}

private val coreModule = module {
    // None of these placeholders take dependencies, so coreModule resolves without any other
    // module.
    single<EvreZaRepository2> { PlaceholderEvreZaService() }
    single<EvreZaManager> { EvreZaPlaceholderService() }
    single<DKLib.DKLibInterface> { DKLibPlaceholderHandler() }
    single<DKCtlLib.CtlCallback> { DkCtlPlaceholderHandler() }
}

private val factoryModule = module {
    // Every get call builds a new DKPlatformUtils, though the EvreZaFileLogger it receives is
    // still the single shared instance.
    factory<EvreZaRepository2> {
        DKPlatformUtils(
            get<Context>(),
            get<SessionConfig>(),
            get<DateFormatter>(),
            get<EvreZaFileLogger>()
        )
    }

    factory<EvreZaManager> {
        DKUtils(
            get<AppInfoSource>(),
            get<IntentFactory>(),
            get<Context>(),
            get<SessionConfig>(),
            get<StringCodec>(),
            get<EventHandler>(),
            get<FeatureToggles>(),
            get<EvreZaFileLogger>()
        )
    }

    // The result listener is looked up by type among the parameters given to the factory
    factory<DKLib.DKLibInterface> { params ->
        DKLibEventHandler(
            params.get<EvreZaResultListener>(),
            get<EventHandler>(),
            get<EvreZaFileLogger>()
        )
    }

    // As with DKLibInterface, callers must supply a EvreZaResultListener parameter, or
    // resolution fails.
    factory<DKCtlLib.CtlCallback> { params ->
        DkCtlEventHandler(
            params.get<EvreZaResultListener>(),
            get<EvreZaFileLogger>()
        )
    }
}

private val sessionModule = module {
    // Created on the first EvreZaPushListener lookup, and IDKSupportCheck is resolved at that same
    // moment.
    single<EvreZaPushListener> { DKPushHandler(androidContext(), get<IDKSupportCheck>()) }
}

private val utilsModule = module {
    single<PushDataHandler> { EvreZaPushHandler(get<EventHandler>()) }
}

private val dkCleanModule = module {
    single<CleanLifecycleCallbacks> {
        EvreZaCleanLifecycleCallbacks(
            lazy {
                get<EvreZaService>()
            }
        )
    }
}

private val eventModule = module {
    // One DKFileLogger instance answers lookups for both EvreZaFileLogger and AnalyticsEvents,
    // so log and analytics calls share it.
    single { DKFileLogger(androidContext(), get<DateFormatter>(), get<CoroutineDispatchers>()) }.bindAll(arrayOf(
        EvreZaFileLogger::class,
        AnalyticsEvents::class
    ))
    single<ContextHandler<Context>> { DKContextListenerImpl(get<AppInfoSource>()) }
}
