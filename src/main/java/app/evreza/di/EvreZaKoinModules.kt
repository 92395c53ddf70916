/*
 * Declares the Koin dependency graph for the EvreZa screens in three private modules: Android view
 * models, use cases and one shared setup object. They are exported together as an array. Each
 * get() call inside a definition is filled by Koin according to the type the constructor expects
 * at that position, so the graph is only checked when an instance is actually requested, not when
 * the modules are loaded. View models are built through the Android ViewModel store, so they keep
 * their lifetime across configuration changes. Use cases are factories and are rebuilt every time
 * they are resolved, whereas the setup rule factory is a single object shared by every consumer.
 */
package app.evreza.di

import com.melneren.oneapp.evreza.ui.receivedshare.EvreZaReceivedShareDialogVM
import com.melneren.oneapp.ui.garage.evreza.EvreZaView
import com.melneren.oneapp.ui.garage.evreza.SharedAndAcceptedDigitalKeysVM
import oneapp.app.ui.evreza.guestdksetupprompt.GuestDKSetupPromptVM
import oneapp.app.ui.evreza.guestdksetupprompt.GuestDKSetupPromptContract
import oneapp.app.ui.evreza.manage.EvreZaManageVM
import oneapp.app.ui.evreza.manage.EvreZaManageView
import oneapp.app.ui.evreza.manage.adapter.EvreZaShareItemEmptyVM
import oneapp.app.ui.evreza.manage.adapter.EvreZaShareItemInfoVM
import oneapp.app.ui.evreza.manage.adapter.EvreZaShareItemRowVM
import oneapp.app.ui.evreza.manage.calibration.EvreZaCalibrationVM
import oneapp.app.ui.evreza.manage.calibration.IEvreZaCalibrationVM
import oneapp.app.ui.evreza.manage.deactivate.EvreZaDeactivateVM
import oneapp.app.ui.evreza.manage.deactivate.EvreZaDeactivateActions
import oneapp.app.ui.evreza.manage.howto.EvreZaHowToVM
import oneapp.app.ui.evreza.manage.howto.EvreZaHowToContract
import oneapp.app.ui.evreza.manage.share.EvreZaShareVM
import oneapp.app.ui.evreza.manage.share.ShareViewContract
import oneapp.app.ui.evreza.setup.EvreZaSetupVM
import oneapp.app.ui.evreza.setup.EvreZaSetupContract
import oneapp.app.ui.evreza.setup.biometrics.EvreZaBiometricsVM
import oneapp.app.ui.evreza.setup.biometrics.EvreZaBiometricsActions
import oneapp.app.ui.evreza.setup.completed.EvreZaCompletedVM
import oneapp.app.ui.evreza.setup.completed.CompletedScreenContract
import oneapp.app.ui.evreza.setup.introduction.EvreZaIntroductionVM
import oneapp.app.ui.evreza.setup.introduction.EvreZaIntroductionActions
import oneapp.app.ui.evreza.setup.key.EvreZaDownloadKeyVM
import oneapp.app.ui.evreza.setup.key.EvreZaDownloadKeyScreen
import oneapp.app.ui.evreza.setup.pair.EvreZaPairConnectVM
import oneapp.app.ui.evreza.setup.pair.EvreZaPairEnterVehicleVM
import oneapp.app.ui.evreza.setup.pair.EvreZaPairIntroVM
import oneapp.app.ui.evreza.setup.pair.EvreZaPairKeyFobNewKeyVM
import oneapp.app.ui.evreza.setup.pair.EvreZaPairStartPairingVM
import oneapp.app.ui.evreza.setup.pair.EvreZaPairTurnOnNewKeyVM
import oneapp.app.ui.evreza.setup.pair.StartPairingContract
import oneapp.app.ui.evreza.setup.pair.PairingStepContract
import oneapp.app.ui.evreza.setup.pair.PairingDescriptionContract
import oneapp.app.ui.evreza.setup.pair.PairingLoadingContract
import oneapp.app.ui.evreza.setup.pair.PairStartPairingContract
import oneapp.app.ui.evreza.setup.pair.TurnOnNewKeyContract
import oneapp.app.ui.evreza.setup.phone.EvreZaPhoneVerifyVM
import oneapp.app.ui.evreza.setup.phone.EvreZaPhoneVerifyBindings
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
import evreza.setup.EvreZaSetupRuleFactory
import evreza.share.EvreZaShareEmptyBinder
import evreza.share.EvreZaShareInfoBinder
import evreza.share.EvreZaManageBindings
import app.evreza.usecase.KeyRefreshUseCase
import app.evreza.usecase.VehicleKeyFetchUseCase
import app.evreza.usecase.KeyResetUseCase
import app.evreza.usecase.VehicleKeyUseCase2
import app.evreza.usecase.KeyFlowUseCase
import app.evreza.usecase.KeyShareUseCase
import app.evreza.usecase.KeyInvokeUseCase3
import app.evreza.usecase.KeyResultUseCase
import app.evreza.usecase.EvreZaFlowUseCase
import app.evreza.usecase.KeyInfoUseCase
import app.evreza.usecase.EvreZaCallbacks
import app.evreza.usecase.SignatureStateUseCase
import app.evreza.usecase.VehicleKeyListUseCase
import app.evreza.usecase.PersonaUseCase
import app.evreza.usecase.KeyStreamUseCase
import app.evreza.usecase.SharedKeyFilterUseCase
import app.evreza.usecase.KeyListUseCase2
import app.evreza.usecase.KeyRefreshFlowUseCase
import app.evreza.usecase.KeyStateAlias
import app.evreza.usecase.KeyStateAlias2
import app.evreza.usecase.KeyInvokeState
import app.evreza.usecase.KeyRefreshUseCase2
import app.evreza.usecase.KeyRevokeUseCase
import app.evreza.usecase.KeyListProvider
import app.evreza.usecase.KeyRequestUseCase
import app.evreza.usecase.KeyStateUseCase
import app.evreza.usecase.KeyListUseCase
import app.evreza.usecase.KeyCacheUseCase
import app.evreza.usecase.PinUseCase
import app.evreza.usecase.KeyInfoFlowUseCase
import app.evreza.usecase.KeyInfoActionsUseCase
import app.evreza.usecase.RemoteControlUseCase
import app.evreza.usecase.KeyModeUseCase
import app.evreza.usecase.KeyNamesUseCase
import app.evreza.usecase.PersonaKeyUseCase
import app.evreza.usecase.KeyLookupUseCase
import app.evreza.usecase.SensitivityUpdater
import app.evreza.usecase.KeyInfoFlowUseCase2
import app.evreza.usecase.VehicleKeyUseCase
import app.evreza.usecase.KeyRegistrationUseCase
import app.evreza.usecase.KeyPairUseCase
import app.evreza.usecase.KeyStateUseCase2
import app.evreza.usecase.KeyStateFlowUseCase
import app.evreza.usecase.KeyTaskUseCase
import app.evreza.usecase.VehicleKeyStateUseCase
import app.evreza.usecase.KeyInvokeUseCase
import app.evreza.usecase.KeyInvokeUseCase2
import app.evreza.usecase.KeyRefreshUseCase3
import app.evreza.usecase.VehicleKeyLoader
import app.evreza.usecase.VehicleStatusUseCase
import app.evreza.usecase.ScreenStateUseCase
import app.evreza.usecase.KeyFetchUseCase

// VM module to be used as a module in KoinApp
private val viewModelModule = module {
    // bind adds a second type key to this definition, so a screen that injects
    // EvreZaIntroductionActions receives this same view model without knowing its class. The four
    // get() calls are resolved by type from every loaded module at the moment the view model is
    // first created.
    viewModel { EvreZaIntroductionVM(get(), get(), get(), get()) } bind EvreZaIntroductionActions::class
    viewModel { EvreZaBiometricsVM(get(), get(), get(), get()) } bind EvreZaBiometricsActions::class
    // Each get() takes its type from the constructor parameter at its position, so adding or
    // removing a constructor parameter means adding or removing a get() here, or the definition
    // stops compiling. Reordering parameters needs no change, because each call infers its type
    // again.
    viewModel {
        EvreZaPhoneVerifyVM(get(), get(), get(), get(), get(), get(), get(), get())
    } bind EvreZaPhoneVerifyBindings::class
    // Only three dependencies, resolved fresh for each new view model instance. Because the view
    // model lives in its owner's ViewModel store, these dependencies are kept until that owner is
    // cleared.
    viewModel { EvreZaSetupVM(get(), get(), get()) } bind EvreZaSetupContract::class
    viewModel {
        EvreZaDownloadKeyVM(get(), get(), get(), get(), get(), get(), get(), get())
    } bind EvreZaDownloadKeyScreen::class
    // The pairing screens are each registered under their own contract type, so a pairing step
    // asks Koin for its contract interface and never depends on a sibling step's view model class.
    viewModel { EvreZaPairIntroVM(get(), get(), get(), get(), get()) } bind PairingDescriptionContract::class
    viewModel { EvreZaPairEnterVehicleVM(get(), get(), get(), get()) } bind PairingStepContract::class
    viewModel { EvreZaPairTurnOnNewKeyVM(get(), get(), get(), get()) } bind TurnOnNewKeyContract::class
    // With eleven dependencies, this is the widest view model in the module. If any one of those
    // eleven types has no definition in a loaded module, Koin throws when this view model is first
    // requested, not when the app starts, so a broken binding can go unnoticed until this screen
    // opens.
    viewModel {
        EvreZaPairKeyFobNewKeyVM(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    } bind PairingLoadingContract::class
    viewModel {
        EvreZaPairConnectVM(get(), get(), get(), get(), get(), get(), get())
    } bind StartPairingContract::class
    viewModel {
        EvreZaPairStartPairingVM(get(), get(), get(), get(), get(), get(), get(), get(), get())
    } bind PairStartPairingContract::class
    // The completed screen is reached through CompletedScreenContract, so code that shows that
    // screen can be given any definition bound to the same type.
    viewModel { EvreZaCompletedVM(get(), get(), get(), get(), get()) } bind CompletedScreenContract::class
    viewModel { EvreZaManageVM(get(), get(), get(), get(), get(), get(), get()) } bind EvreZaManageView::class
    viewModel { EvreZaShareVM(get(), get(), get(), get(), get(), get(), get()) } bind ShareViewContract::class
    viewModel { EvreZaDeactivateVM(get(), get(), get(), get(), get()) } bind EvreZaDeactivateActions::class
    // There are no constructor arguments, so this definition pulls nothing from the graph. It is
    // still declared with viewModel so that its lifetime follows the Android owner that requests
    // it, not the Koin container.
    viewModel { GuestDKSetupPromptVM() } bind GuestDKSetupPromptContract::class
    // Like the two lines after it, this item view model injects nothing and can be resolved either
    // by its own class or by the binder type named in bind. A consumer asking for any other type
    // will not find it.
    viewModel { EvreZaShareItemInfoVM() } bind EvreZaShareInfoBinder::class
    viewModel { EvreZaShareItemRowVM() } bind EvreZaManageBindings::class
    viewModel { EvreZaShareItemEmptyVM() } bind EvreZaShareEmptyBinder::class
    // Bound to EvreZaView, so anything that injects EvreZaView receives this view model. The seven
    // get() calls are resolved just like those in the setup screens above.
    viewModel {
        SharedAndAcceptedDigitalKeysVM(get(), get(), get(), get(), get(), get(), get())
    } bind EvreZaView::class
    viewModel { EvreZaHowToVM(get(), get()) } bind EvreZaHowToContract::class
    // This is the last definition with a bind. The received-share dialog below has none, so it can
    // only be looked up by its own concrete class.
    viewModel { EvreZaCalibrationVM(get(), get(), get(), get(), get()) } bind IEvreZaCalibrationVM::class
    // The received-share dialog asks for this view model by its own class.
    viewModel { EvreZaReceivedShareDialogVM(get()) }
}

// UC module to be used as a module in KoinApp
private val useCaseModule = module {
    // factory<T> registers the object under the interface type T only, so a get() for the concrete
    // class CheckEvreZaUtilsInitStatusUC would find no definition. Each resolution builds a new
    // instance, so any state a use case holds in its fields is never shared between two view
    // models.
    factory<KeyResetUseCase> { CheckEvreZaUtilsInitStatusUC(get(), get(), get()) }
    factory<VehicleKeyLoader> { GetEvreZaScreenUC(get(), get(), get()) }
    factory<ScreenStateUseCase> { UpdateEvreZaScreenUC(get(), get(), get()) }
    factory<VehicleKeyUseCase2> { DeleteEvreZaScreenUC(get()) }
    factory<PinUseCase> { EvreZaPhoneVerifyViewUC(get(), get(), get(), get()) }
    // Consumers declare VehicleKeyUseCase, not the concrete class, so swapping which
    // implementation backs that interface changes only this line.
    factory<VehicleKeyUseCase> {
        EvreZaSetupViewUC(get(), get(), get(), get(), get(), get(), get(), get())
    }
    // Nine dependencies are resolved every time an EvreZaCallbacks is requested. Because this is a
    // factory, a view model that needs it twice gets two separate objects, each with its own
    // freshly built dependency chain, apart from any singletons in that chain.
    factory<EvreZaCallbacks> {
        EvreZaDownloadFlowUC(get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    factory<KeyLookupUseCase> {
        EvreZaSelfServiceEndorsementUC(get(), get(), get(), get(), get())
    }
    factory<KeyInfoActionsUseCase> { EvreZaRegisterVehicleUC(get(), get(), get(), get(), get()) }
    factory<KeyCacheUseCase> { EvreZaPairConnectUC(get(), get(), get(), get()) }
    // Ten get() calls make this the widest use case here. Each call may itself hit another
    // factory, so one request can build a tree of new objects, all created again on the next
    // request.
    factory<KeyRefreshUseCase> {
        CanShowOwnerSetupEvreZaUC(get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    factory<KeyRefreshUseCase2> { EvreZaManageViewUC(get(), get(), get(), get(), get(), get(), get()) }
    // Here sync work and the observe definitions two lines below are separate factories. An
    // observer and a sync job therefore share no instance of their own; any coupling between them
    // has to come through objects they both receive, such as a singleton.
    factory<KeyStateUseCase2> { EvreZaSyncAllKeysUC(get(), get(), get(), get(), get()) }
    factory<KeyStateFlowUseCase> { EvreZaSyncAssetDataUC(get(), get(), get(), get()) }
    factory<KeyListUseCase> { EvreZaObserveSyncAssetDataUC(get()) }
    factory<KeyStateUseCase> { EvreZaObserveSyncAllKeysUC(get()) }
    factory<EvreZaFlowUseCase> { EvreZaDeactivateFlowUC(get(), get(), get(), get(), get(), get()) }
    factory<KeyFetchUseCase> {
        VerifyConditionsForOwnershipEvreZaUC(get(), get(), get(), get(), get())
    }
    // The interface type alone decides which implementation a consumer gets, so the key used in a
    // get() or constructor parameter must match this type exactly, not the concrete class.
    factory<KeyRefreshUseCase3> { EvreZaVerifyAndDeleteKeysUC(get(), get()) }
    factory<KeyRequestUseCase> { EvreZaObservePersonasUC(get(), get(), get()) }
    factory<KeyInvokeUseCase> { EvreZaSyncObserverUC(get(), get()) }
    factory<KeyInvokeUseCase2> { EvreZaSyncUC(get(), get()) }
    factory<PersonaKeyUseCase> { EvreZaRevokePersonaUC(get(), get(), get()) }
    // Reading, setting and consuming the security lock are split across three factories under
    // three different interface types. A consumer that needs more than one of them declares each
    // type separately and receives independent instances.
    factory<KeyStreamUseCase> { EvreZaGetSecurityLockUC(get(), get(), get(), get()) }
    factory<KeyInfoFlowUseCase2> { EvreZaSetSecurityLockUC(get()) }
    factory<KeyInvokeUseCase3> { EvreZaConsumeSecurityLockUC(get(), get()) }
    factory<RemoteControlUseCase> { EvreZaRemoteControlUC(get()) }
    factory<SharedKeyFilterUseCase> { EvreZaGetSharedKeysUC(get(), get()) }
    factory<PersonaUseCase> { EvreZaGetInvitationDetailsUC(get(), get(), get(), get()) }
    factory<KeyResultUseCase> {
        EvreZaDashboardGuestInvitesUC(get(), get(), get(), get(), get(), get(), get(), get())
    }
    factory<VehicleKeyFetchUseCase> { CanUseEvreZaUC(get(), get(), get()) }
    factory<KeyRegistrationUseCase> { EvreZaShareUC(get(), get(), get(), get()) }
    factory<KeyModeUseCase> { EvreZaRemoteLockUnlockUC(get(), get(), get()) }
    // Eight dependencies for the proximity use case. A missing definition for any one of them
    // fails only when something first requests KeyInvokeState.
    factory<KeyInvokeState> {
        EvreZaLockUnlockProximityUC(get(), get(), get(), get(), get(), get(), get(), get())
    }
    factory<KeyFlowUseCase> {
        EvreZaAutoClearSetupUC(get(), get(), get(), get(), get(), get(), get(), get())
    }
    factory<KeyPairUseCase> { EvreZaSignatureUC(get()) }
    factory<SignatureStateUseCase> { EvreZaEnrollUserDeviceUC(get(), get(), get()) }
    // KeyStateAlias2 and KeyStateAlias on the next line are distinct keys to Koin. Each resolves
    // only to the implementation registered on its own line, never to the other.
    factory<KeyStateAlias2> { EvreZaInternalRotateKeyUC(get()) }
    factory<KeyStateAlias> { EvreZaInternalDownloadKeyUC(get()) }
    factory<KeyShareUseCase> { EvreZaCompleteAssetPersonaTaskUC(get(), get(), get()) }
    factory<VehicleKeyListUseCase> { EvreZaGetCalibrationUC(get(), get(), get()) }
    factory<SensitivityUpdater> { EvreZaSetCalibrationUC(get(), get(), get()) }
    // This is a factory with five dependencies, so every consumer that asks for
    // VehicleKeyStateUseCase gets a newly built instance with its own chain.
    factory<VehicleKeyStateUseCase> { EvreZaSyncIssuedPersonasUC(get(), get(), get(), get(), get()) }
    factory<KeyInfoFlowUseCase> { EvreZaRefreshDKInfoUC(get()) }
    factory<KeyTaskUseCase> {
        EvreZaSyncGuestVehiclesUC(get(), get(), get(), get(), get(), get())
    }
    factory<KeyRevokeUseCase> {
        EvreZaObserveGuestVehicleStateUC(get(), get(), get(), get(), get(), get(), get())
    }
    // Only two get() calls, so this is one of the lighter use cases to construct, even though it
    // is resolved anew on every request.
    factory<KeyListProvider> { EvreZaObserveGuestVehiclesUC(get(), get()) }
    factory<KeyListUseCase2> {
        EvreZaGuestCarouselViewUC(get(), get(), get(), get(), get(), get(), get())
    }
    factory<KeyNamesUseCase> { EvreZaRemoveVehicleUC(get(), get(), get()) }
    factory<KeyRefreshFlowUseCase> { EvreZaGuestVehiclesViewUC(get(), get(), get(), get()) }
    factory<VehicleStatusUseCase> { GetNotAllowedNumbersForSharingUC(get(), get()) }
    // This is the final use case definition. The setup rule factory in the core module is the
    // single definition in this file that hands every consumer the same object.
    factory<KeyInfoUseCase> { EvreZaDeactivateKeyUC(get(), get()) }
}

// Core module to be used as a module in KoinApp
private val coreModule = module {
    // Declared with single, so the Koin application holds exactly one EvreZaSetupRuleFactory, and
    // every view model or use case that asks for it gets that same instance. Anything stored on it
    // carries over from one setup screen to the next and outlives each view model that touched it.
    // Switching this to factory would give each consumer its own fresh session and break that
    // hand-off between screens.
    single { EvreZaSetupRuleFactory(get()) }
}

/**
 * The three modules are private, so this array is the only way code outside this file can load
 * them. Their order here does not control dependency resolution, because get() runs only when an
 * instance is created, by which time all loaded modules are already registered.
 */
val modules = arrayOf(
    viewModelModule,
    useCaseModule,
    coreModule
)
