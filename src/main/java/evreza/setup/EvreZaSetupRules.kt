/*
 * Decides which setup screens are shown by combining a per-screen logic rule with the screen rule
 * inherited from BaseScreenRule. resolveRule defers to the base class, then swaps a ScreenType
 * result that has no screen for the companion result. isScreenShown maps each screen type to a
 * LogicRuleResult and passes it through applyScreenRule. It logs both outcomes and shows the
 * screen only when the logic rule permits it and the screen rule is true.
 */
package evreza.setup

import app.evreza.EvreZaFileLogger
import app.evreza.usecase.SetupScreenState
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs
import oneapp.domain.dto.evreza.EvreZaSetupScreenType

class EvreZaSetupRules(
    dkFileLogger: EvreZaFileLogger,
) : BaseScreenRule(dkFileLogger) {

    private val enabled = true

    /**
     * isLoaded always returns the constant enabled flag, so the rules count as loaded from
     * construction.
     */
    override val isLoaded: Boolean get() {
        return enabled
    }

    override fun resolveRule(
        ucState: SetupScreenState,
        fromUserInteraction: Boolean,
        args: EvreZaSetupArgs,
    ): ScreenVisibilityRule.ScreenRuleResult {
        // A next-screen result without a target screen is treated as no screen at all
        return super.resolveRule(ucState, fromUserInteraction, args).let { result ->
            if (result is ScreenVisibilityRule.ScreenRuleResult.ScreenType && result.screenType == null) {
                ScreenVisibilityRule.ScreenRuleResult.ScreenRuleResultCompanion
            } else {
                result
            }
        }
    }

    override fun isScreenShown(
        screenType: EvreZaSetupScreenType,
        ucState: SetupScreenState,
        fromUserInteraction: Boolean,
        args: EvreZaSetupArgs,
    ): Boolean {
        // The when is exhaustive, so a new EvreZaSetupScreenType value will not compile until
        // it gets a rule here.
        val logicRule: LogicRuleResult = when (screenType) {
            EvreZaSetupScreenType.UNKNOWN -> LogicRuleResult.HiddenRule
            EvreZaSetupScreenType.INTRO -> LogicRuleResult.HiddenRule
            // Only BIOMETRIC and PHONE_VERIFY build their rule from the use-case state; every
            // other type is fixed as HiddenRule.
            EvreZaSetupScreenType.BIOMETRIC -> {
                LogicRuleResult.create(isNotNeeded(ucState), true)
            }
            EvreZaSetupScreenType.PHONE_VERIFY -> {
                LogicRuleResult.create(isNotVerified(ucState), true)
            }
            EvreZaSetupScreenType.DOWNLOAD_KEY -> LogicRuleResult.HiddenRule
            EvreZaSetupScreenType.PAIR_INTRO -> LogicRuleResult.HiddenRule
            EvreZaSetupScreenType.PAIR_ENTER_VEHICLE -> LogicRuleResult.HiddenRule
            EvreZaSetupScreenType.PAIR_TURN_ON_NEW_KEY -> LogicRuleResult.HiddenRule
            EvreZaSetupScreenType.PAIR_KEY_FOB_NEW_KEY -> LogicRuleResult.HiddenRule
            EvreZaSetupScreenType.PAIR_START_PAIRING -> LogicRuleResult.HiddenRule
            EvreZaSetupScreenType.PAIR_CONNECT -> LogicRuleResult.HiddenRule
            EvreZaSetupScreenType.COMPLETED -> LogicRuleResult.HiddenRule
        }
        // applyScreenRule runs for every type, including those fixed as hidden, and its result is
        // logged next to the logic rule.
        val screenRule = applyScreenRule(screenType, ucState, fromUserInteraction, logicRule)

        fileLogger.logD(
            EvreZaSetupRules::class.java,
            "DKLog Verified screen $this - result : logicRule ${logicRule} screenRule ${screenRule}",
            true
        )


        // HiddenRule fails both type checks, so those screens stay hidden whatever applyScreenRule
        // returns; for example, AllowToShow with a false screen rule also hides.
        val visible = (logicRule is LogicRuleResult.AllowToShow || logicRule is LogicRuleResult.NoChangeRule) && screenRule

        return visible
    }
}
