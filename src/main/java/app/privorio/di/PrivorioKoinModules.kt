/*
 * Declares three Koin modules and exposes them in one array, so the app can register the privorio
 * screens, their list items and the use cases behind them. Every definition is a factory, so each
 * lookup builds a new instance of the defined class. Each get() inside a factory is resolved by
 * the declared type of the matching constructor parameter at the moment the factory runs. That is
 * how a view model from viewModelModule pulls its use cases from useCaseModule, and how those pull
 * their own dependencies from other loaded modules. Because lookup happens then and not when the
 * modules are built, a type with no definition only throws when something first asks for an object
 * that needs it.
 */
package app.privorio.di

import welviVia.WelviViaActions
import welviVia.WelviViaDetails
import app.calmelio.text.CalmeLioStrings
import app.calmelio.text.ChargingSpannableTexts
import app.calmelio.text.ChargingStrings
import app.calmelio.text.SpannableTexts
import com.melneren.oneapp.ui.olddashboard.viewmodel.PrivorioControlStateMapper
import com.melneren.oneapp.ui.privorio.PrivorioItemVM
import com.melneren.oneapp.ui.privorio.WallboxesVM
import app.usecases.ChargingConfigUseCase
import app.usecases.TormeVikUseCase
import app.usecases.TormeVikUseCase2
import app.listeners2.Refreshable
import app.listitems.ButtonListItem
import oneapp.app.ui.wallbox.access.IPrivorioAccessVM
import oneapp.app.ui.wallbox.access.IPrivorioSharedVM
import oneapp.app.ui.wallbox.access.PrivorioAccessVM
import oneapp.app.ui.wallbox.access.PrivorioSharedVM
import oneapp.app.ui.privorio.access.mytuseraccess.AddMyTUserVM
import oneapp.app.ui.privorio.access.mytuseraccess.IManageMyTUserAccessVM
import oneapp.app.ui.privorio.access.mytuseraccess.ManageMyTUserAccessUi
import oneapp.app.ui.privorio.access.mytuseraccess.ManageMyTUserAccessVM
import oneapp.app.ui.privorio.access.mytuseraccess.adapter.MyTUserItemVM
import oneapp.app.ui.wallbox.access.rfidcard.ManageRfidCardsViewModel as IManageRfidCardsAccessVM
import oneapp.app.ui.wallbox.access.rfidcard.ManageRfidCardsAccessVM
import oneapp.app.ui.wallbox.access.rfidcard.UpdateRfidCardNicknameViewModel
import oneapp.app.ui.privorio.access.rfidcard.UpdateRfidCardNicknameVM
import oneapp.app.ui.wallbox.access.rfidcard.adapter.RfidCardItemVM
import oneapp.app.ui.privorio.access.rfidcard.add.AddRfidCardVM
import oneapp.app.ui.privorio.access.rfidcard.add.IAddRfidCardVM
import oneapp.app.ui.privorio.access.rfidcard.details.AddRfidCardDetailsActions
import oneapp.app.ui.privorio.access.rfidcard.details.AddRfidCardDetailsVM
import oneapp.app.ui.privorio.add.bluetoothconnect.PrivoRioLoadingMarker
import oneapp.app.ui.privorio.add.bluetoothconnect.PrivorioLoadingVM
import oneapp.app.ui.privorio.add.details.EnterPrivoRioDetailsContract
import oneapp.app.ui.privorio.add.details.EnterPrivoRioDetailsVM
import oneapp.app.ui.privorio.add.info.AddPrivoRioInfoVM
import oneapp.app.ui.privorio.add.pin.EnterPrivoRioPinCodeBindings
import oneapp.app.ui.privorio.add.pin.EnterPrivoRioPinCodeVM
import oneapp.app.ui.privorio.add.serial.EnterPrivoRioSerialCodeBindings
import oneapp.app.ui.privorio.add.serial.EnterPrivoRioSerialCodeVM
import oneapp.app.ui.privorio.add.ukregulations.UkRegulationsActions
import oneapp.app.ui.privorio.add.ukregulations.PrivorioUkRegulationsVM
import oneapp.app.ui.privorio.welvivia.PrivorioWelviViaContract
import oneapp.app.ui.privorio.welvivia.PrivorioWelviViaVM
import oneapp.app.ui.privorio.welvivia.list.items.WelviViaLoadStateItemVM
import oneapp.app.ui.privorio.welvivia.list.items.ChargingSessionItemVM
import oneapp.app.ui.privorio.welvivia.list.items.ModeDescriptionHolder
import oneapp.app.ui.privorio.welvivia.list.items.TotalConsumptionItemVM
import oneapp.app.ui.privorio.nickname.UpdatePrivoRioNicknameContract
import oneapp.app.ui.privorio.nickname.UpdatePrivoRioNicknameVM
import oneapp.app.ui.privorio.peakhours.IUkPeakHoursConfigurationVM
import oneapp.app.ui.privorio.peakhours.UkPeakHoursConfigurationVM
import oneapp.app.ui.privorio.removecharger.RemoveChargerVM
import oneapp.app.ui.privorio.removewallbox.RemoveTransferPrivoRioVM
import oneapp.app.ui.privorio.settings.IPrivorioSettingsVM
import oneapp.app.ui.privorio.settings.PrivorioSettingsVM
import oneapp.app.ui.privorio.settings.chargerfirmware.ChargerFirmwareVM
import oneapp.app.ui.privorio.settings.chargerfirmware.IChargerFirmwareVM
import oneapp.app.ui.privorio.settings.energycontract.EnergyContractVM
import oneapp.app.ui.privorio.settings.energycontract.IEnergyContractVM
import oneapp.app.ui.privorio.settings.energycontract.adapter.DropdownStringState
import oneapp.app.ui.privorio.settings.energycontract.adapter.EnergyContractItemAddOffPeakPeriodVM
import oneapp.app.ui.privorio.settings.energycontract.adapter.EnergyContractItemBiddingZoneVM
import oneapp.app.ui.privorio.settings.energycontract.adapter.EnergyContractItemLinkVM
import oneapp.app.ui.privorio.settings.energycontract.adapter.EnergyContractItemOffPeakPeriodVM
import oneapp.app.ui.privorio.settings.energycontract.adapter.EnergyContractItemTariffTypeVM
import oneapp.app.ui.privorio.settings.energycontract.adapter.EnergyContractItemTitleVM
import oneapp.app.ui.privorio.settings.energycontract.adapter.LinkTextState
import oneapp.app.ui.privorio.settings.energycontract.adapter.OffPeakPeriodState
import oneapp.app.ui.privorio.settings.energycontract.adapter.TariffTypeDropdownState
import oneapp.app.ui.privorio.settings.energycontract.adapter.TitleState
import oneapp.app.ui.privorio.settings.energycontract.adapter.ValueVisibilityState
import oneapp.app.ui.privorio.tormevik.ITormeVikVM
import oneapp.app.ui.privorio.tormevik.TormeVikVM
import oneapp.app.ui.privorio.tormevik.selectwallbox.SelectPrivorioContract
import oneapp.app.ui.privorio.tormevik.selectwallbox.SelectPrivorioItemVM
import oneapp.app.ui.privorio.tormevik.selectwallbox.SelectPrivorioMarker
import oneapp.app.ui.privorio.tormevik.selectwallbox.SelectPrivorioVM
import oneapp.domain.usecases.privorio.IAddRfidCardUC
import oneapp.usecases.brilelix.DisableTormeVikUC
import oneapp.usecases.brilelix.SaveTormeVikUC
import oneapp.usecases.brilelix.UpdateTormeVikUC
import oneapp.usecases.user.GetUserDetailsUC
import oneapp.usecases.privorio.AcceptPrivorioInvitationUC
import oneapp.usecases.privorio.AddMyTUserUC
import oneapp.usecases.privorio.AddRfidCardUC
import oneapp.usecases.privorio.ClaimPrivorioUC
import oneapp.usecases.privorio.DeleteMyTUserUC
import oneapp.usecases.privorio.DeleteRfidCardUC
import oneapp.usecases.privorio.EnergyContractViewUC
import oneapp.usecases.privorio.GetWelviViaUC
import oneapp.usecases.privorio.GetTariffConfigurationUC
import oneapp.usecases.privorio.GetPrivorioAccessUC
import oneapp.usecases.privorio.GetPrivorioDetailsUC
import oneapp.usecases.privorio.GetPrivorioInvitationsUC
import oneapp.usecases.privorio.GetWallboxesUC
import oneapp.usecases.privorio.ObservePendingPrivorioRemoteCommandEventsUC
import oneapp.usecases.privorio.ObservePendingPrivorioRemoteCommandsUC
import oneapp.usecases.privorio.RejectPrivorioInvitationUC
import oneapp.usecases.privorio.RemoveChargerUC
import oneapp.usecases.privorio.RemovePendingPrivorioRemoteCommandUC
import oneapp.usecases.privorio.RemoveTransferPrivoRioUC
import oneapp.usecases.privorio.SaveEnergyContractUC
import oneapp.usecases.privorio.SendPrivorioRemoteCommandsUC
import oneapp.usecases.privorio.SetDefaultPrivorioUC
import oneapp.usecases.privorio.UnlockCableUC
import oneapp.usecases.privorio.UpdatePeakHoursUC
import oneapp.usecases.privorio.UpdateRfidCardNicknameUC
import oneapp.usecases.privorio.UpdatePrivorioFirmwareUC
import oneapp.usecases.privorio.UpdatePrivorioNicknameUC
import oneapp.usecases.privorio.UpdatePrivorioOpenSettingUC
import oneapp.usecases.privorio.UpdatePrivorioSettingsUC
import oneapp.usecases.privorio.PrivorioSettingsChargingPowerUC
import oneapp.usecases.privorio.PrivorioSettingsViewUC
import app.di.koin.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import user.UserDetailsUseCase
import app.valneto.ChargeHistoryUseCase
import app.valneto.ChargingControlUseCase
import app.valneto.ClaimPrivorioUseCase
import app.valneto.DeleteRfidCardUseCase
import app.valneto.DeleteUserUseCase
import app.valneto.EnergyContractUseCase
import app.valneto.FirmwareUpdateUseCase
import app.valneto.RfidCardListUseCase
import app.valneto.SavePrivorioSettingsUseCase
import app.valneto.SerialPrivorioChargerUseCase
import app.valneto.SerialPrivorioFlowUseCase
import app.valneto.SerialPrivorioSettingsUseCase
import app.valneto.SerialPrivorioUseCase
import app.valneto.SharePrivorioUseCase
import app.valneto.UpdateEnergyContractUseCase
import app.valneto.UpdateRfidCardNicknameUseCase
import app.valneto.UpdatePrivorioOpenSettingUseCase
import app.valneto.UserConnectUseCase
import app.valneto.PrivorioAccessUseCase
import app.valneto.PrivorioCommandUseCase
import app.valneto.PrivorioCommandUseCase2
import app.valneto.PrivorioEventUseCase
import app.valneto.PrivorioFilterUseCase
import app.valneto.PrivorioInfoByCountryUseCase
import app.valneto.PrivorioInviteUseCase
import app.valneto.PrivorioListUseCase
import app.valneto.PrivorioPeakHoursUseCase
import app.valneto.PrivorioRefreshUseCase
import app.valneto.PrivorioSelectionUseCase
import app.valneto.WallboxesUseCase
import privorio.UserFields

/**
 * All entries here use factory, and most add bind so the object can be looked up either by its
 * concrete class or by the bound type. For example, a request for UpdatePrivoRioNicknameContract
 * and one for UpdatePrivoRioNicknameVM both run the same block, and each gets its own instance.
 */
private val viewModelModule = module {
    factory {
        // The get() calls are resolved one by one in constructor order, each by that parameter's
        // declared type. Reordering the constructor's parameters needs no change here, but adding
        // a parameter without a default value needs another get().
        UpdatePrivoRioNicknameVM(
            get(),
            get(),
            get()
        )
    }.bind<UpdatePrivoRioNicknameContract>()

    // Seven dependencies are resolved each time IPrivorioAccessVM or PrivorioAccessVM is
    // requested. If any of those seven types has no definition in a loaded module, Koin throws at
    // that request rather than when the modules are loaded.
    factory {
        PrivorioAccessVM(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }.bind<IPrivorioAccessVM>()
    // Being a factory, two separate lookups of IPrivorioSharedVM give two unrelated
    // PrivorioSharedVM objects, so state put into one is not seen through the other.
    factory { PrivorioSharedVM(get(), get()) }.bind<IPrivorioSharedVM>()

    // IManageRfidCardsAccessVM is the import alias of ManageRfidCardsViewModel, so this registers
    // ManageRfidCardsAccessVM under ManageRfidCardsViewModel, and code asking for that interface
    // by its real name gets this object.
    factory {
        ManageRfidCardsAccessVM(
            get(),
            get(),
            get(),
            get()
        )
    }.bind<IManageRfidCardsAccessVM>()

    // Each request for ButtonListItem or RfidCardItemVM builds a new RfidCardItemVM with its one
    // dependency resolved.
    factory { RfidCardItemVM(get()) }.bind<ButtonListItem>()

    // The bound type comes from the wallbox.access package while the class is in privorio.access;
    // both names lead to this same factory.
    factory {
        UpdateRfidCardNicknameVM(
            get(),
            get(),
            get()
        )
    }.bind<UpdateRfidCardNicknameViewModel>()

    // If a constructor parameter is typed IAddRfidCardUC, it is filled by the AddRfidCardUC
    // definition in useCaseModule.
    factory {
        AddRfidCardVM(
            get(),
            get(),
            get()
        )
    }.bind<IAddRfidCardVM>()

    // AddRfidCardDetailsVM is reachable through AddRfidCardDetailsActions, and any of its three
    // dependencies that are themselves defined with factory are built anew on each request.
    factory {
        AddRfidCardDetailsVM(
            get(),
            get(),
            get()
        )
    }.bind<AddRfidCardDetailsActions>()

    // Any of the four parameters that names a use case must use the interface type, because
    // useCaseModule registers, for example, DeleteMyTUserUC only under DeleteUserUseCase.
    factory {
        ManageMyTUserAccessVM(
            get(),
            get(),
            get(),
            get()
        )
    }.bind<IManageMyTUserAccessVM>()

    // MyTUserItemVM can be looked up as UserFields; each lookup gives a new item with its single
    // dependency resolved.
    factory { MyTUserItemVM(get()) }.bind<UserFields>()

    // AddPrivoRioInfoVM takes no dependencies, so it can be resolved even when the use case module
    // is not loaded.
    factory { AddPrivoRioInfoVM() }.bind<Refreshable>()

    // Four dependencies are resolved per lookup, and callers holding
    // EnterPrivoRioSerialCodeBindings get the full EnterPrivoRioSerialCodeVM behind it.
    factory {
        EnterPrivoRioSerialCodeVM(
            get(),
            get(),
            get(),
            get()
        )
    }.bind<EnterPrivoRioSerialCodeBindings>()

    // EnterPrivoRioPinCodeVM has no dependencies; any state it holds lasts only as long as the
    // instance that was resolved.
    factory { EnterPrivoRioPinCodeVM() }.bind<EnterPrivoRioPinCodeBindings>()

    // A new EnterPrivoRioDetailsVM is built per request, reachable through
    // EnterPrivoRioDetailsContract, with its four parameters resolved by type.
    factory {
        EnterPrivoRioDetailsVM(
            get(),
            get(),
            get(),
            get()
        )
    }.bind<EnterPrivoRioDetailsContract>()

    // PrivoRioLoadingMarker is the extra key; the two parameters are resolved by type when the
    // loading view model is requested.
    factory {
        PrivorioLoadingVM(
            get(),
            get()
        )
    }.bind<PrivoRioLoadingMarker>()

    // With no get() calls this definition cannot throw over a missing dependency, and every lookup
    // still returns a new PrivorioUkRegulationsVM.
    factory { PrivorioUkRegulationsVM() }.bind<UkRegulationsActions>()

    // All eight parameter types must have definitions in loaded modules by the time
    // IPrivorioSettingsVM is first requested.
    factory {
        PrivorioSettingsVM(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }.bind<IPrivorioSettingsVM>()

    // PrivorioWelviViaVM gets four dependencies, while the item view models below are separate
    // factories, so item objects are built independently of this view model.
    factory {
        PrivorioWelviViaVM(
            get(),
            get(),
            get(),
            get()
        )
    }.bind<PrivorioWelviViaContract>()

    // ChargingSessionItemVM resolves three dependencies and TotalConsumptionItemVM two, each time
    // an item is requested by its class or bound type.
    factory { ChargingSessionItemVM(get(), get(), get()) }.bind<ModeDescriptionHolder>()
    factory { TotalConsumptionItemVM(get(), get()) }.bind<WelviViaDetails>()
    // WelviViaLoadStateItemVM takes no arguments, so WelviViaActions can always be resolved from
    // this module alone.
    factory { WelviViaLoadStateItemVM() }.bind<WelviViaActions>()

    // AddMyTUserVM is exposed as ManageMyTUserAccessUi, which is a different key from the
    // IManageMyTUserAccessVM bound above, so the two lookups give different classes.
    factory {
        AddMyTUserVM(
            get(),
            get()
        )
    }.bind<ManageMyTUserAccessUi>()

    // There is no bind here, so this view model resolves only under its concrete class
    // RemoveTransferPrivoRioVM.
    factory {
        RemoveTransferPrivoRioVM(
            get(),
            get(),
            get(),
            get()
        )
    }

    // If any of its five parameters is typed EnergyContractUseCase or UpdateEnergyContractUseCase,
    // it receives EnergyContractViewUC or SaveEnergyContractUC from useCaseModule.
    factory {
        EnergyContractVM(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }.bind<IEnergyContractVM>()

    // A parameter typed FirmwareUpdateUseCase receives UpdatePrivorioFirmwareUC; each request
    // makes a new ChargerFirmwareVM.
    factory {
        ChargerFirmwareVM(
            get(),
            get(),
            get(),
            get()
        )
    }.bind<IChargerFirmwareVM>()

    // The title, add-period and link item view models take no arguments; each lookup by its state
    // type yields a fresh item, so no two lookups share an item.
    factory { EnergyContractItemTitleVM() }.bind<TitleState>()
    // The tariff-type and bidding-zone items each resolve one dependency, and they are bound to
    // different dropdown types, so asking for DropdownStringState never returns a tariff-type
    // item.
    factory { EnergyContractItemTariffTypeVM(get()) }.bind<TariffTypeDropdownState>()
    factory { EnergyContractItemBiddingZoneVM(get()) }.bind<DropdownStringState>()
    // Each OffPeakPeriodState lookup builds an EnergyContractItemOffPeakPeriodVM with two resolved
    // dependencies.
    factory {
        EnergyContractItemOffPeakPeriodVM(
            get(),
            get()
        )
    }.bind<OffPeakPeriodState>()

    factory { EnergyContractItemAddOffPeakPeriodVM() }.bind<ValueVisibilityState>()
    factory { EnergyContractItemLinkVM() }.bind<LinkTextState>()

    // Parameters typed TormeVikUseCase, TormeVikUseCase2 or ChargingConfigUseCase are filled from
    // useCaseModule with DisableTormeVikUC, SaveTormeVikUC and UpdateTormeVikUC respectively.
    factory {
        TormeVikVM(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }.bind<ITormeVikVM>()

    // A parameter typed PrivorioPeakHoursUseCase receives UpdatePeakHoursUC.
    factory {
        UkPeakHoursConfigurationVM(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }.bind<IUkPeakHoursConfigurationVM>()

    // Both selection view models take no arguments; SelectPrivorioContract resolves to
    // SelectPrivorioVM, while SelectPrivorioMarker resolves to SelectPrivorioItemVM.
    factory { SelectPrivorioVM() }.bind<SelectPrivorioContract>()
    factory { SelectPrivorioItemVM() }.bind<SelectPrivorioMarker>()

    // With no bind, RemoveChargerVM is found only under its own class; a parameter typed
    // ChargeHistoryUseCase would receive RemoveChargerUC.
    factory {
        RemoveChargerVM(
            get(),
            get()
        )
    }

    // The garage's wallboxes tab asks for WallboxesVM by its concrete class; its text factories
    // are resolved by their interfaces.
    factory {
        // A parameter typed WallboxesUseCase receives GetPrivorioInvitationsUC, and one typed
        // PrivorioListUseCase receives GetWallboxesUC.
        WallboxesVM(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    // factory with a type argument registers CalmeLioStrings only under ChargingStrings, so a
    // request for CalmeLioStrings itself finds nothing here; likewise ChargingSpannableTexts is
    // reachable only as SpannableTexts.
    factory<ChargingStrings> { CalmeLioStrings(get(), get()) }
    factory<SpannableTexts> { ChargingSpannableTexts(get(), get()) }
    // One per row of the wallboxes list; its adapter fetches it from the screen's scope.
    factory { PrivorioItemVM() }
}

/**
 * Every entry uses factory with an interface type, so each use case class is registered only under
 * that interface. Callers must ask for the interface, and every request builds a new use case
 * whose arguments come from whichever loaded module defines their types.
 */
private val useCaseModule = module {
    // A parameter typed PrivorioListUseCase runs this block, which resolves three more
    // dependencies by type before returning a new GetWallboxesUC.
    factory<PrivorioListUseCase> { GetWallboxesUC(get(), get(), get()) }
    factory<PrivorioSelectionUseCase> { UpdatePrivorioNicknameUC(get()) }
    factory<SerialPrivorioChargerUseCase> { GetPrivorioDetailsUC(get()) }
    factory<SerialPrivorioFlowUseCase> { GetPrivorioAccessUC(get(), get()) }
    factory<UpdatePrivorioOpenSettingUseCase> { UpdatePrivorioOpenSettingUC(get()) }
    // The key here is IAddRfidCardUC from the domain package, while most neighbouring keys are
    // types from app.valneto.
    factory<IAddRfidCardUC> { AddRfidCardUC(get()) }
    factory<DeleteRfidCardUseCase> { DeleteRfidCardUC(get()) }
    factory<UpdateRfidCardNicknameUseCase> { UpdateRfidCardNicknameUC(get()) }
    factory<DeleteUserUseCase> { DeleteMyTUserUC(get()) }
    factory<ClaimPrivorioUseCase> { ClaimPrivorioUC(get()) }
    factory<SerialPrivorioSettingsUseCase> { UnlockCableUC(get()) }
    factory<SerialPrivorioUseCase> { SetDefaultPrivorioUC(get()) }
    factory<SavePrivorioSettingsUseCase> { UpdatePrivorioSettingsUC(get()) }
    factory<ChargingControlUseCase> { PrivorioSettingsChargingPowerUC(get()) }
    factory<RfidCardListUseCase> { PrivorioSettingsViewUC(get(), get(), get()) }
    // Four entries deal with pending remote commands: sending resolves two dependencies, while the
    // two observers and the remover resolve one each.
    factory<PrivorioCommandUseCase2> { SendPrivorioRemoteCommandsUC(get(), get()) }
    factory<PrivorioRefreshUseCase> { ObservePendingPrivorioRemoteCommandsUC(get()) }
    factory<PrivorioCommandUseCase> { ObservePendingPrivorioRemoteCommandEventsUC(get()) }
    factory<PrivorioEventUseCase> { RemovePendingPrivorioRemoteCommandUC(get()) }
    factory<PrivorioInviteUseCase> { AddMyTUserUC(get(), get()) }
    factory<SharePrivorioUseCase> { RemoveTransferPrivoRioUC(get()) }
    factory<PrivorioInfoByCountryUseCase> { GetTariffConfigurationUC(get()) }
    factory<EnergyContractUseCase> { EnergyContractViewUC(get()) }
    factory<UpdateEnergyContractUseCase> { SaveEnergyContractUC(get()) }
    // A fresh GetPrivorioInvitationsUC with two resolved dependencies is built for each
    // WallboxesUseCase request.
    factory<WallboxesUseCase> { GetPrivorioInvitationsUC(get(), get()) }
    factory<PrivorioAccessUseCase> { AcceptPrivorioInvitationUC(get()) }
    factory<UserConnectUseCase> { RejectPrivorioInvitationUC(get()) }
    factory<TormeVikUseCase2> { SaveTormeVikUC(get()) }
    factory<TormeVikUseCase> { DisableTormeVikUC(get()) }
    factory<ChargingConfigUseCase> { UpdateTormeVikUC(get()) }
    factory<ChargeHistoryUseCase> { RemoveChargerUC(get()) }
    factory<FirmwareUpdateUseCase> { UpdatePrivorioFirmwareUC(get()) }
    factory<PrivorioFilterUseCase> { GetWelviViaUC(get(), get()) }
    // GetUserDetailsUC is bound to UserDetailsUseCase, which comes from a package outside the
    // privorio ones; anything that resolves that interface gets this implementation once this
    // module is loaded.
    factory<UserDetailsUseCase> { GetUserDetailsUC(get()) }
    // UpdatePeakHoursUC is reachable only as PrivorioPeakHoursUseCase.
    factory<PrivorioPeakHoursUseCase> { UpdatePeakHoursUC(get()) }
}

/**
 * PrivorioControlStateMapper is registered under its concrete class only. Both of its dependencies
 * must come from one of the modules in the array below or from another loaded module.
 */
private val oldDashboardModule = module {
    // A new mapper is built per request, with its two parameters resolved by type at that moment.
    factory { PrivorioControlStateMapper(get(), get()) }
}

/**
 * Loading this array registers all three modules together. Since get() resolves lazily at request
 * time, a view model in viewModelModule can use a use case from useCaseModule whatever their order
 * in the array.
 */
val modules: Array<Module> = arrayOf(oldDashboardModule, viewModelModule, useCaseModule)
