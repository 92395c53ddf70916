/*
 * Backs the pair-key-fob new-key screen and fills its description with four localized labels built
 * into one bulleted list. On retry it subscribes to a key lookup for the VIN in setupArgs. When
 * the observed state is ready, it subscribes to events and registers the vehicle through the
 * inherited base-class calls. Otherwise it clears the loading flag. On errors it logs them and
 * shows an error toast whose try-again link refreshes the lookup. setup must run before retry,
 * because the subscription reads the lateinit setupArgs.
 */
package oneapp.app.ui.evreza.setup.pair

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ObservableInt
import app.context.CoroutineDispatchers
import app.evreza.EvreZaFileLogger
import app.errorlog.logErrors
import app.errorlog.logErrorsToFile
import events.EventHandler
import app.info.ResourceResolver
import job.SingleJobTracker
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs
import oneapp.app.ui.evreza.setup.EvreZaSetupMode
import oneapp.domain.dto.evreza.EvreZaSetupScreenType
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.buildBulletList
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.addTo
import app.resources3.StringResourceIds
import evreza.setup.EvreZaSetupRuleFactory
import app.strings.StringResolver
import textlink.TextLink
import app.evreza.usecase.KeyFlowUseCase
import app.evreza.usecase.KeyInfoActionsUseCase
import app.evreza.usecase.KeyLookupUseCase
import app.evreza.usecase.ReadyStateQuery
import app.evreza.usecase.ScreenStateUseCase
import app.evreza.usecase.VehicleKeyUseCase

@StabilityInferred(parameters = 0)
class EvreZaPairKeyFobNewKeyVM(
    useCase: VehicleKeyUseCase,
    updateEvreZaScreenUC: ScreenStateUseCase,
    registerVehicleUC: KeyInfoActionsUseCase,
    autoClearSetupUC: KeyFlowUseCase,
    localEventsManager: EventHandler,
    navigationFactory: EvreZaSetupRuleFactory,
    private val contextProvider: CoroutineDispatchers,
    private val dkFileLogger: EvreZaFileLogger,
    private val selfServiceEndorsementUC: KeyLookupUseCase,
    private val resourceProvider: ResourceResolver,
    private val stringProvider: StringResolver
) : AEvreZaRegisterVehicleVM(
    useCase,
    EvreZaSetupScreenType.PAIR_KEY_FOB_NEW_KEY,
    updateEvreZaScreenUC,
    navigationFactory,
    dkFileLogger,
    contextProvider,
    registerVehicleUC,
    autoClearSetupUC,
    localEventsManager,
    stringProvider
),
    PairingLoadingContract {
    /**
     * This property is assigned only in setup. Reading it earlier throws
     * UninitializedPropertyAccessException, which includes the VIN lookup started by retry.
     */
    override lateinit var setupArgs: EvreZaSetupArgs

    override val description = ObservableFieldKt<CharSequence>()

    override val iconResId = ObservableInt(StringResourceIds.evreza_setup_owner_stepper_4)

    /**
     * Each subscription launched in startSelfRegister is added to this tracker.
     */
    private val registerScope = SingleJobTracker()

    /**
     * Each call launches a new lookup subscription, so setup must already have run.
     */
    override fun retry() {
        startSelfRegister()
    }

    /**
     * applyMode runs first, then the args are stored for the later VIN lookup.
     */
    fun setup(setupArgs: EvreZaSetupArgs, setupMode: EvreZaSetupMode) {
        applyMode(setupMode)
        this.setupArgs = setupArgs

        // The four ids are resolved in list order and joined into one bulleted CharSequence with
        // an 8 px gap.
        description.set(
            listOf(
                StringResourceIds.evreza_setup_pair_step3_description_bullet_1,
                StringResourceIds.evreza_setup_pair_step3_description_bullet_2,
                StringResourceIds.evreza_setup_pair_step3_description_bullet_3,
                StringResourceIds.evreza_setup_pair_step3_description_bullet_4
            ).map { stringProvider.getLabel(it) }.buildBulletList(gapWidthPx = 8)
        )
    }

    // Waits for the self-service endorsement to be ready, then registers the vehicle.
    private fun startSelfRegister() {
        launchSubscribeState(
            function = { selfServiceEndorsementUC.observeKeyByVin(setupArgs.vehicleVin) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<ReadyStateQuery>(serviceCallback) {
                // Receives every error and the last known state; the state is not used here.
                override fun onError(errors: List<Resource.Error<*>>, state: ReadyStateQuery?) {
                    isLoading.set(false)

                    // The same errors go both to the file logger and to the general error log.
                    errors.logErrorsToFile(EvreZaPairKeyFobNewKeyVM::class.java, dkFileLogger, true)
                    errors.logErrors(EvreZaPairKeyFobNewKeyVM::class.java)

                    defaultToastEvent.value = OAToast(
                        OAToast.Type.ERROR,
                        DialogTextModel(StringResourceIds.evreza_setup_pair_connect_error),
                        OAToast.Links(
                            resourceProvider,
                            TextLink(stringProvider.getLabel(StringResourceIds.general_tryAgain)) {
                                // The link refreshes the existing lookup instead of calling retry,
                                // so no second subscription is started.
                                selfServiceEndorsementUC.refresh()
                            }
                        )
                    )
                }
            },
            onStateUpdate = { state ->
                if (state.isReady) {
                    // Every ready emission repeats both calls, with events subscribed before
                    // registration begins.
                    subscribeEvents()
                    registerVehicle()
                } else {
                    // Loading is only switched on in onStateLoading, so a not-ready result must
                    // clear it here.
                    isLoading.set(false)
                }
            },
            onStateLoading = { loading, _ ->
                if (loading) {
                    // Loading is only ever set to true here; it is set back to false by a
                    // not-ready state or by an error.
                    isLoading.set(true)
                }
            }
        ).addTo(registerScope)
    }
}
