package app.evreza.di

import com.melneren.oneapp.ui.garage.evreza.ISharedAndAcceptedDigitalKeysVM
import com.melneren.oneapp.ui.garage.evreza.SharedAndAcceptedDigitalKeysVM
import oneapp.app.ui.evreza.guestdksetupprompt.GuestDKSetupPromptVM
import oneapp.app.ui.evreza.guestdksetupprompt.IGuestDKSetupPromptVM
import oneapp.app.ui.evreza.manage.EvreZaManageVM
import oneapp.app.ui.evreza.manage.IEvreZaManageVM
import oneapp.app.ui.evreza.manage.adapter.EvreZaShareItemEmptyVM
import oneapp.app.ui.evreza.manage.adapter.EvreZaShareItemInfoVM
import oneapp.app.ui.evreza.manage.adapter.EvreZaShareItemRowVM
import oneapp.app.ui.evreza.manage.calibration.EvreZaCalibrationVM
import oneapp.app.ui.evreza.manage.calibration.IEvreZaCalibrationVM
import oneapp.app.ui.evreza.manage.deactivate.EvreZaDeactivateVM
import oneapp.app.ui.evreza.manage.deactivate.IEvreZaDeactivateVM
import oneapp.app.ui.evreza.manage.howto.EvreZaHowToVM
import oneapp.app.ui.evreza.manage.howto.IEvreZaHowToVM
import oneapp.app.ui.evreza.manage.share.EvreZaShareVM
import oneapp.app.ui.evreza.manage.share.IEvreZaShareVM
import oneapp.app.ui.evreza.setup.EvreZaSetupVM
import oneapp.app.ui.evreza.setup.IEvreZaSetupVM
import oneapp.app.ui.evreza.setup.biometrics.EvreZaBiometricsVM
import oneapp.app.ui.evreza.setup.biometrics.IEvreZaBiometricsVM
import oneapp.app.ui.evreza.setup.completed.EvreZaCompletedVM
import oneapp.app.ui.evreza.setup.completed.IEvreZaCompletedVM
import oneapp.app.ui.evreza.setup.introduction.EvreZaIntroductionVM
import oneapp.app.ui.evreza.setup.introduction.IEvreZaIntroductionVM
import oneapp.app.ui.evreza.setup.key.EvreZaDownloadKeyVM
import oneapp.app.ui.evreza.setup.key.IEvreZaDownloadKeyVM
import oneapp.app.ui.evreza.setup.pair.EvreZaPairConnectVM
import oneapp.app.ui.evreza.setup.pair.EvreZaPairEnterVehicleVM
import oneapp.app.ui.evreza.setup.pair.EvreZaPairIntroVM
import oneapp.app.ui.evreza.setup.pair.EvreZaPairKeyFobNewKeyVM
import oneapp.app.ui.evreza.setup.pair.EvreZaPairStartPairingVM
import oneapp.app.ui.evreza.setup.pair.EvreZaPairTurnOnNewKeyVM
import oneapp.app.ui.evreza.setup.pair.IEvreZaPairConnectVM
import oneapp.app.ui.evreza.setup.pair.IEvreZaPairEnterVehicleVM
import oneapp.app.ui.evreza.setup.pair.IEvreZaPairIntroVM
import oneapp.app.ui.evreza.setup.pair.IEvreZaPairKeyFobNewKeyVM
import oneapp.app.ui.evreza.setup.pair.IEvreZaPairStartPairingVM
import oneapp.app.ui.evreza.setup.pair.IEvreZaPairTurnOnNewKeyVM
import oneapp.app.ui.evreza.setup.phone.EvreZaPhoneVerifyVM
import oneapp.app.ui.evreza.setup.phone.IEvreZaPhoneVerifyVM
import oneapp.usecases.evreza.CanShowOwnerSetupEvreZaUC
import oneapp.usecases.evreza.CanUseEvreZaUC
import oneapp.usecases.evreza.CheckEvreZaUtilsInitStatusUC
import oneapp.usecases.evreza.DeleteEvreZaScreenUC
import oneapp.usecases.evreza.EvreZaAutoClearSetupUC
import oneapp.usecases.evreza.EvreZaCompleteAssetPersonaTaskUC
import oneapp.usecases.evreza.EvreZaConsumeSecurityLockUC
import oneapp.usecases.evreza.EvreZaDashboardGuestInvitesUC
import oneapp.usecases.evreza.EvreZaDeactivateFlowUC
import oneapp.usecases.evreza.EvreZaDeactivateKeyUC
import oneapp.usecases.evreza.EvreZaDownloadFlowUC
import oneapp.usecases.evreza.EvreZaEnrollUserDeviceUC
import oneapp.usecases.evreza.EvreZaGetCalibrationUC
import oneapp.usecases.evreza.EvreZaGetInvitationDetailsUC
import oneapp.usecases.evreza.EvreZaGetSecurityLockUC
import oneapp.usecases.evreza.EvreZaGetSharedKeysUC
import oneapp.usecases.evreza.EvreZaGuestCarouselViewUC
import oneapp.usecases.evreza.EvreZaGuestVehiclesViewUC
import oneapp.usecases.evreza.EvreZaInternalDownloadKeyUC
import oneapp.usecases.evreza.EvreZaInternalRotateKeyUC
import oneapp.usecases.evreza.EvreZaLockUnlockProximityUC
import oneapp.usecases.evreza.EvreZaManageViewUC
import oneapp.usecases.evreza.EvreZaObserveGuestVehicleStateUC
import oneapp.usecases.evreza.EvreZaObserveGuestVehiclesUC
import oneapp.usecases.evreza.EvreZaObservePersonasUC
import oneapp.usecases.evreza.EvreZaObserveSyncAllKeysUC
import oneapp.usecases.evreza.EvreZaObserveSyncAssetDataUC
import oneapp.usecases.evreza.EvreZaPairConnectUC
import oneapp.usecases.evreza.EvreZaPhoneVerifyViewUC
import oneapp.usecases.evreza.EvreZaRefreshDKInfoUC
import oneapp.usecases.evreza.EvreZaRegisterVehicleUC
import oneapp.usecases.evreza.EvreZaRemoteControlUC
import oneapp.usecases.evreza.EvreZaRemoteLockUnlockUC
import oneapp.usecases.evreza.EvreZaRemoveVehicleUC
import oneapp.usecases.evreza.EvreZaRevokePersonaUC
import oneapp.usecases.evreza.EvreZaSelfServiceEndorsementUC
import oneapp.usecases.evreza.EvreZaSetCalibrationUC
import oneapp.usecases.evreza.EvreZaSetSecurityLockUC
import oneapp.usecases.evreza.EvreZaSetupViewUC
import oneapp.usecases.evreza.EvreZaShareUC
import oneapp.usecases.evreza.EvreZaSignatureUC
import oneapp.usecases.evreza.EvreZaSyncAllKeysUC
import oneapp.usecases.evreza.EvreZaSyncAssetDataUC
import oneapp.usecases.evreza.EvreZaSyncGuestVehiclesUC
import oneapp.usecases.evreza.EvreZaSyncIssuedPersonasUC
import oneapp.usecases.evreza.EvreZaSyncObserverUC
import oneapp.usecases.evreza.EvreZaSyncUC
import oneapp.usecases.evreza.EvreZaVerifyAndDeleteKeysUC
import oneapp.usecases.evreza.GetEvreZaScreenUC
import oneapp.usecases.evreza.GetNotAllowedNumbersForSharingUC
import oneapp.usecases.evreza.UpdateEvreZaScreenUC
import oneapp.usecases.evreza.VerifyConditionsForOwnershipEvreZaUC
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import setupflow.DigitalKeySetupSession
import shareitems.IDigitalKeyShareItemEmptyVM
import shareitems.IDigitalKeyShareItemInfoVM
import shareitems.IDigitalKeyShareItemRowVM
import usecases.ICanShowOwnerSetupEvreZaUC
import usecases.ICanUseEvreZaUC
import usecases.ICheckEvreZaUtilsInitStatusUC
import usecases.IDeleteEvreZaScreenUC
import usecases.IEvreZaAutoClearSetupUC
import usecases.IEvreZaCompleteAssetPersonaTaskUC
import usecases.IEvreZaConsumeSecurityLockUC
import usecases.IEvreZaDashboardGuestInvitesUC
import usecases.IEvreZaDeactivateFlowUC
import usecases.IEvreZaDeactivateKeyUC
import usecases.IEvreZaDownloadFlowUC
import usecases.IEvreZaEnrollUserDeviceUC
import usecases.IEvreZaGetCalibrationUC
import usecases.IEvreZaGetInvitationDetailsUC
import usecases.IEvreZaGetSecurityLockUC
import usecases.IEvreZaGetSharedKeysUC
import usecases.IEvreZaGuestCarouselViewUC
import usecases.IEvreZaGuestVehiclesViewUC
import usecases.IEvreZaInternalDownloadKeyUC
import usecases.IEvreZaInternalRotateKeyUC
import usecases.IEvreZaLockUnlockProximityUC
import usecases.IEvreZaManageViewUC
import usecases.IEvreZaObserveGuestVehicleStateUC
import usecases.IEvreZaObserveGuestVehiclesUC
import usecases.IEvreZaObservePersonasUC
import usecases.IEvreZaObserveSyncAllKeysUC
import usecases.IEvreZaObserveSyncAssetDataUC
import usecases.IEvreZaPairConnectUC
import usecases.IEvreZaPhoneVerifyViewUC
import usecases.IEvreZaRefreshDKInfoUC
import usecases.IEvreZaRegisterVehicleUC
import usecases.IEvreZaRemoteControlUC
import usecases.IEvreZaRemoteLockUnlockUC
import usecases.IEvreZaRemoveVehicleUC
import usecases.IEvreZaRevokePersonaUC
import usecases.IEvreZaSelfServiceEndorsementUC
import usecases.IEvreZaSetCalibrationUC
import usecases.IEvreZaSetSecurityLockUC
import usecases.IEvreZaSetupViewUC
import usecases.IEvreZaShareUC
import usecases.IEvreZaSignatureUC
import usecases.IEvreZaSyncAllKeysUC
import usecases.IEvreZaSyncAssetDataUC
import usecases.IEvreZaSyncGuestVehiclesUC
import usecases.IEvreZaSyncIssuedPersonasUC
import usecases.IEvreZaSyncObserverUC
import usecases.IEvreZaSyncUC
import usecases.IEvreZaVerifyAndDeleteKeysUC
import usecases.IGetEvreZaScreenUC
import usecases.IGetNotAllowedNumbersForSharingUC
import usecases.IUpdateEvreZaScreenUC
import usecases.IVerifyConditionsForOwnershipEvreZaUC

// VM module to be used as a module in KoinApp
private val viewModelModule = module {
    // viewModel ties each instance to the ViewModelStoreOwner that requests it, so the instance
    // survives configuration changes and is cleared along with that owner. The bind adds the
    // interface as a second lookup type for the same definition. Without it, injecting by the
    // interface fails at resolution time, even though the concrete class still resolves. Each
    // get() is resolved by the type of the constructor parameter in that position.
    viewModel { EvreZaIntroductionVM(get(), get(), get(), get()) } bind IEvreZaIntroductionVM::class
    viewModel { EvreZaBiometricsVM(get(), get(), get(), get()) } bind IEvreZaBiometricsVM::class
    viewModel {
        EvreZaPhoneVerifyVM(get(), get(), get(), get(), get(), get(), get(), get())
    } bind IEvreZaPhoneVerifyVM::class
    viewModel { EvreZaSetupVM(get(), get(), get()) } bind IEvreZaSetupVM::class
    viewModel {
        EvreZaDownloadKeyVM(get(), get(), get(), get(), get(), get(), get(), get())
    } bind IEvreZaDownloadKeyVM::class
    viewModel { EvreZaPairIntroVM(get(), get(), get(), get(), get()) } bind IEvreZaPairIntroVM::class
    viewModel { EvreZaPairEnterVehicleVM(get(), get(), get(), get()) } bind IEvreZaPairEnterVehicleVM::class
    viewModel { EvreZaPairTurnOnNewKeyVM(get(), get(), get(), get()) } bind IEvreZaPairTurnOnNewKeyVM::class
    viewModel {
        // The get() calls must cover every constructor parameter that has no default, and Kotlin
        // rejects a mismatch at compile time. A parameter type with no matching definition is
        // different: it only fails when this view model is first requested, not when the module is
        // loaded.
        EvreZaPairKeyFobNewKeyVM(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    } bind IEvreZaPairKeyFobNewKeyVM::class
    viewModel {
        EvreZaPairConnectVM(get(), get(), get(), get(), get(), get(), get())
    } bind IEvreZaPairConnectVM::class
    viewModel {
        EvreZaPairStartPairingVM(get(), get(), get(), get(), get(), get(), get(), get(), get())
    } bind IEvreZaPairStartPairingVM::class
    viewModel { EvreZaCompletedVM(get(), get(), get(), get(), get()) } bind IEvreZaCompletedVM::class
    viewModel { EvreZaManageVM(get(), get(), get(), get(), get(), get(), get()) } bind IEvreZaManageVM::class
    viewModel { EvreZaShareVM(get(), get(), get(), get(), get(), get(), get()) } bind IEvreZaShareVM::class
    viewModel { EvreZaDeactivateVM(get(), get(), get(), get(), get()) } bind IEvreZaDeactivateVM::class
    // These four take no constructor arguments but are still declared with viewModel. That way
    // each owner keeps one instance across configuration changes instead of building a new one per
    // request.
    viewModel { GuestDKSetupPromptVM() } bind IGuestDKSetupPromptVM::class
    viewModel { EvreZaShareItemInfoVM() } bind IDigitalKeyShareItemInfoVM::class
    viewModel { EvreZaShareItemRowVM() } bind IDigitalKeyShareItemRowVM::class
    viewModel { EvreZaShareItemEmptyVM() } bind IDigitalKeyShareItemEmptyVM::class
    viewModel {
        SharedAndAcceptedDigitalKeysVM(get(), get(), get(), get(), get(), get(), get())
    } bind ISharedAndAcceptedDigitalKeysVM::class
    viewModel { EvreZaHowToVM(get(), get()) } bind IEvreZaHowToVM::class
    viewModel { EvreZaCalibrationVM(get(), get(), get(), get(), get()) } bind IEvreZaCalibrationVM::class
}

// UC module to be used as a module in KoinApp
private val useCaseModule = module {
    // Every use case in this module is a factory, so each get() builds a new instance and two view
    // models never share a use case object. State that must be shared across screens has to live
    // in a dependency declared as single, such as the setup session, and not in fields of a use
    // case.
    factory<ICheckEvreZaUtilsInitStatusUC> { CheckEvreZaUtilsInitStatusUC(get(), get(), get()) }
    factory<IGetEvreZaScreenUC> { GetEvreZaScreenUC(get(), get(), get()) }
    factory<IUpdateEvreZaScreenUC> { UpdateEvreZaScreenUC(get(), get(), get()) }
    factory<IDeleteEvreZaScreenUC> { DeleteEvreZaScreenUC(get()) }
    factory<IEvreZaPhoneVerifyViewUC> { EvreZaPhoneVerifyViewUC(get(), get(), get(), get()) }
    factory<IEvreZaSetupViewUC> {
        EvreZaSetupViewUC(get(), get(), get(), get(), get(), get(), get(), get())
    }
    factory<IEvreZaDownloadFlowUC> {
        EvreZaDownloadFlowUC(get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    factory<IEvreZaSelfServiceEndorsementUC> {
        EvreZaSelfServiceEndorsementUC(get(), get(), get(), get(), get())
    }
    factory<IEvreZaRegisterVehicleUC> { EvreZaRegisterVehicleUC(get(), get(), get(), get(), get()) }
    factory<IEvreZaPairConnectUC> { EvreZaPairConnectUC(get(), get(), get(), get()) }
    factory<ICanShowOwnerSetupEvreZaUC> {
        CanShowOwnerSetupEvreZaUC(get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    factory<IEvreZaManageViewUC> { EvreZaManageViewUC(get(), get(), get(), get(), get(), get(), get()) }
    factory<IEvreZaSyncAllKeysUC> { EvreZaSyncAllKeysUC(get(), get(), get(), get(), get()) }
    factory<IEvreZaSyncAssetDataUC> { EvreZaSyncAssetDataUC(get(), get(), get(), get()) }
    // Because these observers are factories, each caller gets its own instance. Whatever they
    // expose must come from the injected dependency for different callers to see the same updates.
    factory<IEvreZaObserveSyncAssetDataUC> { EvreZaObserveSyncAssetDataUC(get()) }
    factory<IEvreZaObserveSyncAllKeysUC> { EvreZaObserveSyncAllKeysUC(get()) }
    factory<IEvreZaDeactivateFlowUC> { EvreZaDeactivateFlowUC(get(), get(), get(), get(), get(), get()) }
    factory<IVerifyConditionsForOwnershipEvreZaUC> {
        VerifyConditionsForOwnershipEvreZaUC(get(), get(), get(), get(), get())
    }
    factory<IEvreZaVerifyAndDeleteKeysUC> { EvreZaVerifyAndDeleteKeysUC(get(), get()) }
    factory<IEvreZaObservePersonasUC> { EvreZaObservePersonasUC(get(), get(), get()) }
    factory<IEvreZaSyncObserverUC> { EvreZaSyncObserverUC(get(), get()) }
    factory<IEvreZaSyncUC> { EvreZaSyncUC(get(), get()) }
    factory<IEvreZaRevokePersonaUC> { EvreZaRevokePersonaUC(get(), get(), get()) }
    factory<IEvreZaGetSecurityLockUC> { EvreZaGetSecurityLockUC(get(), get(), get(), get()) }
    factory<IEvreZaSetSecurityLockUC> { EvreZaSetSecurityLockUC(get()) }
    factory<IEvreZaConsumeSecurityLockUC> { EvreZaConsumeSecurityLockUC(get(), get()) }
    factory<IEvreZaRemoteControlUC> { EvreZaRemoteControlUC(get()) }
    factory<IEvreZaGetSharedKeysUC> { EvreZaGetSharedKeysUC(get(), get()) }
    factory<IEvreZaGetInvitationDetailsUC> { EvreZaGetInvitationDetailsUC(get(), get(), get(), get()) }
    factory<IEvreZaDashboardGuestInvitesUC> {
        EvreZaDashboardGuestInvitesUC(get(), get(), get(), get(), get(), get(), get(), get())
    }
    factory<ICanUseEvreZaUC> { CanUseEvreZaUC(get(), get(), get()) }
    factory<IEvreZaShareUC> { EvreZaShareUC(get(), get(), get(), get()) }
    factory<IEvreZaRemoteLockUnlockUC> { EvreZaRemoteLockUnlockUC(get(), get(), get()) }
    factory<IEvreZaLockUnlockProximityUC> {
        EvreZaLockUnlockProximityUC(get(), get(), get(), get(), get(), get(), get(), get())
    }
    factory<IEvreZaAutoClearSetupUC> {
        EvreZaAutoClearSetupUC(get(), get(), get(), get(), get(), get(), get(), get())
    }
    factory<IEvreZaSignatureUC> { EvreZaSignatureUC(get()) }
    factory<IEvreZaEnrollUserDeviceUC> { EvreZaEnrollUserDeviceUC(get(), get(), get()) }
    factory<IEvreZaInternalRotateKeyUC> { EvreZaInternalRotateKeyUC(get()) }
    factory<IEvreZaInternalDownloadKeyUC> { EvreZaInternalDownloadKeyUC(get()) }
    factory<IEvreZaCompleteAssetPersonaTaskUC> { EvreZaCompleteAssetPersonaTaskUC(get(), get(), get()) }
    factory<IEvreZaGetCalibrationUC> { EvreZaGetCalibrationUC(get(), get(), get()) }
    factory<IEvreZaSetCalibrationUC> { EvreZaSetCalibrationUC(get(), get(), get()) }
    factory<IEvreZaSyncIssuedPersonasUC> { EvreZaSyncIssuedPersonasUC(get(), get(), get(), get(), get()) }
    factory<IEvreZaRefreshDKInfoUC> { EvreZaRefreshDKInfoUC(get()) }
    factory<IEvreZaSyncGuestVehiclesUC> {
        EvreZaSyncGuestVehiclesUC(get(), get(), get(), get(), get(), get())
    }
    factory<IEvreZaObserveGuestVehicleStateUC> {
        EvreZaObserveGuestVehicleStateUC(get(), get(), get(), get(), get(), get(), get())
    }
    factory<IEvreZaObserveGuestVehiclesUC> { EvreZaObserveGuestVehiclesUC(get(), get()) }
    factory<IEvreZaGuestCarouselViewUC> {
        EvreZaGuestCarouselViewUC(get(), get(), get(), get(), get(), get(), get())
    }
    factory<IEvreZaRemoveVehicleUC> { EvreZaRemoveVehicleUC(get(), get(), get()) }
    factory<IEvreZaGuestVehiclesViewUC> { EvreZaGuestVehiclesViewUC(get(), get(), get(), get()) }
    factory<IGetNotAllowedNumbersForSharingUC> { GetNotAllowedNumbersForSharingUC(get(), get()) }
    factory<IEvreZaDeactivateKeyUC> { EvreZaDeactivateKeyUC(get(), get()) }
}

// Core module to be used as a module in KoinApp
private val coreModule = module {
    // Declared with single, so the Koin application holds exactly one DigitalKeySetupSession, and
    // every view model or use case that asks for it gets that same instance. Anything stored on it
    // carries over from one setup screen to the next and outlives each view model that touched it.
    // Switching this to factory would give each consumer its own fresh session and break that
    // hand-off between screens.
    single { DigitalKeySetupSession(get()) }
}

/**
 * Koin resolves definitions lazily, when an instance is requested, so the order of this array does
 * not limit which module's definitions a get() can reach. The three modules are private and reach
 * the application only through this array.
 */
val modules = arrayOf(
    viewModelModule,
    useCaseModule,
    coreModule
)
