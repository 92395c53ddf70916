package oneapp.framework.di

import app.domain.aggregators.AggregatorProvider
import analytics3.RegionalSettings
import analytics3.ScreenAnalytics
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
import insurance.InsuranceLocalSource
import insurance.InsuranceRemoteSource
import json.GsonDomain
import app.locale2.LocaleSettings
import localdata.LocalSourceContract
import app.repository.LocalSourceRepository
import localsource.LocalSource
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
import remindersource.ActivationReminderSource
import session.config.SessionConfig
import app.sources.BrandSource
import app.sources.UserSource
import app.sources.ValueSource
import storage.TempFileProvider
import app.domain.subscription.SubscriptionRequestSource
import textcodec.DefaultStringCodec
import app.geo.TimeZoneResolver
import app.usecase.Refreshable

// Koin module wiring for the app's core services, repositories and sources.

private fun registerDefinitions(module: Module) {
    with(module) {
        // This reuses the existing AppDispatchers instance, so Koin never constructs dispatchers
        // itself.
        single<CoroutineDispatchers> { AppDispatchers.instance }
        single<StringCodec> { createSimpleProvider(this, it) }
        single<LegacySeasonChecker> { createPreferencesSource(this, it) }
        single<SessionConfig> { createCompositeSource(this, it) }
        single<LocaleSettings> { createFrameworkDefaults(this, it) }
        single<UserLocationProvider2> { createLocationProvider(this, it) }
        single<FeatureToggles> { createContextAwareHelper(this, it) }
        single<TimeZoneResolver> { createDefaultService(this, it) }
        single<RegionalSettings> { firebaseAnalyticsProvider(this, it) }
        // Factories build a new object on every get, while each single is created once on first
        // request and then shared. ScreenAnalytics, IFuzzySearch, Fetcher and TempFileProvider
        // therefore hold no state across injections.
        factory<ScreenAnalytics> { analyticsLogger(this, it) }
        single<CountryBounds> { createPlainHelper(this, it) }
        // FRManager is a single, so the TokenRefresher built on line 75 receives this same
        // instance rather than a separate one.
        single<FRManager> { createFrManager(this, it) }
        single<TokenRefresher> { createTokenRefresher(this, it) }
        single<Notifier> { createContextualService(this, it) }
        factory<IFuzzySearch> { createFuzzySearch(this, it) }
        single<Refreshable> { createAfterLoginTasksService(this, it) }
        factory<Fetcher> { createDownloader(this, it) }
        factory<TempFileProvider> { createKoinAndroidHelper(this, it) }
    }
}

private fun createAppRepository(scope: Scope, parameters: ParametersHolder): AggregatorProvider {
    val userSource = scope.get<UserSource>()
    val valueSource = scope.get<ValueSource>()
    val brandSource = scope.get<BrandSource>()
    // The constructor takes brand before value, so the order differs from the lookups above.
    // Swapping these two arguments would still compile only if both types were accepted.
    return UserAppRepository(userSource, brandSource, valueSource)
}

private fun createConsentsSource(scope: Scope, parameters: ParametersHolder): ConsentRepository2 {
    // Consents come only from the OneTrust API here. Nothing is cached locally in this source.
    return RetrofitConsentsSource(scope.get<OneTrustConsentApi>())
}

private fun createFeatureConfigurationRepository(
    scope: Scope,
    parameters: ParametersHolder
): FeatureConfigurationRepository2 {
    // The unqualified get returns the default FeatureSource, not the not-logged-in one used on
    // line 116.
    return FeatureConfigurationRepository(scope.get<FeatureSource>(), scope.get<AggregatorProvider>())
}

private fun createSubscriptionSource(scope: Scope, parameters: ParametersHolder): SubscriptionRequestSource {
    return SubscriptionRemoteSource(scope.get<SubscriptionApi>(), scope.get<SubscriptionExceptionMapper>())
}

private fun createSimpleProvider(scope: Scope, parameters: ParametersHolder): StringCodec {
    return DefaultStringCodec()
}

// Feature configuration backed by the feature source registered for users who are not logged in.
private fun createNotLoggedFeatureConfigurationRepository(
    scope: Scope,
    parameters: ParametersHolder
): FeatureConfigurationRepository2 {
    // This qualifier string must match exactly the one the not-logged-in FeatureSource is
    // registered under. Any difference makes get throw instead of falling back to the default
    // source.
    val qualifier = named("app.features.not.logged.module")
    val featureSource = scope.get<FeatureSource>(qualifier)
    val appRepository = scope.get<AggregatorProvider>()
    return FeatureConfigurationRepository(featureSource, appRepository)
}

private fun createSubscriptionExceptionMapper(
    scope: Scope,
    parameters: ParametersHolder
): SubscriptionExceptionMapper {
    return SubscriptionExceptionMapper()
}

private fun createPlainHelper(scope: Scope, parameters: ParametersHolder): CountryBounds {
    return CountryBounds()
}

private fun createLocalSourceRepository(scope: Scope, parameters: ParametersHolder): LocalSourceContract {
    return LocalSourceRepository(scope.get<LocalSource>())
}

private fun createInsuranceRemoteSource(scope: Scope, parameters: ParametersHolder): InsuranceRemoteSource {
    return InsuranceRetrofitSource(scope.get<InsuranceApi>())
}

private fun createFrManager(scope: Scope, parameters: ParametersHolder): FRManager {
    return FRManager()
}

private fun createActivationReminderRepository(scope: Scope, parameters: ParametersHolder): ReminderUseCase {
    return ActivationReminderRepository(scope.get<ActivationReminderSource>())
}

private fun createInsuranceLocalSource(scope: Scope, parameters: ParametersHolder): InsuranceLocalSource {
    // Insurance data is persisted through InAppMemory and serialized with GsonDomain.
    return InsuranceRoomSource(scope.get<InAppMemory>(), scope.get<GsonDomain>())
}

private fun createTokenRefresher(scope: Scope, parameters: ParametersHolder): TokenRefresher {
    // Both dependencies resolve only when TokenRefresher is first requested, so PreferenceHolder
    // and FRManager must be registered in the same Koin container by then or resolution throws.
    return TokenRefresher(scope.get<PreferenceHolder>(), scope.get<FRManager>())
}

private val appModule = module {
    registerMapBeans(this)
}
