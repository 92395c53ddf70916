/*
 * Declares the Koin dependency graph for the older dashboard screens: one module of view models
 * and presenters, one of the use cases behind them, and an array exporting both. Each definition
 * builds its object by calling get() for every constructor argument, so an argument is found by
 * its declared type, and for the three climate view models by a string qualifier as well. Many
 * definitions also bind a second interface, so a consumer that asks for that interface receives
 * the concrete class registered here. Nothing is built when the modules load; instances are
 * created on first request, and a missing definition only shows up at that moment.
 */
package com.melneren.oneapp.ui.olddashboard.di

import remotebutton.RemoteButtonViewModel
import product.NotificationUseCase
import product.ProductsUseCase
import dashboard.cards.DashboardCardsFlowUseCase
import dashboard.cards.HideCardsUseCase
import dashboard.cards.ReorderCardsUseCase
import dashboard.cards.SaveCardLayoutUseCase
import com.melneren.oneapp.ui.olddashboard.CurfewPresenter
import com.melneren.oneapp.ui.olddashboard.DashboardCardsVM
import com.melneren.oneapp.ui.olddashboard.GuestSettingsPresenter
import com.melneren.oneapp.ui.olddashboard.RemoteActivatePresenter
import com.melneren.oneapp.ui.olddashboard.SpeedPresenter
import com.melneren.oneapp.ui.olddashboard.TotalMilesLimitPresenter
import com.melneren.oneapp.ui.olddashboard.TotalTimeLimitPresenter
import com.melneren.oneapp.ui.olddashboard.ValetPresenter
import com.melneren.oneapp.ui.olddashboard.arealimit.AreaLimitMapVM
import com.melneren.oneapp.ui.olddashboard.arealimit.AreaLimitPresenter
import com.melneren.oneapp.ui.olddashboard.DashboardEmptyVM
import com.melneren.oneapp.ui.olddashboard.DashboardOldViewModel
import com.melneren.oneapp.ui.olddashboard.IDashboardEmptyVM
import com.melneren.oneapp.ui.olddashboard.PrivorioInvitationBottomSheetVM
import com.melneren.oneapp.ui.olddashboard.PrivorioInvitationEvents
import com.melneren.oneapp.ui.olddashboard.DashboardCardsContract
import com.melneren.oneapp.ui.olddashboard.banner.NotificationBannerView
import com.melneren.oneapp.ui.olddashboard.banner.NotificationBannerVM
import com.melneren.oneapp.ui.olddashboard.evreza.DashboardEvreZaGuestInvitesVM
import com.melneren.oneapp.ui.olddashboard.evreza.DashboardEvreZaVM
import com.melneren.oneapp.ui.olddashboard.evreza.EvreZaListener
import com.melneren.oneapp.ui.olddashboard.evreza.EvreZaCallback
import com.melneren.oneapp.ui.olddashboard.initscreen.DashboardInitScreenVM
import com.melneren.oneapp.ui.olddashboard.notifications.DashboardNotificationVM
import com.melneren.oneapp.ui.olddashboard.notifications.NotificationBadgeEvents
import com.melneren.oneapp.ui.olddashboard.notifications.NotificationHistoryContract
import com.melneren.oneapp.ui.olddashboard.notifications.NotificationHistoryVM
import com.melneren.oneapp.ui.olddashboard.notifications.adapter.NotificationHistoryItemGeneralVM
import com.melneren.oneapp.ui.olddashboard.periodicevents.DashboardPeriodicEventsPresenter
import com.melneren.oneapp.ui.olddashboard.periodicevents.DashboardPeriodicEventsVM
import com.melneren.oneapp.ui.olddashboard.remote.advancedcontrolsrv.viewmodels.AdvancedControlsItemVM
import com.melneren.oneapp.ui.olddashboard.remote.vm.ADashboardRemoteCommonVM
import com.melneren.oneapp.ui.olddashboard.remote.vm.DashboardDKNoRemoteVM
import com.melneren.oneapp.ui.olddashboard.remote.vm.DashboardRemoteBasicVM
import com.melneren.oneapp.ui.olddashboard.remote.vm.DashboardRemoteBindings
import com.melneren.oneapp.ui.olddashboard.remote.vm.DashboardRemoteEmptyVM
import com.melneren.oneapp.ui.olddashboard.remote.vm.DashboardRemoteFullVM
import com.melneren.oneapp.ui.olddashboard.remote.vm.DashboardRemoteWrapperVM
import com.melneren.oneapp.ui.olddashboard.remote.vm.RemoteErrorsContract
import com.melneren.oneapp.ui.olddashboard.rewards.DashboardRewardsBottomSheetVM
import com.melneren.oneapp.ui.olddashboard.rewards.DashboardRewardsVM
import com.melneren.oneapp.ui.olddashboard.rewards.RewardsContract
import com.melneren.oneapp.ui.olddashboard.rewards.RewardsView
import com.melneren.oneapp.ui.olddashboard.support.SupportVM
import com.melneren.oneapp.ui.olddashboard.support.SupportAdapterProvider
import com.melneren.oneapp.ui.olddashboard.support.adapter.SupportItemVM
import com.melneren.oneapp.ui.olddashboard.telemetry.DashboardTelemetryContract
import com.melneren.oneapp.ui.olddashboard.telemetry.DashboardTelemetryVM
import com.melneren.oneapp.ui.olddashboard.vehiclestatus.DashboardVehicleStatusVM
import com.melneren.oneapp.ui.olddashboard.vehiclestatus.VehicleStatusContract
import com.melneren.oneapp.ui.olddashboard.viewmodel.TallaTraDashboardModels
import com.melneren.oneapp.ui.olddashboard.viewmodel.TallaTraDashboardVM
import com.melneren.oneapp.ui.olddashboard.viewmodel.CalmeLioServiceVM
import com.melneren.oneapp.ui.olddashboard.viewmodel.CalmeLioViewContract
import dashboard.usecase.ClimateFlowUseCase
import dashboard.usecase.DashboardFlowUseCase
import dashboard.usecase.OdometerUseCase
import dashboard.usecase.RemoteLoopTimerUseCase
import vehicle.status.VehicleStatusUseCase as FullRemoteUseCase
import vehicle.PrivacyStatusUseCase
import app.usecase.vehicle.VehicleUseCase
import app.notification4.CacheUseCase
import app.notification4.MarkMessagesReadUseCase
import app.notification4.NotificationFeedUseCase
import app.notification4.PreferenceFeedUseCase
import notifications.NotificationItemView
import oneapp.usecases.banners.GetNotificationBannerUC
import oneapp.usecases.banners.SnoozeNotificationBannerUC
import oneapp.usecases.dashboard.DashboardRemoteLoopTimerHelperUC
import oneapp.usecases.dashboard.DashboardRemoteSelectUC
import oneapp.usecases.dashboard.DashboardTelemetryUC
import oneapp.usecases.dashboard.GetInitializeScreenUC
import oneapp.usecases.dashboard.basic.DashboardBasicRemoteUC
import oneapp.usecases.dashboard.basic.GetShowBasicClimateDisclaimerUC
import oneapp.usecases.dashboard.basic.SetCanShowBasicClimateDisclaimerUC
import oneapp.usecases.dashboard.cards.GetCardsOrderUC
import oneapp.usecases.dashboard.cards.SaveCardsOrderUC
import oneapp.usecases.dashboard.cards.StoreCurrentCardsUC
import oneapp.usecases.dashboard.cards.StoreUnavailableCardsUC
import oneapp.usecases.dashboard.full.DashboardFullRemoteUC
import oneapp.usecases.dashboard.noclimate.DashboardNoneRemoteUC
import oneapp.usecases.findmycar.GetVehicleLocationAndPrivacyStatusUC
import oneapp.usecases.findmycar.GetVehicleLocationUC
import vehicle.LocationFlowUseCase
import oneapp.usecases.notification.GetNotificationHistoryUC
import oneapp.usecases.notification.InitSFPushNotificationsUC
import oneapp.usecases.notification.MarkNotificationsAsReadUC
import oneapp.usecases.notification.ObserveUnreadNotificationsUC
import oneapp.usecases.periodiceventsconfiguration.PeriodicEventsConfigurationUC
import oneapp.usecases.support.GetSupportItemsUC
import oneapp.usecases.privorio.DashboardEmptyUC
import oneapp.usecases.privorio.GetCalmeLioServiceCardUC
import oneapp.usecases.privorio.GetWallboxesTabUC
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import app.di.koin.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import app.flow.FlowUseCase
import usecases.FlowUseCase as SupportItemsUseCase
import support.SupportItemContract
import evnonor.VehicleAggregatorStreamUseCase
import evnonor.VehicleStatusUseCase
import evnonor.VehicleVisibilityUseCase
import app.valneto.PrivorioDetailsUseCase
import app.valneto.PrivorioSnapshotStreamUseCase
import app.valneto.PrivorioStreamUseCase

/**
 * View models for the dashboard cards and screens, plus factories for the older presenters. A
 * viewModel { X(...) } written without a type argument is registered under the type its lambda
 * returns, which here is always the concrete class.
 */
private val viewModelModule = module {
    // The only view model in this module that receives the Android context directly, through
    // androidContext(), which works only when the Koin application was started with a context.
    viewModel<DashboardOldViewModel> {
        // Named arguments make this call independent of parameter order, but each get() still
        // resolves by that parameter's declared type and without a qualifier, so every such type
        // needs one unqualified definition in some loaded module, or creation fails when the
        // dashboard first requests this view model.
        DashboardOldViewModel(
            sharePreferenceManager = get(),
            localEventsManager = get(),
            adUtil = get(),
            context = androidContext(),
            contextProvider = get(),
            appFeatureUC = get(),
            getVehicleHealthStatusUC = get(),
            climateSelectUC = get(),
            stringProvider = get(),
            getInsuranceContractsUC = get(),
            getAlbeLioDataUC = get(),
            getOSBSliderDataUC = get(),
            votUC = get(),
            analyticsProvider = get(),
            getAllVehiclesUC = get(),
            setSelectedVehicleUC = get(),
            getContractStateUC = get(),
            getCalmeLioServiceCardUC = get(),
            initSFPushNotificationsUC = get(),
            canShowDKSetupCardUC = get(),
            setDeviceLocaleUC = get(),
            appRatingUC = get(),
        )
    }
    // The qualifier string must match the one the wrapper uses below, or the wrapper's lookup for
    // this variant finds nothing. The bind registers the same definition under
    // ADashboardRemoteCommonVM with the same qualifier, which is what lets the wrapper request it
    // by the base type.
    viewModel<DashboardRemoteBasicVM>(named("BASIC_CLIMATE_VM")) {
        DashboardRemoteBasicVM(
            contextProvider = get(),
            sendRemoteCommandUC = get(),
            getRemoteCommandCacheUC = get(),
            updateRemoteCommandCacheUC = get(),
            sendRemoteClimateControlUC = get(),
            localEventsManager = get(),
            lockUnlockUC = get(),
            dkStateUC = get(),
            dashboardRemoteLoopTimerHelperUC = get(),
            useCase = get(),
            getShowBasicClimateDisclaimerUC = get(),
            setCanShowBasicClimateDisclaimerUC = get(),
            dateTimeManager = get(),
            appRatingUC = get(),
        )
    } bind ADashboardRemoteCommonVM::class

    // Full climate variant: instead of sendRemoteClimateControlUC it takes climateControlUC, and
    // it gets neither disclaimer use case.
    viewModel<DashboardRemoteFullVM>(named("FULL_CLIMATE_VM")) {
        DashboardRemoteFullVM(
            contextProvider = get(),
            sendRemoteCommandUC = get(),
            climateControlUC = get(),
            getRemoteCommandCacheUC = get(),
            updateRemoteCommandCacheUC = get(),
            localEventsManager = get(),
            lockUnlockUC = get(),
            dkStateUC = get(),
            dashboardRemoteLoopTimerHelperUC = get(),
            useCase = get(),
            dateTimeManager = get(),
            appRatingUC = get(),
        )
    } bind ADashboardRemoteCommonVM::class

    // Empty climate variant, with the basic variant's arguments minus the two disclaimer use
    // cases. Its useCase argument resolves by this class's own parameter type, so the three
    // variants may each receive a different use case.
    viewModel<DashboardRemoteEmptyVM>(named("EMPTY_CLIMATE_VM")) {
        DashboardRemoteEmptyVM(
            contextProvider = get(),
            sendRemoteCommandUC = get(),
            sendRemoteClimateControlUC = get(),
            getRemoteCommandCacheUC = get(),
            updateRemoteCommandCacheUC = get(),
            localEventsManager = get(),
            lockUnlockUC = get(),
            dkStateUC = get(),
            dashboardRemoteLoopTimerHelperUC = get(),
            useCase = get(),
            dateTimeManager = get(),
            appRatingUC = get(),
        )
    } bind ADashboardRemoteCommonVM::class

    // Combines the three climate variants. Each qualified get<ADashboardRemoteCommonVM> runs the
    // matching definition above directly, so every wrapper instance is handed its own three view
    // models rather than ones fetched through the screen's view model store. The wrapper can also
    // be requested as RemoteErrorsContract.
    viewModel<DashboardRemoteWrapperVM> {
        DashboardRemoteWrapperVM(
            localEventsManager = get(),
            emptyVM = get<ADashboardRemoteCommonVM>(named("EMPTY_CLIMATE_VM")),
            basicVM = get<ADashboardRemoteCommonVM>(named("BASIC_CLIMATE_VM")),
            fullVM = get<ADashboardRemoteCommonVM>(named("FULL_CLIMATE_VM")),
            canShowSetupEvreZaUC = get(),
            contextProvider = get(),
        )
    } bind (RemoteErrorsContract::class)

    // Remote card for a vehicle with no remote climate variant. Requests for
    // DashboardRemoteBindings are answered with this class.
    viewModel<DashboardDKNoRemoteVM> {
        DashboardDKNoRemoteVM(
            observeSelectedVehicleUC = get(),
            canShowSetupEvreZaUC = get(),
            contextProvider = get(),
            localEventsManager = get(),
            lockUnlockUC = get(),
            dkStateUC = get(),
        )
    } bind DashboardRemoteBindings::class

    // For the view models bound below, the extra interface is a second lookup key for the same
    // definition. Injecting RemoteButtonViewModel, for instance, creates an
    // AdvancedControlsItemVM.
    viewModel {
        AdvancedControlsItemVM()
    } bind RemoteButtonViewModel::class
    // Consumers that depend on TallaTraDashboardModels get this view model with its trip use case
    // already injected.
    viewModel {
        TallaTraDashboardVM(
            getLatestTripAndSummaryUC = get(),
            contextProvider = get(),
        )
    } bind TallaTraDashboardModels::class

    // SupportVM gets its items from whatever is registered for the type of getSupportItemsUC; in
    // this file that is GetSupportItemsUC, available only under the SupportItemsUseCase alias.
    viewModel {
        SupportVM(
            getSupportItemsUC = get(),
            contextProvider = get(),
        )
    } bind SupportAdapterProvider::class

    // Takes no dependencies, so resolving SupportItemContract cannot fail on a missing definition.
    viewModel {
        SupportItemVM()
    } bind SupportItemContract::class

    // Reads history through one use case and marks entries read through another. In this file
    // those are registered only as CacheUseCase and MarkMessagesReadUseCase, so the parameters
    // must have those types to receive them.
    viewModel {
        NotificationHistoryVM(
            contextProvider = get(),
            getNotificationHistoryUC = get(),
            markNotificationsAsReadUC = get(),
            localEventsManager = get(),
            analyticsProvider = get(),
        )
    } bind NotificationHistoryContract::class

    // Each resolution of NotificationItemView yields a new item view model sharing only the
    // injected dateTimeManager.
    viewModel {
        NotificationHistoryItemGeneralVM(
            dateTimeManager = get(),
        )
    } bind NotificationItemView::class

    // Unread badge source; ObserveUnreadNotificationsUC from the use-case module reaches it only
    // if the parameter is typed PreferenceFeedUseCase.
    viewModel {
        DashboardNotificationVM(
            observeUnreadNotificationsUC = get(),
            contextProvider = get(),
        )
    } bind NotificationBadgeEvents::class

    // The vehicle status card, also exposed as VehicleStatusContract.
    viewModel {
        DashboardVehicleStatusVM(
            observeVehicleStatusUC = get(),
            contextProvider = get(),
        )
    } bind VehicleStatusContract::class

    // Within this file, DashboardTelemetryUC is registered only as OdometerUseCase, so the useCase
    // parameter must be declared with that type to receive it; the other four are shared helpers
    // resolved by type.
    viewModel {
        DashboardTelemetryVM(
            useCase = get(),
            contextProvider = get(),
            valuesBasedOnUnitTypeManager = get(),
            dateTimeManager = get(),
            sharePreferenceManager = get(),
        )
    } bind DashboardTelemetryContract::class
    // With no second interface bound, this can only be requested as DashboardInitScreenVM. The
    // factoryOf definition in the use-case module registers GetInitializeScreenUC under both its
    // own type and ClimateFlowUseCase, so either parameter type resolves.
    viewModel {
        DashboardInitScreenVM(
            getInitializeScreenUC = get(),
            contextProvider = get(),
        )
    }

    // Card order and card sets come from three of the four card use cases below, each found
    // through the interface it is registered under rather than its class name.
    viewModel {
        DashboardCardsVM(
            contextProvider = get(),
            getCardsOrderUC = get(),
            storeCurrentCardsUC = get(),
            storeUnavailableCardsUC = get(),
        )
    } bind DashboardCardsContract::class

    // Every one of its seven arguments, delegate included, is resolved by type without a
    // qualifier.
    viewModel {
        CalmeLioServiceVM(
            contextProvider = get(),
            sendPrivorioRemoteCommands = get(),
            observePendingPrivorioRemoteCommandEventsUC = get(),
            removePendingPrivorioRemoteCommandUC = get(),
            delegate = get(),
            observeAppFeaturesUC = get(),
            getPrivorioInvitationsUC = get(),
        )
    } bind CalmeLioViewContract::class

    // Empty-dashboard state; its dashboardEmptyUC argument matches DashboardEmptyUC only through
    // the PrivorioStreamUseCase type.
    viewModel {
        DashboardEmptyVM(
            observeAppFeaturesUC = get(),
            contextProvider = get(),
            dashboardEmptyUC = get(),
        )
    } bind IDashboardEmptyVM::class

    // Bottom sheet for accepting or rejecting an invitation; the view side can depend on
    // PrivorioInvitationEvents alone.
    viewModel {
        PrivorioInvitationBottomSheetVM(
            acceptPrivorioInvitationUC = get(),
            rejectPrivorioInvitationUC = get(),
            contextProvider = get(),
            stringProvider = get(),
            resourceProvider = get(),
        )
    } bind PrivorioInvitationEvents::class

    // The view model with the largest set of key-sync and security-lock dependencies in this
    // module. Callers holding EvreZaCallback receive this class.
    viewModel {
        DashboardEvreZaVM(
            syncAllKeysUC = get(),
            syncAssetDataUC = get(),
            checkSDKInitUC = get(),
            verifyAndDeleteKeysUC = get(),
            setSecurityLockUC = get(),
            consumeSecurityLockUC = get(),
            getSecurityLockUC = get(),
            evreZaRefreshDKInfoUC = get(),
            notificationsProvider = get(),
            localEventsManager = get(),
            contextProvider = get(),
            dkFileLogger = get(),
            applicationManager = get(),
        )
    } bind EvreZaCallback::class

    // Guest invite handling, exposed through EvreZaListener.
    viewModel {
        DashboardEvreZaGuestInvitesVM(
            evreZaDashboardGuestInvitesUC = get(),
            getDKInviteDetailsUC = get(),
            evreZaCompleteAssetPersonaTaskUC = get(),
            contextProvider = get(),
            dkFileLogger = get(),
            stringProvider = get(),
        )
    } bind EvreZaListener::class

    // Rewards card; app features are observed alongside the rewards data.
    viewModel {
        DashboardRewardsVM(
            getRewardsUC = get(),
            observeAppFeaturesUC = get(),
            contextProvider = get(),
        )
    } bind RewardsContract::class

    // Takes no constructor arguments, so creating it cannot fail on a missing definition.
    viewModel {
        DashboardRewardsBottomSheetVM(
        )
    } bind RewardsView::class

    // viewModelOf resolves every constructor parameter with get() automatically, so a new
    // parameter needs a matching definition but no change here. bind adds NotificationBannerView
    // as a second lookup type.
    viewModelOf(::NotificationBannerVM) {
        bind<NotificationBannerView>()
    }

    // PeriodicEventsConfigurationUC reaches periodicEventsUC only if that parameter is typed
    // app.flow.FlowUseCase.
    viewModel{
        DashboardPeriodicEventsVM(
            periodicEventsUC = get(),
            contextProvider = get()
        )
    } bind DashboardPeriodicEventsPresenter::class

    // Map view model for the area limit screen, requested only by its own class.
    viewModel {
        AreaLimitMapVM(
            contextProvider = get(),
            sharePreferenceManager = get(),
        )
    }

    // The presenters of the older remote screens (curfew, guest settings, remote activation, area
    // limit, valet and its speed, total miles and total time limits), new for each screen.
    factory { CurfewPresenter(get(), get(), get()) }
    // Being factories, these presenters are not view models: nothing keeps one across a
    // configuration change. Each positional get() is typed by the parameter at its position, so
    // reordering constructor parameters still compiles and resolves as long as every type has a
    // definition.
    factory { GuestSettingsPresenter(get(), get(), get()) }
    factory { RemoteActivatePresenter(get(), get()) }
    // The only presenter given the Android context; the six get() calls that follow it resolve in
    // constructor order.
    factory { AreaLimitPresenter(androidContext(), get(), get(), get(), get(), get(), get()) }
    factory { ValetPresenter(get(), get(), get(), get(), get()) }
    factory { SpeedPresenter(get()) }
    factory { TotalMilesLimitPresenter(get(), get(), get(), get()) }
    factory { TotalTimeLimitPresenter(get(), get(), get(), get()) }
}

/**
 * Use cases registered under interface types. A consumer must declare the interface to receive
 * one; a parameter typed with the concrete class finds no definition in this module. Every entry
 * except the loop timer is a factory, so each injection gets a new object.
 */
private val useCasesModule = module {
    // PeriodicEventsConfigurationUC is visible only as app.flow.FlowUseCase. The other
    // FlowUseCase, imported as SupportItemsUseCase, is a distinct type, so the two definitions do
    // not collide.
    factory<FlowUseCase> {
        PeriodicEventsConfigurationUC(
            appFeatures = get()
        )
    }
    // Requests for VehicleAggregatorStreamUseCase receive DashboardBasicRemoteUC, built from app
    // features, the selected vehicle and climate status.
    factory<VehicleAggregatorStreamUseCase> {
        DashboardBasicRemoteUC(
            observeAppFeaturesUC = get(),
            observeSelectedVehicleUC = get(),
            observeClimateStatusUC = get(),
        )
    }
    // FullRemoteUseCase is the alias of vehicle.status.VehicleStatusUseCase, needed because
    // evnonor.VehicleStatusUseCase is imported under its plain name. The two definitions are keyed
    // by different types.
    factory<FullRemoteUseCase> {
        DashboardFullRemoteUC(
            observeAppFeaturesUC = get(),
            observeSelectedVehicleUC = get(),
            observeClimateStatusUC = get(),
        )
    }
    // Registered as VehicleUseCase; unlike the basic and full variants it needs no climate status.
    factory<VehicleUseCase> {
        DashboardNoneRemoteUC(
            observeSelectedVehicleUC = get(),
            observeAppFeaturesUC = get(),
        )
    }
    // Its two arguments are resolved by their declared types. If those are interfaces registered
    // in this module, each DashboardRemoteSelectUC gets new factory instances of them.
    factory<DashboardFlowUseCase> {
        DashboardRemoteSelectUC(
            basicClimateUC = get(),
            briroRoUC = get(),
        )
    }
    // Requests for evnonor.VehicleStatusUseCase receive GetShowBasicClimateDisclaimerUC. Lookup
    // goes by type alone, so a consumer's parameter name plays no part in what it gets.
    factory<VehicleStatusUseCase> {
        GetShowBasicClimateDisclaimerUC(
            appRepository = get(),
            remoteFeaturesRepository = get(),
            vehicleProvider = get(),
        )
    }
    // Likewise, VehicleVisibilityUseCase is answered with SetCanShowBasicClimateDisclaimerUC,
    // which shares the same two repositories.
    factory<VehicleVisibilityUseCase> {
        SetCanShowBasicClimateDisclaimerUC(
            remoteFeaturesRepository = get(),
            appRepository = get()

        )
    }
    // SupportItemsUseCase is the alias of usecases.FlowUseCase, the type a consumer must declare
    // to receive GetSupportItemsUC.
    factory<SupportItemsUseCase> {
        GetSupportItemsUC(
            observeAppFeaturesUC = get(),
            vehicleProvider = get()
        )
    }
    // History use case registered as CacheUseCase; it also takes a wallbox lookup.
    factory<CacheUseCase> {
        GetNotificationHistoryUC(
            repository = get(),
            getWallboxesUC = get(),
        )
    }
    // Registered as MarkMessagesReadUseCase, built from a vehicle repository holder and the
    // notification repository.
    factory<MarkMessagesReadUseCase> {
        MarkNotificationsAsReadUC(
            vehicleRepositoryHolder = get(),
            notificationRepository = get(),
        )
    }
    // Registered as PreferenceFeedUseCase, with the notification repository as its only
    // dependency.
    factory<PreferenceFeedUseCase> {
        ObserveUnreadNotificationsUC(notificationRepository = get())
    }
    // factoryOf builds GetInitializeScreenUC from its constructor and registers it under its own
    // type, while bind adds ClimateFlowUseCase as a second key.
    factoryOf(::GetInitializeScreenUC) {
        bind<ClimateFlowUseCase>()
    }
    // The four card use cases share one constructor shape, the selected-vehicle observer plus the
    // dashboard repository. Because each is registered under a different interface, every lookup
    // still has exactly one match.
    factory<SaveCardLayoutUseCase> {
        SaveCardsOrderUC(
            observeSelectedVehicleUC = get(),
            dashboardRepository = get()
        )
    }
    factory<DashboardCardsFlowUseCase> {
        GetCardsOrderUC(
            observeSelectedVehicleUC = get(),
            dashboardRepository = get()
        )
    }
    factory<ReorderCardsUseCase> {
        StoreCurrentCardsUC(
            observeSelectedVehicleUC = get(),
            dashboardRepository = get()
        )
    }
    factory<HideCardsUseCase> {
        StoreUnavailableCardsUC(
            observeSelectedVehicleUC = get(),
            dashboardRepository = get()
        )
    }
    // Combines privacy status, vehicle location and the selected vehicle. The next definition
    // answers its getVehicleLocationUC argument only if that parameter is typed
    // LocationFlowUseCase.
    factory<PrivacyStatusUseCase> {
        GetVehicleLocationAndPrivacyStatusUC(
            getPrivacyUC = get(),
            getVehicleLocationUC = get(),
            observeSelectedVehicleUC = get(),
        )
    }
    // Location lookup registered as LocationFlowUseCase, backed only by the vehicle repository.
    factory<LocationFlowUseCase> {
        GetVehicleLocationUC(
            vehicleRepository = get()
        )
    }
    // Registered as OdometerUseCase, combining odometer details with app features.
    factory<OdometerUseCase> {
        DashboardTelemetryUC(
            getOdometerDetailsUC = get(),
            observeAppFeaturesUC = get()
        )
    }
    // Registered as PrivorioSnapshotStreamUseCase; pending remote commands are observed alongside
    // the wallboxes and the selected vehicle.
    factory<PrivorioSnapshotStreamUseCase> {
        GetCalmeLioServiceCardUC(
            getSelectedVehicleUC = get(),
            getWallboxesUC = get(),
            brileLixViewUC = get(),
            observePendingPrivorioRemoteCommandsUC = get(),
        )
    }
    // Registered as PrivorioDetailsUseCase, drawing on the same wallbox and pending-command
    // sources as the previous definition.
    factory<PrivorioDetailsUseCase> {
        GetWallboxesTabUC(
            getWallboxesUC = get(),
            observePendingPrivorioRemoteCommandsUC = get(),
            observeAppFeaturesUC = get(),
        )
    }
    // Registered as NotificationFeedUseCase, built from the user and push notification
    // repositories.
    factory<NotificationFeedUseCase> {
        InitSFPushNotificationsUC(
            userRepository = get(),
            pushNotificationRepository = get(),
        )
    }
    // Registered as PrivorioStreamUseCase, the type DashboardEmptyVM must declare to receive it.
    factory<PrivorioStreamUseCase> {
        DashboardEmptyUC(
            getWallboxesUC = get(),
            evreZaRepository = get(),
            observeAppFeaturesUC = get(),
            dkSupportCheck = get(),
        )
    }
    // The one single in this file: all resolutions of RemoteLoopTimerUseCase within the Koin
    // container return the same object, so any state it keeps is shared by all its consumers. It
    // has no dependencies, so creating it cannot fail on a missing definition.
    single<RemoteLoopTimerUseCase> {
        DashboardRemoteLoopTimerHelperUC()
    }
    // Banner lookup registered as ProductsUseCase.
    factory<ProductsUseCase> {
        GetNotificationBannerUC(
            repository = get()
        )
    }
    // Banner snoozing registered as NotificationUseCase, backed by the same kind of repository as
    // the lookup above.
    factory<NotificationUseCase> {
        SnoozeNotificationBannerUC(
            repository = get()
        )
    }
}

/**
 * Both modules are private, so this array is how they reach Koin. Definitions are resolved only
 * when an instance is created, so the view models can depend on use cases from the second module
 * whatever order the modules load in.
 */
val modules: Array<Module> = arrayOf(viewModelModule, useCasesModule)
