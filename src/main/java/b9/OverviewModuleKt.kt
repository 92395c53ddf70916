package b9

import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.ActionTextHolder
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.AddressViewModel
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.ButtonVM
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.ChartsVM
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.ClickableIconItem
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.ClickableValueItem
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.DescriptionHolder
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.DescriptionVM
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.DisclaimerVM
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.DividerVM
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.ExpandableViewModel
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.HeaderVM
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.InfoBannerVM
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.IconProvider
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.IntValueHolder
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.OverviewItemMarker
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.PeriodVM
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.ProgressVM
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.ScoreCardViewModel
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.ScoreVM
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.SelectablePeriodVM
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.SelectionButtonsVM
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.SpaceVM
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.SummaryVM
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.TextValueHolder
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.TitleHolder
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.TitleOwner
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.TitleProvider
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.TitleVM
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.TripCategoryViewModel
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.TripInfoVM
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.TripProgressViewModel
import com.melneren.oneapp.ui.commondafhiubi.charts.viewpager.viewmodels.BarChartViewModel
import com.melneren.oneapp.ui.commondafhiubi.charts.viewpager.viewmodels.ConsumptionChartPageVM
import com.melneren.oneapp.ui.commondafhiubi.charts.viewpager.viewmodels.DistanceChartPageVM
import com.melneren.oneapp.ui.commondafhiubi.charts.viewpager.viewmodels.DriverScoreChartPageVM
import com.melneren.oneapp.ui.commondafhiubi.charts.viewpager.viewmodels.PercentageChartPageVM
import com.melneren.oneapp.ui.commondafhiubi.charts.viewpager.viewmodels.SpeedChartPageVM
import com.melneren.oneapp.ui.commondafhiubi.charts.viewpager.viewmodels.TimeChartPageVM

import app.datetime.DateFormatter

import app.geo.TimeZoneResolver

import app.tallevik.TalleVikProvider

import app.units.UnitFormatter
import app.units.UnitTypeManager
import app.units.UnitValueFormatter

import oneapp.domain.internal.countryspecific.TimeFormatter

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory

import org.koin.core.module.Module as KoinModule

import org.koin.core.registry.ScopeRegistry

import app.di.koin.bind
import app.di.koin.module

/**
 * Registers the overview list item view models and chart page view models. Each entry repeats four
 * steps: describe the bean, wrap it in a factory, index it under its concrete class, then bind one
 * extra type that resolves to the same factory.
 */
private val overviewModule: KoinModule = module {
    // Secondary types start empty here. The extra lookup type, TitleOwner, is attached afterwards
    // by bind, so asking for either TitleVM or TitleOwner builds a TitleVM.
    val titleDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier, TitleVM::class, null,
            { TitleVM() }, Kind.Factory, emptyList())
    // Every later definition reuses this kind. A factory kind means each request creates a new
    // instance, so callers never share view model state; switching to a single instance would make
    // rows share data.
    val kind = Kind.Factory
    val titleFactory = FactoryInstanceFactory(titleDefinition)
    // Indexes the factory under the primary class only; lookups by the interface work only because
    // of the bind on the next line.
    indexPrimaryType(titleFactory)
    KoinDefinition(this, titleFactory) bind TitleOwner::class

    val scoreDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier, ScoreVM::class, null,
            {
                // Dependencies are resolved each time a ScoreVM is built, not when the module
                // loads. A missing UnitValueFormatter or UnitFormatter therefore fails on the
                // first request, not at startup. The null arguments mean no qualifier and no
                // parameters, so the unqualified registration is used. Arguments are positional
                // and must follow the constructor order.
                ScoreVM(get(UnitValueFormatter::class, null, null),
                        get(UnitFormatter::class, null, null))
            }, kind, emptyList())
    val scoreFactory = FactoryInstanceFactory(scoreDefinition)
    indexPrimaryType(scoreFactory)
    // ScoreVM becomes reachable as ExpandableViewModel; code asking for that type receives a new
    // ScoreVM each time.
    KoinDefinition(this, scoreFactory) bind ExpandableViewModel::class

    val progressDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier, ProgressVM::class, null,
            { ProgressVM(get(UnitValueFormatter::class, null, null)) }, kind, emptyList())
    val progressFactory = FactoryInstanceFactory(progressDefinition)
    indexPrimaryType(progressFactory)
    KoinDefinition(this, progressFactory) bind TripProgressViewModel::class

    val descriptionDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier, DescriptionVM::class, null,
            { DescriptionVM() }, kind, emptyList())
    val descriptionFactory = FactoryInstanceFactory(descriptionDefinition)
    indexPrimaryType(descriptionFactory)
    KoinDefinition(this, descriptionFactory) bind DescriptionHolder::class

    val periodDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier, PeriodVM::class, null,
            { PeriodVM() }, kind, emptyList())
    val periodFactory = FactoryInstanceFactory(periodDefinition)
    indexPrimaryType(periodFactory)
    KoinDefinition(this, periodFactory) bind TextValueHolder::class

    val selectablePeriodDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier, SelectablePeriodVM::class, null,
            { SelectablePeriodVM(get(DateFormatter::class, null, null)) }, kind, emptyList())
    val selectablePeriodFactory = FactoryInstanceFactory(selectablePeriodDefinition)
    indexPrimaryType(selectablePeriodFactory)
    KoinDefinition(this, selectablePeriodFactory) bind ActionTextHolder::class

    val dividerDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier, DividerVM::class, null,
            { DividerVM() }, kind, emptyList())
    val dividerFactory = FactoryInstanceFactory(dividerDefinition)
    indexPrimaryType(dividerFactory)
    KoinDefinition(this, dividerFactory) bind OverviewItemMarker::class

    val summaryDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier, SummaryVM::class, null,
            { SummaryVM() }, kind, emptyList())
    val summaryFactory = FactoryInstanceFactory(summaryDefinition)
    indexPrimaryType(summaryFactory)
    KoinDefinition(this, summaryFactory) bind ClickableIconItem::class

    val spaceDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier, SpaceVM::class, null,
            { SpaceVM() }, kind, emptyList())
    val spaceFactory = FactoryInstanceFactory(spaceDefinition)
    indexPrimaryType(spaceFactory)
    KoinDefinition(this, spaceFactory) bind IntValueHolder::class

    val disclaimerDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier, DisclaimerVM::class, null,
            { DisclaimerVM() }, kind, emptyList())
    val disclaimerFactory = FactoryInstanceFactory(disclaimerDefinition)
    indexPrimaryType(disclaimerFactory)
    KoinDefinition(this, disclaimerFactory) bind TitleProvider::class

    val infoBannerDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier, InfoBannerVM::class, null,
            { InfoBannerVM() }, kind, emptyList())
    val infoBannerFactory = FactoryInstanceFactory(infoBannerDefinition)
    indexPrimaryType(infoBannerFactory)
    KoinDefinition(this, infoBannerFactory) bind IconProvider::class

    val buttonDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier, ButtonVM::class, null,
            { ButtonVM() }, kind, emptyList())
    val buttonFactory = FactoryInstanceFactory(buttonDefinition)
    indexPrimaryType(buttonFactory)
    KoinDefinition(this, buttonFactory) bind ClickableValueItem::class

    val headerDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier, HeaderVM::class, null,
            { HeaderVM() }, kind, emptyList())
    val headerFactory = FactoryInstanceFactory(headerDefinition)
    indexPrimaryType(headerFactory)
    KoinDefinition(this, headerFactory) bind TitleHolder::class

    val selectionButtonsDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier, SelectionButtonsVM::class, null,
            { SelectionButtonsVM() }, kind, emptyList())
    val selectionButtonsFactory = FactoryInstanceFactory(selectionButtonsDefinition)
    indexPrimaryType(selectionButtonsFactory)
    KoinDefinition(this, selectionButtonsFactory) bind TripCategoryViewModel::class

    val tripInfoDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier, TripInfoVM::class, null,
            { TripInfoVM(get(TimeZoneResolver::class, null, null)) }, kind, emptyList())
    val tripInfoFactory = FactoryInstanceFactory(tripInfoDefinition)
    indexPrimaryType(tripInfoFactory)
    KoinDefinition(this, tripInfoFactory) bind AddressViewModel::class

    val chartsDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier, ChartsVM::class, null,
            { ChartsVM(get(TalleVikProvider::class, null, null)) }, kind, emptyList())
    val chartsFactory = FactoryInstanceFactory(chartsDefinition)
    indexPrimaryType(chartsFactory)
    KoinDefinition(this, chartsFactory) bind ScoreCardViewModel::class

    val speedChartDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier, SpeedChartPageVM::class, null,
            {
                // All chart pages share the same formatter dependencies. Because of the factory
                // kind, each page receives whatever instances those dependencies' own definitions
                // provide.
                SpeedChartPageVM(get(UnitFormatter::class, null, null),
                        get(UnitValueFormatter::class, null, null),
                        get(UnitTypeManager::class, null, null),
                        get(DateFormatter::class, null, null))
            }, kind, emptyList())
    val speedChartFactory = FactoryInstanceFactory(speedChartDefinition)
    indexPrimaryType(speedChartFactory)
    // Six chart pages bind BarChartViewModel with no qualifier. Each page stays reachable without
    // ambiguity by its own page class, which indexPrimaryType indexed.
    KoinDefinition(this, speedChartFactory) bind BarChartViewModel::class

    val distanceChartDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier, DistanceChartPageVM::class, null,
            {
                DistanceChartPageVM(get(UnitFormatter::class, null, null),
                        get(UnitValueFormatter::class, null, null),
                        get(UnitTypeManager::class, null, null),
                        get(DateFormatter::class, null, null))
            }, kind, emptyList())
    val distanceChartFactory = FactoryInstanceFactory(distanceChartDefinition)
    indexPrimaryType(distanceChartFactory)
    KoinDefinition(this, distanceChartFactory) bind BarChartViewModel::class

    val timeChartDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier, TimeChartPageVM::class, null,
            {
                // Unlike the other chart pages, this one takes TimeFormatter in first position,
                // not UnitFormatter. Copying another page's argument list here would pass the
                // wrong type.
                TimeChartPageVM(get(TimeFormatter::class, null, null),
                        get(UnitValueFormatter::class, null, null),
                        get(UnitTypeManager::class, null, null),
                        get(DateFormatter::class, null, null))
            }, kind, emptyList())
    val timeChartFactory = FactoryInstanceFactory(timeChartDefinition)
    indexPrimaryType(timeChartFactory)
    KoinDefinition(this, timeChartFactory) bind BarChartViewModel::class

    val percentageChartDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier, PercentageChartPageVM::class, null,
            {
                PercentageChartPageVM(get(UnitFormatter::class, null, null),
                        get(UnitValueFormatter::class, null, null),
                        get(UnitTypeManager::class, null, null),
                        get(DateFormatter::class, null, null))
            }, kind, emptyList())
    val percentageChartFactory = FactoryInstanceFactory(percentageChartDefinition)
    indexPrimaryType(percentageChartFactory)
    KoinDefinition(this, percentageChartFactory) bind BarChartViewModel::class

    val consumptionChartDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier, ConsumptionChartPageVM::class, null,
            {
                ConsumptionChartPageVM(get(UnitFormatter::class, null, null),
                        get(UnitValueFormatter::class, null, null),
                        get(UnitTypeManager::class, null, null),
                        get(DateFormatter::class, null, null))
            }, kind, emptyList())
    val consumptionChartFactory = FactoryInstanceFactory(consumptionChartDefinition)
    indexPrimaryType(consumptionChartFactory)
    KoinDefinition(this, consumptionChartFactory) bind BarChartViewModel::class

    val driverScoreChartDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier, DriverScoreChartPageVM::class, null,
            {
                // This page takes three arguments and has no UnitFormatter. Its argument list must
                // stay in step with its own constructor rather than with the other pages.
                DriverScoreChartPageVM(get(UnitValueFormatter::class, null, null),
                        get(UnitTypeManager::class, null, null),
                        get(DateFormatter::class, null, null))
            }, kind, emptyList())
    val driverScoreChartFactory = FactoryInstanceFactory(driverScoreChartDefinition)
    indexPrimaryType(driverScoreChartFactory)
    KoinDefinition(this, driverScoreChartFactory) bind BarChartViewModel::class
}

/**
 * Exposed as an array so startup code can load these definitions alongside other module arrays. It
 * currently holds the single module above.
 */
val overviewModules: Array<KoinModule> = arrayOf(overviewModule)
