/*
 * Works out which setup screen opens first for a vehicle. getInitialScreen builds a rule for the
 * navigation type. If that rule is loaded, it subscribes to the use case's setup-screen state for
 * the VIN, and on each update it resolves the rule and posts a Destination to setupStateEvent. If
 * the rule is not loaded, it posts Default at once. A failed subscription shows the default error
 * dialog and emits ForceClose through the events inherited from EvreZaBaseVM.
 */
package oneapp.app.ui.evreza.setup

import app.context.CoroutineDispatchers
import oneapp.app.ui.evreza.setup.base.EvreZaBaseVM
import oneapp.app.ui.evreza.setup.base.EvreZaScreenEvents
import oneapp.app.ui.evreza.setup.base.EvreZaSetupDestination
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import evreza.setup.EvreZaSetupRuleFactory
import evreza.setup.ScreenVisibilityRule
import app.evreza.usecase.VehicleKeyUseCase
import oneapp.app.ui.evreza.setup.base.EvreZaSetupDestination.Companion.create

internal class EvreZaSetupVM(
    private val contextProvider: CoroutineDispatchers,
    private val useCase: VehicleKeyUseCase,
    private val navigationFactory: EvreZaSetupRuleFactory,
) : EvreZaBaseVM(contextProvider, useCase, navigationFactory),
    EvreZaSetupContract {

    /**
     * Destination may hold a null destination, so observers must handle a resolved state that has
     * no screen to open as well as Default.
     */
    sealed class ScreenState2 {
        data object Default : ScreenState2()
        data class Destination(val destination: EvreZaSetupDestination?) : ScreenState2()
    }

    val setupStateEvent = SingleLiveEvent<ScreenState2>()

    fun getInitialScreen(args: EvreZaSetupArgs) {
        // The rule is created once per call and reused for every state update, unlike
        // EvreZaBaseVM, which creates it again on each update.
        val rule = navigationFactory.createRule(args.navigationType)
        if (rule.isLoaded) {
            launchSubscribeState(
                function = { useCase.observeSetupScreen(args.vehicleVin.orEmpty()) },
                config = SubscribeStateConfig(contextProvider),
                errorHandler = errorHandlerWithDefaultDialog {
                    events.value = EvreZaScreenEvents.ScreenEvent.ForceClose()
                },
                onStateUpdate = {
                    var state: ScreenState2.Destination? = null
                    try {
                        // This call always passes fromUserInteraction as false, because it is
                        // choosing the initial screen and not reacting to a tap.
                        val result = rule.resolveRule(it, false, args)
                        val destinationResult = result as? ScreenVisibilityRule.ScreenRuleResult.ScreenType
                        val screenType = destinationResult?.screenType
                        val destination = if (destinationResult != null && screenType != null) {
                            // The mode comes from resolveSetupMode. A locked vehicle or the Guest
                            // flow gives SHORT, and anything else gives LONG.
                            screenType.create(
                                args = args,
                                mode = resolveSetupMode(it, args)
                            )
                        } else {
                            // A result that is not ScreenType, or a ScreenType whose screenType is
                            // null, still produces Destination(null) rather than Default.
                            null
                        }
                        state = ScreenState2.Destination(destination)
                    } catch (_: Exception) {
                    }
                    setupStateEvent.value = state
                }
            )
        } else {
            // No subscription is started here. Default is posted synchronously.
            setupStateEvent.value = ScreenState2.Default
        }
    }
}
