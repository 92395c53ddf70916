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
import koinregistry.Qualifiers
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
            allDestinationsUC = e(DestinationsStreamUseCase::class, null, null),
            getRecentDestinationsUC = e(DestinationsFlowUseCase::class, null, null),
            stringResolver = e(StringResolver::class, null, null),
            contextProvider = e(CoroutineDispatchers::class, null, null),
            searchUseCase = e(SearchUseCase::class, null, null),
            userLocationProvider = e(UserLocationProvider::class, null, null),
            mapLocationStreamUseCase = e(MapLocationStreamUseCase::class, null, null),
            placeUseCase = e(PlaceUseCase::class, null, null),
            destinationItemUseCase = e(DestinationItemUseCase::class, null, null)
        )
    }
    // This one Kind value applies to every definition below; changing it changes the lifetime of
    // all view models in this function.
    val kind = Kind.Factory
    // allDestinationsUC gets DestinationsStreamUseCase (GetAlbeLioDataUC) and
    // recentDestinationsUC gets DestinationsFlowUseCase (GetRecentDestinationsUC). The definition
    // has rootQualifier as scope, no named qualifier and no secondary types until bind adds one.
    val destinationsViewModelFactory = org.koin.core.instance.a_2(
        BeanDefinition(
            Qualifiers.rootQualifier,
            DestinationsViewModel::class,
            null,
            destinationsViewModelDefinition,
            kind,
            emptyList()
        )
    )
    // Registered under DestinationsViewModel first, then also bound to DestinationsNavigator.
    // Because it is a factory, asking for each type yields separate objects.
    register(destinationsViewModelFactory)
    org.koin.core.definition.c_2(this, destinationsViewModelFactory).bind(DestinationsNavigator::class)

    val searchItemDefinition: Scope.(ParametersHolder) -> AlbeLioSearchItemVM = {
        AlbeLioSearchItemVM(
            stringProvider = e(StringResolver::class, null, null)
        )
    }
    val searchItemFactory = org.koin.core.instance.a_2(
        BeanDefinition(
            Qualifiers.rootQualifier,
            AlbeLioSearchItemVM::class,
            null,
            searchItemDefinition,
            kind,
            emptyList()
        )
    )
    register(searchItemFactory)
    // AlbeLioSearchItemVM can also be resolved as ItemActions.
    org.koin.core.definition.c_2(this, searchItemFactory).bind(ItemActions::class)

    // deleteDestinationUC is satisfied by DestinationByIdUseCase, which declareUseCases maps to
    // DeleteDestinationUC.
    val favoritesViewModelDefinition: Scope.(ParametersHolder) -> FavoritesViewModel = {
        FavoritesViewModel(
            deleteDestinationUC = e(DestinationByIdUseCase::class, null, null),
            getAlbeLioDataUC = e(DestinationsStreamUseCase::class, null, null),
            contextProvider = e(CoroutineDispatchers::class, null, null)
        )
    }
    val favoritesViewModelFactory = org.koin.core.instance.a_2(
        BeanDefinition(
            Qualifiers.rootQualifier,
            FavoritesViewModel::class,
            null,
            favoritesViewModelDefinition,
            kind,
            emptyList()
        )
    )
    register(favoritesViewModelFactory)
    // FavoritesViewModel can also be resolved as FavoritesView.
    org.koin.core.definition.c_2(this, favoritesViewModelFactory).bind(FavoritesView::class)

    // destinationSelectionUseCase resolves to FavoriteDestinationUC and destinationTypeUseCase to
    // SendToCarUC, per the use case declarations.
    val sharePOIViewModelDefinition: Scope.(ParametersHolder) -> SharePOIViewModel = {
        SharePOIViewModel(
            routeCalculationUseCase = e(RouteCalculationUseCase::class, null, null),
            locationUseCase = e(LocationUseCase::class, null, null),
            contextProvider = e(CoroutineDispatchers::class, null, null),
            stringResolver = e(StringResolver::class, null, null),
            unitFormatter = e(UnitFormatter::class, null, null),
            timeFormatter = e(TimeFormatter::class, null, null),
            destinationSelectionUseCase = e(DestinationSelectionUseCase::class, null, null),
            destinationTypeUseCase = e(DestinationTypeUseCase::class, null, null),
            destinationsStreamUC = e(DestinationsStreamUseCase::class, null, null)
        )
    }
    val sharePOIViewModelFactory = org.koin.core.instance.a_2(
        BeanDefinition(
            Qualifiers.rootQualifier,
            SharePOIViewModel::class,
            null,
            sharePOIViewModelDefinition,
            kind,
            emptyList()
        )
    )
    register(sharePOIViewModelFactory)
    // No secondary type is bound, so SharePOIViewModel can be resolved only by its own class.
    org.koin.core.definition.c_2(this, sharePOIViewModelFactory)

    val stcLocationsViewModelDefinition: Scope.(ParametersHolder) -> StcLocationsViewModel = {
        StcLocationsViewModel(
            getAlbeLioDataUC = e(DestinationsStreamUseCase::class, null, null),
            contextProvider = e(CoroutineDispatchers::class, null, null)
        )
    }
    val stcLocationsViewModelFactory = org.koin.core.instance.a_2(
        BeanDefinition(
            Qualifiers.rootQualifier,
            StcLocationsViewModel::class,
            null,
            stcLocationsViewModelDefinition,
            kind,
            emptyList()
        )
    )
    register(stcLocationsViewModelFactory)
    // StcLocationsViewModel can also be resolved as StcLocationsBinding.
    org.koin.core.definition.c_2(this, stcLocationsViewModelFactory).bind(StcLocationsBinding::class)

    val destinationItemDefinition: Scope.(ParametersHolder) -> DestinationItemVM = {
        DestinationItemVM(
            stringProvider = e(StringResolver::class, null, null)
        )
    }
    val destinationItemFactory = org.koin.core.instance.a_2(
        BeanDefinition(
            Qualifiers.rootQualifier,
            DestinationItemVM::class,
            null,
            destinationItemDefinition,
            kind,
            emptyList()
        )
    )
    register(destinationItemFactory)
    // DestinationItemVM is bound to DestinationViewModel, a different type from
    // DestinationsViewModel above.
    org.koin.core.definition.c_2(this, destinationItemFactory).bind(DestinationViewModel::class)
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
            albeLioRepository = e(AlbeLioRepository2::class, null, null)
        )
    }
    // Factory again, so each injection builds a new use case around the repository it resolves.
    val kind = Kind.Factory
    val destinationsStreamFactory = org.koin.core.instance.a_2(
        BeanDefinition(
            Qualifiers.rootQualifier,
            DestinationsStreamUseCase::class,
            null,
            destinationsStreamDefinition,
            kind,
            emptyList()
        )
    )
    register(destinationsStreamFactory)
    org.koin.core.definition.c_2(this, destinationsStreamFactory)

    // This resolves DestinationsStreamUseCase from this same module, so it gets its own new
    // GetAlbeLioDataUC instead of one shared with a view model.
    val destinationRefreshDefinition: Scope.(ParametersHolder) -> DestinationRefreshUseCase = {
        GetRefreshableAlbeLioDataUC(
            getAlbeLioDataUC = e(DestinationsStreamUseCase::class, null, null)
        )
    }
    val destinationRefreshFactory = org.koin.core.instance.a_2(
        BeanDefinition(
            Qualifiers.rootQualifier,
            DestinationRefreshUseCase::class,
            null,
            destinationRefreshDefinition,
            kind,
            emptyList()
        )
    )
    register(destinationRefreshFactory)
    org.koin.core.definition.c_2(this, destinationRefreshFactory)

    val destinationsFlowDefinition: Scope.(ParametersHolder) -> DestinationsFlowUseCase = {
        GetRecentDestinationsUC(
            albeLioRepository = e(AlbeLioRepository2::class, null, null)
        )
    }
    val destinationsFlowFactory = org.koin.core.instance.a_2(
        BeanDefinition(
            Qualifiers.rootQualifier,
            DestinationsFlowUseCase::class,
            null,
            destinationsFlowDefinition,
            kind,
            emptyList()
        )
    )
    register(destinationsFlowFactory)
    org.koin.core.definition.c_2(this, destinationsFlowFactory)

    val destinationItemDefinition: Scope.(ParametersHolder) -> DestinationItemUseCase = {
        StoreRecentDestinationUC(
            albeLioRepository = e(AlbeLioRepository2::class, null, null)
        )
    }
    val destinationItemFactory = org.koin.core.instance.a_2(
        BeanDefinition(
            Qualifiers.rootQualifier,
            DestinationItemUseCase::class,
            null,
            destinationItemDefinition,
            kind,
            emptyList()
        )
    )
    register(destinationItemFactory)
    org.koin.core.definition.c_2(this, destinationItemFactory)

    val destinationByIdDefinition: Scope.(ParametersHolder) -> DestinationByIdUseCase = {
        DeleteDestinationUC(
            albeLioRepository = e(AlbeLioRepository2::class, null, null)
        )
    }
    val destinationByIdFactory = org.koin.core.instance.a_2(
        BeanDefinition(
            Qualifiers.rootQualifier,
            DestinationByIdUseCase::class,
            null,
            destinationByIdDefinition,
            kind,
            emptyList()
        )
    )
    register(destinationByIdFactory)
    org.koin.core.definition.c_2(this, destinationByIdFactory)

    // SendToCarUC is the only use case here that also needs LegacyVehicleInfo.
    val destinationTypeDefinition: Scope.(ParametersHolder) -> DestinationTypeUseCase = {
        SendToCarUC(
            albeLioRepository = e(AlbeLioRepository2::class, null, null),
            vehicleProvider = e(LegacyVehicleInfo::class, null, null)
        )
    }
    val destinationTypeFactory = org.koin.core.instance.a_2(
        BeanDefinition(
            Qualifiers.rootQualifier,
            DestinationTypeUseCase::class,
            null,
            destinationTypeDefinition,
            kind,
            emptyList()
        )
    )
    register(destinationTypeFactory)
    org.koin.core.definition.c_2(this, destinationTypeFactory)

    val destinationSelectionDefinition: Scope.(ParametersHolder) -> DestinationSelectionUseCase = {
        FavoriteDestinationUC(
            albeLioRepository = e(AlbeLioRepository2::class, null, null)
        )
    }
    val destinationSelectionFactory = org.koin.core.instance.a_2(
        BeanDefinition(
            Qualifiers.rootQualifier,
            DestinationSelectionUseCase::class,
            null,
            destinationSelectionDefinition,
            kind,
            emptyList()
        )
    )
    register(destinationSelectionFactory)
    org.koin.core.definition.c_2(this, destinationSelectionFactory)
}
