/*
 * Wires the climate schedule screens into Koin dependency injection. One module registers the
 * list, row, edit and edit-item view models. The other maps each use-case interface to its
 * implementation. Every constructor argument is a `get()`, which Koin fills by the parameter's
 * declared type when the object is first requested. The view models therefore depend on the
 * use-case definitions, and a missing definition fails only at that request, not at startup.
 */
package app.briroro.di

import app.climate.ClimateScheduleAddUseCase
import app.climate.ClimateScheduleDaysUseCase
import app.climate.ClimateScheduleDetailUseCase
import app.climate.ClimateScheduleObserveUseCase
import app.climate.ClimateScheduleUpdateUseCase
import app.climate.ClimateSchedulesToggleUseCase
import app.climate.ClimateSchedulesUseCase
import app.climate.ClimateSettingsUseCase
import com.melneren.oneapp.ui.briroro.ui.schedule.list.ClimateScheduleContract
import com.melneren.oneapp.ui.briroro.ui.schedule.list.ClimateScheduleStellantisVM
import com.melneren.oneapp.ui.briroro.ui.schedule.list.ClimateScheduleVM
import com.melneren.oneapp.ui.briroro.ui.schedule.list.ScheduleMarker
import com.melneren.oneapp.ui.briroro.ui.schedule.list.adapter.ClimateScheduleItemInfoVM
import com.melneren.oneapp.ui.briroro.ui.schedule.list.adapter.ClimateScheduleItemRowVM
import com.melneren.oneapp.ui.briroro.ui.schedule.modify.ModifyClimateScheduleStellantisVM
import com.melneren.oneapp.ui.briroro.ui.schedule.modify.ModifyClimateScheduleVM
import com.melneren.oneapp.ui.briroro.ui.schedule.modify.ScheduleModifyCallbacks
import com.melneren.oneapp.ui.briroro.ui.schedule.modify.ScheduleModifyListener
import com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.DateTimeItem
import com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.HeaderItem
import com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.ModifyClimateScheduleItemBodyHeaderVM
import com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.ModifyClimateScheduleItemDateTimeVM
import com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.ModifyClimateScheduleItemHeaderVM
import com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.ModifyClimateScheduleItemTemperatureVM
import com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.ModifyClimateScheduleItemToggleVM
import com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.ModifyClimateScheduleItemWeekdaysVM
import com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.TemperatureItem
import com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.TitleProvider
import com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.ToggleItem
import com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.WeekdaysItem
import climate.schedule.ClimateScheduleActions
import climate.schedule.ClimateScheduleViewModelState
import oneapp.usecases.climate.AddClimateScheduleUC
import oneapp.usecases.climate.ClimateScheduleUC
import oneapp.usecases.climate.DeleteClimateScheduleUC
import oneapp.usecases.climate.GetClimateScheduleListUC
import oneapp.usecases.climate.ModifyClimateScheduleUC
import oneapp.usecases.climate.ModifyStellantisClimateScheduleUC
import oneapp.usecases.climate.StellantisClimateScheduleUC
import oneapp.usecases.climate.UpdateClimateScheduleUC
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Each `viewModel` block creates a fresh instance for each new owner. The trailing `bind` also
 * registers that definition under the named interface, so code can ask for the interface type and
 * get this view model.
 */
private val viewModelModule = module {
    // The two `get()` calls resolve by the constructor's parameter types. Adding or reordering
    // parameters only requires matching `get()` calls, as long as each type is registered
    // somewhere in the loaded modules.
    viewModel {
        ClimateScheduleVM(
            get(),
            get()
        )
    } bind ClimateScheduleContract::class

    viewModel {
        ClimateScheduleStellantisVM(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    } bind ScheduleMarker::class

    // Item view models with an empty argument list need nothing from the graph. They can still be
    // requested through their bound interface.
    viewModel {
        ClimateScheduleItemInfoVM()
    } bind ClimateScheduleViewModelState::class

    viewModel {
        ClimateScheduleItemRowVM(
            get(),
            get()
        )
    } bind ClimateScheduleActions::class

    viewModel {
        ModifyClimateScheduleVM(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    } bind ScheduleModifyCallbacks::class

    // This has seven dependencies against six for the view model above it. The count of `get()`
    // calls must match this constructor exactly, or the code will not compile.
    viewModel {
        ModifyClimateScheduleStellantisVM(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    } bind ScheduleModifyListener::class

    viewModel {
        ModifyClimateScheduleItemWeekdaysVM()
    } bind WeekdaysItem::class

    // Only the date-time and temperature item view models take a dependency. Each gets a single
    // value resolved by its constructor parameter type.
    viewModel {
        ModifyClimateScheduleItemDateTimeVM(
            get()
        )
    } bind DateTimeItem::class

    viewModel {
        ModifyClimateScheduleItemHeaderVM()
    } bind HeaderItem::class

    viewModel {
        ModifyClimateScheduleItemTemperatureVM(
            get()
        )
    } bind TemperatureItem::class

    viewModel {
        ModifyClimateScheduleItemToggleVM()
    } bind ToggleItem::class

    viewModel {
        ModifyClimateScheduleItemBodyHeaderVM()
    } bind TitleProvider::class
}

/**
 * Each `factory` builds a new use case on every request, so no state is shared between the view
 * models that receive one.
 */
private val useCaseModule = module {
    // The explicit type argument registers each implementation only under its interface. Asking
    // Koin for the concrete class, such as `GetClimateScheduleListUC`, would find no definition.
    factory<ClimateScheduleObserveUseCase> { GetClimateScheduleListUC(get()) }
    factory<ClimateSchedulesUseCase> { ClimateScheduleUC(get(), get(), get(), get(), get(), get()) }
    factory<ClimateScheduleUpdateUseCase> { UpdateClimateScheduleUC(get()) }
    factory<ClimateSettingsUseCase> { ModifyClimateScheduleUC(get(), get(), get(), get()) }
    factory<ClimateScheduleAddUseCase> { AddClimateScheduleUC(get()) }
    factory<ClimateScheduleDetailUseCase> { DeleteClimateScheduleUC(get()) }

    // These last two definitions pair the interfaces with the classes whose names carry the
    // Stellantis prefix. Each takes four dependencies resolved by type.
    factory<ClimateSchedulesToggleUseCase> {
        StellantisClimateScheduleUC(
            get(),
            get(),
            get(),
            get()
        )
    }

    factory<ClimateScheduleDaysUseCase> {
        ModifyStellantisClimateScheduleUC(
            get(),
            get(),
            get(),
            get()
        )
    }
}

/** Koin modules for climate schedules: view models first, then use cases. */
val climateScheduleModules = arrayOf(
    viewModelModule,
    useCaseModule
)
