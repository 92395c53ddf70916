/*
 * Creates typed service objects by passing an interface class and one base URL, read from the
 * factory's urlProvider, to the factory's createService. The object holds no state and no cache,
 * so every call reaches createService again. Apart from provideOa21Service, which builds its URL
 * from a base plus a fixed path, methods differ only in the ApiClientFactory subtype they take,
 * the interface class and the urlProvider property read. TertiaryClient is by far the most used
 * subtype. Several services share a base URL: registrationUrl serves three and accountUrl two.
 */
package oneapp.framework.network

import account.AccountClient
import app.network.api.AccountApi
import api.AllTripsContract
import app.network.api.AppContentApi
import api.CheckInitStatusState
import app.network.api.DealerServiceApi
import app.network.api.DestinationsApi
import app.network.api.EvreZaApi
import app.network.api.InsuranceApi
import app.network.api.MelraNixApi
import api.NewsApi
import app.network.api.NotificationPreferencesApi
import app.network.api.OneTrustConsentApi
import app.network.api.OptimizelyApi
import app.network.api.PaymentsApi
import app.network.api.PoiApi
import app.network.api.RemoteServiceApi
import app.network.api.RewardsApi
import app.network.api.SubscriptionApi
import app.network.api.NotificationBannersApi
import app.network.api.TermsOfUseApi
import app.network.api.TripsApi
import app.network.api.VehicleApi
import app.network.api.VehicleHealthApi
import auth.remote.AuthApi
import cy17.Cy17Client
import geocode.api.GeocodeBatchApi
import msal.MsalApi
import network.api.AccidentsApi
import network.api.TranslationsApi
import app.remote.PinApi
import app.remote.VehicleRegistrationApi
import app.subscription.api.AccessTokenApi
import app.network.privorio.TormeVikApi
import app.network.privorio.PrivorioApi

object NetworkServiceModule {
    /**
     * Builds MsalApi on regionalBaseUrl through a TertiaryClient; the interface class and URL
     * property passed here fix what callers receive.
     */
    fun provideTokenService(clientFactory: ApiClientFactory.TertiaryClient): MsalApi {
        return clientFactory.createService(
            MsalApi::class.java,
            clientFactory.urlProvider.regionalBaseUrl
        )
    }

    /**
     * PinApi is bound to mapsUrl, a property no other method in this module reads.
     */
    fun provideSessionService(clientFactory: ApiClientFactory.TertiaryClient): PinApi {
        return clientFactory.createService(
            PinApi::class.java,
            clientFactory.urlProvider.mapsUrl
        )
    }

    /**
     * Reads registrationUrl, the same base URL as provideMelraNixService and
     * provideVehicleApiService.
     */
    fun provideProfileService(clientFactory: ApiClientFactory.TertiaryClient): AllTripsContract {
        return clientFactory.createService(
            AllTripsContract::class.java,
            clientFactory.urlProvider.registrationUrl
        )
    }

    /**
     * The only method here taking a QuinaryClient; it builds AccessTokenApi on authServerUrl, so
     * callers must supply that factory subtype.
     */
    fun provideVehicleService(clientFactory: ApiClientFactory.QuinaryClient): AccessTokenApi {
        return clientFactory.createService(
            AccessTokenApi::class.java,
            clientFactory.urlProvider.authServerUrl
        )
    }

    /**
     * The only MinimalClient user in this module; AuthApi is built on telemetryUrl.
     */
    fun provideDealerService(clientFactory: ApiClientFactory.MinimalClient): AuthApi {
        return clientFactory.createService(
            AuthApi::class.java,
            clientFactory.urlProvider.telemetryUrl
        )
    }

    /**
     * The only DefaultedClient user here; TranslationsApi reads translationsUrl.
     */
    fun provideTranslationsService(clientFactory: ApiClientFactory.DefaultedClient): TranslationsApi {
        return clientFactory.createService(
            TranslationsApi::class.java,
            clientFactory.urlProvider.translationsUrl
        )
    }

    fun provideOa21Service(clientFactory: ApiClientFactory.TertiaryClient): VehicleRegistrationApi {
        // Read once so the slash check and the concatenation see the same value.
        val baseUrl = clientFactory.urlProvider.oa21BaseUrl
        // Picks the suffix so exactly one slash joins base and path: both base/ and base become
        // base/oa21mm/v1/svc/. An empty oa21BaseUrl makes last() throw NoSuchElementException, and
        // a base ending in two slashes keeps both.
        val suffix = if (baseUrl.last() == '/') "oa21mm/v1/svc/" else "/oa21mm/v1/svc/"
        // Both suffixes end in a slash, so the URL handed to createService always does too.
        return clientFactory.createService(
            VehicleRegistrationApi::class.java,
            baseUrl + suffix
        )
    }

    /**
     * AccidentsApi reads accidentsUrl on a TertiaryClient.
     */
    fun provideAuthService(clientFactory: ApiClientFactory.TertiaryClient): AccidentsApi {
        return clientFactory.createService(
            AccidentsApi::class.java,
            clientFactory.urlProvider.accidentsUrl
        )
    }

    /**
     * Reads settingsUrl, the same base URL as providePrivorioService.
     */
    fun provideTormeVikService(clientFactory: ApiClientFactory.TertiaryClient): TormeVikApi {
        return clientFactory.createService(
            TormeVikApi::class.java,
            clientFactory.urlProvider.settingsUrl
        )
    }

    /**
     * BasicClient is taken only here and in provideOptimizelyService.
     */
    fun provideAppContentService(clientFactory: ApiClientFactory.BasicClient): AppContentApi {
        return clientFactory.createService(
            AppContentApi::class.java,
            clientFactory.urlProvider.defaultUrl
        )
    }

    /**
     * VehicleHealthApi reads altUrl, used by no other method here.
     */
    fun provideVehicleHealthService(clientFactory: ApiClientFactory.TertiaryClient): VehicleHealthApi {
        return clientFactory.createService(
            VehicleHealthApi::class.java,
            clientFactory.urlProvider.altUrl
        )
    }

    /**
     * OneTrustConsentApi is bound to oneTrustConsentUrl through a TertiaryClient.
     */
    fun provideOneTrustConsentService(clientFactory: ApiClientFactory.TertiaryClient): OneTrustConsentApi {
        return clientFactory.createService(
            OneTrustConsentApi::class.java,
            clientFactory.urlProvider.oneTrustConsentUrl
        )
    }

    /**
     * Reads newsUrl on PrimaryClient, the same base URL and factory subtype as
     * provideEvreZaService.
     */
    fun provideNewsService(clientFactory: ApiClientFactory.PrimaryClient): NewsApi {
        return clientFactory.createService(
            NewsApi::class.java,
            clientFactory.urlProvider.newsUrl
        )
    }

    /**
     * Takes the same PrimaryClient subtype and newsUrl as provideNewsService; only the interface
     * class passed to createService differs.
     */
    fun provideEvreZaService(clientFactory: ApiClientFactory.PrimaryClient): EvreZaApi {
        return clientFactory.createService(
            EvreZaApi::class.java,
            clientFactory.urlProvider.newsUrl
        )
    }

    /**
     * TripsApi reads countryUrl.
     */
    fun provideTripsService(clientFactory: ApiClientFactory.TertiaryClient): TripsApi {
        return clientFactory.createService(
            TripsApi::class.java,
            clientFactory.urlProvider.countryUrl
        )
    }

    /**
     * Second of the three registrationUrl readers, between provideProfileService and
     * provideVehicleApiService.
     */
    fun provideMelraNixService(clientFactory: ApiClientFactory.TertiaryClient): MelraNixApi {
        return clientFactory.createService(
            MelraNixApi::class.java,
            clientFactory.urlProvider.registrationUrl
        )
    }

    /**
     * DestinationsApi takes webSocketUrl as its base URL; no other method here reads it.
     */
    fun provideDestinationsService(clientFactory: ApiClientFactory.TertiaryClient): DestinationsApi {
        return clientFactory.createService(
            DestinationsApi::class.java,
            clientFactory.urlProvider.webSocketUrl
        )
    }

    /**
     * CheckInitStatusState is the interface class passed here, read against initStatusUrl.
     */
    fun provideCheckInitStatusService(clientFactory: ApiClientFactory.TertiaryClient): CheckInitStatusState {
        return clientFactory.createService(
            CheckInitStatusState::class.java,
            clientFactory.urlProvider.initStatusUrl
        )
    }

    /**
     * notificationPreferencesUrl also backs provideNotificationBannersService at the end of this
     * object.
     */
    fun provideNotificationPreferencesService(clientFactory: ApiClientFactory.TertiaryClient): NotificationPreferencesApi {
        return clientFactory.createService(
            NotificationPreferencesApi::class.java,
            clientFactory.urlProvider.notificationPreferencesUrl
        )
    }

    /**
     * DealerServiceApi reads dealerServiceUrl.
     */
    fun provideDealerApiService(clientFactory: ApiClientFactory.TertiaryClient): DealerServiceApi {
        return clientFactory.createService(
            DealerServiceApi::class.java,
            clientFactory.urlProvider.dealerServiceUrl
        )
    }

    /**
     * PoiApi reads poiUrl.
     */
    fun providePoiService(clientFactory: ApiClientFactory.TertiaryClient): PoiApi {
        return clientFactory.createService(
            PoiApi::class.java,
            clientFactory.urlProvider.poiUrl
        )
    }

    /**
     * Reads remoteUrl, shared with provideSubscriptionService; provideRemoteService below reads
     * the separate remoteServiceUrl property.
     */
    fun providePaymentsService(clientFactory: ApiClientFactory.TertiaryClient): PaymentsApi {
        return clientFactory.createService(
            PaymentsApi::class.java,
            clientFactory.urlProvider.remoteUrl
        )
    }

    /**
     * remoteServiceUrl is distinct from remoteUrl, so changing either property moves only the
     * services that read it.
     */
    fun provideRemoteService(clientFactory: ApiClientFactory.TertiaryClient): RemoteServiceApi {
        return clientFactory.createService(
            RemoteServiceApi::class.java,
            clientFactory.urlProvider.remoteServiceUrl
        )
    }

    /**
     * RewardsApi is bound to fallbackUrl.
     */
    fun provideRewardsService(clientFactory: ApiClientFactory.TertiaryClient): RewardsApi {
        return clientFactory.createService(
            RewardsApi::class.java,
            clientFactory.urlProvider.fallbackUrl
        )
    }

    /**
     * imageUrl is shared with provideAccountService.
     */
    fun provideTermsOfUseService(clientFactory: ApiClientFactory.TertiaryClient): TermsOfUseApi {
        return clientFactory.createService(
            TermsOfUseApi::class.java,
            clientFactory.urlProvider.imageUrl
        )
    }

    /**
     * InsuranceApi reads appStoreUrl, used by no other method here.
     */
    fun provideInsuranceService(clientFactory: ApiClientFactory.TertiaryClient): InsuranceApi {
        return clientFactory.createService(
            InsuranceApi::class.java,
            clientFactory.urlProvider.appStoreUrl
        )
    }

    /**
     * Same imageUrl as provideTermsOfUseService, on the same TertiaryClient subtype.
     */
    fun provideAccountService(clientFactory: ApiClientFactory.TertiaryClient): AccountApi {
        return clientFactory.createService(
            AccountApi::class.java,
            clientFactory.urlProvider.imageUrl
        )
    }

    /**
     * Third registrationUrl reader after provideProfileService and provideMelraNixService.
     */
    fun provideVehicleApiService(clientFactory: ApiClientFactory.TertiaryClient): VehicleApi {
        return clientFactory.createService(
            VehicleApi::class.java,
            clientFactory.urlProvider.registrationUrl
        )
    }

    fun providePrivorioService(clientFactory: ApiClientFactory.TertiaryClient): PrivorioApi {
        return clientFactory.createService(
            PrivorioApi::class.java,
            clientFactory.urlProvider.settingsUrl
        )
    }

    /**
     * The second BasicClient user, alongside provideAppContentService.
     */
    fun provideOptimizelyService(clientFactory: ApiClientFactory.BasicClient): OptimizelyApi {
        return clientFactory.createService(
            OptimizelyApi::class.java,
            clientFactory.urlProvider.optimizelyUrl
        )
    }

    /**
     * accountUrl is shared with provideCy17Service.
     */
    fun provideAccountClientService(clientFactory: ApiClientFactory.TertiaryClient): AccountClient {
        return clientFactory.createService(
            AccountClient::class.java,
            clientFactory.urlProvider.accountUrl
        )
    }

    /**
     * Same accountUrl and TertiaryClient as provideAccountClientService.
     */
    fun provideCy17Service(clientFactory: ApiClientFactory.TertiaryClient): Cy17Client {
        return clientFactory.createService(
            Cy17Client::class.java,
            clientFactory.urlProvider.accountUrl
        )
    }

    /**
     * The only SecondaryClient user here; GeocodeBatchApi reads geocodeUrl.
     */
    fun provideGeocodeBatchService(clientFactory: ApiClientFactory.SecondaryClient): GeocodeBatchApi {
        return clientFactory.createService(
            GeocodeBatchApi::class.java,
            clientFactory.urlProvider.geocodeUrl
        )
    }

    /**
     * Reads remoteUrl, the same base URL as providePaymentsService.
     */
    fun provideSubscriptionService(clientFactory: ApiClientFactory.TertiaryClient): SubscriptionApi {
        return clientFactory.createService(
            SubscriptionApi::class.java,
            clientFactory.urlProvider.remoteUrl
        )
    }

    /**
     * Reads notificationPreferencesUrl, the same base URL as
     * provideNotificationPreferencesService.
     */
    fun provideNotificationBannersService(clientFactory: ApiClientFactory.TertiaryClient): NotificationBannersApi {
        // NotificationBannersApi is created through a TertiaryClient, the same subtype
        // provideNotificationPreferencesService takes.
        return clientFactory.createService(
            NotificationBannersApi::class.java,
            clientFactory.urlProvider.notificationPreferencesUrl
        )
    }
}
