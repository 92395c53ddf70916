package oneapp.framework.di

import analytics.impression.DedupingEventLogger
import app.config.AppConfig
import app.geo2.DateRangeProvider
import app.tallatra.source.TallaTraLocalSource
import app.tallatra.source.TallaTraRemoteSource
import app.tallatra.source.TripsPagingSource
import app.env.EnvironmentProvider
import app.locale3.LocaleProvider
import app.locale3.LocalizationProvider
import app.network.api.TripsApi
import app.settings.SettingsStore
import app.sources.AppSource
import app.sources.UserSource
import events.EventLogger
import feature.config.FeatureConfigurationSourceFactory
import features2.FeatureSource
import map.data.PlacesDataSource
import map.places.PlaceSource
import network.api.TranslationsApi
import oneapp.data.maps.places.PlacesRepository
import oneapp.framework.db.InAppMemory
import oneapp.framework.optimizely.OptimizelySdkKeyProvider
import oneapp.framework.optimizely.client.DefaultClientProvider
import oneapp.framework.optimizely.client.OptimizelyClientProvider
import oneapp.framework.sources.app.LocaleSource
import oneapp.framework.sources.tallatra.TallaTraPaginationSource
import oneapp.framework.sources.tallatra.TallaTraRetrofitSource
import oneapp.framework.sources.tallatra.TallaTraRoomSource
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.framework.sources.translations.RetrofitTranslationsSource
import oneapp.framework.sources.translations.SharedPreferencesTranslationsSource
import oneapp.framework.sources.user.UserInfoSource
import oneapp.translations.data.TranslationsLocalSource
import oneapp.translations.data.TranslationsSource
import org.koin.android.ext.koin.androidContext
import app.di.koin.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import app.server.ServerSource
import server.storage.StoredServerSource
import session.info.SessionInfo

/**
 * Each private module wraps one Module extension, and frameworkModules spreads these together with
 * the shared module arrays.
 */
private val appModule = module { appDefinitions() }
private val sourcesModule = module { sourceDefinitions() }
private val preferencesModule = module { preferenceDefinitions() }
private val sessionModule = module { sessionDefinitions() }
private val repositoryModule = module { repositoryDefinitions() }
private val optimizelyModule = module { optimizelyDefinitions() }
private val mapsModule = module { mapsDefinitions() }
private val dispatchersModule = module { dispatcherDefinitions() }
private val featuresModule = module { featureDefinitions() }
private val remoteConfigModule = module { remoteConfigDefinitions() }
private val localeModule = module { localeDefinitions() }
private val crashReportingModule = module { crashReportingDefinitions() }
private val databaseModule = module { databaseDefinitions() }
private val schedulersModule = module { schedulerDefinitions() }

// All framework modules, in the order they are loaded.
val frameworkModules: Array<Module> = arrayOf(
    appModule,
    *coreModules,
    sourcesModule,
    preferencesModule,
    sessionModule,
    repositoryModule,
    *networkModules,
    optimizelyModule,
    mapsModule,
    dispatchersModule,
    *workModules,
    featuresModule,
    remoteConfigModule,
    localeModule,
    databaseModule,
    crashReportingModule,
    schedulersModule
)

private fun Scope.createPlaceSource(): PlaceSource =
    PlacesRepository(get<PlacesDataSource>())

private fun Scope.createAppSource(): AppSource =
    LocaleSource(get<LocaleProvider>(), get<LocalizationProvider>())

/**
 * Only the providers, logger and factory are created once; feature sources are rebuilt on each
 * request.
 */
private fun Module.optimizelyDefinitions() {
    single<OptimizelySdkKeyProvider> { createOptimizelySdkKeyProvider() }
    single<EventLogger> { createEventLogger() }
    single<OptimizelyClientProvider> { createOptimizelyClientProvider() }
    single<FeatureConfigurationSourceFactory> { createFeatureConfigurationSourceFactory() }
    // As a factory, every lookup gets a new FeatureSource, though all come from the one
    // FeatureConfigurationSourceFactory singleton.
    factory<FeatureSource> { createFeatureSource() }
    // This qualifier keeps the not-logged source apart from the unqualified one, so callers must
    // ask for it by this exact name.
    factory<FeatureSource>(named("app.features.not.logged.module")) { createNotLoggedFeatureSource() }
}

private fun Scope.createUserSource(): UserSource =
    UserInfoSource(get<SessionInfo>(), get<PreferenceHolder>())

private fun Scope.createOptimizelySdkKeyProvider(): OptimizelySdkKeyProvider =
    OptimizelySdkKeyProvider(get<AppConfig>(), get<EnvironmentProvider>())

private fun Scope.createServerSource(): ServerSource =
    StoredServerSource(get<SettingsStore>())

/**
 * androidContext() throws if Koin was started without an Android context, so these singletons need
 * it set at startup.
 */
private fun Scope.createEventLogger(): EventLogger =
    DedupingEventLogger(androidContext())

private fun Scope.createTallaTraRemoteSource(): TallaTraRemoteSource =
    TallaTraRetrofitSource(get<TripsApi>(), get<DateRangeProvider>())

/**
 * The key provider and event logger are the singletons registered in optimizelyDefinitions, so the
 * client shares the EventLogger everyone else gets.
 */
private fun Scope.createOptimizelyClientProvider(): OptimizelyClientProvider {
    val context = androidContext()
    val sdkKeyProvider = get<OptimizelySdkKeyProvider>()
    val eventLogger = get<EventLogger>()
    return DefaultClientProvider(sdkKeyProvider, context, eventLogger)
}

private fun Scope.createTallaTraLocalSource(): TallaTraLocalSource =
    TallaTraRoomSource(get<InAppMemory>())

/**
 * The two inject() arguments are lazy, so their definitions are resolved on first use rather than
 * when this singleton is built.
 */
private fun Scope.createFeatureConfigurationSourceFactory(): FeatureConfigurationSourceFactory =
    FeatureConfigurationSourceFactory(get<AppConfig>(), inject(), inject())

/**
 * InAppMemory is passed here directly as well as inside the local source it builds.
 */
private fun Scope.createTripsPagingSource(): TripsPagingSource =
    TallaTraPaginationSource(
        get<TallaTraRemoteSource>(),
        get<TallaTraLocalSource>(),
        get<InAppMemory>()
    )

private fun Scope.createFeatureSource(): FeatureSource =
    get<FeatureConfigurationSourceFactory>().featureSource()

private fun Scope.createTranslationsSource(): TranslationsSource =
    RetrofitTranslationsSource(get<TranslationsApi>())

private fun Scope.createNotLoggedFeatureSource(): FeatureSource =
    get<FeatureConfigurationSourceFactory>().notLoggedFeatureSource()

private fun Scope.createTranslationsLocalSource(): TranslationsLocalSource =
    SharedPreferencesTranslationsSource(get<SettingsStore>())
