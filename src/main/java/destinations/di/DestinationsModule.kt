package destinations.di

import app.context.CoroutineDispatchers
import app.destinations.items.ItemActions
import app.di.koin.bind
import app.di.koin.module
import app.map4.MapLocationStreamUseCase
import app.albelio.aggregator.AlbeLioRepository2
import app.route.RouteCalculationUseCase
import app.search4.PlaceUseCase
import app.search4.SearchUseCase
import app.strings.StringResolver
import app.units.UnitFormatter
import app.vehicle.compat.LegacyVehicleInfo
import com.melneren.oneapp.ui.destinations.destination.DestinationsNavigator
import com.melneren.oneapp.ui.destinations.destination.DestinationsViewModel
import com.melneren.oneapp.ui.destinations.destination.adapter.AlbeLioSearchItemVM
import com.melneren.oneapp.ui.destinations.favorite.FavoritesView
import com.melneren.oneapp.ui.destinations.favorite.FavoritesViewModel
import com.melneren.oneapp.ui.destinations.favorite.adapter.DestinationItemVM
import com.melneren.oneapp.ui.destinations.sharepoi.SharePOIViewModel
import com.melneren.oneapp.ui.destinations.stclocation.StcLocationsBinding
import com.melneren.oneapp.ui.destinations.stclocation.StcLocationsViewModel
import destination.DestinationViewModel
import org.koin.core.module.Module as KoinModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.registry.ScopeRegistry
import location.LocationUseCase
import fenrivan.DestinationByIdUseCase
import fenrivan.DestinationItemUseCase
import fenrivan.DestinationRefreshUseCase
import fenrivan.DestinationSelectionUseCase
import fenrivan.DestinationTypeUseCase
import fenrivan.DestinationsFlowUseCase
import fenrivan.DestinationsStreamUseCase
import oneapp.domain.internal.countryspecific.TimeFormatter
import oneapp.usecases.albelio.DeleteDestinationUC
import oneapp.usecases.albelio.FavoriteDestinationUC
import oneapp.usecases.albelio.GetAlbeLioDataUC
import oneapp.usecases.albelio.GetRecentDestinationsUC
import oneapp.usecases.albelio.GetRefreshableAlbeLioDataUC
import oneapp.usecases.albelio.SendToCarUC
import oneapp.usecases.albelio.StoreRecentDestinationUC
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.scope.Scope
import elbenex.commonlib.location.UserLocationProvider

/**
 * The view models resolve use cases declared only in useCasesModule, so both modules must be
 * loaded together. The modules array exports them as one unit.
 */
private val viewModelsModule: KoinModule = module { declareViewModels() }

private val useCasesModule: KoinModule = module { declareUseCases() }

val modules: Array<KoinModule> = arrayOf(viewModelsModule, useCasesModule)

/**
 * Every definition in this function is a factory, so each request runs its lambda again and builds
 * a new view model; two requests never share one instance.
 */
private fun KoinModule.declareViewModels() {

    /* view models */

    val destinationsViewModelDefinition: Scope.(ParametersHolder) -> DestinationsViewModel = {
        DestinationsViewModel(
            getAlbeLioDataUC = get(DestinationsStreamUseCase::class, null, null),
            stringProvider = get(StringResolver::class, null, null),
            contextProvider = get(CoroutineDispatchers::class, null, null),
            getPlacesUC = get(SearchUseCase::class, null, null),
            userLocationProvider = get(UserLocationProvider::class, null, null),
            getAddressFromLocationUC = get(MapLocationStreamUseCase::class, null, null),
            retrievePlaceUC = get(PlaceUseCase::class, null, null),
            getRecentDestinationsUC = get(DestinationsFlowUseCase::class, null, null),
            storeRecentDestinationUC = get(DestinationItemUseCase::class, null, null)
        )
    }
    // This one Kind value applies to every definition below; changing it changes the lifetime of
    // all view models in this function.
    val kind = Kind.Factory
    // allDestinationsUC gets DestinationsStreamUseCase (GetAlbeLioDataUC) and
    // recentDestinationsUC gets DestinationsFlowUseCase (GetRecentDestinationsUC). The definition
    // has rootQualifier as scope, no named qualifier and no secondary types until bind adds one.
    val destinationsViewModelFactory = FactoryInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            DestinationsViewModel::class,
            null,
            destinationsViewModelDefinition,
            kind,
            emptyList()
        )
    )
    // Registered under DestinationsViewModel first, then also bound to DestinationsNavigator.
    // Because it is a factory, asking for each type yields separate objects.
    indexPrimaryType(destinationsViewModelFactory)
    KoinDefinition(this, destinationsViewModelFactory).bind(DestinationsNavigator::class)

    val searchItemDefinition: Scope.(ParametersHolder) -> AlbeLioSearchItemVM = {
        AlbeLioSearchItemVM(
            stringProvider = get(StringResolver::class, null, null)
        )
    }
    val searchItemFactory = FactoryInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            AlbeLioSearchItemVM::class,
            null,
            searchItemDefinition,
            kind,
            emptyList()
        )
    )
    indexPrimaryType(searchItemFactory)
    // AlbeLioSearchItemVM can also be resolved as ItemActions.
    KoinDefinition(this, searchItemFactory).bind(ItemActions::class)

    // deleteDestinationUC is satisfied by DestinationByIdUseCase, which declareUseCases maps to
    // DeleteDestinationUC.
    val favoritesViewModelDefinition: Scope.(ParametersHolder) -> FavoritesViewModel = {
        FavoritesViewModel(
            deleteDestinationUC = get(DestinationByIdUseCase::class, null, null),
            getAlbeLioDataUC = get(DestinationsStreamUseCase::class, null, null),
            contextProvider = get(CoroutineDispatchers::class, null, null)
        )
    }
    val favoritesViewModelFactory = FactoryInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            FavoritesViewModel::class,
            null,
            favoritesViewModelDefinition,
            kind,
            emptyList()
        )
    )
    indexPrimaryType(favoritesViewModelFactory)
    // FavoritesViewModel can also be resolved as FavoritesView.
    KoinDefinition(this, favoritesViewModelFactory).bind(FavoritesView::class)

    // destinationSelectionUseCase resolves to FavoriteDestinationUC and destinationTypeUseCase to
    // SendToCarUC, per the use case declarations.
    val sharePOIViewModelDefinition: Scope.(ParametersHolder) -> SharePOIViewModel = {
        SharePOIViewModel(
            getDirectionsUC = get(RouteCalculationUseCase::class, null, null),
            getLastKnownUserLocationUC = get(LocationUseCase::class, null, null),
            contextProvider = get(CoroutineDispatchers::class, null, null),
            stringProvider = get(StringResolver::class, null, null),
            valuesBasedOnUnitTypeManager = get(UnitFormatter::class, null, null),
            timeFormatter = get(TimeFormatter::class, null, null),
            favoriteDestinationUC = get(DestinationSelectionUseCase::class, null, null),
            sendToCarUC = get(DestinationTypeUseCase::class, null, null),
            getAlbeLioDataUC = get(DestinationsStreamUseCase::class, null, null)
        )
    }
    val sharePOIViewModelFactory = FactoryInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            SharePOIViewModel::class,
            null,
            sharePOIViewModelDefinition,
            kind,
            emptyList()
        )
    )
    indexPrimaryType(sharePOIViewModelFactory)
    // No secondary type is bound, so SharePOIViewModel can be resolved only by its own class.
    KoinDefinition(this, sharePOIViewModelFactory)

    val stcLocationsViewModelDefinition: Scope.(ParametersHolder) -> StcLocationsViewModel = {
        StcLocationsViewModel(
            getAlbeLioDataUC = get(DestinationsStreamUseCase::class, null, null),
            contextProvider = get(CoroutineDispatchers::class, null, null)
        )
    }
    val stcLocationsViewModelFactory = FactoryInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            StcLocationsViewModel::class,
            null,
            stcLocationsViewModelDefinition,
            kind,
            emptyList()
        )
    )
    indexPrimaryType(stcLocationsViewModelFactory)
    // StcLocationsViewModel can also be resolved as StcLocationsBinding.
    KoinDefinition(this, stcLocationsViewModelFactory).bind(StcLocationsBinding::class)

    val destinationItemDefinition: Scope.(ParametersHolder) -> DestinationItemVM = {
        DestinationItemVM(
            stringProvider = get(StringResolver::class, null, null)
        )
    }
    val destinationItemFactory = FactoryInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            DestinationItemVM::class,
            null,
            destinationItemDefinition,
            kind,
            emptyList()
        )
    )
    indexPrimaryType(destinationItemFactory)
    // DestinationItemVM is bound to DestinationViewModel, a different type from
    // DestinationsViewModel above.
    KoinDefinition(this, destinationItemFactory).bind(DestinationViewModel::class)
}

/**
 * Each use case is registered with its interface as primary type, not its implementation class, so
 * asking for GetAlbeLioDataUC or any other implementation class directly finds no
 * definition.
 */
private fun KoinModule.declareUseCases() {

    /* use cases */

    val destinationsStreamDefinition: Scope.(ParametersHolder) -> DestinationsStreamUseCase = {
        GetAlbeLioDataUC(
            albeLioRepository = get(AlbeLioRepository2::class, null, null)
        )
    }
    // Factory again, so each injection builds a new use case around the repository it resolves.
    val kind = Kind.Factory
    val destinationsStreamFactory = FactoryInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            DestinationsStreamUseCase::class,
            null,
            destinationsStreamDefinition,
            kind,
            emptyList()
        )
    )
    indexPrimaryType(destinationsStreamFactory)
    KoinDefinition(this, destinationsStreamFactory)

    // This resolves DestinationsStreamUseCase from this same module, so it gets its own new
    // GetAlbeLioDataUC instead of one shared with a view model.
    val destinationRefreshDefinition: Scope.(ParametersHolder) -> DestinationRefreshUseCase = {
        GetRefreshableAlbeLioDataUC(
            getAlbeLioDataUC = get(DestinationsStreamUseCase::class, null, null)
        )
    }
    val destinationRefreshFactory = FactoryInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            DestinationRefreshUseCase::class,
            null,
            destinationRefreshDefinition,
            kind,
            emptyList()
        )
    )
    indexPrimaryType(destinationRefreshFactory)
    KoinDefinition(this, destinationRefreshFactory)

    val destinationsFlowDefinition: Scope.(ParametersHolder) -> DestinationsFlowUseCase = {
        GetRecentDestinationsUC(
            albeLioRepository = get(AlbeLioRepository2::class, null, null)
        )
    }
    val destinationsFlowFactory = FactoryInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            DestinationsFlowUseCase::class,
            null,
            destinationsFlowDefinition,
            kind,
            emptyList()
        )
    )
    indexPrimaryType(destinationsFlowFactory)
    KoinDefinition(this, destinationsFlowFactory)

    val destinationItemDefinition: Scope.(ParametersHolder) -> DestinationItemUseCase = {
        StoreRecentDestinationUC(
            albeLioRepository = get(AlbeLioRepository2::class, null, null)
        )
    }
    val destinationItemFactory = FactoryInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            DestinationItemUseCase::class,
            null,
            destinationItemDefinition,
            kind,
            emptyList()
        )
    )
    indexPrimaryType(destinationItemFactory)
    KoinDefinition(this, destinationItemFactory)

    val destinationByIdDefinition: Scope.(ParametersHolder) -> DestinationByIdUseCase = {
        DeleteDestinationUC(
            albeLioRepository = get(AlbeLioRepository2::class, null, null)
        )
    }
    val destinationByIdFactory = FactoryInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            DestinationByIdUseCase::class,
            null,
            destinationByIdDefinition,
            kind,
            emptyList()
        )
    )
    indexPrimaryType(destinationByIdFactory)
    KoinDefinition(this, destinationByIdFactory)

    // SendToCarUC is the only use case here that also needs LegacyVehicleInfo.
    val destinationTypeDefinition: Scope.(ParametersHolder) -> DestinationTypeUseCase = {
        SendToCarUC(
            albeLioRepository = get(AlbeLioRepository2::class, null, null),
            vehicleProvider = get(LegacyVehicleInfo::class, null, null)
        )
    }
    val destinationTypeFactory = FactoryInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            DestinationTypeUseCase::class,
            null,
            destinationTypeDefinition,
            kind,
            emptyList()
        )
    )
    indexPrimaryType(destinationTypeFactory)
    KoinDefinition(this, destinationTypeFactory)

    val destinationSelectionDefinition: Scope.(ParametersHolder) -> DestinationSelectionUseCase = {
        FavoriteDestinationUC(
            albeLioRepository = get(AlbeLioRepository2::class, null, null)
        )
    }
    val destinationSelectionFactory = FactoryInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            DestinationSelectionUseCase::class,
            null,
            destinationSelectionDefinition,
            kind,
            emptyList()
        )
    )
    indexPrimaryType(destinationSelectionFactory)
    KoinDefinition(this, destinationSelectionFactory)
}
