/*
 * Registers dependency definitions for the destinations screens in two modules: one for view
 * models and one for the use cases they depend on, exported together as modules. Each view model
 * definition resolves its collaborators by type, with no qualifier and no parameters, so a view
 * model that asks for a fenrivan use case interface gets the implementation that declareUseCases
 * maps to it. Every definition is a factory, so each lookup builds a new object and a new chain of
 * use cases below it. Types such as StringResolver, CoroutineDispatchers and AlbeLioRepository2
 * are not declared here, so any module that declares them must be loaded alongside these two.
 */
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
import com.melneren.oneapp.ui.destinations.sharepoi.SharePOIMapVM
import oneapp.framework.sources.preferences.old.PreferenceHolder
import com.melneren.oneapp.ui.destinations.sharepoi.SharePOIViewModel
import com.melneren.oneapp.ui.destinations.stclocation.StcLocationsBinding
import com.melneren.oneapp.ui.destinations.stclocation.StcLocationsViewModel
import destination.DestinationViewModel
import org.koin.core.module.Module as KoinModule
import org.koin.core.parameter.ParametersHolder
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
import org.koin.core.scope.Scope
import elbenex.commonlib.location.UserLocationProvider

/**
 * Built by running declareViewModels against a new module, so all view model definitions live in
 * this single module.
 */
private val viewModelsModule: KoinModule = module { declareViewModels() }

/**
 * Holds only the use case definitions, which the view model definitions resolve by interface when
 * they are created.
 */
private val useCasesModule: KoinModule = module { declareUseCases() }

/**
 * The view model definitions look up use case interfaces that only useCasesModule declares, so
 * loading viewModelsModule without it makes those lookups fail when a view model is created.
 */
val modules: Array<KoinModule> = arrayOf(viewModelsModule, useCasesModule)

/**
 * Each definition is a lambda typed Scope.(ParametersHolder) -> T that ignores its parameters, and
 * passing it to factory registers T as the primary type. For example, resolving FavoritesViewModel
 * builds a new DeleteDestinationUC through DestinationByIdUseCase and a new GetAlbeLioDataUC
 * through DestinationsStreamUseCase.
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
    // allDestinationsUC gets DestinationsStreamUseCase (GetAlbeLioDataUC) and
    // recentDestinationsUC gets DestinationsFlowUseCase (GetRecentDestinationsUC). The definition
    // has rootQualifier as scope, no named qualifier and no secondary types until bind adds one.
    // Registered under DestinationsViewModel first, then also bound to DestinationsNavigator.
    // Because it is a factory, asking for each type yields separate objects.
    factory(definition = destinationsViewModelDefinition).bind(DestinationsNavigator::class)

    // Needs only a StringResolver, so it resolves without any use case from useCasesModule.
    val searchItemDefinition: Scope.(ParametersHolder) -> AlbeLioSearchItemVM = {
        AlbeLioSearchItemVM(
            stringProvider = get(StringResolver::class, null, null)
        )
    }
    // AlbeLioSearchItemVM can also be resolved as ItemActions.
    factory(definition = searchItemDefinition).bind(ItemActions::class)

    // deleteDestinationUC is filled from DestinationByIdUseCase, which declareUseCases maps to
    // DeleteDestinationUC.
    val favoritesViewModelDefinition: Scope.(ParametersHolder) -> FavoritesViewModel = {
        FavoritesViewModel(
            deleteDestinationUC = get(DestinationByIdUseCase::class, null, null),
            getAlbeLioDataUC = get(DestinationsStreamUseCase::class, null, null),
            contextProvider = get(CoroutineDispatchers::class, null, null)
        )
    }
    // Because this is a factory, code that looks up FavoritesView and code that looks up
    // FavoritesViewModel each get a separate view model with its own state.
    factory(definition = favoritesViewModelDefinition).bind(FavoritesView::class)

    // This view model has the widest set of dependencies in this module. favoriteDestinationUC
    // resolves to FavoriteDestinationUC, and sendToCarUC resolves to SendToCarUC, which also needs
    // a LegacyVehicleInfo to be resolvable.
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
    // No secondary type is bound here, so this view model can be looked up only as
    // SharePOIViewModel.
    factory(definition = sharePOIViewModelDefinition)

    // Uses no use case, only the dispatchers and a PreferenceHolder.
    val sharePOIMapViewModelDefinition: Scope.(ParametersHolder) -> SharePOIMapVM = {
        SharePOIMapVM(
            contextProvider = get(CoroutineDispatchers::class, null, null),
            sharePreferenceManager = get(PreferenceHolder::class, null, null)
        )
    }
    // The share-POI screen's map view model, resolved by its own class only.
    factory(definition = sharePOIMapViewModelDefinition)

    // Reads destinations through DestinationsStreamUseCase, which is backed by a new
    // GetAlbeLioDataUC on each creation.
    val stcLocationsViewModelDefinition: Scope.(ParametersHolder) -> StcLocationsViewModel = {
        StcLocationsViewModel(
            getAlbeLioDataUC = get(DestinationsStreamUseCase::class, null, null),
            contextProvider = get(CoroutineDispatchers::class, null, null)
        )
    }
    // Screens that look up StcLocationsBinding receive a new StcLocationsViewModel.
    factory(definition = stcLocationsViewModelDefinition).bind(StcLocationsBinding::class)

    // This local shares its name with a value in declareUseCases, but each one is scoped to its
    // own function, so the two do not clash.
    val destinationItemDefinition: Scope.(ParametersHolder) -> DestinationItemVM = {
        DestinationItemVM(
            stringProvider = get(StringResolver::class, null, null)
        )
    }
    // Each lookup of DestinationViewModel builds a new DestinationItemVM, so every list item gets
    // its own instance.
    factory(definition = destinationItemDefinition).bind(DestinationViewModel::class)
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
    // DestinationsStreamUseCase is requested by four view model definitions and by the refresh
    // definition, and each of those requests creates its own GetAlbeLioDataUC.
    factory(definition = destinationsStreamDefinition)

    // This resolves DestinationsStreamUseCase from this same module, so it gets its own new
    // GetAlbeLioDataUC instead of one shared with a view model.
    val destinationRefreshDefinition: Scope.(ParametersHolder) -> DestinationRefreshUseCase = {
        GetRefreshableAlbeLioDataUC(
            getAlbeLioDataUC = get(DestinationsStreamUseCase::class, null, null)
        )
    }
    // No view model definition in this module asks for DestinationRefreshUseCase, so only a direct
    // lookup of that type uses this definition.
    factory(definition = destinationRefreshDefinition)

    // DestinationsViewModel receives this implementation as getRecentDestinationsUC.
    val destinationsFlowDefinition: Scope.(ParametersHolder) -> DestinationsFlowUseCase = {
        GetRecentDestinationsUC(
            albeLioRepository = get(AlbeLioRepository2::class, null, null)
        )
    }
    factory(definition = destinationsFlowDefinition)

    val destinationItemDefinition: Scope.(ParametersHolder) -> DestinationItemUseCase = {
        StoreRecentDestinationUC(
            albeLioRepository = get(AlbeLioRepository2::class, null, null)
        )
    }
    // DestinationsViewModel receives this implementation as storeRecentDestinationUC.
    factory(definition = destinationItemDefinition)

    val destinationByIdDefinition: Scope.(ParametersHolder) -> DestinationByIdUseCase = {
        DeleteDestinationUC(
            albeLioRepository = get(AlbeLioRepository2::class, null, null)
        )
    }
    // FavoritesViewModel receives this implementation as deleteDestinationUC.
    factory(definition = destinationByIdDefinition)

    val destinationTypeDefinition: Scope.(ParametersHolder) -> DestinationTypeUseCase = {
        SendToCarUC(
            albeLioRepository = get(AlbeLioRepository2::class, null, null),
            vehicleProvider = get(LegacyVehicleInfo::class, null, null)
        )
    }
    // Unlike the other use cases here, this one also needs LegacyVehicleInfo, so it fails to
    // resolve when no module declares that type.
    factory(definition = destinationTypeDefinition)

    val destinationSelectionDefinition: Scope.(ParametersHolder) -> DestinationSelectionUseCase = {
        FavoriteDestinationUC(
            albeLioRepository = get(AlbeLioRepository2::class, null, null)
        )
    }
    // SharePOIViewModel receives this implementation as favoriteDestinationUC.
    factory(definition = destinationSelectionDefinition)
}
