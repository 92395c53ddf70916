/*
 * Base view model that turns setup-screen state into navigation events for EvreZaBaseFragment.
 * navigateToNextScreen subscribes to the use case's state for the VIN and resolves the navigation
 * rule on every update. A reset result becomes ForceClose(-1), and a ScreenType that yields a
 * destination becomes NavigateToNextScreen. Any other result, including one lost to an exception,
 * posts nothing. The subscription job is added to activeJobs, and resolveSetupMode is shared with
 * subclasses such as EvreZaSetupVM.
 */
package oneapp.app.ui.evreza.setup.base

import com.melneren.oneapp.base.vm.UIViewModel
import app.context.CoroutineDispatchers
import job.SingleJobTracker
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs
import oneapp.app.ui.evreza.setup.EvreZaSetupMode
import oneapp.domain.internal.evreza.EvreZaFlow
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.addTo
import evreza.setup.EvreZaSetupRuleFactory
import evreza.setup.ScreenVisibilityRule
import app.evreza.usecase.SetupScreenState
import app.evreza.usecase.VehicleKeyUseCase
import oneapp.app.ui.evreza.setup.base.EvreZaSetupDestination.Companion.create

open class EvreZaBaseVM(
    private val contextProvider: CoroutineDispatchers,
    private val useCase: VehicleKeyUseCase,
    private val navigationFactory: EvreZaSetupRuleFactory
) : UIViewModel(), EvreZaScreenEvents {

    override val events: SingleLiveEvent<EvreZaScreenEvents.ScreenEvent> = SingleLiveEvent()

    private val activeJobs = SingleJobTracker()

    /**
     * fromUserInteraction is forwarded unchanged to resolveRule, so callers mark taps as true and
     * automatic advances keep the default false.
     */
    fun navigateToNextScreen(args: EvreZaSetupArgs, fromUserInteraction: Boolean = false) {
        launchSubscribeState(
            function = { useCase.observeSetupScreen(args.vehicleVin.orEmpty()) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = errorHandlerWithDefaultDialog {
                events.value = EvreZaScreenEvents.ScreenEvent.ForceClose()
            },
            onStateUpdate = { state ->
                var result: ScreenVisibilityRule.ScreenRuleResult? = null
                try {
                    // The rule is rebuilt on every update. If creating or resolving it throws,
                    // result stays null and this update emits no event.
                    val rule = navigationFactory.createRule(args.navigationType)
                    result = rule.resolveRule(state, fromUserInteraction, args)
                } catch (_: Exception) {
                }
                if (result == ScreenVisibilityRule.ScreenRuleResult.ScreenRuleResultCompanion) {
                    // A required reset closes the setup with result code -1
                    events.value = EvreZaScreenEvents.ScreenEvent.ForceClose(-1)
                } else if (result is ScreenVisibilityRule.ScreenRuleResult.ScreenType) {
                    val screenType = result.screenType
                    if (screenType != null) {
                        // If screenType is null, or create returns null, no navigation event is
                        // posted.
                        val destination = screenType.create(
                            args = args,
                            mode = resolveSetupMode(state, args)
                        )
                        if (destination != null) {
                            events.value = EvreZaScreenEvents.ScreenEvent.NavigateToNextScreen(destination)
                        }
                    }
                }
            }
        ).addTo(activeJobs)
    }

    protected fun resolveSetupMode(
        state: SetupScreenState,
        args: EvreZaSetupArgs
    ): EvreZaSetupMode {
        // For a locked vehicle in the Owner flow the result is SHORT, and for an unlocked vehicle
        // in the Guest flow it is also SHORT. Only an unlocked vehicle in the Owner flow gets
        // LONG.
        return if (state.isLocked || args.flow == EvreZaFlow.Guest) {
            EvreZaSetupMode.SHORT
        } else {
            EvreZaSetupMode.LONG
        }
    }
}
