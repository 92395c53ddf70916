/*
 * Builds the Koin dependency graph of the framework layer and returns it through getModules. The
 * top-level module values call private registration functions, and each definition delegates to a
 * builder that either takes the resolving Scope and its ParametersHolder or is a Scope extension,
 * and pulls its collaborators with get, so objects are assembled on first lookup rather than in
 * the order they are written. Singles keep one instance per Koin container and factories build a
 * new one per lookup; among these definitions only PreferenceHolder is created at start, and
 * several preference beans are read from it. Retrofit and Room sources are bound to source
 * interfaces, and the repository factories combine those sources.
 */
package oneapp.framework.di

import app.domain.aggregators.AggregatorProvider
import analytics3.RegionalSettings
import analytics3.ScreenAnalytics
import app.analytics2.AnalyticsLogger
import app.network.api.InsuranceApi
import app.network.api.OneTrustConsentApi
import app.network.api.SubscriptionApi
import app.auth2.FRManager
import app.auth2.TokenRefresher
import app.locale.StringCodec
import consent3.ConsentRepository2
import app.context.AppDispatchers
import app.context.CoroutineDispatchers
import features3.FeatureConfigurationRepository2
import features2.FeatureSource
import app.feature.toggle.FeatureToggles
import fetch.Fetcher
import app.geo2.CountryBounds
import app.geo2.LegacySeasonChecker
import trip.source.TripSource as InsuranceLocalSource
import trip.source.TripListSource as InsuranceRemoteSource
import json.GsonDomain
import app.locale2.LocaleSettings
import app.localsource.LocalSource as LocalSourceContract
import app.repository.LocalSourceRepository
import app.server.ServerSource as LocalSource
import app.notification3.Notifier
import oneapp.data.activiationreminder.ActivationReminderRepository
import oneapp.data.app.UserAppRepository
import oneapp.data.appfeatures.FeatureConfigurationRepository
import oneapp.domain.internal.text.IFuzzySearch
import oneapp.framework.db.InAppMemory
import oneapp.framework.location.UserLocationProvider2
import oneapp.framework.sources.consents.RetrofitConsentsSource
import oneapp.framework.sources.insurance.InsuranceRetrofitSource
import oneapp.framework.sources.insurance.InsuranceRoomSource
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.framework.sources.subscription.SubscriptionExceptionMapper
import oneapp.framework.sources.subscription.SubscriptionRemoteSource
import app.di.koin.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import app.reminder.ReminderUseCase
import source2.VehicleAccessSource as ActivationReminderSource
import session.config.SessionConfig
import app.sources.BrandSource
import app.sources.UserSource
import app.sources.ValueSource
import storage.TempFileProvider
import app.domain.subscription.SubscriptionRequestSource
import app.codec3.Base64Codec as DefaultStringCodec
import app.geo.TimeZoneResolver
import app.usecase.Refreshable
import banner.WelsaVelRepository2
import country.CountryNameProvider
import app.data.evreza.EvreZaRepository2 as AuthTokenRepository
import app.data.evreza.EvreZaUnlockRepository as IdentityExchangeRepository
import app.data.evreza.WorkTriggerSource as WorkTrigger
import kotlinx.coroutines.CoroutineScope
import mapSource.LocationNamesSource as ShipmentCatalogSource
import app.init.InitConfigProvider
import app.init.InitConfigProviderFactory
import app.init.MarketingCloudPushHandler
import app.init.MessagingCallbacks
import app.domain.notification.NotificationBannerRepository
import oneapp.data.banners.BannersRepository
import oneapp.data.welsavel.WelsaVelRepository
import oneapp.data.splashscreen.SplashScreenRepository
import oneapp.domain.internal.countryspecific.TimeFormatter
import oneapp.framework.btmanager.BluetoothCommandManager
import oneapp.framework.btmanager.ConnectionHolder
import oneapp.framework.btmanager.PrivorioBtCommandPaceMaker
import oneapp.framework.btmanager.PrivorioBtManager
import oneapp.framework.sources.evreza.EvreZaRetrofitSource
import oneapp.framework.sources.evreza.EvreZaRoomSource
import oneapp.framework.sources.evreza.EvreZaWorkManagerSource
import oneapp.framework.sources.mapbox.MapboxRetrofitSource
import oneapp.framework.sources.payments.PaymentsRetrofitSource
import oneapp.framework.sources.payments.PaymentsRoomSource
import oneapp.framework.sources.rewards.RewardsRetrofitSource
import oneapp.framework.sources.user.SupportRetrofitSource
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.binds
import app.payments.source.PaymentMethodsRemoteSource as FuelPriceSource
import app.domain.PushNotificationSource
import rewards2.RewardsQuerySource as ChargeAnalyticsSource
import splash.SplashScreenRepository2
import support.source.SupportFormSource as FeatureFlagSource
import app.format.units.NumberFormatter as JpUnitFormatter
import app.format.units.UnitResourceProvider
import app.format.units.CurrencyFormatter as UsUnitFormatter
import app.units.UnitFormatter
import app.units.UnitTypeManager
import app.units.UnitValueFormatter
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
import bt.UnitValueFormatter as UnitFormatterImpl
import app.geocoder.GeocoderService
import app.initialization.AppInitializerRunner
import app.locale2.LocaleProvider as LanguageProvider
import app.locale3.LocalizationProvider
import app.crashlytics2.Logger2
import mapSource.GeocodingSource
import mapSource.LocationNamesSource
import notes.NoteSource
import domain.sources.notifications.NotificationSource
import oneapp.data.maps.geocoder.GeocoderRepository
import oneapp.data.maps.places.PlacesInitializer
import oneapp.framework.db.DatabaseObjectWrapper
import oneapp.framework.db.wrapper.RewardsTaskWrapper
import oneapp.framework.db.wrapper.RewardsWelcomeDAOWrapper
import oneapp.framework.db.wrapper.RewardsWrapper
import oneapp.framework.sources.acn.AccidentsRetrofitSource
import oneapp.framework.sources.banners.NotificationBannersRetrofitSource
import oneapp.framework.sources.preferences.old.UuidGenerator
import oneapp.framework.sources.rewards.RewardsRoomSource
import places.aggregation.PlacesRepository2
import app.prefs.AppPreferences
import app.logging5.CrashReporter
import session.info.SessionInfo
import app.settings.AnalyticsConsentStore
import app.settings.SettingsStore
import splash2.SplashScreenSource
import splashscreen.SplashScreenSourceImpl
import app.sso.SsoUrlBuilder
import app.strings.StringResolver
import app.units.CurrencyFormatter
import app.vehicle.compat.LegacyVehicleInfo
import analytics.impression.DedupingEventLogger
import app.env.UrlProvider as AppConfig
import app.geo2.DateRangeProvider
import app.tallatra.source.TallaTraSource as TallaTraLocalSource
import app.tallatra.source.DrivingSummarySource as TallaTraRemoteSource
import app.tallatra.source.TripsPagingSource
import app.locale.StringCodec as EnvironmentProvider
import app.locale3.LocaleProvider
import app.network.api.TripsApi
import app.sources.ValueSource as AppSource
import com.optimizely.ab.event.EventHandler as EventLogger
import feature.config.FeatureConfigurationSourceFactory
import map.places.PlaceSource as PlacesDataSource
import map.places.PlaceSource
import network.api.TranslationsApi
import oneapp.data.maps.places.PlacesRepository
import oneapp.framework.optimizely.OptimizelySdkKeyProvider
import oneapp.framework.optimizely.client.DefaultClientProvider
import oneapp.framework.optimizely.client.OptimizelyClientProvider
import oneapp.framework.sources.app.LocaleSource
import oneapp.framework.sources.tallatra.TallaTraPaginationSource
import oneapp.framework.sources.tallatra.TallaTraRetrofitSource
import oneapp.framework.sources.tallatra.TallaTraRoomSource
import oneapp.framework.sources.translations.RetrofitTranslationsSource
import oneapp.framework.sources.translations.SharedPreferencesTranslationsSource
import oneapp.framework.sources.user.UserInfoSource
import oneapp.translations.data.TranslationsLocalSource
import oneapp.translations.data.TranslationsSource
import app.server.ServerSource
import app.settings3.PreferencesSource
import app.domain.aggregators.DashboardCardsRepository
import app.domain.aggregators.LocationSource
import app.tallatra.source.TallaTraSource
import app.tallatra.source.DrivingSummarySource
import android.content.Context
import app.network.api.DestinationsApi
import app.network.api.MelraNixApi
import app.network.api.PoiApi
import consent3.ConsentRepository2 as ConsentSource
import location.source.DestinationSource
import location.source.LocationDataSource
import evreza.aggregator.EvreZaService
import app.data.evreza.EvreZaPersonaRepository
import app.data.evreza.EvreZaUnlockRepository
import pritetor.PriteTorRepository
import tallatra.TallaTraRepository2
import app.env.ServerUrlsFactory
import app.geo2.FuzzySearch
import app.permissions.BluetoothPermissionChecker as ContextAwareHelper
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import app.map.source.IsoSource
import mileage.verification.MelraNixSource
import mileage.verification.MelraNixWriter
import app.mileage.MelraNixRepository2
import app.notification3.AndroidNotifier
import okhttp3.OkHttpClient
import oneapp.data.app.DashboardRepository
import oneapp.data.app.UserLocationRepository
import oneapp.data.consents.ConsentRepository
import oneapp.data.evreza.EvreZaRepository
import oneapp.data.tallatra.TallaTraRepository
import oneapp.data.insurance.InsuranceRepository
import oneapp.data.melranix.MelraNixRepository
import oneapp.data.albelio.AlbeLioRepository
import app.albelio.aggregator.AlbeLioRepository2
import oneapp.data.payments.PaymentsRepository
import oneapp.data.subscriptions.SubscriptionsRepository
import oneapp.data.vehicle.remote.RemoteFeaturesRepository
import oneapp.framework.afterlogintasks.AfterLoginTasksService
import oneapp.framework.db.daos.melranix.MelraNixTimeStampDAO
import oneapp.framework.db.daos.remote.ClimateStatusDAO
import oneapp.framework.db.daos.remote.EvPhevStatusDAO
import oneapp.framework.db.daos.remote.RemoteCommandStatusDAO
import oneapp.framework.db.daos.remote.VehicleStatusDAO
import oneapp.framework.db.wrapper.DashboardCardsDefaultOrderWrapper
import oneapp.framework.db.wrapper.DashboardCardsOrderWrapper
import oneapp.framework.db.wrapper.DashboardCurrentCardsWrapper
import oneapp.framework.db.wrapper.DashboardHiddenCardsWrapper
import oneapp.framework.db.wrapper.DashboardUnavailableCardsWrapper
import oneapp.framework.db.wrapper.AlbeLioRecentsWrapper
import oneapp.framework.db.wrapper.POIStationFilterDAOWrapper
import oneapp.framework.db.wrapper.RecentChargingStationDAOWrapper
import oneapp.framework.db.wrapper.RemoteFeaturesDisclaimerWrapper
import oneapp.framework.downloader.Downloader
import oneapp.framework.sources.app.DashboardRoomSource
import oneapp.framework.sources.insurance.InsurancePaginationSource
import oneapp.framework.sources.melranix.MelraNixRetrofitSource
import oneapp.framework.sources.melranix.MelraNixRoomSource
import oneapp.framework.sources.albelio.AlbeLioRetrofitSource
import oneapp.framework.sources.albelio.AlbeLioRoomSource
import oneapp.framework.sources.poi.POIsRetrofitSource
import oneapp.framework.sources.poi.POIsRoomSource
import oneapp.framework.sources.vehicle.remote.RemoteFeaturesRoomSource
import oneapp.framework.sources.privorio.PrivorioRetrofitSource
import oneapp.translations.data.TranslationsSource as TranslationsRemoteSource
import oneapp.translations.data.TranslationsRepository
import org.koin.android.ext.koin.androidApplication
import oneapp.domain.payments.PaymentMethodsRepository
import app.payments.source.PaymentMethodsRemoteSource
import app.payments.source.PaymentMethodsSource
import domain.poi.PoiRemoteSource
import domain.poi.UnifiedMapFiltersSource
import consent.source.SourceProvider
import app.sources.DashboardSource
import app.sources.MapSource
import oneapp.framework.location.GoogleServicesUserLocationSource
import app.subscription.SubscriptionAggregatorService
import app.domain.subscription.SubscriptionSource
import app.io.temp.TempFileCreator
import app.timezone.MapTimeZoneProvider
import trip.source.PagedTripSource
import trip.source.TripListSource
import trip.source.TripSource
import app.vehicle.aggregators.VehicleRepository2
import vehicle.remote.source.ClimateScheduleSource
import vehicle.remote.source.AlviRaStatusSource
import app.privorio.PrivorioRepository2
import app.network.privorio.PrivorioApi
import oneapp.framework.network.ServerEnvironments
import app.work.WorkRepository
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import app.accident2.AccidentRepository
import app.boundaries.CountryBoundariesAggregatorFactory
import app.data.country.CountryBoundariesRepository
import app.domain.rewards.RewardsRepository2
import app.geo2.BrandProvider
import app.geo2.ObservableQueue
import app.notification2.InitSFPushNotificationFactory
import app.poi.aggregate.ChargingStationRepository
import app.privorio.PrivorioPagedSource as WelviViaPagedSource
import app.privorio.TormeVikSource
import app.privorio.PrivorioRemoteSource as PrivorioPendingCommandsSource
import app.privorio.WorkTriggerSource
import app.privorio.aggregate.PrivorioService
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import oneapp.data.acn.AccidentsRepository
import oneapp.data.maps.poi.POIsRepository
import oneapp.data.notification.NotificationSdkAdapter
import oneapp.data.rewards.RewardsRepository
import oneapp.data.support.SupportRepository
import support.SupportFormSender
import oneapp.data.privorio.PrivorioRepository
import oneapp.framework.analytics.AnalyticsLoggerImpl
import oneapp.framework.analytics.FirebaseAnalyticsProvider
import oneapp.framework.btmanager.CdPrivorioBtManager
import oneapp.framework.btmanager.ConnectionStarter
import oneapp.framework.sources.activationreminder.ActivationReminderRoomSource
import oneapp.framework.sources.subscription.SubscriptionRoomSource
import oneapp.framework.sources.privorio.PrivorioNotificationEventsManager
import oneapp.framework.sources.privorio.PrivorioPendingCommandsLocalSource
import oneapp.framework.sources.privorio.PrivorioWorkManagerSource
import oneapp.framework.sources.privorio.welvivia.WelviViaRepository
import oneapp.framework.sources.privorio.tormevik.TormeVikRetrofitSource
import org.koin.core.parameter.parametersOf
import oneapp.data.maps.directions.DirectionsRepository
import oneapp.framework.sources.welsavel.WelsaVelLocalSource
import profile.ProfileSource
import app.privorio.PrivorioRemoteSource
import app.privorio.PrivorioPagedSource
import source2.VehicleAccessSource
import app.data.evreza.EvreZaRepository2
import support.source.SupportFormSource
import rewards2.RewardsQuerySource
import rewards2.RewardsSource
import app.source.directions.DirectionsSource
import permissions.LocationPermissions
import permissions.Permissions

// Koin module wiring for the app's core services, repositories and sources.

private fun registerDefinitions(module: Module) {
    // Inside with, the single and factory calls register on the given module; in every lambda Koin
    // supplies the resolving Scope as this and the ParametersHolder as it, and both are passed on
    // to the builder function.
    with(module) {
        // The AppDispatchers object itself is returned, so every CoroutineDispatchers lookup
        // yields that same object; createDownloader and createAfterLoginTasksService resolve it
        // through this binding, while the Bluetooth pace maker and the Privorio sources read
        // AppDispatchers.ioContext directly.
        single<CoroutineDispatchers> { AppDispatchers }
        // One codec instance serves every StringCodec lookup, including createPrivorioBtManager
        // and, through the EnvironmentProvider alias, createOptimizelySdkKeyProvider.
        single<StringCodec> { createSimpleProvider(this, it) }
        single<LegacySeasonChecker> { createPreferencesSource(this, it) }
        // The SessionConfig single needs the ServerSource bound in registerFrameworkSources and a
        // ServerUrlsFactory; both are resolved when SessionConfig is first requested.
        single<SessionConfig> { createCompositeSource(this, it) }
        single<LocaleSettings> { createFrameworkDefaults(this, it) }
        single<UserLocationProvider2> { createLocationProvider(this, it) }
        single<FeatureToggles> { createContextAwareHelper(this, it) }
        single<TimeZoneResolver> { createDefaultService(this, it) }
        // The FirebaseAnalyticsProvider gets its vehicle provider and local events manager by type
        // inference from its constructor parameters, so those bindings must resolve on the first
        // RegionalSettings lookup.
        single<RegionalSettings> { firebaseAnalyticsProvider(this, it) }
        // A factory, so each ScreenAnalytics lookup creates a separate AnalyticsLoggerImpl.
        factory<ScreenAnalytics> { analyticsLogger(this, it) }
        single<CountryBounds> { createPlainHelper(this, it) }
        single<FRManager> { createFrManager(this, it) }
        single<TokenRefresher> { createTokenRefresher(this, it) }
        single<Notifier> { createContextualService(this, it) }
        // A factory, so each caller gets its own FuzzySearch instance and nothing is shared
        // between searches.
        factory<IFuzzySearch> { createFuzzySearch(this, it) }
        // Because this is a single, the AfterLoginTasksService and the work repository it receives
        // are shared by every Refreshable user.
        single<Refreshable> { createAfterLoginTasksService(this, it) }
        // Each Fetcher lookup builds a new Downloader, and because TempFileProvider is also a
        // factory, each Downloader gets its own TempFileCreator.
        factory<Fetcher> { createDownloader(this, it) }
        factory<TempFileProvider> { createKoinAndroidHelper(this, it) }
    }
}

/**
 * Resolves the three sources and hands them to UserAppRepository; UserSource and ValueSource are
 * singles from registerFrameworkSources (UserInfoSource and LocaleSource), so every
 * AggregatorProvider caller shares them.
 */
private fun createAppRepository(scope: Scope, parameters: ParametersHolder): AggregatorProvider {
    val userSource = scope.get<UserSource>()
    val valueSource = scope.get<ValueSource>()
    val brandSource = scope.get<BrandSource>()
    // The constructor takes value before brand.
    return UserAppRepository(userSource, valueSource, brandSource)
}

/**
 * Wraps the OneTrust consent API; registerFrameworkSources binds this as
 * consent3.ConsentRepository2, which createConsentRepository then receives under the ConsentSource
 * alias.
 */
private fun createConsentsSource(scope: Scope, parameters: ParametersHolder): ConsentRepository2 {
    return RetrofitConsentsSource(scope.get<OneTrustConsentApi>())
}

/**
 * Without a qualifier, get<FeatureSource> reaches the unqualified factory in
 * optimizelyDefinitions, which asks the FeatureConfigurationSourceFactory for a fresh source on
 * every call.
 */
private fun createFeatureConfigurationRepository(
    scope: Scope,
    parameters: ParametersHolder
): FeatureConfigurationRepository2 {
    return FeatureConfigurationRepository(scope.get<FeatureSource>(), scope.get<AggregatorProvider>())
}

/**
 * SubscriptionRequestSource is registered as a single, so although the exception mapper is a
 * factory, this source is built once and keeps the mapper it received first.
 */
private fun createSubscriptionSource(scope: Scope, parameters: ParametersHolder): SubscriptionRequestSource {
    return SubscriptionRemoteSource(scope.get<SubscriptionApi>(), scope.get<SubscriptionExceptionMapper>())
}

/**
 * DefaultStringCodec is the import alias of app.codec3.Base64Codec; the codec takes no
 * dependencies.
 */
private fun createSimpleProvider(scope: Scope, parameters: ParametersHolder): StringCodec {
    return DefaultStringCodec()
}

// Feature configuration backed by the feature source registered for users who are not logged in.
private fun createNotLoggedFeatureConfigurationRepository(
    scope: Scope,
    parameters: ParametersHolder
): FeatureConfigurationRepository2 {
    // The qualifier string has to match, character for character, the one used in
    // optimizelyDefinitions and featureDefinitions; if they differ, Koin finds no qualified
    // FeatureSource and the lookup fails.
    val qualifier = named("app.features.not.logged.module")
    val featureSource = scope.get<FeatureSource>(qualifier)
    // The AggregatorProvider is the same single that the unqualified configuration uses, so the
    // two configurations differ only in their feature source.
    val appRepository = scope.get<AggregatorProvider>()
    return FeatureConfigurationRepository(featureSource, appRepository)
}

private fun createSubscriptionExceptionMapper(
    scope: Scope,
    parameters: ParametersHolder
): SubscriptionExceptionMapper {
    // Registered as a factory, so every lookup gets a new mapper without state.
    return SubscriptionExceptionMapper()
}

private fun createPlainHelper(scope: Scope, parameters: ParametersHolder): CountryBounds {
    // CountryBounds is a single; createDataBridge hands this instance to IsoSource.
    return CountryBounds()
}

private fun firebaseAnalyticsProvider(scope: Scope, parameters: ParametersHolder): RegionalSettings {
    // Firebase.analytics is the Firebase KTX accessor for the FirebaseAnalytics instance; the
    // other two arguments are resolved by the types of the named constructor parameters.
    return FirebaseAnalyticsProvider(
        firebaseAnalytics = Firebase.analytics,
        vehicleProvider = scope.get(),
        localEventsManager = scope.get(),
    )
}

private fun analyticsLogger(scope: Scope, parameters: ParametersHolder): ScreenAnalytics {
    // Takes nothing from the scope; frameworkModule builds the same class for ScreenAnalytics in
    // its own factory.
    return AnalyticsLoggerImpl()
}

private fun createLocalSourceRepository(scope: Scope, parameters: ParametersHolder): LocalSourceContract {
    // LocalSource is the import alias of app.server.ServerSource, which resolves to
    // PreferencesSource over SettingsStore, so this repository reads the server choice kept in
    // AppPreferences.
    return LocalSourceRepository(scope.get<LocalSource>())
}

private fun createInsuranceRemoteSource(scope: Scope, parameters: ParametersHolder): InsuranceRemoteSource {
    // InsuranceRemoteSource is the import alias of trip.source.TripListSource;
    // registerFrameworkSources binds this Retrofit source under that type.
    return InsuranceRetrofitSource(scope.get<InsuranceApi>())
}

private fun createFrManager(scope: Scope, parameters: ParametersHolder): FRManager {
    // FRManager has no dependencies; it is a single, so TokenRefresher and every other user share
    // one instance.
    return FRManager()
}

private fun createActivationReminderRepository(scope: Scope, parameters: ParametersHolder): ReminderUseCase {
    // ActivationReminderSource is the import alias of source2.VehicleAccessSource, which resolves
    // to the Room source built by activationReminderSource.
    return ActivationReminderRepository(scope.get<ActivationReminderSource>())
}

private fun createInsuranceLocalSource(scope: Scope, parameters: ParametersHolder): InsuranceLocalSource {
    // InsuranceLocalSource is the alias of trip.source.TripSource; the Room source reads
    // InAppMemory and uses the shared GsonDomain for conversion.
    return InsuranceRoomSource(scope.get<InAppMemory>(), scope.get<GsonDomain>())
}

private fun createTokenRefresher(scope: Scope, parameters: ParametersHolder): TokenRefresher {
    // The PreferenceHolder is created at Koin start, so it already exists by the time the
    // refresher is first resolved; the FRManager is the shared single.
    return TokenRefresher(scope.get<PreferenceHolder>(), scope.get<FRManager>())
}

/**
 * Creates pace maker.
 * */
private fun Scope.createPrivorioBtCommandPaceMaker(): PrivorioBtCommandPaceMaker {
    // Each call builds a new CoroutineScope on the IO context; the definition is a single, so one
    // pace maker and one scope exist per container. The queue, the command manager and the crash
    // reporter are resolved by the types of the named constructor parameters.
    return PrivorioBtCommandPaceMaker(
        scope = CoroutineScope(AppDispatchers.ioContext),
        queue = get(),
        cdManager = get(),
        crashlyticsManagerImpl = get(),
    )
}

/**
 * The queue and pace maker are the singles of privorioBtModule, so the command manager and the
 * pace maker work on the same ObservableQueue instance.
 */
private fun Scope.createBluetoothCommandManager(): BluetoothCommandManager {
    return BluetoothCommandManager(
        queue = get(),
        paceMaker = get(),
    )
}

private fun Scope.createConnectionHolder(): ConnectionHolder {
    // The single argument is resolved by the constructor's parameter type.
    return ConnectionHolder(get())
}

/**
 * Builds CdPrivorioBtManager from four strings: three come only from the codec, and the fourth
 * uses the system property named by ServerEnvironments.CHARGER_PUBLIC_KEY_PROPERTY when it is set,
 * because System.getProperty returns null for an absent property and the elvis operator then falls
 * back to the codec.
 */
private fun Scope.createPrivorioBtManager(): PrivorioBtManager {
    val codec = get<StringCodec>()
    return CdPrivorioBtManager(
        codec.decode(""),
        codec.decode(""),
        codec.decode(""),
        System.getProperty(ServerEnvironments.CHARGER_PUBLIC_KEY_PROPERTY) ?: codec.decode("")
    )
}

/**
 * WelsaVelRepository2 is registered as a factory, so each lookup wraps the resolved source in a
 * new repository.
 */
private fun Scope.createWelsaVelRepository(): WelsaVelRepository2 =
    WelsaVelRepository(get())

/**
 * WorkTrigger is the import alias of app.data.evreza.WorkTriggerSource, which is a different type
 * from the app.privorio WorkTriggerSource bound for Privorio.
 */
private fun Scope.createEvreZaWorkManagerSource(): WorkTrigger =
    EvreZaWorkManagerSource(get(), get())

/**
 * AuthTokenRepository is the alias of app.data.evreza.EvreZaRepository2; the Room source takes
 * eight DAOs plus the database object wrapper, all resolved by the types of the named parameters.
 */
private fun Scope.createEvreZaRoomSource(): AuthTokenRepository {
    return EvreZaRoomSource(
        evreZaScreenDAO = get(),
        evreZaInfoDAO = get(),
        evreZaPersonaDAO = get(),
        databaseObjectWrapper = get(),
        evreZaSecurityLockDAO = get(),
        evreZaCalibrationDAO = get(),
        evreZaPersonaInfoDAO = get(),
        evreZaGuestVehicleDAO = get(),
        evreZaGuestVehicleDetailsDAO = get(),
    )
}

private fun Scope.createBannersRepository(): NotificationBannerRepository {
    // The source is resolved by its constructor type; the repository itself is a factory in
    // repositoryDefinitions.
    return BannersRepository(source = get())
}

private fun Scope.createSplashScreenRepository(): SplashScreenRepository2 {
    return SplashScreenRepository(get())
}

/**
 * IdentityExchangeRepository is the alias of app.data.evreza.EvreZaUnlockRepository; the Retrofit
 * source needs the aggregator and a file logger.
 */
private fun Scope.createEvreZaRetrofitSource(): IdentityExchangeRepository {
    return EvreZaRetrofitSource(
        evreZaAggregator = get(),
        dkFileLogger = get(),
    )
}

private fun Scope.createSupportRetrofitSource(): FeatureFlagSource {
    // FeatureFlagSource is the import alias of support.source.SupportFormSource; frameworkModule's
    // SupportRepository receives this source.
    return SupportRetrofitSource(get())
}

private fun Scope.createRewardsRetrofitSource(): ChargeAnalyticsSource {
    // ChargeAnalyticsSource is the alias of rewards2.RewardsQuerySource; RewardsRepository
    // combines it as the remote source with the Room-backed RewardsSource.
    return RewardsRetrofitSource(
        aggregatorRewardsServices = get(),
        rewardsUrlProvider = get(),
    )
}

private fun Scope.createMapboxRetrofitSource(): ShipmentCatalogSource {
    // ShipmentCatalogSource is the alias of mapSource.LocationNamesSource; GeocoderRepository
    // receives this Mapbox source as its location names source.
    return MapboxRetrofitSource(
        encryptor = get(),
        mapboxServiceApi = get(),
        appLocalesUtils = get()
    )
}

private fun Scope.createPaymentsRoomSource(): PaymentMethodsSource {
    // Both DAOs are resolved by type; the result is the local PaymentMethodsSource that
    // PaymentsRepository uses next to the remote one.
    return PaymentsRoomSource(
        paymentMethodsDAO = get(),
        paymentRecordDAO = get(),
    )
}

private fun Scope.createPaymentsRetrofitSource(): FuelPriceSource {
    // FuelPriceSource is the alias of app.payments.source.PaymentMethodsRemoteSource.
    return PaymentsRetrofitSource(get())
}

private fun Scope.createTransportBridge(): CurrencyFormatter {
    // UsUnitFormatter is the alias of app.format.units.CurrencyFormatter, while the return type is
    // app.units.CurrencyFormatter; the two share a simple name but belong to different packages.
    return UsUnitFormatter(get())
}

private fun Scope.createJpAlternateFactory(): UnitValueFormatter {
    // JpUnitFormatter is the alias of app.format.units.NumberFormatter, returned as
    // UnitValueFormatter.
    return JpUnitFormatter(get())
}

private fun Scope.createJpThirdFactory(): UnitTypeManager {
    // UnitResourceProvider is returned under the UnitTypeManager type; its one dependency is
    // resolved by type.
    return UnitResourceProvider(get())
}

val CountryModule = module {
    // CountryNameProvider is a single, so its dependency is resolved once, on the first lookup.
    single<CountryNameProvider> { createCountryNameProvider() }
}

val InitModule = module {
    single<InitConfigProvider> { createInitConfigProvider() }
    // The binds array registers this one single under both MessagingCallbacks and
    // PushNotificationSource, so a lookup of either type returns the same
    // MarketingCloudPushHandler.
    single<MessagingCallbacks> { createMessagingCallbacks() } binds
        arrayOf(MessagingCallbacks::class, PushNotificationSource::class)
}

/**
 * The factory object is used only to produce the provider; because InitConfigProvider is a single,
 * createProvider runs once per container.
 */
private fun Scope.createInitConfigProvider(): InitConfigProvider {
    return InitConfigProviderFactory(
        environmentSource = get(),
        encryptor = get(),
    ).createProvider()
}

private fun Scope.createCountryNameProvider(): CountryNameProvider {
    return CountryNameProvider(
        talleVik = get()
    )
}

private fun Scope.createMessagingCallbacks(): MessagingCallbacks {
    // androidContext() needs the Android context declared when Koin starts; without it the lookup
    // throws.
    return MarketingCloudPushHandler(
        configManager = get(),
        context = androidContext(),
        encryptor = get(),
        crashlyticsManager = get(),
    )
}

/**
 * Every definition here is a factory, so each lookup builds new formatters; a UnitFormatter lookup
 * therefore also creates a new UnitValueFormatter, UnitTypeManager and CurrencyFormatter.
 */
val CountrySpecificModule = module {
    factory<CurrencyFormatter> { createTransportBridge() }
    factory<UnitValueFormatter> { createJpAlternateFactory() }
    factory<UnitTypeManager> { createJpThirdFactory() }
    // createRouteComposer builds the combined formatter from the three factories above plus the
    // StringResolver.
    factory<UnitFormatter> { createRouteComposer(this, it) }
    // The time formatter shares only the UnitTypeManager type with the unit formatter, and as a
    // factory it gets its own instance.
    factory<TimeFormatter> { createTimeFormatter(this, it) }
}

/*
 * Koin module bodies of the framework layer and the definition functions they
 * register: rewards, crash reporting, preferences, locales, vehicle info,
 * sessions, maps and places.
 */
private fun createRewardsRoomSource(scope: Scope, params: ParametersHolder): RewardsSource {
    // The three rewards wrappers and the DatabaseObjectWrapper are passed in positional order, so
    // that order has to follow the RewardsRoomSource constructor.
    return RewardsRoomSource(
        scope.get<RewardsWrapper>(),
        scope.get<RewardsTaskWrapper>(),
        scope.get<RewardsWelcomeDAOWrapper>(),
        scope.get<DatabaseObjectWrapper>()
    )
}
/**
 * Built on the first getModules call, when every module of this file is initialized: the
 * framework modules, the country, init, brand and wall-box Bluetooth modules, the framework
 * sources, the definitions of registerDefinitions, and the database and downloader modules.
 */
private val allModules: Array<Module> by lazy {
    // The spread operator flattens frameworkModules, databaseModules and downloaderModules into
    // one array. Because the value is lazy, it is not read during file initialization, when the
    // values declared further down (frameworkModules and the Bluetooth and framework modules)
    // would still be null.
    arrayOf(
        *frameworkModules,
        CountryModule,
        InitModule,
        CountrySpecificModule,
        brandModule,
        privorioBtModule,
        frameworkModule,
        *databaseModules,
        *downloaderModules,
    )
}

private fun createAccidentsRetrofitSource(scope: Scope, params: ParametersHolder): NoteSource {
    // AccidentsRetrofitSource is bound as NoteSource; AccidentsRepository in frameworkModule
    // receives it.
    return AccidentsRetrofitSource(
        scope.get<AccidentsApi>()
    )
}

private fun createSettingsSource(scope: Scope, params: ParametersHolder): SplashScreenSource {
    // Bound as SplashScreenSource; SplashScreenRepository resolves it and reads settings through
    // the shared SettingsStore.
    return SplashScreenSourceImpl(
        scope.get<GsonDomain>(),
        scope.get<SettingsStore>()
    )
}

private fun createRouteComposer(scope: Scope, params: ParametersHolder): UnitFormatter {
    // UnitFormatterImpl is the import alias of bt.UnitValueFormatter; the four arguments are
    // positional and must keep this order.
    return UnitFormatterImpl(
        scope.get<UnitValueFormatter>(),
        scope.get<UnitTypeManager>(),
        scope.get<StringResolver>(),
        scope.get<CurrencyFormatter>()
    )
}

private fun createTimeFormatter(scope: Scope, params: ParametersHolder): TimeFormatter {
    // Shares the StringResolver and the UnitTypeManager factory with the unit formatter.
    return TimeFormatterImpl(
        scope.get<StringResolver>(),
        scope.get<UnitTypeManager>()
    )
}

private fun Module.registerSessionSingleton() {
    // SettingsStore is a single, so AppPreferences.create runs once and every preference-backed
    // source shares the result.
    single<SettingsStore>(
        definition = { createAuthManager(this, it) }
    )
}

private fun createNotificationBannersRetrofitSource(
    scope: Scope,
    params: ParametersHolder
): NotificationSource {
    // Bound as NotificationSource; BannersRepository receives it as its source.
    return NotificationBannersRetrofitSource(
        scope.get<NotificationBannersApi>()
    )
}

private fun createAuthManager(scope: Scope, params: ParametersHolder): SettingsStore {
    // scope.androidContext() throws when Koin was started without an Android context, so any
    // SettingsStore lookup depends on that setup.
    return AppPreferences.create(scope.androidContext())
}

/**
 * PreferenceHolder is the root; the session, language, vehicle and consent beans below are read
 * from it, so each of them first forces the holder.
 */
private fun Module.registerPreferenceBeans() {
    // The preference holder is built eagerly when Koin starts
    single<PreferenceHolder>(
        createdAtStart = true,
        definition = { createPreferencesStore(this, it) }
    )
    // A factory, so each UuidGenerator lookup gets a new generator.
    factory<UuidGenerator>(
        definition = { createLegacyPreferences(this, it) }
    )
    // Koin keeps the first model returned by getIdsPreferenceModel as the SessionInfo single;
    // later lookups reuse that object.
    single<SessionInfo>(
        definition = { getSessionSource(this, it) }
    )
    // LocalizationProvider comes from the holder's language model; LocaleSource combines it with
    // the app.locale3.LocaleProvider.
    single<LocalizationProvider>(
        definition = { getLocalizationProvider(this, it) }
    )
    // The vehicle info is whatever getAppData2 returns on the first lookup.
    single<LegacyVehicleInfo>(
        definition = { getVehicleInfo(this, it) }
    )
    // The consent store is the holder's singleton preference model.
    single<AnalyticsConsentStore>(
        definition = { getAnalyticsConsentStore(this, it) }
    )
}

/**
 * PreferenceHolder.saveGsonDomain gets the context and Gson before the instance is built; the holder
 * is a single, so this runs once per container.
 */
private fun createPreferencesStore(scope: Scope, params: ParametersHolder): PreferenceHolder {
    // The context and GsonDomain have to be stored in the holder's static setup before the
    // constructor runs; swapping the two steps would construct the holder first.
    PreferenceHolder.saveGsonDomain(
        scope.androidContext(),
        scope.get<GsonDomain>()
    )
    // LanguageProvider is the import alias of app.locale2.LocaleProvider.
    return PreferenceHolder(
        scope.get<LanguageProvider>()
    )
}

private fun createLegacyPreferences(scope: Scope, params: ParametersHolder): UuidGenerator {
    // Registered as a factory in registerPreferenceBeans; nothing is taken from the scope.
    return UuidGenerator()
}

private fun getSessionSource(scope: Scope, params: ParametersHolder): SessionInfo {
    // Each of these four getters resolves the PreferenceHolder single, so all of them read from
    // the same holder.
    return scope.get<PreferenceHolder>().getIdsPreferenceModel()
}

private fun getLocalizationProvider(scope: Scope, params: ParametersHolder): LocalizationProvider {
    return scope.get<PreferenceHolder>().getLanguagePreferenceModel()
}

private fun getVehicleInfo(scope: Scope, params: ParametersHolder): LegacyVehicleInfo {
    return scope.get<PreferenceHolder>().getAppData2()
}

private fun getAnalyticsConsentStore(scope: Scope, params: ParametersHolder): AnalyticsConsentStore {
    return scope.get<PreferenceHolder>().getSingletonPreferenceModel()
}

private fun Module.registerCrashReporterSingleton() {
    // A single, so the FirebaseApp setup in createCrashReporter runs at most once per container.
    single<Logger2>(
        definition = { createCrashReporter(this, it) }
    )
}

private fun createCrashReporter(scope: Scope, params: ParametersHolder): Logger2 {
    // FirebaseCrashlytics.getInstance needs the default FirebaseApp, so the app is initialized
    // first.
    FirebaseApp.initializeApp(scope.androidContext())
    val instance = FirebaseCrashlytics.getInstance()
    // The reporter gets the Crashlytics instance followed by five collaborators in positional
    // order: date formatter, app info, settings store, locale provider and crash reporter.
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
    // The SSO URL builder is a single over the UrlProvider and the app info.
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
    // A single, so the initializer runner and the list it collected are built once.
    single<AppInitializerRunner>(
        definition = { createPlacesRepository2(this, it) }
    )
    // A factory: each GeocoderService lookup builds a new GeocoderRepository over the geocoding
    // and location-name sources.
    factory<GeocoderService>(
        definition = { createGeocoderRepository(this, it) }
    )
    factory<DirectionsRepository2>(
        definition = { createDirectionsRepository(this, it) }
    )
    // createPlaceSource is a Scope extension, so the lambda calls it directly and does not pass
    // the parameters on.
    factory<PlacesRepository2>(
        definition = { createPlaceSource() }
    )
}

private fun createPlacesRepository2(scope: Scope, params: ParametersHolder): AppInitializerRunner {
    // getAll gathers every PlacesInitializer definition in the loaded modules; with none
    // registered, the runner receives an empty list.
    return AppInitializerRunner(scope.getAll<PlacesInitializer>())
}

private fun createGeocoderRepository(scope: Scope, params: ParametersHolder): GeocoderService {
    // LocationNamesSource resolves to the Mapbox Retrofit source in registerFrameworkSources.
    return GeocoderRepository(
        scope.get<GeocodingSource>(),
        scope.get<LocationNamesSource>()
    )
}

fun getModules(): Array<Module> {
    // Every call returns the same lazily built array instance.
    return allModules
}

/**
 * Each module value runs its registration function inside the module builder; frameworkModules
 * lists these values in loading order.
 */
private val appModule = module { appDefinitions() }
/**
 * Holds the source singles that the repository factories in repositoryModule depend on.
 */
private val sourcesModule = module { registerFrameworkSources() }
/**
 * This module carries the one createdAtStart definition, PreferenceHolder.
 */
private val preferencesModule = module { registerPreferenceBeans() }
private val sessionModule = module { registerSessionSingleton() }
private val repositoryModule = module { repositoryDefinitions() }
/**
 * Holds the Optimizely chain: SDK key provider, event logger, client provider, source factory and
 * the two FeatureSource factories.
 */
private val optimizelyModule = module { optimizelyDefinitions() }
private val mapsModule = module { registerMapBeans() }
private val dispatchersModule = module { dispatcherDefinitions() }
/**
 * Holds the two FeatureConfigurationRepository2 factories, one of them under the not-logged
 * qualifier.
 */
private val featuresModule = module { featureDefinitions() }
private val remoteConfigModule = module { remoteConfigDefinitions() }
private val localeModule = module { registerLocaleModule() }
private val crashReportingModule = module { registerCrashReporterSingleton() }
private val databaseModule = module { databaseDefinitions() }
private val schedulersModule = module { schedulerDefinitions() }

// The core services of registerDefinitions.
private val coreModules: Array<Module> = arrayOf(module { registerDefinitions(this) })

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

/**
 * PlacesDataSource is the import alias of map.places.PlaceSource; a factory, so each lookup wraps
 * it in a new repository.
 */
private fun Scope.createPlaceSource(): PlacesRepository2 =
    PlacesRepository(get<PlacesDataSource>())

/**
 * AppSource is the alias of app.sources.ValueSource; the LocalizationProvider is the holder's
 * language model.
 */
private fun Scope.createAppSource(): AppSource =
    LocaleSource(get<LocalizationProvider>(), get<LocaleProvider>())

/**
 * The definitions chain: the SDK key provider and the event logger feed the client provider, the
 * source factory produces the FeatureSource objects, and the feature configuration repositories
 * consume them.
 */
private fun Module.optimizelyDefinitions() {
    single<OptimizelySdkKeyProvider> { createOptimizelySdkKeyProvider() }
    single<EventLogger> { createEventLogger() }
    single<OptimizelyClientProvider> { createOptimizelyClientProvider() }
    single<FeatureConfigurationSourceFactory> { createFeatureConfigurationSourceFactory() }
    // A factory, so every lookup asks the source factory for a new source.
    factory<FeatureSource> { createFeatureSource() }
    // The same qualifier string is used by createNotLoggedFeatureConfigurationRepository to find
    // this source.
    factory<FeatureSource>(named("app.features.not.logged.module")) { createNotLoggedFeatureSource() }
}

/**
 * Combines the SessionInfo single, which is the holder's ids model, with the holder itself.
 */
private fun Scope.createUserSource(): UserSource =
    UserInfoSource(get<SessionInfo>(), get<PreferenceHolder>())

/**
 * AppConfig is the alias of app.env.UrlProvider and EnvironmentProvider the alias of StringCodec,
 * so the SDK key provider gets the URL provider and the shared codec.
 */
private fun Scope.createOptimizelySdkKeyProvider(): OptimizelySdkKeyProvider =
    OptimizelySdkKeyProvider(get<AppConfig>(), get<EnvironmentProvider>())

/**
 * PreferencesSource reads from the SettingsStore single that registerSessionSingleton creates.
 */
private fun Scope.createServerSource(): ServerSource =
    PreferencesSource(get<SettingsStore>())

/**
 * EventLogger is the import alias of the Optimizely EventHandler; the deduping logger needs only
 * the Android context.
 */
private fun Scope.createEventLogger(): EventLogger =
    DedupingEventLogger(androidContext())

/**
 * TallaTraRemoteSource is the alias of DrivingSummarySource; the DateRangeProvider is resolved
 * from the scope.
 */
private fun Scope.createTallaTraRemoteSource(): TallaTraRemoteSource =
    TallaTraRetrofitSource(get<TripsApi>(), get<DateRangeProvider>())

/**
 * The client provider is built from the SDK key provider, the context and the event logger; all
 * three are resolved before construction.
 */
private fun Scope.createOptimizelyClientProvider(): OptimizelyClientProvider {
    val context = androidContext()
    val sdkKeyProvider = get<OptimizelySdkKeyProvider>()
    val eventLogger = get<EventLogger>()
    return DefaultClientProvider(sdkKeyProvider, context, eventLogger)
}

/**
 * TallaTraLocalSource is the alias of app.tallatra.source.TallaTraSource.
 */
private fun Scope.createTallaTraLocalSource(): TallaTraLocalSource =
    TallaTraRoomSource(get<InAppMemory>())

/**
 * The two inject calls return Koin Lazy wrappers, so those dependencies are resolved only when the
 * factory first reads them, and their types are taken from the constructor parameters.
 */
private fun Scope.createFeatureConfigurationSourceFactory(): FeatureConfigurationSourceFactory =
    FeatureConfigurationSourceFactory(get<AppConfig>(), inject(), inject())

/**
 * The pagination source reads pages through the remote source, stores them through the Room source
 * and also uses InAppMemory; all three are singles.
 */
private fun Scope.createTripsPagingSource(): TripsPagingSource =
    TallaTraPaginationSource(
        get<TallaTraRemoteSource>(),
        get<TallaTraLocalSource>(),
        get<InAppMemory>()
    )

/**
 * Delegates to the factory single, so the logged-in and not-logged sources come from the same
 * factory object.
 */
private fun Scope.createFeatureSource(): FeatureSource =
    get<FeatureConfigurationSourceFactory>().createSource()

/**
 * Bound in registerFrameworkSources as oneapp.translations.data.TranslationsSource;
 * TranslationsRepository receives it under the TranslationsRemoteSource alias.
 */
private fun Scope.createTranslationsSource(): TranslationsSource =
    RetrofitTranslationsSource(get<TranslationsApi>())

private fun Scope.createNotLoggedFeatureSource(): FeatureSource =
    get<FeatureConfigurationSourceFactory>().createNotLoggedSource()

/**
 * Stores translations through the shared SettingsStore.
 */
private fun Scope.createTranslationsLocalSource(): TranslationsLocalSource =
    SharedPreferencesTranslationsSource(get<SettingsStore>())

/**
 * InjectionParameters is the import alias of ParametersHolder; IsoSource receives the
 * CountryBounds single.
 */
private fun createDataBridge(scope: Scope, parameters: InjectionParameters): SourceProvider =
    IsoSource(scope.get<CountryBounds>())

/**
 * MapSource resolves to GoogleServicesUserLocationSource.
 */
private fun createUserLocationRepository(scope: Scope, parameters: InjectionParameters): LocationSource =
    UserLocationRepository(scope.get<MapSource>())

/**
 * The DashboardSource single is the Room source built from five dashboard card wrappers.
 */
private fun createDashboardRepository(scope: Scope, parameters: InjectionParameters): DashboardCardsRepository =
    DashboardRepository(scope.get<DashboardSource>())

/**
 * Combines the remote subscription source, the Room SubscriptionSource and the DateFormatter.
 */
private fun createSubscriptionsRepository(scope: Scope, parameters: InjectionParameters): SubscriptionAggregatorService =
    SubscriptionsRepository(scope.get<SubscriptionRequestSource>(), scope.get<SubscriptionSource>(), scope.get<DateFormatter>())

/**
 * AlviRaStatusSource resolves to the Room-backed source assembled below from four DAOs and
 * one wrapper.
 */
private fun createRemoteFeaturesRepository(scope: Scope, parameters: InjectionParameters): VehicleRepository2 =
    RemoteFeaturesRepository(scope.get<ClimateScheduleSource>(), scope.get<AlviRaStatusSource>())

/**
 * Combines the Room recents source, the Retrofit destinations source and the UserSource single.
 */
private fun createAlbeLioRepository(scope: Scope, parameters: InjectionParameters): AlbeLioRepository2 =
    AlbeLioRepository(scope.get<LocationDataSource>(), scope.get<DestinationSource>(), scope.get<UserSource>())

/**
 * The three TallaTra sources are singles, so every TallaTraRepository instance shares them.
 */
private fun createTallaTraRepository(scope: Scope, parameters: InjectionParameters): TallaTraRepository2 =
    TallaTraRepository(scope.get<DrivingSummarySource>(), scope.get<TallaTraSource>(), scope.get<TripsPagingSource>())

/**
 * The trip list source is remote (Retrofit), the trip source is Room-backed and the paged source
 * combines both.
 */
private fun createInsuranceRepository(scope: Scope, parameters: InjectionParameters): PriteTorRepository =
    InsuranceRepository(scope.get<TripListSource>(), scope.get<TripSource>(), scope.get<PagedTripSource>())

/**
 * Receives the same remote and local trip sources as InsuranceRepository, plus InAppMemory.
 */
private fun createInsurancePaginationSource(scope: Scope, parameters: InjectionParameters): PagedTripSource =
    InsurancePaginationSource(scope.get<TripListSource>(), scope.get<TripSource>(), scope.get<InAppMemory>())

/**
 * The remote payment source is the Retrofit source and the local one the Room source.
 */
private fun createPaymentsRepository(scope: Scope, parameters: InjectionParameters): PaymentMethodsRepository =
    PaymentsRepository(scope.get<PaymentMethodsRemoteSource>(), scope.get<PaymentMethodsSource>())

/**
 * The return type is spelled out because consent.aggregator.ConsentRepository2 is a different type
 * from the imported consent3.ConsentRepository2, which reaches this function under the
 * ConsentSource alias.
 */
private fun createConsentRepository(scope: Scope, parameters: InjectionParameters): consent.aggregator.ConsentRepository2 =
    ConsentRepository(scope.get<ConsentSource>())

/**
 * Receives the Room source, the Retrofit unlock source, the persona repository and the EvreZa work
 * trigger; the last one is written with its full package because the simple name WorkTriggerSource
 * refers to the Privorio type here.
 */
private fun createEvreZaRepository(scope: Scope, parameters: InjectionParameters): EvreZaService =
    EvreZaRepository(
        scope.get<EvreZaRepository2>(),
        scope.get<EvreZaUnlockRepository>(),
        scope.get<EvreZaPersonaRepository>(),
        scope.get<app.data.evreza.WorkTriggerSource>(),
    )

/**
 * Registered in registerFrameworkSources as PrivorioRepository2 over PrivorioApi.
 */
private fun createPrivorioRetrofitSource(scope: Scope, parameters: InjectionParameters): PrivorioRepository2 =
    PrivorioRetrofitSource(scope.get<PrivorioApi>())

/**
 * The writer resolves to the Retrofit source over MelraNixApi, and the source to the
 * Room source over the timestamp DAO. Both are defined further down, so this repository combines
 * one remote and one Room-backed dependency.
 */
private fun createMelraNixRepository(scope: Scope, parameters: InjectionParameters): MelraNixRepository2 =
    MelraNixRepository(
        scope.get<MelraNixWriter>(),
        scope.get<MelraNixSource>(),
    )

/**
 * The two DAO wrappers and GsonDomain are passed in positional order.
 */
private fun createPOIsRoomSource(scope: Scope, parameters: InjectionParameters): UnifiedMapFiltersSource =
    POIsRoomSource(
        scope.get<RecentChargingStationDAOWrapper>(),
        scope.get<POIStationFilterDAOWrapper>(),
        scope.get<GsonDomain>(),
    )

private fun createPOIsRetrofitSource(scope: Scope, parameters: InjectionParameters): PoiRemoteSource =
    POIsRetrofitSource(scope.get<PoiApi>())

/**
 * translations.TranslationsSource is the combined repository type, separate from
 * oneapp.translations.data.TranslationsSource, which serves as its remote input.
 */
private fun createTranslationsRepository(scope: Scope, parameters: InjectionParameters): translations.TranslationsSource =
    TranslationsRepository(scope.get<TranslationsRemoteSource>(), scope.get<TranslationsLocalSource>())

/**
 * The Room source for the timestamp DAO, bound as MelraNixSource.
 */
private fun createMelraNixRoomSource(scope: Scope, parameters: InjectionParameters): MelraNixSource =
    MelraNixRoomSource(scope.get<MelraNixTimeStampDAO>())

private fun createMelraNixRetrofitSource(scope: Scope, parameters: InjectionParameters): MelraNixWriter =
    MelraNixRetrofitSource(scope.get<MelraNixApi>())

/**
 * Each TempFileProvider lookup creates a new TempFileCreator over the Android context.
 */
private fun createKoinAndroidHelper(scope: Scope, parameters: InjectionParameters): TempFileProvider =
    TempFileCreator(scope.androidContext())

/**
 * The Downloader takes the temporary file provider, the dispatchers and the OkHttpClient in
 * positional order.
 */
private fun createDownloader(scope: Scope, parameters: InjectionParameters): Fetcher =
    Downloader(
        scope.get<TempFileProvider>(),
        scope.get<CoroutineDispatchers>(),
        scope.get<OkHttpClient>(),
    )

/**
 * Reads from the PreferenceHolder, which is created at start.
 */
private fun createPreferencesSource(scope: Scope, parameters: InjectionParameters): LegacySeasonChecker =
    LegacySeasonChecker(scope.get<PreferenceHolder>())

/**
 * Combines the stored server choice with the server URL factory.
 */
private fun createCompositeSource(scope: Scope, parameters: InjectionParameters): SessionConfig =
    GlobalServerProvider(scope.get<ServerSource>(), scope.get<ServerUrlsFactory>())

/**
 * androidApplication() requires the Application instance declared at Koin start, and
 * UserLocationProvider2 receives it directly.
 */
private fun createLocationProvider(scope: Scope, parameters: InjectionParameters): UserLocationProvider2 =
    UserLocationProvider2(scope.androidApplication())

private fun createFuzzySearch(scope: Scope, parameters: InjectionParameters): IFuzzySearch =
    FuzzySearch()

/**
 * The recents wrapper and InAppMemory are passed in positional order.
 */
private fun createAlbeLioRoomSource(scope: Scope, parameters: InjectionParameters): LocationDataSource =
    AlbeLioRoomSource(
        scope.get<AlbeLioRecentsWrapper>(),
        scope.get<InAppMemory>(),
    )

private fun createAlbeLioRetrofitSource(scope: Scope, parameters: InjectionParameters): DestinationSource =
    AlbeLioRetrofitSource(scope.get<DestinationsApi>())

/**
 * The five wrappers cover card order, hidden, current, default order and unavailable cards, and
 * are passed in the constructor's order.
 */
private fun createDashboardRoomSource(scope: Scope, parameters: InjectionParameters): DashboardSource =
    DashboardRoomSource(
        scope.get<DashboardCardsOrderWrapper>(),
        scope.get<DashboardHiddenCardsWrapper>(),
        scope.get<DashboardCurrentCardsWrapper>(),
        scope.get<DashboardCardsDefaultOrderWrapper>(),
        scope.get<DashboardUnavailableCardsWrapper>(),
    )

/**
 * Four DAOs and one disclaimer wrapper, passed positionally.
 */
private fun createRemoteFeaturesRoomSource(scope: Scope, parameters: InjectionParameters): AlviRaStatusSource =
    RemoteFeaturesRoomSource(
        scope.get<RemoteCommandStatusDAO>(),
        scope.get<VehicleStatusDAO>(),
        scope.get<RemoteFeaturesDisclaimerWrapper>(),
        scope.get<ClimateStatusDAO>(),
        scope.get<EvPhevStatusDAO>(),
    )

/**
 * MapTimeZoneProvider takes no dependencies; TimeZoneResolver is a single.
 */
private fun createDefaultService(scope: Scope, parameters: InjectionParameters): TimeZoneResolver =
    MapTimeZoneProvider()

/**
 * The work repository type is generic, and Koin looks it up by the WorkRepository class alone,
 * since the type arguments are erased at runtime.
 */
private fun createAfterLoginTasksService(scope: Scope, parameters: InjectionParameters): Refreshable =
    AfterLoginTasksService(
        scope.get<CoroutineDispatchers>(),
        scope.get<WorkRepository<OneTimeWorkRequest, ExistingWorkPolicy, Data>>(),
    )

/**
 * The full name oneapp.framework.LocaleProvider is needed because LocaleProvider already refers to
 * the app.locale3 import and LanguageProvider to the app.locale2 one.
 */
private fun createFrameworkDefaults(scope: Scope, parameters: InjectionParameters): LocaleSettings =
    oneapp.framework.LocaleProvider()

/**
 * ContextAwareHelper is the import alias of app.permissions.BluetoothPermissionChecker, created
 * with the Application and bound as FeatureToggles.
 */
private fun createContextAwareHelper(scope: Scope, parameters: InjectionParameters): FeatureToggles =
    ContextAwareHelper(scope.androidApplication())

/**
 * get<Context>() resolves the context that Koin registers when androidContext is declared at
 * start.
 */
private fun createContextualService(scope: Scope, parameters: InjectionParameters): Notifier =
    AndroidNotifier(scope.get<Context>(), scope.get<StringResolver>())

val brandModule = module {
    // The type is app.info.BrandSource, which is not the app.sources.BrandSource that
    // createAppRepository resolves; as a factory it builds a new BrandProvider per lookup.
    factory<app.info.BrandSource> {
        BrandProvider()
    }
}

/**
 * All Bluetooth objects are singles and are created on first lookup, so the order of these
 * definitions does not matter; the pace maker, the command manager and the connection starter
 * share the one ObservableQueue.
 */
val privorioBtModule = module {
    single<PrivorioBtManager> {
        createPrivorioBtManager()
    }

    // The type argument Any lets the queue carry any command object; Koin matches this single by
    // the ObservableQueue class.
    single<ObservableQueue<Any>> {
        ObservableQueue()
    }

    single<PrivorioBtCommandPaceMaker> {
        createPrivorioBtCommandPaceMaker()
    }

    single<BluetoothCommandManager> {
        createBluetoothCommandManager()
    }
    single<ConnectionHolder> {
        createConnectionHolder()
    }
    // Resolves the BluetoothCommandManager and the connection manager by the types of the named
    // parameters.
    single<ConnectionStarter> {
        ConnectionStarter(
            commandManager = get(),
            connectionManager = get(),
        )
    }
}

/**
 * With createdAtStart false, none of these singles is built when Koin starts; each is created on
 * its first lookup.
 */
val frameworkModule = module(createdAtStart = false) {
    //source

    single<ActivationReminderSource> { activationReminderSource(this, it) }

    single<TormeVikSource> { tormeVikRetrofitSource(this, it) }

    single<PrivorioPendingCommandsSource> { privorioPendingCommandsSource(this, it) }

    // The binding type is inferred from the builder's return type,
    // PrivorioNotificationEventsManager; the builder uses a CoroutineScope passed as a parameter
    // when one is given, otherwise it creates its own.
    single { privorioNotificationEventsManager(this, it) }

    // A factory, so each PrivorioService lookup builds a new repository over the shared source
    // singles, all resolved by the types of the named parameters.
    factory<PrivorioService> {
        PrivorioRepository(
            privorioRemoteSource = get(),
            tormeVikRemoteSource = get(),
            localSource = get(),
            workerSource = get(),
            welviViaPaginationSource = get(),
        )
    }

    single<WorkTriggerSource> { privorioWorkManagerSource(this, it) }

    single<WelviViaPagedSource> { welviViaSource(this, it) }

    factory<AccidentRepository> {
        AccidentsRepository(source = get())
    }

    factory<SupportFormSender> {
        SupportRepository(source = get())
    }

    factory<InitSFPushNotificationFactory> {
        NotificationSdkAdapter(sdkSource = get())
    }

    factory<ChargingStationRepository> {
        POIsRepository(
            remoteSource = get(),
            localSource = get(),
            userInfoSource = get()
        )
    }

    factory<CountryBoundariesAggregatorFactory> {
        // return@factory returns from the definition lambda, which is the same as leaving the
        // expression as the last line.
        return@factory CountryBoundariesRepository(
            countryBoundariesLocalSource = get()
        )
    }

    // The remote source is RewardsQuerySource over the Retrofit service, and the local one is
    // RewardsSource over the Room wrappers.
    factory<RewardsRepository2> {
        RewardsRepository(
            remoteSource = get(),
            localSource = get()
        )
    }

    single<SubscriptionSource> { subscriptionRoomSource(this, it) }

    // Built like firebaseAnalyticsProvider: the KTX analytics instance plus the vehicle provider
    // and the events manager resolved by type.
    single<RegionalSettings> {
        FirebaseAnalyticsProvider(
            firebaseAnalytics = Firebase.analytics,
            vehicleProvider = get(),
            localEventsManager = get(),
        )
    }
    // The screens' event and screen logger is the same Firebase provider.
    single<AnalyticsLogger> { get<RegionalSettings>() }

    // A factory, so each ScreenAnalytics lookup gets a new logger.
    factory<ScreenAnalytics> {
        AnalyticsLoggerImpl()
    }
}

// Registers the framework's data sources; all are singletons except the subscription store,
// which is created anew on every request.
private fun Module.registerFrameworkSources() {
    // Every binding below is a single; the only factory in this list is the subscription exception
    // mapper.
    single<ProfileSource> { createProfileSource(this, it) }
    single<ValueSource> { createAppSource() }
    single<UserSource> { createUserSource() }
    single<ServerSource> { createServerSource() }
    single<DrivingSummarySource> { createTallaTraRemoteSource() }
    single<TallaTraSource> { createTallaTraLocalSource() }
    // Built from the two singles above it, so the paging source reads and writes through the same
    // remote and Room instances as the repository.
    single<TripsPagingSource> { createTripsPagingSource() }
    single<TranslationsSource> { createTranslationsSource() }
    single<TranslationsLocalSource> { createTranslationsLocalSource() }
    // Both arguments of GoogleServicesUserLocationSource are resolved by the types of its
    // constructor parameters.
    single<MapSource> { provideUserLocationSource(this, it) }
    // The location permissions only need the Android context.
    single<Permissions> { LocationPermissions(androidContext()) }
    single<ConsentRepository2> { createConsentsSource(this, it) }
    single<SubscriptionRequestSource> { createSubscriptionSource(this, it) }
    factory<SubscriptionExceptionMapper> { createSubscriptionExceptionMapper(this, it) }
    single<TripListSource> { createInsuranceRemoteSource(this, it) }
    single<TripSource> { createInsuranceLocalSource(this, it) }
    // Built from the TripListSource and TripSource singles declared just above it.
    single<PagedTripSource> { createInsurancePaginationSource(this, it) }
    single<AlviRaStatusSource> { createRemoteFeaturesRoomSource(this, it) }
    single<LocationDataSource> { createAlbeLioRoomSource(this, it) }
    single<DestinationSource> { createAlbeLioRetrofitSource(this, it) }
    single<DashboardSource> { createDashboardRoomSource(this, it) }
    single<MelraNixWriter> { createMelraNixRetrofitSource(this, it) }
    single<MelraNixSource> { createMelraNixRoomSource(this, it) }
    single<PoiRemoteSource> { createPOIsRetrofitSource(this, it) }
    single<UnifiedMapFiltersSource> { createPOIsRoomSource(this, it) }
    // SourceProvider is bound to IsoSource over CountryBounds.
    single<SourceProvider> { createDataBridge(this, it) }
    single<PrivorioRepository2> { createPrivorioRetrofitSource(this, it) }
    single<TormeVikSource> { tormeVikRetrofitSource(this, it) }
    // The local pending-commands source is bound under the PrivorioRemoteSource type;
    // privorioPendingCommandsSource gives it its own coroutine scope.
    single<PrivorioRemoteSource> { privorioPendingCommandsSource(this, it) }
    single<PrivorioNotificationEventsManager> { privorioNotificationEventsManager(this, it) }
    single<WorkTriggerSource> { privorioWorkManagerSource(this, it) }
    single<PrivorioPagedSource> { welviViaSource(this, it) }
    single<VehicleAccessSource> { activationReminderSource(this, it) }
    single<SubscriptionSource> { subscriptionRoomSource(this, it) }
    // The EvreZa Room source and the Retrofit unlock source are singles that
    // createEvreZaRepository combines.
    single<EvreZaRepository2> { createEvreZaRoomSource() }
    single<EvreZaUnlockRepository> { createEvreZaRetrofitSource() }
    // The fully qualified name is needed because the imported WorkTriggerSource from app.privorio
    // already takes the simple name; these are two separate types with two separate bindings.
    single<app.data.evreza.WorkTriggerSource> { createEvreZaWorkManagerSource() }
    single<PaymentMethodsSource> { createPaymentsRoomSource() }
    single<PaymentMethodsRemoteSource> { createPaymentsRetrofitSource() }
    // GeocoderRepository resolves this Mapbox source by the LocationNamesSource type.
    single<LocationNamesSource> { createMapboxRetrofitSource() }
    single<SupportFormSource> { createSupportRetrofitSource() }
    single<RewardsQuerySource> { createRewardsRetrofitSource() }
    // Combined with the RewardsQuerySource by RewardsRepository.
    single<RewardsSource> { createRewardsRoomSource(this, it) }
    single<NoteSource> { createAccidentsRetrofitSource(this, it) }
    single<NotificationSource> { createNotificationBannersRetrofitSource(this, it) }
    // Bound as SplashScreenSource; it reads through the shared GsonDomain and SettingsStore.
    single<SplashScreenSource> { createSettingsSource(this, it) }
}

private fun createDirectionsRepository(
    scope: Scope,
    parameters: ParametersHolder,
): DirectionsRepository2 {
    // DirectionsRepository2 is a factory, so each lookup wraps the DirectionsSource in a new
    // repository.
    return DirectionsRepository(
        scope.get<DirectionsSource>(),
    )
}

/**
 * ProfileSource resolves to a WelsaVelLocalSource. Because the binding above is a single,
 * the whole scope shares one instance.
 */
private fun createProfileSource(
    scope: Scope,
    parameters: ParametersHolder,
): ProfileSource = WelsaVelLocalSource()

/**
 * Both constructor arguments are inferred from the GoogleServicesUserLocationSource parameter
 * types.
 */
private fun provideUserLocationSource(scope: Scope, parameters: ParametersHolder): MapSource =
    GoogleServicesUserLocationSource(scope.get(), scope.get())

/**
 * The aggregator service is resolved by the named parameter's type.
 */
private fun tormeVikRetrofitSource(scope: Scope, parameters: ParametersHolder): TormeVikSource =
    TormeVikRetrofitSource(aggregatorTormeVikService = scope.get())

/**
 * The same CoroutineScope is handed both to the events manager, as a Koin parameter, and to the
 * pending-commands source; because the events manager is a single, the parameter takes effect only
 * when this lookup is the one that creates it, and otherwise the existing manager keeps its own
 * scope.
 */
private fun privorioPendingCommandsSource(scope: Scope, parameters: ParametersHolder): PrivorioRemoteSource {
    val coroutineScope = CoroutineScope(AppDispatchers.ioContext)
    // the events manager is resolved with the same scope as parameter
    return PrivorioPendingCommandsLocalSource(
        privorioNotificationEventsManager = scope.get { parametersOf(coroutineScope) },
        coroutineScope = coroutineScope,
    )
}

/**
 * getOrNull returns null when the lookup passed no CoroutineScope, for example a plain get from
 * another definition, and the elvis operator then creates a new IO-context scope.
 */
private fun privorioNotificationEventsManager(
    scope: Scope,
    parameters: ParametersHolder,
): PrivorioNotificationEventsManager =
    PrivorioNotificationEventsManager(
        parameters.getOrNull<CoroutineScope>() ?: CoroutineScope(AppDispatchers.ioContext)
    )

/**
 * The work manager is resolved by the named parameter's type.
 */
private fun privorioWorkManagerSource(scope: Scope, parameters: ParametersHolder): WorkTriggerSource =
    PrivorioWorkManagerSource(workManager = scope.get())

/**
 * The Privorio paged source is the WelviViaRepository over the remote source resolved by type.
 */
private fun welviViaSource(scope: Scope, parameters: ParametersHolder): PrivorioPagedSource =
    WelviViaRepository(remote = scope.get())

/**
 * Bound as VehicleAccessSource; ActivationReminderRepository receives it under the
 * ActivationReminderSource alias.
 */
private fun activationReminderSource(scope: Scope, parameters: ParametersHolder): VehicleAccessSource =
    ActivationReminderRoomSource(activationReminderDAO = scope.get())

/**
 * All eight subscription DAOs are resolved by the types of the named parameters; the resulting
 * SubscriptionSource is read by SubscriptionsRepository.
 */
private fun subscriptionRoomSource(scope: Scope, parameters: ParametersHolder): SubscriptionSource =
    SubscriptionRoomSource(
        externalSubscriptionDAO = scope.get(),
        subscriptionGoodwillIdsDAO = scope.get(),
        subscriptionProductsIdsDAO = scope.get(),
        subscriptionsDAO = scope.get(),
        subscriptionTagsDAO = scope.get(),
        vehicleSubscriptionsDAO = scope.get(),
        subscriptionComponentsDAO = scope.get(),
        subscriptionPackageDAO = scope.get(),
    )

/**
 * The app's own repository over the user, locale and brand sources, and the local source
 * repository over the stored server.
 */
private fun Module.appDefinitions() {
    // A single, so the user, value and brand sources are resolved once and held for the whole
    // container.
    single<AggregatorProvider> { createAppRepository(this, it) }
    // Holds the repository over the server source read from preferences.
    single<LocalSourceContract> { createLocalSourceRepository(this, it) }
}

/**
 * The repositories over the framework sources; factories, so no state is kept between callers.
 */
private fun Module.repositoryDefinitions() {
    // Each factory builds a new repository per lookup, but the sources underneath are singles, so
    // repository instances share their data sources.
    factory<ReminderUseCase> { createActivationReminderRepository(this, it) }
    factory<WelsaVelRepository2> { createWelsaVelRepository() }
    factory<NotificationBannerRepository> { createBannersRepository() }
    factory<SplashScreenRepository2> { createSplashScreenRepository() }
    factory<LocationSource> { createUserLocationRepository(this, it) }
    factory<DashboardCardsRepository> { createDashboardRepository(this, it) }
    factory<SubscriptionAggregatorService> { createSubscriptionsRepository(this, it) }
    // The climate schedule source and the Room status source are resolved on each lookup; the
    // status source is a single.
    factory<VehicleRepository2> { createRemoteFeaturesRepository(this, it) }
    factory<AlbeLioRepository2> { createAlbeLioRepository(this, it) }
    factory<TallaTraRepository2> { createTallaTraRepository(this, it) }
    factory<PriteTorRepository> { createInsuranceRepository(this, it) }
    factory<PaymentMethodsRepository> { createPaymentsRepository(this, it) }
    // The fully qualified type keeps this aggregator binding apart from the consent3 source of the
    // same simple name.
    factory<consent.aggregator.ConsentRepository2> { createConsentRepository(this, it) }
    factory<EvreZaService> { createEvreZaRepository(this, it) }
    factory<MelraNixRepository2> { createMelraNixRepository(this, it) }
    // translations.TranslationsSource combines the Retrofit and SharedPreferences translation
    // sources.
    factory<translations.TranslationsSource> { createTranslationsRepository(this, it) }
}

/**
 * The feature configuration: the default one and the one for users who are not logged in, under
 * the same qualifier as its feature source.
 */
private fun Module.featureDefinitions() {
    // Unqualified lookups get the configuration over the logged-in FeatureSource.
    factory<FeatureConfigurationRepository2> { createFeatureConfigurationRepository(this, it) }
    // Only lookups that pass this same named qualifier reach the not-logged configuration; an
    // unqualified lookup never does.
    factory<FeatureConfigurationRepository2>(named("app.features.not.logged.module")) {
        createNotLoggedFeatureConfigurationRepository(this, it)
    }
}

/**
 * The dispatchers are registered with the core definitions (registerDefinitions).
 */
private fun Module.dispatcherDefinitions() {
}

/**
 * The remote configuration is read through the Optimizely definitions (optimizelyDefinitions).
 */
private fun Module.remoteConfigDefinitions() {
}

/**
 * The database and its DAOs are registered in databaseModules.
 */
private fun Module.databaseDefinitions() {
}

/**
 * The work scheduling is registered in workModules.
 */
private fun Module.schedulerDefinitions() {
}
