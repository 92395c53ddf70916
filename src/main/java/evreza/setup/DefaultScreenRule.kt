/*
 * Drives the full setup flow by mapping each screen type to a LogicRuleResult from the setup state
 * and the owner or guest flow. That result is then combined with the ordering check in
 * BaseScreenRule. Screens whose step is still missing get AllowToShow. Outside user interaction,
 * those marked canShowAsPreviousScreen are accepted outright, while pairing screens and
 * NoChangeRule screens still depend on the last shown screen.
 */
package evreza.setup

import app.evreza.EvreZaFileLogger
import app.evreza.usecase.SetupScreenState
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs
import oneapp.domain.dto.evreza.EvreZaSetupScreenType
import oneapp.domain.internal.evreza.EvreZaFlow

class DefaultScreenRule(dkFileLogger: EvreZaFileLogger) : BaseScreenRule(dkFileLogger) {

	private fun isKeyNotDownloaded(ucState: SetupScreenState): Boolean = !ucState.isReady3

	private fun isUcNotReady(ucState: SetupScreenState): Boolean = !ucState.isEnabled || !ucState.isPaired

	private fun isGuestFlow(args: EvreZaSetupArgs): Boolean = args.flow === EvreZaFlow.Guest

	private fun isOwnerFlow(args: EvreZaSetupArgs): Boolean = args.flow === EvreZaFlow.Owner

	private fun isPaired(ucState: SetupScreenState): Boolean = ucState.isLocked

	override fun isScreenShown(
		screenType: EvreZaSetupScreenType,
		ucState: SetupScreenState,
		fromUserInteraction: kotlin.Boolean,
		args: EvreZaSetupArgs
	): kotlin.Boolean {
		val logicRule: LogicRuleResult = when (screenType) {

			EvreZaSetupScreenType.UNKNOWN -> LogicRuleResult.NoChangeRule

			EvreZaSetupScreenType.INTRO -> LogicRuleResult.create(
				isUcNotReady(ucState),
				true,
			)

			EvreZaSetupScreenType.BIOMETRIC -> LogicRuleResult.create(
				isNotNeeded(ucState),
				true,
			)

			EvreZaSetupScreenType.PHONE_VERIFY -> LogicRuleResult.create(
				isNotVerified(ucState),
				true
			)

			EvreZaSetupScreenType.DOWNLOAD_KEY -> LogicRuleResult.create(
				isKeyNotDownloaded(ucState),
				true
			)

			EvreZaSetupScreenType.PAIR_INTRO -> LogicRuleResult.NoChangeRule
			EvreZaSetupScreenType.PAIR_ENTER_VEHICLE -> LogicRuleResult.NoChangeRule

			// Offered only in the owner flow while isLocked is false. With canShowAsPreviousScreen
			// false, these screens never bypass the last-shown check.
			EvreZaSetupScreenType.PAIR_TURN_ON_NEW_KEY -> LogicRuleResult.create(
				!isPaired(ucState) && isOwnerFlow(args),
				false
			)

			EvreZaSetupScreenType.PAIR_KEY_FOB_NEW_KEY -> LogicRuleResult.create(
				!isPaired(ucState) && isOwnerFlow(args),
				false
			)

			// The opposite case, offered once isLocked is true or in the guest flow.
			EvreZaSetupScreenType.PAIR_START_PAIRING ->
				LogicRuleResult.create(
					isPaired(ucState) || isGuestFlow(args),
					false
				)

			EvreZaSetupScreenType.PAIR_CONNECT -> LogicRuleResult.NoChangeRule
			EvreZaSetupScreenType.COMPLETED -> LogicRuleResult.NoChangeRule
		}
		// applyScreenRule runs even for HiddenRule, so its log or exception can occur for a screen
		// that is then rejected.
		val screenRule = applyScreenRule(screenType, ucState, fromUserInteraction, logicRule)

		fileLogger.logD(
			DefaultScreenRule::class.java,
			"DKLog Verified screen $this - result : logicRule $logicRule screenRule $screenRule",
			true
		)

		// HiddenRule always yields false whatever applyScreenRule returned. For example, INTRO
		// with isEnabled and isPaired both true is hidden.
		return (logicRule is LogicRuleResult.AllowToShow || logicRule is LogicRuleResult.NoChangeRule) && screenRule
	}
}
