/*
 * Wires the Unified Map feature into Koin: view models, use case implementations placed behind
 * interfaces, and marker mappers and filter fragments. Each get() inside a definition is resolved
 * by type when the instance is created, not when the module is declared, so the three modules only
 * need to be loaded together before the first injection. Charging (EV) and hydrogen (H2) variants
 * share contract types and are kept apart by string qualifiers, and the qualifier a view model
 * uses for its mapper must match the one in mapperModule exactly. Lookups of the shared contracts
 * without a qualifier go to separate default definitions, such as the disabled filters VM and the
 * map POI VMs.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.di

import charging.ChargingStationStreamUseCase
import charging.ChargingStationUseCase
import charging.ChargingStreamUseCase
import app.chargeprice.ChargePriceListBuilder
import app.chargeprice.PriceStringFormatter
import app.map.chargingstations.ChargingStationsMapItem
import app.map.chargingstations.StationMarkerFactory
import com.melneren.oneapp.ui.olddashboard.unifiedmap.HomePageContract
import com.melneren.oneapp.ui.olddashboard.unifiedmap.HomePageVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.IUnifiedMapVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.BottomSheetView
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.UnifiedMapBottomSheetVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.galleryadapter.UnifiedMapBottomSheetGalleryItemVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items.UnifiedMapBottomSheetActionItemsItemVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items.UnifiedMapBottomSheetAddressItemVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items.UnifiedMapBottomSheetContactOperatorInfoItemVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items.UnifiedMapBottomSheetErrorItemVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items.UnifiedMapBottomSheetGalleryVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items.UnifiedMapBottomSheetInfoItemVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items.UnifiedMapBottomSheetLoadingItemVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items.UnifiedMapBottomSheetMessageItemVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items.UnifiedMapBottomSheetOpeningHoursDayItemVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items.UnifiedMapBottomSheetOpeningHoursTitleItemVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items.UnifiedMapBottomSheetOperatorDetailsInfoItemVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items.UnifiedMapBottomSheetParkTimeItemVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items.UnifiedMapBottomSheetPlugsItemVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items.UnifiedMapBottomSheetReviewItemVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items.UnifiedMapBottomSheetStatusItemVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items.UnifiedMapBottomSheetTitleItemVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items.UnifiedMapBottomSheetUserRatingItemVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.details.UnifiedCategoryDetailsContract
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.details.UnifiedCategoryDetailsVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.filters.BaseUnifiedMapFiltersBottomFragment
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.filters.UnifiedCategoryFiltersContract
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.filters.UnifiedCategoryFiltersDisabledVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.filters.UnifiedCategoryFiltersVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.map.UnifiedCategoryContract
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.map.UnifiedCategoryVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.mappoi.details.MapPoiDetailsVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.mappoi.map.MapPoiVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.bases.details.UnifiedPOIStationDetailsApi
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.bases.map.MarkerListMapper
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.bases.map.PoiStationsCategory
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.details.ChargingStationDetailsContract
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.details.ChargingStationDetailsVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.filters.ChargingStationsFiltersBottomFragment
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.filters.ChargingStationsFiltersBottomVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.filters.ChargingStationsFiltersVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.filters.FiltersViewModel
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.map.ChargingStationsVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.price.ChargingPriceContract
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.price.ChargingPriceVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.rating.compose.UserRatingContract
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.rating.compose.UserRatingVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.unlock.UnlockStationStatusVM2
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.unlock.EnterStationIdVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.unlock.UnlockStationStatusVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.unlock.UnlockStationViewModel
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.hydrogenstations.details.HydrogenStationDetailsContract
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.hydrogenstations.details.HydrogenStationDetailsVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.hydrogenstations.filters.HydrogenStationFilterView
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.hydrogenstations.filters.HydrogenStationsFiltersBottomFragment
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.hydrogenstations.filters.HydrogenStationsFiltersBottomVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.hydrogenstations.filters.HydrogenStationsFiltersVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.hydrogenstations.map.HydrogenStationsVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.albelio.AlbeLioActions
import com.melneren.oneapp.ui.olddashboard.unifiedmap.albelio.UnifiedAlbeLioDetailsVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.price.adapter.viewmodels.ChargingPricingDisclaimerVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.price.adapter.viewmodels.ChargingPricingItemVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.search.UnifiedMapSearchHost
import com.melneren.oneapp.ui.olddashboard.unifiedmap.search.UnifiedMapSearchVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.search.adapter.UnifiedMapSearchItemVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.search.adapter.UnifiedMapSearchAlbeLioItemVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.search.adapter.UnifiedMapSearchTitleVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.vehiclelocation.UnifiedVehicleLocationVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.vehiclelocation.VehicleLocationContract
import app.usecase5.FallbackUseCase
import app.usecase.stream.IsoFlowUseCase
import app.usecase.stream.StreamUseCase
import app.usecase3.FilterDataUseCase
import app.usecase3.NoArgUseCase
import app.usecase3.UnifiedMapFiltersUseCase
import app.hydrogen.map.HydrogenMarkerFactory
import app.hydrogen.map.HydrogenStationMarker
import map.Transformer
import oneapp.usecases.contract.GetContractStateUC
import oneapp.usecases.country.GetCountryBoundariesForCurrentUserUC
import oneapp.usecases.country.GetCountryBoundariesUC
import oneapp.usecases.unifiedmap.UnifiedMapUC
import oneapp.usecases.unifiedmap.filters.ClearFiltersMapInCacheUC
import oneapp.usecases.unifiedmap.filters.GetCachedFiltersMapUC
import oneapp.usecases.unifiedmap.filters.SaveFiltersMapToCacheUC
import oneapp.usecases.unifiedmap.rating.DeleteUserRatingUC
import oneapp.usecases.unifiedmap.rating.UpdateUserRatingUC
import oneapp.usecases.unifiedmap.rating.UserRatingUC
import oneapp.usecases.unifiedmap.stations.GetRecentStationPlacesUC
import oneapp.usecases.unifiedmap.stations.GetStationDetailsUC
import oneapp.usecases.unifiedmap.stations.SearchPlacesForStationsUC
import oneapp.usecases.unifiedmap.stations.StopPublicChargingUC
import oneapp.usecases.unifiedmap.stations.StoreRecentStationUC
import oneapp.usecases.unifiedmap.stations.UnlockStationUC
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.bind
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import map.poi.PoiUseCase
import charging2.ChargingNetworkPriceFormatter
import app.pricing.model.DetailObservables
import app.pricing.model.PricingDisclaimerModel
import app.station.usecase.RatingUseCase
import app.station.usecase.StationDetailsUseCase
import app.station.usecase.StationFlowUseCase
import app.ui.items.ListButtonState
import app.ui.items.AlbeLioState
import app.ui.items.TitledItem
import app.poi.usecase.PoiDetailsUseCase
import app.poi.usecase.PoiListUseCase
import app.poi.usecase.PoiNavigationUseCase
import app.poi.usecase.PoiSearchUseCase
import unnamed.ChargingStatusUC

/**
 * Koin view models of the Unified Map feature. EV and H2 variants of the same contract
 * are told apart by named qualifiers.
 */
private val viewModelModule = module {
    // PAGES
    viewModel { HomePageVM(get(), get()) } bind HomePageContract::class
    // Also bound to IUnifiedMapVM so screens can inject it through the interface; the three get()
    // arguments take their types from UnifiedMapVM's constructor parameters.
    viewModel { UnifiedMapVM(get(), get(), get()) } bind IUnifiedMapVM::class
    // Four constructor dependencies, all resolved by type; a missing definition for any of them
    // fails only when this view model is first requested, not at startup.
    viewModel { UnifiedVehicleLocationVM(get(), get(), get(), get()) } bind VehicleLocationContract::class

    // Has no dependencies; the binding lets the bottom sheet be injected as BottomSheetView.
    viewModel { UnifiedMapBottomSheetVM() } bind BottomSheetView::class

    // Declared as UnifiedCategoryDetailsVM under the EV qualifier. The binds list registers three
    // more types under that same qualifier, so a caller must pass
    // named("EV.UNIFIED_MAP_DETAILS_VM") whichever of these types it asks for.
    viewModel<UnifiedCategoryDetailsVM>(named("EV.UNIFIED_MAP_DETAILS_VM")) {
        // The number of get() calls must match the constructor's parameter count, here eight,
        // while each argument's type is inferred from the matching parameter.
        ChargingStationDetailsVM(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    } binds arrayOf(
        UnifiedCategoryDetailsContract::class,
        ChargingStationDetailsContract::class,
        UnifiedPOIStationDetailsApi::class
    )

    // Hydrogen counterpart of the EV details entry: it binds the same three types under the H2
    // qualifier, so the two can coexist without one replacing the other.
    viewModel<UnifiedCategoryDetailsVM>(named("H2.UNIFIED_MAP_DETAILS_VM")) {
        // Five dependencies against the EV variant's eight, each inferred from
        // HydrogenStationDetailsVM's constructor.
        HydrogenStationDetailsVM(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    } binds arrayOf(
        UnifiedCategoryDetailsContract::class,
        HydrogenStationDetailsContract::class,
        UnifiedPOIStationDetailsApi::class
    )

    // Unqualified definition for the filters contract, so a lookup of
    // UnifiedCategoryFiltersContract with no qualifier yields this disabled variant rather than
    // either station-specific one.
    viewModel { UnifiedCategoryFiltersDisabledVM() } bind UnifiedCategoryFiltersContract::class

    // The EV filters VM can be reached as UnifiedCategoryFiltersVM or as the filters contract, but
    // only with the EV qualifier; the star projections let both generic variants share one
    // declared type.
    viewModel<UnifiedCategoryFiltersVM<*, *>>(named("EV.UNIFIED_MAP_FILTERS_VM")) { ChargingStationsFiltersVM(get(), get()) } bind UnifiedCategoryFiltersContract::class

    // Same shape for hydrogen; swapping the qualifier strings between this entry and the EV one
    // would hand each map the other category's filters without any error.
    viewModel<UnifiedCategoryFiltersVM<*, *>>(named("H2.UNIFIED_MAP_FILTERS_VM")) { HydrogenStationsFiltersVM(get(), get()) } bind UnifiedCategoryFiltersContract::class

    // Unqualified, so this is the single FiltersViewModel in the graph; its five dependencies are
    // resolved by type.
    viewModel { ChargingStationsFiltersBottomVM(get(), get(), get(), get(), get()) } bind FiltersViewModel::class
    // The hydrogen filter sheet is exposed as HydrogenStationFilterView and takes three
    // dependencies.
    viewModel { HydrogenStationsFiltersBottomVM(get(), get(), get()) } bind HydrogenStationFilterView::class

    // Anyone asking for UnlockStationStatusVM2 receives EnterStationIdVM, built from one
    // dependency.
    viewModel { EnterStationIdVM(get()) } bind UnlockStationStatusVM2::class
    // Anyone asking for UnlockStationViewModel receives UnlockStationStatusVM, built from five
    // dependencies.
    viewModel { UnlockStationStatusVM(get(), get(), get(), get(), get()) } bind UnlockStationViewModel::class

    // Eight get() arguments; UnifiedMapSearchHost is the type through which consumers reach this
    // view model.
    viewModel { UnifiedMapSearchVM(get(), get(), get(), get(), get(), get(), get(), get()) } bind UnifiedMapSearchHost::class
    // The three search row view models each take one dependency and are bound without a qualifier
    // to item types from app.ui.items, so any other unqualified definition bound to
    // ListButtonState, TitledItem or AlbeLioState would compete for the same lookup key.
    viewModel { UnifiedMapSearchItemVM(get()) } bind ListButtonState::class
    viewModel { UnifiedMapSearchTitleVM(get()) } bind TitledItem::class
    viewModel { UnifiedMapSearchAlbeLioItemVM(get()) } bind AlbeLioState::class

    // Bottom sheet item VMs
    viewModel { UnifiedMapBottomSheetInfoItemVM() }
    // These rows have no extra bound type, so each is looked up by its concrete class, and these
    // first three need no dependencies.
    viewModel { UnifiedMapBottomSheetOperatorDetailsInfoItemVM() }
    viewModel { UnifiedMapBottomSheetActionItemsItemVM() }
    viewModel { UnifiedMapBottomSheetTitleItemVM() }
    // Unlike the rows above, this one and the next two take constructor dependencies, so those
    // types must be resolvable whenever the row is created.
    viewModel { UnifiedMapBottomSheetMessageItemVM(get()) }
    viewModel { UnifiedMapBottomSheetPlugsItemVM(get()) }
    viewModel { UnifiedMapBottomSheetReviewItemVM() }
    viewModel { UnifiedMapBottomSheetUserRatingItemVM(get()) }
    // The park time and status rows take two dependencies each.
    viewModel { UnifiedMapBottomSheetParkTimeItemVM(get(), get()) }
    viewModel { UnifiedMapBottomSheetStatusItemVM(get(), get()) }
    viewModel { UnifiedMapBottomSheetContactOperatorInfoItemVM() }
    viewModel { UnifiedMapBottomSheetOpeningHoursTitleItemVM() }
    viewModel { UnifiedMapBottomSheetOpeningHoursDayItemVM() }

    // viewModelOf resolves every constructor parameter by type through the constructor reference,
    // so a new gallery VM parameter needs no change here as long as its type is registered.
    viewModelOf(::UnifiedMapBottomSheetGalleryVM)
    viewModelOf(::UnifiedMapBottomSheetGalleryItemVM)

    // Map category VMs, each using the marker mapper of its own kind
    viewModel<UnifiedCategoryVM>(named("EV.UNIFIED_MAP_VM")) {
        // The third argument is the EV marker mapper fetched by qualifier; both MarkerListMapper
        // definitions in mapperModule are qualified, so an unqualified get() would find neither.
        ChargingStationsVM(get(), get(), get(named("EV.UNIFIED_MAP_MAPPER")), get(), get())
    } binds arrayOf(
        ChargingStationsMapItem::class,
        PoiStationsCategory::class
    )

    // Mirrors the EV map VM but binds HydrogenStationMarker instead of ChargingStationsMapItem;
    // PoiStationsCategory is bound by both and told apart only by the qualifier.
    viewModel<UnifiedCategoryVM>(named("H2.UNIFIED_MAP_VM")) {
        // Uses the H2 mapper qualifier; the other four arguments are resolved by type as in the EV
        // entry.
        HydrogenStationsVM(get(), get(), get(named("H2.UNIFIED_MAP_MAPPER")), get(), get())
    } binds arrayOf(
        HydrogenStationMarker::class,
        PoiStationsCategory::class
    )

    // The loading, error and address rows take no dependencies and are resolved by concrete class
    // only.
    viewModel { UnifiedMapBottomSheetLoadingItemVM() }
    viewModel { UnifiedMapBottomSheetErrorItemVM() }
    viewModel { UnifiedMapBottomSheetAddressItemVM() }

    // ChargingPriceVM, with one dependency, is injected as ChargingPriceContract.
    viewModel { ChargingPriceVM(get()) } bind ChargingPriceContract::class
    // Four dependencies resolved by type, exposed as UserRatingContract.
    viewModel { UserRatingVM(get(), get(), get(), get()) } bind UserRatingContract::class
    // Both pricing row view models have no dependencies and are reached through their model
    // interfaces.
    viewModel { ChargingPricingDisclaimerVM() } bind PricingDisclaimerModel::class
    viewModel { ChargingPricingItemVM() } bind DetailObservables::class
    // This is reachable through AlbeLioActions and needs three resolvable dependencies.
    viewModel { UnifiedAlbeLioDetailsVM(get(), get(), get()) } bind AlbeLioActions::class

    // Unqualified binding of UnifiedCategoryContract, so a lookup without a qualifier gets the map
    // POI category, while the EV and H2 categories are registered under UnifiedCategoryVM with
    // qualifiers instead.
    viewModel { MapPoiVM(get()) } bind UnifiedCategoryContract::class

    // The bind block adds UnifiedCategoryDetailsContract without a qualifier, making this the
    // default details VM; the EV and H2 detail VMs bound to the same contract can only be reached
    // through their qualifiers.
    viewModelOf(::MapPoiDetailsVM) {
        bind<UnifiedCategoryDetailsContract>()
    }
}

/**
 * Binds interface types to use case implementations with factory, so every injection builds a new
 * instance instead of sharing one, and each interface here has exactly one unqualified definition.
 */
private val factoryModule = module {
    factory<PoiUseCase> { UnifiedMapUC(get()) }
    factory<FallbackUseCase> { GetContractStateUC(get()) }
    // GetStationDetailsUC takes three dependencies; every other entry in this module takes one or
    // two.
    factory<PoiDetailsUseCase> { GetStationDetailsUC(get(), get(), get()) }
    // The binding follows the implementation class: a consumer of StationDetailsUseCase receives
    // UserRatingUC, of RatingUseCase UpdateUserRatingUC, and of StationFlowUseCase
    // DeleteUserRatingUC.
    factory<StationDetailsUseCase> { UserRatingUC(get()) }
    factory<RatingUseCase> { UpdateUserRatingUC(get()) }
    factory<StationFlowUseCase> { DeleteUserRatingUC(get()) }
    factory<PoiNavigationUseCase> { StoreRecentStationUC(get()) }
    factory<PoiListUseCase> { GetRecentStationPlacesUC(get()) }
    factory<PoiSearchUseCase> { SearchPlacesForStationsUC(get(), get()) }
    // Both IsoFlowUseCase and StreamUseCase resolve to country-boundary use cases, and the
    // current-user one needs a second dependency.
    factory<IsoFlowUseCase> { GetCountryBoundariesUC(get()) }
    factory<StreamUseCase> { GetCountryBoundariesForCurrentUserUC(get(), get()) }

    // The three filter cache use cases are each exposed under their own interface with one
    // dependency; since each injection gets a fresh use case, any state they share must live in
    // that dependency.
    factory<UnifiedMapFiltersUseCase> { GetCachedFiltersMapUC(get()) }
    factory<FilterDataUseCase> { SaveFiltersMapToCacheUC(get()) }
    factory<NoArgUseCase> { ClearFiltersMapInCacheUC(get()) }

    // UnlockStationUC, ChargingStatusUC and StopPublicChargingUC each take two dependencies and
    // are exposed under the charging interfaces.
    factory<ChargingStationUseCase> { UnlockStationUC(get(), get()) }
    factory<ChargingStreamUseCase> { ChargingStatusUC(get(), get()) }
    factory<ChargingStationStreamUseCase> { StopPublicChargingUC(get(), get()) }
}

/**
 * Marker mappers and filter fragments are keyed by the EV and H2 qualifiers; the price helpers at
 * the end of this module are not.
 */
private val mapperModule = module {
    // Both mappers are also bound to Transformer, each under its own qualifier, so Transformer
    // must be requested by name as well.
    factory<MarkerListMapper<*>>(named("EV.UNIFIED_MAP_MAPPER")) { StationMarkerFactory() } bind Transformer::class
    factory<MarkerListMapper<*>>(named("H2.UNIFIED_MAP_MAPPER")) { HydrogenMarkerFactory() } bind Transformer::class

    // Fragments are created with a String and a filters callback passed as parameters
    factory<BaseUnifiedMapFiltersBottomFragment<*>>(named("EV.UNIFIED_MAP_FILTERS_FRAGMENT")) { parameters ->
        ChargingStationsFiltersBottomFragment.newInstance(
            parameters.get(),
            parameters.get()
        )
    }
    // Each resolution builds a new fragment through newInstance. The two parameters.get() calls
    // take their types from newInstance's signature, so the caller must pass matching values
    // through parametersOf when resolving.
    factory<BaseUnifiedMapFiltersBottomFragment<*>>(named("H2.UNIFIED_MAP_FILTERS_FRAGMENT")) { parameters ->
        HydrogenStationsFiltersBottomFragment.newInstance(
            parameters.get(),
            parameters.get()
        )
    }

    // ChargePriceListBuilder is registered under its own class only, with two dependencies.
    factory { ChargePriceListBuilder(get(), get()) }
    // Anyone injecting PriceStringFormatter receives ChargingNetworkPriceFormatter, built from
    // four dependencies.
    factory<PriceStringFormatter> { ChargingNetworkPriceFormatter(get(), get(), get(), get()) }
}

/**
 * The modules are loaded as a set: the map category VMs fetch their mappers from mapperModule by
 * qualifier, so leaving mapperModule out makes those get() calls fail when the VMs are created.
 */
private val modules = arrayOf(
    viewModelModule,
    factoryModule,
    mapperModule,
)

/**
 * Returns the same array instance on every call, not a copy.
 */
fun getModules() = modules
