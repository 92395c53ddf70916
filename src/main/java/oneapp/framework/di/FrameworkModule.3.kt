package oneapp.framework.di

import network.api.AccidentsApi
import app.info.AppInfoSource
import app.network.api.NotificationBannersApi
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.crashlytics.CrashlyticsReporter
import app.datetime.DateFormatter
import app.directions.DirectionsRepository2
import app.env.UrlProvider
import app.format.units.TimeFormatterImpl
import formatting.UnitFormatterImpl
import app.geocoder.GeocoderService
import app.initialization.AppInitializerRunner
import json.GsonDomain
import language.LanguageProvider
import localization.LocaleProvider
import app.locale3.LocalizationProvider
import app.crashlytics2.Logger2
import mapSource.GeocodingSource
import mapSource.LocationNamesSource
import notes.NoteSource
import domain.sources.notifications.NotificationSource
import oneapp.data.maps.geocoder.GeocoderRepository
import oneapp.data.maps.places.PlacesInitializer
import oneapp.domain.internal.countryspecific.TimeFormatter
import oneapp.framework.db.DatabaseObjectWrapper
import oneapp.framework.db.wrapper.RewardsTaskWrapper
import oneapp.framework.db.wrapper.RewardsWelcomeDAOWrapper
import oneapp.framework.db.wrapper.RewardsWrapper
import oneapp.framework.sources.acn.AccidentsRetrofitSource
import oneapp.framework.sources.banners.NotificationBannersRetrofitSource
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.framework.sources.preferences.old.UuidGenerator
import oneapp.framework.sources.rewards.RewardsRoomSource
import org.koin.android.ext.koin.androidContext
import app.di.koin.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import places.aggregation.PlacesRepository2
import app.prefs.AppPreferences
import app.logging5.CrashReporter
import rewards.RewardsRepository
import session.info.SessionInfo
import app.settings.AnalyticsConsentStore
import app.settings.SettingsStore
import splash2.SplashScreenSource
import splashscreen.SplashScreenSourceImpl
import app.sso.SsoUrlBuilder
import app.strings.StringResolver
import app.units.CurrencyFormatter
import app.units.UnitFormatter
import app.units.UnitTypeManager
import units.UnitValueFormatter
import app.vehicle.compat.LegacyVehicleInfo

/*
 * Koin module bodies of the framework layer and the definition functions they
 * register: rewards, crash reporting, preferences, locales, vehicle info,
 * sessions, maps and places.
 */
private fun createRewardsRoomSource(scope: Scope, params: ParametersHolder): RewardsRepository {
    // Arguments are positional and must stay in the RewardsRoomSource constructor order.
    return RewardsRoomSource(
        scope.get<RewardsWrapper>(),
        scope.get<RewardsTaskWrapper>(),
        scope.get<RewardsWelcomeDAOWrapper>(),
        scope.get<DatabaseObjectWrapper>()
    )
}
/**
 * Must be assigned before getModules is called; reading a lateinit property before assignment
 * throws UninitializedPropertyAccessException.
 */
private lateinit var allModules: Array<Module>

private fun createAccidentsRetrofitSource(scope: Scope, params: ParametersHolder): NoteSource {
    return AccidentsRetrofitSource(
        scope.get<AccidentsApi>()
    )
}

private fun createSettingsSource(scope: Scope, params: ParametersHolder): SplashScreenSource {
    return SplashScreenSourceImpl(
        scope.get<GsonDomain>(),
        scope.get<SettingsStore>()
    )
}

private fun createRouteComposer(scope: Scope, params: ParametersHolder): UnitFormatter {
    return UnitFormatterImpl(
        scope.get<UnitValueFormatter>(),
        scope.get<UnitTypeManager>(),
        scope.get<StringResolver>(),
        scope.get<CurrencyFormatter>()
    )
}

private fun createTimeFormatter(scope: Scope, params: ParametersHolder): TimeFormatter {
    return TimeFormatterImpl(
        scope.get<StringResolver>(),
        scope.get<UnitTypeManager>()
    )
}

/**
 * As a single, AppPreferences.create runs once and every SettingsStore user shares the result.
 */
private fun Module.registerSessionSingleton() {
    single<SettingsStore>(
        definition = { createAuthManager(this, it) }
    )
}

private fun createNotificationBannersRetrofitSource(
    scope: Scope,
    params: ParametersHolder
): NotificationSource {
    return NotificationBannersRetrofitSource(
        scope.get<NotificationBannersApi>()
    )
}

/**
 * Needs androidContext to have been set when Koin started; otherwise resolving this fails.
 */
private fun createAuthManager(scope: Scope, params: ParametersHolder): SettingsStore {
    return AppPreferences.create(scope.androidContext())
}

private fun Module.registerPreferenceBeans() {
    // The preference holder is built eagerly when Koin starts
    single<PreferenceHolder>(
        createdAtStart = true,
        definition = { createPreferencesStore(this, it) }
    )
    // A factory, so each lookup gets a new UuidGenerator.
    factory<UuidGenerator>(
        definition = { createLegacyPreferences(this, it) }
    )
    // SessionInfo, LocalizationProvider, LegacyVehicleInfo and AnalyticsConsentStore all come from
    // the one PreferenceHolder, and each object is kept after its first lookup.
    single<SessionInfo>(
        definition = { getSessionSource(this, it) }
    )
    single<LocalizationProvider>(
        definition = { getLocalizationProvider(this, it) }
    )
    single<LegacyVehicleInfo>(
        definition = { getVehicleInfo(this, it) }
    )
    single<AnalyticsConsentStore>(
        definition = { getAnalyticsConsentStore(this, it) }
    )
}

/**
 * PreferenceHolder.initialize gets the context and Gson before the instance is built; the holder
 * is a single, so this runs once per container.
 */
private fun createPreferencesStore(scope: Scope, params: ParametersHolder): PreferenceHolder {
    PreferenceHolder.initialize(
        scope.androidContext(),
        scope.get<GsonDomain>()
    )
    return PreferenceHolder(
        scope.get<LanguageProvider>()
    )
}

private fun createLegacyPreferences(scope: Scope, params: ParametersHolder): UuidGenerator {
    return UuidGenerator()
}

private fun getSessionSource(scope: Scope, params: ParametersHolder): SessionInfo {
    return scope.get<PreferenceHolder>().getSessionInfo()
}

private fun getLocalizationProvider(scope: Scope, params: ParametersHolder): LocalizationProvider {
    return scope.get<PreferenceHolder>().getLocalizationProvider()
}

private fun getVehicleInfo(scope: Scope, params: ParametersHolder): LegacyVehicleInfo {
    return scope.get<PreferenceHolder>().getVehicleInfo()
}

private fun getAnalyticsConsentStore(scope: Scope, params: ParametersHolder): AnalyticsConsentStore {
    return scope.get<PreferenceHolder>().getAnalyticsConsentStore()
}

private fun Module.registerCrashReporterSingleton() {
    single<Logger2>(
        definition = { createCrashReporter(this, it) }
    )
}

private fun createCrashReporter(scope: Scope, params: ParametersHolder): Logger2 {
    // The default FirebaseApp has to exist before FirebaseCrashlytics.getInstance runs, so
    // initialization comes first; as a single, this happens once, on the first Logger2 lookup.
    FirebaseApp.initializeApp(scope.androidContext())
    val instance = FirebaseCrashlytics.getInstance()
    // Constructor arguments are positional; their order has to match the CrashlyticsReporter
    // signature.
    return CrashlyticsReporter(
        instance,
        scope.get<DateFormatter>(),
        scope.get<AppInfoSource>(),
        scope.get<SettingsStore>(),
        scope.get<LocaleProvider>(),
        scope.get<CrashReporter>()
    )
}

private fun Module.registerLocaleModule() {
    single<SsoUrlBuilder>(
        definition = { createSsoUrlBuilder(this, it) }
    )
}

private fun createSsoUrlBuilder(scope: Scope, params: ParametersHolder): SsoUrlBuilder {
    return SsoUrlBuilder(
        scope.get<UrlProvider>(),
        scope.get<AppInfoSource>()
    )
}

private fun Module.registerMapBeans() {
    // getAll collects every PlacesInitializer bound in the container (an empty list if there are
    // none); being a single, the list is taken once, at first resolution.
    single<AppInitializerRunner>(
        definition = { createPlacesRepository2(this, it) }
    )
    // Factories here give a new repository on every injection and hold no state between callers.
    factory<GeocoderService>(
        definition = { createGeocoderRepository(this, it) }
    )
    factory<DirectionsRepository2>(
        definition = { createDirectionsRepository(this, it) }
    )
    factory<PlacesRepository2>(
        definition = { createPlacesRepository(this, it) }
    )
}

private fun createPlacesRepository2(scope: Scope, params: ParametersHolder): AppInitializerRunner {
    return AppInitializerRunner(scope.getAll<PlacesInitializer>())
}

private fun createGeocoderRepository(scope: Scope, params: ParametersHolder): GeocoderService {
    return GeocoderRepository(
        scope.get<GeocodingSource>(),
        scope.get<LocationNamesSource>()
    )
}

/**
 * Returns the same array each time, so callers see any change made to it.
 */
fun getModules(): Array<Module> {
    return allModules
}
