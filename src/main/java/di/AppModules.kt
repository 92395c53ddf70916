/*
 * Declares the Koin graph as five modules of single and factory definitions, each delegating to a
 * private provider that builds its object from the resolving Scope. Providers reach the Android
 * context through androidContext and other definitions through scope.get, so lookups happen when a
 * type is first requested and declaration order inside a module does not matter. Several
 * definitions chain: GsonDomain pulls its adapters from factories in the same module,
 * DateFormatter pulls the DateFormatterMarker single, and VehicleServiceImpl receives the
 * aggregator singleton through its StatusContract binding.
 */
package di

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import analytics.AnalyticsEvents
import app.biometric.AndroidBiometricManager
import com.melneren.oneapp.base.base.BaseGlobalEventReceiver
import app.context.CoroutineDispatchers
import app.contract2.StatusContract
import app.datetime.DateFormatter
import app.datetime.DateFormatter.DateFormatterMarker
import app.datetime2.DateFormatter as DateFormatterImpl
import app.datetime2.DateFormatter.DefaultHelper as DateFormatterHelper
import app.evreza.EvreZaFileLogger
import app.android.resources.AndroidResourceProvider
import app.flags.FeatureFlagsImpl
import app.info.ResourceResolver
import app.locale3.LocaleProvider
import app.phone.PhoneNumberValidator
import app.phone2.PhoneNumberParser
import app.strings.StringResolver
import app.util.NetworkStatusImpl
import app.vehicle.VehicleAggregatorImpl
import app.vehicle.VehicleService
import app.vehicle.VehicleServiceImpl
import broadcast.LocalBroadcastDispatcher
import com.google.gson.GsonBuilder
import events.EventHandler
import feature.flags.FeatureFlags
import io.michaelrocks.libphonenumber.kotlin.PhoneNumberUtil
import io.michaelrocks.libphonenumber.kotlin.createInstance
import json.GsonDomain
import network.NetworkStatus
import oneapp.domain.dto.reaceptterms.LocaleTermsPrivacy
import oneapp.domain.internal.biometric.BiometricManager
import oneapp.domain.internal.compress.CompressedItem
import oneapp.utils.gson.CompressedItemDeserializer
import oneapp.utils.gson.DateTimeDeserializer
import oneapp.utils.gson.LocalDateDeserializer
import oneapp.utils.gson.LocaleTermsPrivacyDeserializer
import oneapp.utils.gson.ProductCodeSerializer
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.koin.android.ext.koin.androidContext
import app.di.koin.Module
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import subscription.SubscriptionProduct

object AppModules {

    private val broadcastModule = module {
        // One dispatcher for the whole app, wrapping a LocalBroadcastManager.
        single<EventHandler> { provideBroadcastManager(this) }
    }
    private val serviceModule = module {
        // Factory: every request for NetworkStatus builds a new NetworkStatusImpl.
        factory<NetworkStatus> { provideFactoryService(this) }
        // Resolving this single also resolves the DateFormatterMarker single below.
        single<DateFormatter> { provideEventService(this) }
        single<DateFormatterMarker> { provideNoOpCallback(this) }
        single<FeatureFlags> { provideSecureStorage(this) }
        single<BiometricManager> { provideBiometricManager(this) }
        single<PhoneNumberParser> { provideSessionRepository(this) }
        // factory, so each activity that registers it gets its own receiver.
        factory<BaseGlobalEventReceiver> { provideGlobalEventReceiver(this) }
    }
    private val userModule = module {
        single<ResourceResolver> { provideUserRepository(this) }
    }
    private val gsonModule = module {
        // Built once, so the adapter factories below are resolved for it only during that build.
        single<GsonDomain> { provideGson(this) }
        // The type adapters provideGson registers; they keep no state.
        factory { DateTimeDeserializer() }
        factory { LocalDateDeserializer() }
        factory { ProductCodeSerializer() }
        factory { LocaleTermsPrivacyDeserializer() }
        factory { CompressedItemDeserializer() }
    }
    private val vehicleModule = module {

        // One VehicleAggregatorImpl instance, also bound to StatusContract and AnalyticsEvents, so
        // a request for any of the three types returns the same object.
        single { provideVehicleAggregator(this) } binds arrayOf(
            StatusContract::class,
            AnalyticsEvents::class
        )

        // Resolving this pulls StatusContract, which is the aggregator singleton above.
        single { provideVehicleService(this) } bind VehicleService::class
    }

    val modules: Array<Module> = arrayOf(
        broadcastModule, serviceModule, userModule, gsonModule, vehicleModule
    )

    /**
     * The list holds two items in this order: the StatusContract binding, then the
     * EvreZaFileLogger.
     */
    private fun provideVehicleService(scope: Scope): VehicleServiceImpl {
        return VehicleServiceImpl(
            listOf(
                scope.get<StatusContract>(),
                scope.get<EvreZaFileLogger>()
            )
        )
    }

    /**
     * Passes the shared DateFormatter single, so the aggregator holds the same instance as every
     * other DateFormatter user.
     */
    private fun provideVehicleAggregator(scope: Scope): VehicleAggregatorImpl {
        return VehicleAggregatorImpl(
            scope.get<CoroutineDispatchers>(),
            context = scope.androidContext(),
            formatter = scope.get<DateFormatter>()
        )
    }

    private fun provideUserRepository(scope: Scope): ResourceResolver {
        return AndroidResourceProvider(
            scope.androidContext()
        )
    }

    /**
     * LocalBroadcastManager keeps its broadcasts inside the app process.
     */
    private fun provideBroadcastManager(scope: Scope): EventHandler {
        val broadcastManager = LocalBroadcastManager.getInstance(scope.androidContext())
        return LocalBroadcastDispatcher(localBroadcastManager = broadcastManager)
    }

    private fun provideGson(scope: Scope): GsonDomain {
        // Each key is the exact class its paired adapter handles; scope.get builds a fresh adapter
        // from the factories in gsonModule.
        val adapters = mapOf(
            DateTime::class.java to scope.get<DateTimeDeserializer>(),
            LocalDate::class.java to scope.get<LocalDateDeserializer>(),
            SubscriptionProduct::class.java to scope.get<ProductCodeSerializer>(),
            LocaleTermsPrivacy::class.java to scope.get<LocaleTermsPrivacyDeserializer>(),
            CompressedItem::class.java to scope.get<CompressedItemDeserializer>()
        )

        val gsonBuilder = GsonBuilder()

        // registerTypeAdapter matches the exact type only, not subclasses, and throws
        // IllegalArgumentException for an object that is not a Gson serializer, deserializer,
        // instance creator or TypeAdapter.
        for ((type, adapter) in adapters) {
            gsonBuilder.registerTypeAdapter(type, adapter)
        }

        // A built Gson is immutable, so adapters added to the builder afterwards do not affect it.
        return GsonDomain(gsonBuilder.create())
    }

    private fun provideFactoryService(scope: Scope): NetworkStatus {
        return NetworkStatusImpl(scope.androidContext())
    }

    /**
     * LocaleProvider and StringResolver come from definitions outside these five modules; Koin
     * throws at first resolution if none is loaded.
     */
    private fun provideEventService(scope: Scope): DateFormatter {
        return DateFormatterImpl(
            appLocalesUtils = scope.get<LocaleProvider>(),
            stringProvider = scope.get<StringResolver>(),
            context = scope.androidContext(),
            helper = scope.get<DateFormatterMarker>(),
        )
    }

    /**
     * The scope goes unread; the helper is built with no dependencies.
     */
    private fun provideNoOpCallback(
        scope: Scope
    ): DateFormatterMarker {
        return DateFormatterHelper()
    }

    private fun provideSecureStorage(scope: Scope): FeatureFlags {
        return FeatureFlagsImpl(
            context = scope.androidContext(),
        )
    }

    private fun provideBiometricManager(scope: Scope): BiometricManager {
        return AndroidBiometricManager(
            appContext = scope.androidContext(),
        )
    }

    /**
     * scope.get takes the type to resolve from the declared type of the localEventsManager
     * parameter.
     */
    private fun provideGlobalEventReceiver(scope: Scope): BaseGlobalEventReceiver {
        return BaseGlobalEventReceiver(
            localEventsManager = scope.get(),
        )
    }

    /**
     * Because this provider backs a single, PhoneNumberUtil is created once and shared.
     */
    private fun provideSessionRepository(scope: Scope): PhoneNumberParser {
        return PhoneNumberValidator(
            phoneNumberUtil = PhoneNumberUtil.createInstance(scope.androidContext()),
            appLocalesUtils = scope.get<LocaleProvider>(),
        )
    }
}
