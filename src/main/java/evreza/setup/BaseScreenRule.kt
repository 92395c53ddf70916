/*
 * Chooses which setup screen to show by testing every screen type except UNKNOWN in enum order and
 * taking the first one the subclass accepts. resolveRule drives the search and asks isScreenShown
 * about each type. DefaultScreenRule answers by building a LogicRuleResult from the setup state
 * and passing it to applyScreenRule. applyScreenRule then weighs that result against the last
 * shown screen, read from ucState.screenType, and against whether the user asked for the move.
 */
package evreza.setup

import app.evreza.EvreZaFileLogger
import app.evreza.usecase.SetupScreenState
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs
import oneapp.domain.dto.evreza.EvreZaSetupScreenType
import evreza.setup.ScreenVisibilityRule.ScreenRuleResult

abstract class BaseScreenRule(protected val fileLogger: EvreZaFileLogger) : ScreenVisibilityRule {

	private var loaded = false
	override val isLoaded: Boolean
		get() = loaded

	override fun resolveRule(
		ucState: SetupScreenState,
		fromUserInteraction: kotlin.Boolean,
		args: EvreZaSetupArgs
	): ScreenRuleResult {
		// find stops at the first accepted type, so earlier enum entries win, and the result wraps
		// null when none is accepted. An exception thrown from isScreenShown, such as the one
		// applyScreenRule raises, leaves this method.
		val type = EvreZaSetupScreenType.entries
			.filter { it != EvreZaSetupScreenType.UNKNOWN }
			.find { isScreenShown(it, ucState, fromUserInteraction, args) }

		return ScreenRuleResult.ScreenType(type)
	}

	private fun isAfterLastShown(
		screenType: EvreZaSetupScreenType,
		lastShownScreen: EvreZaSetupScreenType?
	): Boolean {
		// A null last screen falls back to -1, so every screen counts as after it. With a last
		// ordinal of 3, only ordinals 4 and up pass.
		return screenType.ordinal > (lastShownScreen?.ordinal ?: -1)
	}

	private fun isAtOrAfterLastShown(
		screenType: EvreZaSetupScreenType,
		lastShownScreen: EvreZaSetupScreenType?
	): Boolean {
		// Also passes the last shown screen itself, so ordinal 3 passes when the last shown
		// ordinal is 3.
		return screenType.ordinal >= (lastShownScreen?.ordinal ?: -1)
	}

	protected fun isNotNeeded(ucState: SetupScreenState): Boolean = !ucState.isVerified

	protected fun isNotVerified(ucState: SetupScreenState): Boolean = !ucState.isActive

	protected abstract fun isScreenShown(
		screenType: EvreZaSetupScreenType,
		ucState: SetupScreenState,
		fromUserInteraction: kotlin.Boolean,
		args: EvreZaSetupArgs
	): Boolean

	protected fun applyScreenRule(
		screenType: EvreZaSetupScreenType,
		ucState: SetupScreenState,
		fromUserInteraction: kotlin.Boolean,
		logicRule: LogicRuleResult
	): Boolean {
		// logicRule is not consulted on this branch.
		return if (fromUserInteraction) {
			// on user request only a screen after the last shown one is accepted
			return isAfterLastShown(screenType, ucState.screenType)
		} else {
			if (logicRule is LogicRuleResult.AllowToShow && logicRule.canShowAsPreviousScreen) {
				//if the rule is to be able to accept the screen > accept
				return true
			}
			// With no last shown screen the rule is rejected with false. When the screen is at or
			// after the last one, the method throws instead of returning, and that exception ends
			// the whole search in resolveRule.
			val lastShownScreen: EvreZaSetupScreenType? = ucState.screenType
			return if (lastShownScreen != null && isAtOrAfterLastShown(screenType, lastShownScreen)) {
				fileLogger.logD(this.javaClass, "DKLog Don't change current screen !", true)
				throw UnsupportedOperationException("ignore")
			} else {
				false
			}
		}
	}

	protected sealed class LogicRuleResult {
		companion object {

			/**
			 * A true flag gives AllowToShow carrying canShowAsPreviousScreen, and a false flag
			 * gives HiddenRule; NoChangeRule is never produced here.
			 */
			fun create(flag: Boolean, canShowAsPreviousScreen: Boolean): LogicRuleResult {
				return if (flag) {
					AllowToShow(canShowAsPreviousScreen)
				} else {
					HiddenRule
				}
			}
		}

		data class AllowToShow(
			val canShowAsPreviousScreen: Boolean
		) : LogicRuleResult()

		object HiddenRule : LogicRuleResult()

		object NoChangeRule : LogicRuleResult()
	}
}
