/*
 * Registers the Koin definitions for the trip screens and exposes them as one array to load at
 * startup. Three modules split the graph: screen and row view models, use cases keyed only by
 * interface types, and helper factories for learn-more text, date ranges, trip summaries and
 * reports. Every definition is a factory, so each resolution builds a new object and none of these
 * definitions holds shared state. Constructor arguments come from get(), which looks each one up
 * by its declared parameter type when the instance is created. Every argument must therefore be
 * resolvable from the loaded graph at that moment, not when the modules are loaded.
 */
package tallatra.koin

import categoryfilter.CategoryFilterHost
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.ButtonVM
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.ChartsVM
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.DescriptionVM
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.DisclaimerVM
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.DividerVM
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.HeaderVM
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.InfoBannerVM
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.PeriodVM
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.ProgressVM
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.ScoreVM
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.SelectablePeriodVM
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.SelectionButtonsVM
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.SpaceVM
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.SummaryVM
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.TitleVM
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.TripInfoVM
import com.melneren.oneapp.ui.commondafhiubi.charts.viewpager.viewmodels.ConsumptionChartPageVM
import com.melneren.oneapp.ui.commondafhiubi.charts.viewpager.viewmodels.DistanceChartPageVM
import com.melneren.oneapp.ui.commondafhiubi.charts.viewpager.viewmodels.DriverScoreChartPageVM
import com.melneren.oneapp.ui.commondafhiubi.charts.viewpager.viewmodels.SpeedChartPageVM
import com.melneren.oneapp.ui.commondafhiubi.charts.viewpager.viewmodels.TimeChartPageVM
import com.melneren.oneapp.ui.commondafhiubi.adapter.trips.CommonTripLoadingItemVM
import com.melneren.oneapp.ui.commondafhiubi.adapter.trips.TallaTraTripItem
import com.melneren.oneapp.ui.commondafhiubi.adapter.trips.TallaTraTripItemVM
import com.melneren.oneapp.ui.tallatra.export.TallaTraExportVM
import com.melneren.oneapp.ui.tallatra.export.ExportViewModel
import com.melneren.oneapp.ui.tallatra.export.ReportCreatorFactory
import com.melneren.oneapp.ui.tallatra.filter.TallaTraFilterVM
import com.melneren.oneapp.ui.tallatra.info.TallaTraInfoContract
import com.melneren.oneapp.ui.tallatra.info.TallaTraInfoVM
import com.melneren.oneapp.ui.tallatra.learnmore.TallaTraLearnMoreVM
import com.melneren.oneapp.ui.tallatra.learnmore.HasLearnMoreAdapter
import com.melneren.oneapp.ui.tallatra.learnmore.LearnMoreProvider
import com.melneren.oneapp.ui.tallatra.learnmore.adapter.viewmodel.LearnMoreItemVM
import com.melneren.oneapp.ui.tallatra.settings.TallaTraSettings
import com.melneren.oneapp.ui.tallatra.settings.TallaTraSettingsVM
import com.melneren.oneapp.ui.tallatra.tripsettings.TallaTraTripSettingsVM
import com.melneren.oneapp.ui.tallatra.viewModel.TallaTraAllTripsVM
import com.melneren.oneapp.ui.tallatra.viewModel.TallaTraOverviewVM
import com.melneren.oneapp.ui.tallatra.viewModel.TallaTraStaticMapVM
import com.melneren.oneapp.ui.tallatra.viewModel.TallaTraVM
import com.melneren.oneapp.ui.tallatra.viewModel.TallaTraView
import com.melneren.oneapp.ui.tallatra.viewModel.TripListViewModel
import com.melneren.oneapp.ui.tallatra.viewModel.TripMapView
import com.melneren.oneapp.ui.tallatra.viewModel.TripPeriodViewModel
import com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.TallaTraBehaviorDetailsBottomSheetVM
import com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.TallaTraDetailsBottomSheetVM
import com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.TallaTraTripDetailMapVM
import com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.TallaTraTripDetailVM
import com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.ITallaTraBehaviorDetailVM
import com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.ITallaTraTripDetailMapVM
import com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.TripDetailsBottomSheetHost
import com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.TripDetailsContract
import app.geo2.DateRangeProvider
import bratenia.DrivingStateFlowUseCase
import bratenia.TallaTraUseCase
import bratenia.MonthlyStatsUseCase
import bratenia.PagedTripsUseCase
import bratenia.TripCategoryUseCase
import bratenia.TripDetailsUseCase
import bratenia.TripExportUseCase
import bratenia.TripListUseCase
import bratenia.TripMetricsFlowUseCase
import bratenia.TripSummariesUseCase
import oneapp.usecases.tallatra.ChangeTripCategoryUC
import oneapp.usecases.tallatra.TallaTraRepositoryUC
import oneapp.usecases.tallatra.GetDATypeForSelectedVehicleUC
import oneapp.usecases.tallatra.GetTallaTraPreferencesUC
import oneapp.usecases.tallatra.GetTallaTraTripDetailUC
import oneapp.usecases.tallatra.GetTallaTraTripsForReportUC
import oneapp.usecases.tallatra.GetLatestTripAndSummaryUC
import oneapp.usecases.tallatra.ObserveTallaTraAllTripsUC
import oneapp.usecases.tallatra.ObserveTallaTraSummaryUC
import oneapp.usecases.tallatra.SetTallaTraPreferencesUC
import org.koin.dsl.bind
import org.koin.dsl.module
import app.trip.TripSummaryBuilderFactory
import app.tallatra.TallaTraViewModelContract
import app.viewmodel.TextFieldsSource

/**
 * Each view model is registered under its own class and, where bind follows, also under one
 * interface. A request for either key runs the same lambda and returns a fresh instance, so a
 * screen asking for the interface and a row asking for the class never share an object.
 */
private val viewModelModule = module {
    factory {
        // All nine arguments are resolved by type. The argument names only pin which constructor
        // parameter each value lands in and play no part in the lookup.
        TallaTraOverviewVM(
            getTallaTraSummaryUC = get(),
            getDATypeForSelectedVehicleUC = get(),
            getLatestTripAndSummaryUC = get(),
            contextProvider = get(),
            creatorGetter = get(),
            learnMoreProvider = get(),
            talleVikProvider = get(),
            resourceProvider = get(),
            stringProvider = get()
        )
    } bind TripPeriodViewModel::class

    // Resolvable as TripListViewModel as well as TallaTraAllTripsVM. Its setTripCategoryUC
    // argument is looked up by the parameter's declared type, so it lands on whichever
    // useCaseModule entry is keyed with exactly that interface, whatever the implementing class is
    // called.
    factory {
        TallaTraAllTripsVM(
            observeAllTripsUC = get(),
            setTripCategoryUC = get(),
            appRatingUC = get(),
            contextProvider = get(),
            dateTimeManager = get(),
            timeZoneMapManager = get(),
            resourceProvider = get(),
            stringProvider = get()
        )
    } bind TripListViewModel::class


    // Callers reach this view model through the TripDetailsContract key. Asking twice, for example
    // from a screen and from a nested view, yields two separate objects with separate state.
    factory {
        TallaTraTripDetailVM(
            getTripDetailUC = get(),
            contextProvider = get(),
            timeFormatter = get(),
            valuesBasedOnUnitTypeManager = get(),
            talleVikProvider = get(),
            setTripCategoryUC = get()
        )
    } bind TripDetailsContract::class


    factory {
        TallaTraInfoVM(
            getDATypeForSelectedVehicleUC = get(),
            contextProvider = get()
        )
    } bind TallaTraInfoContract::class

    // Because this is a factory, a list that resolves it once per trip gets one independent object
    // per row.
    factory {
        TallaTraTripItemVM(
            dateTimeManager = get(),
            timeZoneMapManager = get(),
            numberFormatter = get()
        )
    } bind TallaTraTripItem::class

    // There is no bind here, so only get<CommonTripLoadingItemVM>() finds this definition; a
    // request by any interface it implements fails to resolve.
    factory { CommonTripLoadingItemVM(numberFormatter = get()) }

    // Any of its use cases that come from useCaseModule are factories too, so this view model
    // receives its own use case objects rather than ones shared with other screens.
    factory {
        TallaTraSettingsVM(
            contextProvider = get(),
            clearAllTripsUC = get(),
            getPreferencesUC = get(),
            setPreferencesUC = get()
        )
    } bind TallaTraSettings::class

    factory {
        TallaTraVM(
            stringProvider = get(),
            contextProvider = get(),
            appFeatureUC = get(),
            getPreferencesUC = get()
        )
    } bind TallaTraView::class

    factory {
        TallaTraLearnMoreVM(
            learnMoreProvider = get(),
            getDATypeForSelectedVehicleUC = get(),
            contextProvider = get()
        )
    } bind HasLearnMoreAdapter::class

    // get<TextFieldsSource>() builds a new, argument-free LearnMoreItemVM on every call.
    factory {
        LearnMoreItemVM()
    } bind TextFieldsSource::class

    factory {
        TallaTraTripDetailMapVM(
            contextProvider = get(),
            sharePreferenceManager = get()
        )
    } bind ITallaTraTripDetailMapVM::class
    factory {
        TallaTraDetailsBottomSheetVM(
            stringProvider = get()
        )
    } bind TripDetailsBottomSheetHost::class

    factory {
        TallaTraBehaviorDetailsBottomSheetVM(
            stringProvider = get(),
            contextProvider = get(),
            timeZoneMapManager = get(),
            dateTimeManager = get(),
            valuesBasedOnUnitTypeManager = get(),
            timeFormatter = get(),
            updatableAddressFromLocationUC = get()
        )
    } bind ITallaTraBehaviorDetailVM::class

    // Argument-free view models like this one and TallaTraFilterVM are listed so that they can be
    // fetched through their interface keys, TripMapView and CategoryFilterHost.
    factory {
        TallaTraStaticMapVM()
    } bind TripMapView::class

    factory {
        TallaTraFilterVM()
    } bind CategoryFilterHost::class

    // This definition supplies the `TallaTraViewModelContract` that
    // `TallaTraTripItemVM` requests. Because it is a factory, each trip item gets its own
    // instance rather than one shared with a screen.
    factory {
        TallaTraTripSettingsVM()
    } bind TallaTraViewModelContract::class

    // Reachable as ExportViewModel. ReportCreatorFactory from learnMoreExportModule is not among
    // its arguments, so that factory is resolved separately wherever it is used.
    factory {
        TallaTraExportVM(
            contextProvider = get(),
            dateTimeManager = get(),
            getTripsForReportUC = get()
        )
    } bind ExportViewModel::class

    // The overview rows the common overview adapter fetches from the screen's scope (trip overview,
    // trip detail and the insurance overviews), one per row.
    factory { ButtonVM() }
    // Among the row definitions, only ChartsVM, ProgressVM, ScoreVM, SelectablePeriodVM and
    // TripInfoVM take arguments. The rest are plain constructors kept in the graph so that every
    // row can be fetched the same way through get().
    factory { ChartsVM(talleVikProvider = get()) }
    factory { DescriptionVM() }
    factory { DisclaimerVM() }
    factory { DividerVM() }
    factory { HeaderVM() }
    factory { InfoBannerVM() }
    factory { PeriodVM() }
    factory { ProgressVM(numberFormatter = get()) }
    factory { ScoreVM(numberFormatter = get(), valuesBasedOnUnitTypeManager = get()) }
    factory { SelectablePeriodVM(dateTimeManager = get()) }
    factory { SelectionButtonsVM() }
    factory { SpaceVM() }
    factory { SummaryVM() }
    factory { TitleVM() }
    factory { TripInfoVM(timeZoneMapManager = get()) }

    // The chart pages the charts row's page adapter fetches, one per chart type.
    factory {
        // The chart pages have no bind, so each must be requested by its concrete class.
        // Consumption, Distance and Speed take the same four arguments. DriverScoreChartPageVM
        // drops valuesBasedOnUnitTypeManager, and TimeChartPageVM takes timeFormatter in its
        // place.
        ConsumptionChartPageVM(
            valuesBasedOnUnitTypeManager = get(),
            numberFormatter = get(),
            unitTypeManager = get(),
            dateTimeManager = get()
        )
    }
    factory {
        DistanceChartPageVM(
            valuesBasedOnUnitTypeManager = get(),
            numberFormatter = get(),
            unitTypeManager = get(),
            dateTimeManager = get()
        )
    }
    factory {
        DriverScoreChartPageVM(
            numberFormatter = get(),
            unitTypeManager = get(),
            dateTimeManager = get()
        )
    }
    factory {
        SpeedChartPageVM(
            valuesBasedOnUnitTypeManager = get(),
            numberFormatter = get(),
            unitTypeManager = get(),
            dateTimeManager = get()
        )
    }
    factory {
        TimeChartPageVM(
            timeFormatter = get(),
            numberFormatter = get(),
            unitTypeManager = get(),
            dateTimeManager = get()
        )
    }
}

// Use cases are registered only under their interface types.
private val useCaseModule = module {
    // The type argument fixes the only key this definition is registered under.
    // `get<ObserveTallaTraSummaryUC>()` does not resolve; callers must ask for
    // `MonthlyStatsUseCase`.
    factory<MonthlyStatsUseCase> {
        ObserveTallaTraSummaryUC(
            observeSelectedVehicleUC = get(),
            repository = get()
        )
    }

    // Resolving TallaTraUseCase yields a new TallaTraRepositoryUC each time, wrapping whatever the
    // repository key resolves to.
    factory<TallaTraUseCase> { TallaTraRepositoryUC(repository = get()) }

    // A new GetTallaTraTripDetailUC is built per request, and with it new instances of any
    // factory-registered dependencies among its five arguments.
    factory<TripDetailsUseCase> {
        GetTallaTraTripDetailUC(
            repository = get(),
            getSelectedVehicleUC = get(),
            getAddressFromLocationUC = get(),
            observeAppFeaturesUC = get(),
            getPreferencesUC = get()
        )
    }

    // This entry and the TripListUseCase entry below take identical arguments: repository,
    // vehicleProvider and getDATypeForSelectedVehicleUC. They are still separate registrations, so
    // each resolution creates its own copies of those dependencies wherever they are factories.
    factory<PagedTripsUseCase> {
        ObserveTallaTraAllTripsUC(
            repository = get(),
            vehicleProvider = get(),
            getDATypeForSelectedVehicleUC = get()
        )
    }

    factory<TripListUseCase> {
        GetLatestTripAndSummaryUC(
            repository = get(),
            vehicleProvider = get(),
            getDATypeForSelectedVehicleUC = get()
        )
    }

    // Several definitions in this file ask for a getDATypeForSelectedVehicleUC argument. They
    // reach this class only when that parameter's declared type is DrivingStateFlowUseCase,
    // because this entry has no other key.
    factory<DrivingStateFlowUseCase> {
        GetDATypeForSelectedVehicleUC(
            vehicleProvider = get(),
            observeAppFeaturesUC = get()
        )
    }

    // The preference reader and the preference writer are registered under TripMetricsFlowUseCase
    // and TripCategoryUseCase respectively. Both wrap the same repository key.
    factory<TripMetricsFlowUseCase> { GetTallaTraPreferencesUC(repository = get()) }

    factory<TripCategoryUseCase> { SetTallaTraPreferencesUC(repository = get()) }

    // The parameter named `getTallaTraTripsForReportUC` is resolved by its declared type,
    // not by its name matching this class, so it does not resolve to this definition unless that
    // type is `TripExportUseCase`.
    factory<TripExportUseCase> {
        GetTallaTraTripsForReportUC(
            getSelectedVehicleUC = get(),
            getBatchAddressesFromLocationsUC = get(),
            getDATypeForSelectedVehicleUC = get(),
            repository = get()
        )
    }

    // Registered under TripSummariesUseCase. A parameter named setTripCategoryUC reaches this
    // class only if that parameter is declared with this type.
    factory<TripSummariesUseCase> { ChangeTripCategoryUC(repository = get()) }
}

/**
 * None of these helper factories has an interface key. Each is fetched by its own class and
 * rebuilt on every request.
 */
private val learnMoreExportModule = module {
    // TripSummaryBuilderFactory and ReportCreatorFactory both take valuesBasedOnUnitTypeManager
    // and talleVikProvider. Each request creates a new factory object, but the dependencies passed
    // in are whatever their own definitions return, and they are shared only if those definitions
    // are singles.
    factory {
        TripSummaryBuilderFactory(
            valuesBasedOnUnitTypeManager = get(),
            talleVikProvider = get(),
            timeFormatter = get()
        )
    }

    factory { LearnMoreProvider(stringProvider = get()) }

    // DateRangeProvider needs only dateTimeManager and is built anew for each request.
    factory { DateRangeProvider(dateTimeManager = get()) }

    factory {
        ReportCreatorFactory(
            dateTimeManager = get(),
            timeZoneMapManager = get(),
            valuesBasedOnUnitTypeManager = get(),
            talleVikProvider = get(),
            stringProvider = get(),
            contextProvider = get())
    }
}

/**
 * This is a plain Array, so passing it to Koin's vararg modules(...) needs the spread operator, as
 * in modules(*modules). Because get() runs when an instance is created, the order of the three
 * entries does not change how they resolve each other.
 */
val modules = arrayOf(
    viewModelModule,
    useCaseModule,
    learnMoreExportModule
)
