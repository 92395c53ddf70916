package com.melneren.oneapp.di

import app.di.koin.Module
import app.di.koin.module
import com.melneren.oneapp.app.ScheduleMaintenanceManager
import com.melneren.oneapp.ui.dataconsent.VehicleSubscriptionAlertViewModel
import com.melneren.oneapp.ui.rsa.RoadsideAssistanceVM
import com.melneren.oneapp.ui.rsa.adapter.RoadsideAssistanceCostsAndTermsItemVM
import com.melneren.oneapp.ui.rsa.adapter.RoadsideAssistancePhoneItemVM
import com.melneren.oneapp.ui.rsa.adapter.RoadsideAssistanceTitleDescriptionItemVM
import com.melneren.oneapp.ui.rsa.adapter.RoadsideAssistanceWebsiteItemVM
import com.melneren.oneapp.ui.rsa.coststerms.RoadsideAssistanceCostsTermsVM
import com.melneren.oneapp.ui.scheduledmaint.RepairServicePresenter
import com.melneren.oneapp.ui.scheduledmaint.ScheduleCalendarPresenter
import com.melneren.oneapp.ui.scheduledmaint.ScheduledAppointmentConfirmationPresenter
import com.melneren.oneapp.ui.scheduledmaint.ScheduledAppointmentSummaryPresenter
import com.melneren.oneapp.ui.scheduledmaint.ScheduledMaintDetailsPresenter
import com.melneren.oneapp.ui.scheduledmaint.ScheduleMaintenanceMainViewModel
import com.melneren.oneapp.ui.scheduledmaint.ScheduleMaintenanceMileageViewModel
import com.melneren.oneapp.ui.scheduledmaint.SelectAdvisorPresenter
import com.melneren.oneapp.ui.scheduledmaint.SelectTransportPresenter
import com.melneren.oneapp.ui.scheduledmaint.maintenancetimeline.AddMileageViewModel
import com.melneren.oneapp.ui.scheduledmaint.maintenancetimeline.MaintenanceTimelineViewModel
import com.melneren.oneapp.ui.scheduledmaint.viewmodel.ScheduleMaintenanceMapVM
import com.melneren.oneapp.ui.web.InternalWebPresenter
import com.melneren.oneapp.viewmodel.ScheduledMaintDetailViewModel
import oneapp.usecases.user.GetRSAContactsUC
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import user.ContactsUseCase

/**
 * The feature Koin modules, as AppModuleList lists them: the view models and presenters of the
 * older screens that have no feature module of their own (scheduled maintenance, roadside
 * assistance, the vehicle subscription alert and the internal web page). Each
 * get() is resolved by the type of the constructor parameter in that position.
 */
object FeatureModule {

    private val featureViewModelModule = module {
        // Scheduled maintenance: the manager holds what the wizard's screens choose, one for all of them, and builds
        // the booking requests they send.
        single { ScheduleMaintenanceManager(get()) }
        viewModel { ScheduleMaintenanceMainViewModel(get(), get(), get()) }
        viewModel { ScheduleMaintenanceMileageViewModel(androidContext(), get(), get()) }
        viewModel { ScheduleMaintenanceMapVM(get(), get()) }
        viewModel { AddMileageViewModel(androidContext()) }
        viewModel { MaintenanceTimelineViewModel(get(), get()) }
        viewModel { ScheduledMaintDetailViewModel() }
        // The repair services tab's presenter, new for each tab.
        factory { RepairServicePresenter() }
        // The advisor and transport pickers' presenters, new for each screen.
        factory { SelectAdvisorPresenter() }
        factory { SelectTransportPresenter() }
        // The details, calendar, summary and confirmation screens' presenters, new for each screen.
        factory { ScheduledMaintDetailsPresenter(get(), get(), get()) }
        factory { ScheduleCalendarPresenter(get(), get()) }
        factory { ScheduledAppointmentSummaryPresenter(get(), get(), get()) }
        factory { ScheduledAppointmentConfirmationPresenter(get(), get()) }

        // Roadside assistance: the contacts screen, the items its adapter fetches and its costs and
        // terms page.
        viewModel { RoadsideAssistanceVM(get(), get()) }
        factory<ContactsUseCase> { GetRSAContactsUC(get()) }
        factory { RoadsideAssistanceCostsAndTermsItemVM() }
        factory { RoadsideAssistancePhoneItemVM(get()) }
        factory { RoadsideAssistanceTitleDescriptionItemVM() }
        factory { RoadsideAssistanceWebsiteItemVM(get(), get()) }
        viewModel { RoadsideAssistanceCostsTermsVM() }
        viewModel { VehicleSubscriptionAlertViewModel(get()) }

        // The internal web page's presenter, new for each screen.
        factory { InternalWebPresenter() }
    }

    fun getModules(): Array<Module> = arrayOf(featureViewModelModule)
}
