/*
 * Contract for choosing a setup screen from the setup state, the user-interaction flag and the
 * setup arguments.
 */
package evreza.setup

import app.evreza.usecase.SetupScreenState
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs
import oneapp.domain.dto.evreza.EvreZaSetupScreenType

interface ScreenVisibilityRule {

	val isLoaded: Boolean

	fun resolveRule(
		ucState: SetupScreenState,
		fromUserInteraction: Boolean,
		args: EvreZaSetupArgs
	): ScreenRuleResult

	sealed class ScreenRuleResult {
		object ScreenRuleResultCompanion : ScreenRuleResult()

		/**
		 * The screen type can be null, which BaseScreenRule returns when no screen is accepted.
		 */
		data class ScreenType(val screenType: EvreZaSetupScreenType?) : ScreenRuleResult()
	}
}
