/*
 * Registers the translation and localisation components with a Koin container, mapping each
 * interface to its concrete class and picking single (one shared instance) or factory (a new
 * instance on each lookup). Most constructor arguments come from `get()`, which Koin resolves by
 * the parameter's type when the object is first requested. The same `TranslationsSourceTypeStore`
 * instance serves as both its own type and `TranslationSource`, so the string strategy and the
 * facade read one shared source-type state.
 */
package app.translations.di

import events.ChangeListener
import app.locale2.LocaleFormatter
import app.localisation.repository.TranslationJsonParser
import app.localisation.repository.TranslationRepository
import lokaliseconfig.LokaliseConfig
import oneapp.translations.ContextStringResolver
import oneapp.translations.StringProviderStrategy
import oneapp.translations.TranslationsFacade
import oneapp.translations.TranslationsManager
import oneapp.translations.TranslationsSourceTypeStore
import oneapp.translations.fetch.FetchSelectedTranslationsPlatformUC
import oneapp.translations.lokalise.LokaliseResourcesProvider
import oneapp.translations.lokalise.LokaliseSdkWrapper
import oneapp.translations.lokalise.LokaliseStringProvider
import oneapp.translations.translationplatform.service.TranslationEvents
import oneapp.translations.translationplatform.service.TranslationsSyncUC
import oneapp.translations.translationplatform.service.TranslationsSyncer
import oneapp.translations.translationplatform.stringprovider.TranslationPlatformStringProvider
import org.koin.android.ext.koin.androidContext
import app.di.koin.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import app.strings.ResourceFormatter
import app.strings.StringResolver
import app.translations4.ContextWrapper2
import app.translations4.TranslationMigrator
import app.translations4.TranslationReader
import app.translations4.TranslationsSdk
import app.translations4.TranslationsStorage
import translationsettings.TranslationsSettingsImpl
import app.translations2.TranslationSource
import app.translations.platform.TranslationsServiceAdapter
import app.localisation.CountryTranslationsProvider
import translationsprovider.ResourceProvider
import translationsprovider.TranslationsCoordinator
import translationsprovider.TranslationsFetcher
import app.translations3.TranslationStore
import app.usecase.stream2.LocaleDownloadUseCase
import app.usecase.stream2.StreamUseCase

/**
 * With `createdAtStart = false`, Koin builds no single when it starts; each one is built on its
 * first lookup and then reused.
 */
private val definitionsModule = module(createdAtStart = false) {
    single<LocaleFormatter> {
        TranslationsSettingsImpl(get())
    }
    // As a factory, each lookup gets a new `TranslationStore`; `androidContext()` throws unless
    // the container was started with an Android context.
    factory<TranslationsStorage> {
        TranslationStore(androidContext(), get())
    }
    factory<CountryTranslationsProvider> {
        TranslationRepository(get(), get())
    }

    // A new sync use case is built for each injection, so it holds no state between callers; each
    // named argument is resolved by its own type.
    factory<LocaleDownloadUseCase> {
        TranslationsSyncUC(
            fileManager = get(),
            sharedPrefs = get(),
            translationRepository = get(),
            dateTimeManager = get(),
            localeParser = get(),
            appLocaleProvider = get(),
            contextProvider = get()
        )
    }
    factory<StreamUseCase> {
        FetchSelectedTranslationsPlatformUC(
            appFeatures = get(),
            repository = get()
        )
    }
    // One `TranslationsSyncer` serves the whole container, so every consumer of
    // `TranslationsCoordinator` shares the same syncer.
    single<TranslationsCoordinator> {
        TranslationsSyncer(
            localeParser = get(),
            translationProvider = get(),
            translationFileManager = get(),
            translationsJobRelay = get()
        )
    }

    // Takes the app's own `Resources` and package name from the Android context; the explicit
    // `get<ResourceProvider>()` resolves to the single defined below.
    single<TranslationPlatformStringProvider> {
        TranslationPlatformStringProvider(
            resources = get<ResourceProvider>(),
            resourcesAndroid = androidContext().resources,
            countryTranslationsProvider = get(),
            packageName = androidContext().packageName
        )
    }
    // `LokaliseConfig()` is built directly rather than resolved from the container, and since this
    // is a single it is built only once.
    single<LokaliseStringProvider> {
        LokaliseStringProvider(
            context = androidContext(),
            lokaliseTranslationResources = LokaliseConfig()
        )
    }
    // `bind` lets lookups of `TranslationSource` return this same store instance rather than a
    // second one.
    single<TranslationsSourceTypeStore> {
        TranslationsSourceTypeStore()
    }.bind<TranslationSource>()
    // The explicit `get<TranslationSource>()` resolves through the binding above, so the strategy
    // reads the same store as the facade.
    single<StringResolver> {
        StringProviderStrategy(
            tpStringProvider = get(),
            lokaliseStringProvider = get(),
            sourceTypeProvider = get<TranslationSource>()
        )
    }

    single<ResourceFormatter> { ContextStringResolver(androidContext()) }

    //SDK
    single<TranslationsFetcher> {
        TranslationsFetcher(
            localStore = get(),
            resourceProvider = get(),
            validator = get()
        )
    }
    single<LokaliseResourcesProvider> {
        LokaliseResourcesProvider(
            translations = get(),
            lokaliseStringProvider = get(),
            stringProvider = get()
        )
    }
    single<ContextWrapper2> {
        TranslationsFacade(
            translations = get(),
            tpProvider = get(),
            lokaliseProvider = get(),
            sourceTypeProvider = get<TranslationSource>(),
            stringProvider = get(),
        )
    }

    // Seeded with two empty `HashMap`s; because it is a single, every consumer shares and sees the
    // same two maps.
    single<ResourceProvider> {
        ResourceProvider(
            translations = hashMapOf(),
            apps = hashMapOf(),
        )
    }

    // A new parser is created on each lookup.
    factory<TranslationReader> {
        TranslationJsonParser()
    }
    single<LokaliseSdkWrapper> {
        LokaliseSdkWrapper()
    }
    single<TranslationsSdk> {
        TranslationsManager(
            translationJsonParser = get(),
            translationResources = get(),
            lokaliseComponent = get(),
            sourceTypeProvider = get(),
        )
    }
    // `TranslationsServiceAdapter` is used as a value without a constructor call, so it is a
    // Kotlin `object`, and each lookup returns that same instance despite the factory.
    factory<TranslationMigrator> {
        TranslationsServiceAdapter
    }
    single<ChangeListener> {
        TranslationEvents()
    }
}

/**
 * Exposed as an array so callers can load it with other modules; `internal` limits access to this
 * compilation module.
 */
internal val TranslationsModule: Array<Module> = arrayOf(definitionsModule)
