package oneapp.framework.di

import analytics3.RegionalSettings
import analytics3.ScreenAnalytics
import app.accident2.AccidentRepository
import app.activation.ActivationReminderSource
import app.boundaries.CountryBoundariesAggregatorFactory
import app.context.AppDispatchers
import app.data.country.CountryBoundariesRepository
import app.domain.rewards.RewardsRepository2
import app.domain.subscription.SubscriptionSource
import app.geo2.BrandProvider
import app.geo2.ObservableQueue
import app.info.BrandSource
import app.locale.StringCodec
import app.notification2.InitSFPushNotificationFactory
import app.poi.aggregate.ChargingStationRepository
import app.privorio.WelviViaPagedSource
import app.privorio.TormeVikSource
import app.privorio.PrivorioPendingCommandsSource
import app.privorio.WorkTriggerSource
import app.privorio.aggregate.PrivorioService
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CoroutineScope
import oneapp.data.acn.AccidentsRepository
import oneapp.data.maps.poi.POIsRepository
import oneapp.data.notification.NotificationSdkAdapter
import oneapp.data.rewards.RewardsRepository
import oneapp.data.support.SupportRepository
import oneapp.data.privorio.PrivorioRepository
import oneapp.framework.analytics.AnalyticsLoggerImpl
import oneapp.framework.analytics.FirebaseAnalyticsProvider
import oneapp.framework.btmanager.BluetoothCommandManager
import oneapp.framework.btmanager.CdPrivorioBtManager
import oneapp.framework.btmanager.ConnectionHolder
import oneapp.framework.btmanager.ConnectionStarter
import oneapp.framework.btmanager.PrivorioBtCommandPaceMaker
import oneapp.framework.btmanager.PrivorioBtManager
import oneapp.framework.sources.activationreminder.ActivationReminderRoomSource
import oneapp.framework.sources.subscription.SubscriptionRoomSource
import oneapp.framework.sources.privorio.PrivorioNotificationEventsManager
import oneapp.framework.sources.privorio.PrivorioPendingCommandsLocalSource
import oneapp.framework.sources.privorio.PrivorioWorkManagerSource
import oneapp.framework.sources.privorio.welvivia.WelviViaRepository
import oneapp.framework.sources.privorio.tormevik.TormeVikRetrofitSource
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val brandModule = module {
    factory<BrandSource> {
        BrandProvider()
    }
}

val privorioBtModule = module {
    single<PrivorioBtManager> {
        val codec = get<StringCodec>()
        CdPrivorioBtManager(
            codec.decodeWithDefaults(""),
            codec.decodeWithDefaults(""),
            codec.decodeWithDefaults(""),
            codec.decodeWithDefaults("")
        )
    }

    single<ObservableQueue<Any>> {
        ObservableQueue()
    }

    single<PrivorioBtCommandPaceMaker> {
        PrivorioBtCommandPaceMaker()
    }

    single<BluetoothCommandManager> {
        BluetoothCommandManager(
            widgetCommandPaceMaker = get(),
        )
    }
    single<ConnectionHolder> {
        ConnectionHolder(
            bluetoothCommandManager = get(),
        )
    }
    single<ConnectionStarter> {
        ConnectionStarter(
            btCommandHelper = get(),
        )
    }
}

val frameworkModule = module(createdAtStart = false) {
    //source

    single<ActivationReminderSource> {
        ActivationReminderRoomSource(activationReminderDao = get())
    }

    single<TormeVikSource> {
        TormeVikRetrofitSource(tormeVikApi = get())
    }

    single<PrivorioPendingCommandsSource> {
        val scope = CoroutineScope(AppDispatchers.ioContext)
        // the events manager is resolved with the same scope as parameter
        PrivorioPendingCommandsLocalSource(
            privorioNotificationEventsManager = get { parametersOf(scope) },
            scope = scope,
        )
    }

    single {
        PrivorioNotificationEventsManager(CoroutineScope(AppDispatchers.ioContext))
    }

    factory<PrivorioService> {
        PrivorioRepository(
            privorioRepository2 = get(),
            tormeVikSource = get(),
            privorioPendingCommandsSource = get(),
            privorioWorkDataSource = get(),
            privorioWelviViaPagedSource = get(),
        )
    }

    single<WorkTriggerSource> {
        PrivorioWorkManagerSource(workRepository = get())
    }

    single<WelviViaPagedSource> {
        WelviViaRepository(privorioRepository = get())
    }

    factory<AccidentRepository> {
        AccidentsRepository(noteSource = get())
    }

    factory<SupportFormSender> {
        SupportRepository(supportFormSource = get())
    }

    factory<InitSFPushNotificationFactory> {
        NotificationSdkAdapter(source = get())
    }

    factory<ChargingStationRepository> {
        POIsRepository(
            poisApiSource = get(),
            unifiedMapFiltersSource = get(),
            userSource = get()
        )
    }

    factory<CountryBoundariesAggregatorFactory> {
        return@factory CountryBoundariesRepository(
            sourceProvider = get()
        )
    }

    factory<RewardsRepository2> {
        RewardsRepository(
            goodwillRewardsQuerySource = get(),
            inventoryRewardsSource = get()
        )
    }

    single<SubscriptionSource> {
        SubscriptionRoomSource(
            externalSubscriptionDao = get(),
            subscriptionGoodwillIdsDao = get(),
            subscriptionProductsIdsDao = get(),
            subscriptionsDao = get(),
            subscriptionTagsDao = get(),
            vehicleSubscriptionsDao = get(),
            subscriptionComponentsDao = get(),
            subscriptionPackageDao = get(),
        )
    }

    single<RegionalSettings> {
        FirebaseAnalyticsProvider(
            firebaseAnalytics = Firebase.analytics,
            vehicleInfo = get(),
            eventsDispatcher = get(),
        )
    }

    factory<ScreenAnalytics> {
        AnalyticsLoggerImpl()
    }
}
