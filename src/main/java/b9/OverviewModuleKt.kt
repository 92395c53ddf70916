/*
 * Declares the dependency-injection wiring for the overview screen's list item view models and its
 * chart page view models, exposed to the rest of the app only through the public overviewModules
 * array. Each entry pairs a Definition lambda with a factory registration, so every request builds
 * a new instance and no view model state is shared between list rows or chart pages. Constructor
 * dependencies such as the unit and date formatters, the time zone resolver and the
 * TalleVikProvider are fetched with get only when an instance is built. They therefore have to be
 * resolvable from the container that loads this module.
 */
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


import org.koin.core.definition.Definition
import org.koin.core.module.Module as KoinModule


import app.di.koin.bind
import app.di.koin.module

/**
 * Registers the overview list item view models and chart page view models. Each entry describes
 * the bean, registers it as a factory under its concrete class, then binds one extra type that
 * resolves to the same factory.
 */
private val overviewModule: KoinModule = module {
    // A Definition is a lambda that the container runs on every request for the bean; the
    // no-argument view models need nothing from the container, so their lambdas only call the
    // constructor.
    val titleDefinition: Definition<TitleVM> = { TitleVM() }
    factory(definition = titleDefinition) bind TitleOwner::class

    // get with a class, a null qualifier and null parameters asks for the unqualified binding of
    // that type; the two formatters are passed by position, so their order has to follow the
    // ScoreVM constructor.
    val scoreDefinition: Definition<ScoreVM> = {
                ScoreVM(get(UnitValueFormatter::class, null, null),
                        get(UnitFormatter::class, null, null))
            }
    // A request for ExpandableViewModel resolves to this same ScoreVM factory, so a caller asking
    // by the bound type still receives a new ScoreVM each time.
    factory(definition = scoreDefinition) bind ExpandableViewModel::class

    val progressDefinition: Definition<ProgressVM> = { ProgressVM(get(UnitValueFormatter::class, null, null)) }
    // ProgressVM needs only the value formatter, not the UnitFormatter that ScoreVM also takes.
    factory(definition = progressDefinition) bind TripProgressViewModel::class

    val descriptionDefinition: Definition<DescriptionVM> = { DescriptionVM() }
    factory(definition = descriptionDefinition) bind DescriptionHolder::class

    val periodDefinition: Definition<PeriodVM> = { PeriodVM() }
    factory(definition = periodDefinition) bind TextValueHolder::class

    // The DateFormatter is looked up when the factory runs, not when the module is declared, so a
    // missing binding shows up only when a SelectablePeriodVM is first requested.
    val selectablePeriodDefinition: Definition<SelectablePeriodVM> = { SelectablePeriodVM(get(DateFormatter::class, null, null)) }
    factory(definition = selectablePeriodDefinition) bind ActionTextHolder::class

    val dividerDefinition: Definition<DividerVM> = { DividerVM() }
    // DividerVM has no dependencies; its extra binding lets it be requested as OverviewItemMarker
    // as well as by its own class.
    factory(definition = dividerDefinition) bind OverviewItemMarker::class

    val summaryDefinition: Definition<SummaryVM> = { SummaryVM() }
    factory(definition = summaryDefinition) bind ClickableIconItem::class

    val spaceDefinition: Definition<SpaceVM> = { SpaceVM() }
    factory(definition = spaceDefinition) bind IntValueHolder::class

    val disclaimerDefinition: Definition<DisclaimerVM> = { DisclaimerVM() }
    factory(definition = disclaimerDefinition) bind TitleProvider::class

    val infoBannerDefinition: Definition<InfoBannerVM> = { InfoBannerVM() }
    factory(definition = infoBannerDefinition) bind IconProvider::class

    val buttonDefinition: Definition<ButtonVM> = { ButtonVM() }
    factory(definition = buttonDefinition) bind ClickableValueItem::class

    val headerDefinition: Definition<HeaderVM> = { HeaderVM() }
    factory(definition = headerDefinition) bind TitleHolder::class

    val selectionButtonsDefinition: Definition<SelectionButtonsVM> = { SelectionButtonsVM() }
    factory(definition = selectionButtonsDefinition) bind TripCategoryViewModel::class

    // TripInfoVM is the only list item in this module that takes the TimeZoneResolver.
    val tripInfoDefinition: Definition<TripInfoVM> = { TripInfoVM(get(TimeZoneResolver::class, null, null)) }
    factory(definition = tripInfoDefinition) bind AddressViewModel::class

    // ChartsVM is the only bean here built with the TalleVikProvider; the chart pages below take
    // formatters instead.
    val chartsDefinition: Definition<ChartsVM> = { ChartsVM(get(TalleVikProvider::class, null, null)) }
    factory(definition = chartsDefinition) bind ScoreCardViewModel::class

    // The speed, distance, percentage and consumption pages share one four-argument shape in this
    // order: UnitFormatter, UnitValueFormatter, UnitTypeManager, DateFormatter.
    val speedChartDefinition: Definition<SpeedChartPageVM> = {
                SpeedChartPageVM(get(UnitFormatter::class, null, null),
                        get(UnitValueFormatter::class, null, null),
                        get(UnitTypeManager::class, null, null),
                        get(DateFormatter::class, null, null))
            }
    // Six chart pages bind BarChartViewModel with no qualifier. Each page stays reachable without
    // ambiguity by its own page class, which factory indexed.
    factory(definition = speedChartDefinition) bind BarChartViewModel::class

    // Identical in arguments to the speed page; only the constructed class differs.
    val distanceChartDefinition: Definition<DistanceChartPageVM> = {
                DistanceChartPageVM(get(UnitFormatter::class, null, null),
                        get(UnitValueFormatter::class, null, null),
                        get(UnitTypeManager::class, null, null),
                        get(DateFormatter::class, null, null))
            }
    factory(definition = distanceChartDefinition) bind BarChartViewModel::class

    // The time page swaps the first argument for a TimeFormatter from the country-specific domain
    // package in place of a UnitFormatter, while the other three arguments match the other pages.
    val timeChartDefinition: Definition<TimeChartPageVM> = {
                TimeChartPageVM(get(TimeFormatter::class, null, null),
                        get(UnitValueFormatter::class, null, null),
                        get(UnitTypeManager::class, null, null),
                        get(DateFormatter::class, null, null))
            }
    factory(definition = timeChartDefinition) bind BarChartViewModel::class

    val percentageChartDefinition: Definition<PercentageChartPageVM> = {
                PercentageChartPageVM(get(UnitFormatter::class, null, null),
                        get(UnitValueFormatter::class, null, null),
                        get(UnitTypeManager::class, null, null),
                        get(DateFormatter::class, null, null))
            }
    factory(definition = percentageChartDefinition) bind BarChartViewModel::class

    val consumptionChartDefinition: Definition<ConsumptionChartPageVM> = {
                ConsumptionChartPageVM(get(UnitFormatter::class, null, null),
                        get(UnitValueFormatter::class, null, null),
                        get(UnitTypeManager::class, null, null),
                        get(DateFormatter::class, null, null))
            }
    factory(definition = consumptionChartDefinition) bind BarChartViewModel::class

    // The driver score page has no leading formatter and starts with UnitValueFormatter, so
    // copying another page's four-argument lambda here would shift every argument by one position.
    val driverScoreChartDefinition: Definition<DriverScoreChartPageVM> = {
                DriverScoreChartPageVM(get(UnitValueFormatter::class, null, null),
                        get(UnitTypeManager::class, null, null),
                        get(DateFormatter::class, null, null))
            }
    // This is the sixth page bound to BarChartViewModel, after speed, distance, time, percentage
    // and consumption.
    factory(definition = driverScoreChartDefinition) bind BarChartViewModel::class
}

/**
 * overviewModule is private, so this single-element array is the only handle callers get; a new
 * module meant to load with it has to be added here.
 */
val overviewModules: Array<KoinModule> = arrayOf(overviewModule)
