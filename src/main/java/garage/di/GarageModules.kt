/*
 * Registers the garage screens' view models, presenters and use cases with Koin in two modules
 * that allModules exposes together. Every use case is a factory, so each resolution builds new
 * instances along a chain: VehicleAggregatorRepository and AccountRepository feed
 * CanUserAddMoreVehicleUC, which MyGarageSwitcherUC takes as its OrdersFlowUseCase, which
 * MyGarageSwitcherVM in turn takes as its VehicleStreamUseCase. GetVehicleOrdersUC reaches
 * VOTVehicleVM the same way, under StreamUseCase. Each builder receives the Koin Scope to resolve
 * from plus the get call's ParametersHolder, and runs only when something asks for its type.
 */
package garage.di

import app.appfeatures.AppFeatureStreamUseCase
import app.context.CoroutineDispatchers
import app.tallevik.TalleVikProvider
import org.koin.core.module.Module as KoinModule
import org.koin.core.parameter.ParametersHolder
import org.koin.androidx.viewmodel.dsl.viewModel
import app.di.koin.bind
import app.di.koin.module
import app.domain.orders.OrdersAggregatorProvider
import app.garage.tess.TessItemBindings
import app.garage.tess.TessItemCallbacks
import app.garage.tess.TessItemState
import app.garage.usecase.OrdersFlowUseCase
import app.garage.usecase.StreamUseCase
import app.garage.usecase.VehicleStreamUseCase
import app.cyvilix.ErrorPolicyFlowUseCase
import app.cyvilix.FlowUseCase
import app.info.AppInfoSource
import app.strings.StringResolver
import app.vehicle.VehicleRuleUseCase
import aggregate.AccountRepository
import com.melneren.oneapp.ui.ConnectedServicesViewModel
import com.melneren.oneapp.ui.garage.AddressVerificationViewModel
import com.melneren.oneapp.ui.garage.BillingAddressPresenter
import com.melneren.oneapp.ui.garage.HowToVideoFullScreenPresenter
import com.melneren.oneapp.ui.garage.HowToVideosViewModel
import com.melneren.oneapp.ui.garage.InviteAuthorizedDriverPresenter
import com.melneren.oneapp.ui.garage.ReviewOrderCY17Presenter
import com.melneren.oneapp.ui.garage.ReviewOrderPresenter
import com.melneren.oneapp.ui.garage.SubscriptionPayment17CYPresenter
import com.melneren.oneapp.ui.garage.VehicleNicknameEditPresenter
import com.melneren.oneapp.ui.garage.WarningItemsListViewModel
import com.melneren.oneapp.ui.garage.paidsubscriptions.ManagePaidSubscriptionsViewModel
import com.melneren.oneapp.ui.garage.paymentoptions.ManagePaymentOptionsViewModel
import com.melneren.oneapp.ui.garage.unlink.RemoveVehicleViewModel
import com.melneren.oneapp.ui.garage.vehicle.specs.VehicleSpecsViewModel
import com.melneren.oneapp.ui.garage.vehicleswitcher.GarageSwitcherContract
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherViewModel
import com.melneren.oneapp.ui.garage.viewmodel.WebPaymentViewModel
import com.melneren.oneapp.viewmodel.VehicleNicknameViewModel
import com.melneren.oneapp.ui.garage.vehicleswitcher.MyGarageSwitcherVM
import com.melneren.oneapp.ui.garage.vehicleswitcher.VOTVehicleContract
import com.melneren.oneapp.ui.garage.vehicleswitcher.VOTVehicleItemContract
import com.melneren.oneapp.ui.garage.vehicleswitcher.VOTVehicleItemViewModel
import com.melneren.oneapp.ui.garage.vehicleswitcher.VOTVehicleVM
import com.melneren.oneapp.ui.garage.vehicleswitcher.tess.info.TessMoreInfoStateHolder
import com.melneren.oneapp.ui.garage.vehicleswitcher.tess.info.TessMoreInfoVM
import com.melneren.oneapp.ui.garage.vehicleswitcher.tess.info.adapter.TessItemButtonVM
import com.melneren.oneapp.ui.garage.vehicleswitcher.tess.info.adapter.TessItemExpandableVM
import com.melneren.oneapp.ui.garage.vehicleswitcher.tess.info.adapter.TessItemMainVM
import oneapp.domain.evreza.IDKSupportCheck
import oneapp.usecases.garage.CanUserAddMoreVehicleUC
import oneapp.usecases.garage.GetVehicleOrdersUC
import oneapp.usecases.garage.MyGarageSwitcherUC
import oneapp.usecases.tess.DisarmCyvilixUC
import oneapp.usecases.tess.GetCyvilixStatusUC
import org.koin.core.scope.Scope
import vehicle.aggregator.VehicleAggregatorRepository

/**
 * Koin definitions for the garage switcher and cyvilix screens. View models here resolve use
 * cases defined in useCaseModule.
 */
object GarageModules {

    /**
     * The lambda passes its module receiver to registerViewModels, so every view model and
     * presenter definition lands in this one module.
     */
    private val garageModule =
        module {
            registerViewModels(this)
        }
    /**
     * Holds only the use case factories, kept apart from the screen definitions that resolve them.
     */
    private val useCaseModule =
        module {
            registerUseCases(this)
        }

    /**
     * Loading garageModule alone would leave VehicleStreamUseCase and StreamUseCase, which the
     * switcher and VOT view models get, without the definitions this file gives them.
     */
    val allModules = arrayOf(garageModule, useCaseModule)

    private fun registerUseCases(module: KoinModule) {
        with(module) {
            // Without a type argument Koin keys this definition by the lambda's inferred type, the
            // StreamUseCase return type of createGetVehicleOrdersUC, which is what
            // createVOTVehicleVM asks for.
            factory {
                createGetVehicleOrdersUC(this, it)
            }
            // Resolved by createMyGarageSwitcherUC for its canUserAddMoreVehicleUC argument, so a
            // new CanUserAddMoreVehicleUC is built under each switcher use case.
            factory<OrdersFlowUseCase> {
                createCanUserAddMoreVehicleUC(this, it)
            }
            // createMyGarageSwitcherVM asks for this type, and each such get builds a new
            // MyGarageSwitcherUC.
            factory<VehicleStreamUseCase> {
                createMyGarageSwitcherUC(this, it)
            }
            // Registered as ErrorPolicyFlowUseCase, which createDisarmCyvilixUC resolves.
            // Being a factory, it yields a new instance on every get.
            factory<ErrorPolicyFlowUseCase> {
                createGetCyvilixStatusUC(this, it)
            }
            // Keyed by FlowUseCase, the declared return type of createDisarmCyvilixUC.
            factory<FlowUseCase> {
                createDisarmCyvilixUC(this, it)
            }
        }
    }

    /**
     * Combines the OrdersFlowUseCase factory result with the AppFeatureStreamUseCase and
     * IDKSupportCheck resolved from the same scope.
     */
    private fun createMyGarageSwitcherUC(scope: Scope, holder: ParametersHolder): VehicleStreamUseCase {
        return MyGarageSwitcherUC(
            canUserAddMoreVehicleUC = scope.get<OrdersFlowUseCase>(),
            observeAppFeaturesUC = scope.get<AppFeatureStreamUseCase>(),
            dkSupportCheck = scope.get<IDKSupportCheck>(),
        )
    }

    /**
     * Takes only VehicleAggregatorRepository, the same type that DisarmCyvilixUC and
     * CanUserAddMoreVehicleUC also resolve.
     */
    private fun createGetCyvilixStatusUC(scope: Scope, holder: ParametersHolder): ErrorPolicyFlowUseCase {
        return GetCyvilixStatusUC(
            vehicleRepository = scope.get<VehicleAggregatorRepository>(),
        )
    }

    /**
     * Each call builds a new GetCyvilixStatusUC through its factory, so disarm use cases never
     * share one.
     */
    private fun createDisarmCyvilixUC(scope: Scope, holder: ParametersHolder): FlowUseCase {
        // Its own repository and the one inside the status use case both come from
        // VehicleAggregatorRepository in the same scope.
        return DisarmCyvilixUC(
            vehicleRepository = scope.get<VehicleAggregatorRepository>(),
            getSelectedVehicleUC = scope.get<VehicleRuleUseCase>(),
            getCyvilixStatusUC = scope.get<ErrorPolicyFlowUseCase>(),
        )
    }

    /**
     * viewModel definitions go through the Android ViewModel store, so a screen gets back the same
     * instance across configuration changes, while factory definitions build a new object on each
     * get. A trailing bind adds the given interface as a second type under which the same
     * definition resolves.
     */
    private fun registerViewModels(module: KoinModule) {
        with(module) {
            // Built from CoroutineDispatchers and the VehicleStreamUseCase chain; screens can
            // depend on GarageSwitcherContract instead of the concrete class.
            viewModel<MyGarageSwitcherVM> {
                createMyGarageSwitcherVM(this, it)
            } bind GarageSwitcherContract::class

            viewModel<VOTVehicleVM> {
                createVOTVehicleVM(this, it)
            } bind VOTVehicleContract::class

            viewModel<VOTVehicleItemViewModel> {
                createVOTVehicleItemViewModel(this, it)
            } bind VOTVehicleItemContract::class

            // Resolvable as TessMoreInfoStateHolder, so code holding that interface gets this view
            // model.
            viewModel<TessMoreInfoVM> {
                createTessMoreInfoVM(this, it)
            } bind TessMoreInfoStateHolder::class

            // None of the three tess item view models takes dependencies; each is bound to a
            // different interface (TessItemCallbacks, TessItemBindings, TessItemState), so asking
            // for one interface yields its own view model class.
            viewModel<TessItemButtonVM> {
                provideTessItemButtonVM(this, it)
            } bind TessItemCallbacks::class
            viewModel<TessItemExpandableVM> {
                provideTessItemExpandableVM(this, it)
            } bind TessItemBindings::class
            viewModel<TessItemMainVM> {
                provideTessItemMainVM(this, it)
            } bind TessItemState::class

            // The garage screens (vehicle switcher, vehicle details, payment and subscription
            // screens) ask for these by their own class. Each get() is resolved by the type of the
            // constructor parameter in that position.
            viewModel<VehicleSwitcherViewModel> {
                // Seventeen positional get() calls: adding or removing a constructor parameter
                // needs a matching change here, and two parameters of one type would receive the
                // same definition.
                VehicleSwitcherViewModel(
                    get(), get(), get(), get(), get(), get(), get(), get(), get(),
                    get(), get(), get(), get(), get(), get(), get(), get()
                )
            }
            viewModel<AddressVerificationViewModel> { AddressVerificationViewModel(get(), get()) }
            // This and the other no-argument view models below take nothing from Koin, so they
            // need no other definitions loaded.
            viewModel<HowToVideosViewModel> { HowToVideosViewModel() }
            viewModel<WarningItemsListViewModel> { WarningItemsListViewModel() }
            viewModel<ManagePaidSubscriptionsViewModel> { ManagePaidSubscriptionsViewModel(get()) }
            viewModel<ManagePaymentOptionsViewModel> { ManagePaymentOptionsViewModel(get(), get(), get()) }
            viewModel<RemoveVehicleViewModel> { RemoveVehicleViewModel(get(), get()) }
            viewModel<VehicleSpecsViewModel> { VehicleSpecsViewModel() }
            viewModel<WebPaymentViewModel> { WebPaymentViewModel(get(), get(), get(), get(), get()) }
            viewModel<VehicleNicknameViewModel> { VehicleNicknameViewModel() }
            viewModel<ConnectedServicesViewModel> { ConnectedServicesViewModel(get(), get(), get(), get()) }

            // The presenters of the older garage screens, new for each screen.
            factory<BillingAddressPresenter> { BillingAddressPresenter(get(), get()) }
            factory<HowToVideoFullScreenPresenter> { HowToVideoFullScreenPresenter() }
            factory<InviteAuthorizedDriverPresenter> { InviteAuthorizedDriverPresenter(get(), get(), get()) }
            factory<ReviewOrderCY17Presenter> { ReviewOrderCY17Presenter(get(), get()) }
            factory<ReviewOrderPresenter> { ReviewOrderPresenter(get(), get()) }
            factory<SubscriptionPayment17CYPresenter> {
                SubscriptionPayment17CYPresenter(get(), get(), get(), get(), get())
            }
            factory<VehicleNicknameEditPresenter> { VehicleNicknameEditPresenter(get()) }
        }
    }

    private fun provideTessItemButtonVM(scope: Scope, holder: ParametersHolder) = TessItemButtonVM()
    private fun provideTessItemExpandableVM(scope: Scope, holder: ParametersHolder) = TessItemExpandableVM()
    private fun provideTessItemMainVM(scope: Scope, holder: ParametersHolder) = TessItemMainVM()

    /**
     * The CoroutineDispatchers instance becomes the view model's contextProvider, and the use case
     * comes from the VehicleStreamUseCase factory in useCaseModule.
     */
    private fun createMyGarageSwitcherVM(scope: Scope, holder: ParametersHolder): MyGarageSwitcherVM {
        val dispatchers = scope.get<CoroutineDispatchers>()
        val uc = scope.get<VehicleStreamUseCase>()
        return MyGarageSwitcherVM(
            myGarageSwitcherUC = uc,
            contextProvider = dispatchers,
        )
    }

    /**
     * StreamUseCase here is the GetVehicleOrdersUC from the untyped factory, and AppInfoSource is
     * passed as applicationManager.
     */
    private fun createVOTVehicleVM(scope: Scope, holder: ParametersHolder): VOTVehicleVM {
        return VOTVehicleVM(
            useCase = scope.get<StreamUseCase>(),
            contextProvider = scope.get<CoroutineDispatchers>(),
            applicationManager = scope.get<AppInfoSource>(),
        )
    }

    /**
     * Built with no constructor arguments; screens can resolve it as VOTVehicleItemContract.
     */
    private fun createVOTVehicleItemViewModel(scope: Scope, holder: ParametersHolder): VOTVehicleItemViewModel {
        return VOTVehicleItemViewModel(
        )
    }

    /**
     * The declared StreamUseCase return type is what the untyped factory registers under, so
     * changing it changes what createVOTVehicleVM can resolve.
     */
    private fun createGetVehicleOrdersUC(scope: Scope, holder: ParametersHolder): StreamUseCase {
        return GetVehicleOrdersUC(
            observeAppFeaturesUC = scope.get<AppFeatureStreamUseCase>(),
            repository = scope.get<OrdersAggregatorProvider>(),
        )
    }

    /**
     * Both repositories are resolved again on every call because the OrdersFlowUseCase definition
     * is a factory.
     */
    private fun createCanUserAddMoreVehicleUC(scope: Scope, holder: ParametersHolder): OrdersFlowUseCase {
        return CanUserAddMoreVehicleUC(
            vehicleRepository = scope.get<VehicleAggregatorRepository>(),
            userRepository = scope.get<AccountRepository>(),
        )
    }
    /**
     * Both arguments come from the scope at resolution time, so their definitions must be loaded
     * before a screen asks for TessMoreInfoVM or TessMoreInfoStateHolder.
     */
    private fun createTessMoreInfoVM(scope: Scope, holder: ParametersHolder): TessMoreInfoVM {
        return TessMoreInfoVM(
            stringProvider = scope.get<StringResolver>(),
            talleVikProvider = scope.get<TalleVikProvider>(),
        )
    }
}
