/*
 * Backs the start-pairing screen: start fills the bound fields from the setup args and mode, and
 * begin kicks off registration through the inherited flow. The fields are observables bound by the
 * layout, so each set call updates the screen without further work. start must run before begin
 * and before anything reads setupArgs, because setupArgs is lateinit and would throw if read
 * unset. isLoading is not declared here, so the superclass supplies it for both
 * StartPairingContract and PairAuthContract.
 */
package oneapp.app.ui.evreza.setup.pair

import androidx.databinding.ObservableInt
import app.evreza.EvreZaFileLogger
import app.context.CoroutineDispatchers
import app.evreza.usecase.KeyFlowUseCase
import app.evreza.usecase.KeyInfoActionsUseCase
import app.evreza.usecase.ScreenStateUseCase
import app.evreza.usecase.VehicleKeyUseCase
import app.resources3.StringResourceIds
import app.strings.StringResolver
import evreza.setup.EvreZaSetupRuleFactory
import events.EventHandler
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs
import oneapp.app.ui.evreza.setup.EvreZaSetupMode
import oneapp.design.widgets.button.OAButtonContainer
import oneapp.domain.dto.evreza.EvreZaSetupScreenType
import oneapp.domain.internal.evreza.EvreZaFlow
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.extensions.buildBulletList

/**
 * View model for the start-pairing screen. Registration comes from AEvreZaRegisterVehicleVM;
 * this class only fills in the screen text and the stepper.
 */
class EvreZaPairStartPairingVM(
    useCase: VehicleKeyUseCase,
    updateEvreZaScreenUC: ScreenStateUseCase,
    registerVehicleUC: KeyInfoActionsUseCase,
    autoClearSetupUC: KeyFlowUseCase,
    localEventsManager: EventHandler,
    contextProvider: CoroutineDispatchers,
    dkFileLogger: EvreZaFileLogger,
    private val stringProvider: StringResolver,
    navigationFactory: EvreZaSetupRuleFactory,
) : AEvreZaRegisterVehicleVM(
    useCase = useCase,
    currentScreen = EvreZaSetupScreenType.PAIR_START_PAIRING,
    updateEvreZaScreenUC = updateEvreZaScreenUC,
    dkFileLogger = dkFileLogger,
    contextProvider = contextProvider,
    registerVehicleUC = registerVehicleUC,
    stringProvider = stringProvider,
    localEventsManager = localEventsManager,
    autoClearSetupUC = autoClearSetupUC,
    navigationFactory = navigationFactory
),
    PairStartPairingContract {

    /**
     * Fixed for this screen; nothing here changes it after construction.
     */
    override val title: ObservableInt = ObservableInt(StringResourceIds.evreza_setup_pair_step2a_subtitle)

    /**
     * Stays empty until start builds the bullet list.
     */
    override val description: ObservableFieldKt<CharSequence> = ObservableFieldKt<CharSequence>()

    override val hintText: ObservableInt = ObservableInt(StringResourceIds.evreza_setup_pair_keyfob_hint)

    override val connectButtonText: ObservableInt = ObservableInt(StringResourceIds.evreza_setup_pair_connect_button)

    /**
     * Starts as PRIMARY; nothing in this class changes it.
     */
    override val buttonType: ObservableFieldKt<OAButtonContainer.ButtonType> = ObservableFieldKt(OAButtonContainer.ButtonType.PRIMARY)

    /**
     * Backing store for iconResId, left at the ObservableInt default until start picks a
     * flow-specific stepper.
     */
    private val stepper = ObservableInt()

    /**
     * The getter returns the same instance each time, so iconResId.set in start writes into
     * stepper and observers of either see one value.
     */
    override val iconResId: ObservableInt get() = stepper

    /**
     * Unset until start runs; reading it earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var setupArgs: EvreZaSetupArgs


    fun start(setupArgs: EvreZaSetupArgs, setupMode: EvreZaSetupMode) {
        // Applies the mode before the args are stored and the fields are filled.
        applyMode(setupMode)
        this.setupArgs = setupArgs

        // The when is exhaustive over the flows handled here: Owner shows the owner stepper 4b and
        // Guest shows guest stepper 3.
        when (setupArgs.flow) {
            EvreZaFlow.Owner -> iconResId.set(StringResourceIds.evreza_setup_owner_stepper_4b)
            EvreZaFlow.Guest -> iconResId.set(StringResourceIds.evreza_setup_guest_stepper_3)
        }

        // Resolves the two bullet resource IDs to text in order, so bullet 1 always comes before
        // bullet 2.
        val descriptionBullets = listOf(
            StringResourceIds.evreza_setup_pair_step2a_description_bullet_1,
            StringResourceIds.evreza_setup_pair_step2a_description_bullet_2
        ).map { stringProvider.getLabel(it) }

        description.set(descriptionBullets.buildBulletList())
    }

    /**
     * Calls the two inherited steps in a fixed order, subscribing to events before registration
     * starts.
     */
    override fun begin() {
        subscribeEvents()
        registerVehicle()
    }
}
